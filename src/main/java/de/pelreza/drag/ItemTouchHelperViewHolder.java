package de.pelreza.drag;

/**
 * Interface for ViewHolders, to signal when using {@link
 * androidx.recyclerview.widget.ItemTouchHelper} callbacks.
 */
public interface ItemTouchHelperViewHolder {

  /** Called when an item is first registered as being moved or swiped. */
  void onItemSelected();

  /**
   * Called when the {@link androidx.recyclerview.widget.ItemTouchHelper.Callback} has completed
   * the move or swipe, and the active item state should be cleared.
   */
  void onItemClear();
}
