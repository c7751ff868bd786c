package de.pelreza.drag;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Listener for manual initiation of a drag.
 */
public interface OnStartDragListener {

  /**
   * Called when a drag event has been initiated on a given {@link RecyclerView.ViewHolder}.
   *
   * @param viewHolder The ViewHolder which initiated the drag event.
   */
  void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
