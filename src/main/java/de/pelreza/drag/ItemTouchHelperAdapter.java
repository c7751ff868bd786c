package de.pelreza.drag;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Interface to notify an adapter of relevant callbacks from {@link
 * androidx.recyclerview.widget.ItemTouchHelper.Callback}.
 */
public interface ItemTouchHelperAdapter {

  /**
   * Called when an item has been dragged far enough to trigger a move.
   *
   * @param source The ViewHolder which is being dragged by the user.
   * @param target The ViewHolder over which the currently active item is being dragged.
   * @return True if the {@code source} ViewHolder has been moved to the adapter position of {@code
   *     target}.
   */
  boolean onItemMove(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target);

  /**
   * Called when an item has been dismissed by a swipe.
   *
   * @param position The position of the item dismissed.
   */
  void onItemDismiss(int position);
}
