/*
 * Concrete binding for the add-item watchlist layout, with a ScrollView root in slot 0 and the
 * container in slot 1, which holds two included layouts. Those includes are bound as nested
 * bindings in slots 2 and 3, and the banner's ComposeView sits in slot 4. After construction links
 * the nested bindings to this one, each invalidate, pending check, lifecycle change and rebind is
 * passed on to both. The parent's own dirty mask is guarded by the instance lock.
 */
package de.pelreza.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import de.pelreza.R;

public class FragmentWatchlistItemAddBindingImpl extends FragmentWatchlistItemAddBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The table size of 5 matches the slot count passed to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    // Declares that slot 1 (the container) includes two layouts, found by the tags incl_quote and
    // view_card_watchlist_item_add_input and bound into slots 2 and 3 respectively. The three
    // arrays must stay the same length and in the same order.
    sIncludes.setIncludes(1,
        new String[] {"incl_quote", "view_card_watchlist_item_add_input"},
        new int[] {2, 3},
        new int[] {R.layout.incl_quote, R.layout.view_card_watchlist_item_add_input});
    sViewsWithIds = new SparseIntArray();
    // Only the banner needs an id entry; the container and includes are reached through the
    // include table.
    sViewsWithIds.put(R.id.banner_container, 4);
  }

  @NonNull
  private final ScrollView mboundView0;

  private long mDirtyFlags = -1L;

  public FragmentWatchlistItemAddBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: root 0, container 1, the two included bindings 2 and 3, and the banner 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentWatchlistItemAddBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Reserves two local fields with the base class. The slot casts must match the superclass
    // parameters: banner 4, container 1, header 2, input 3.
    super(bindingComponent, root, 2
        , (ComposeView) bindings[4]
        , (LinearLayout) bindings[1]
        , (InclQuoteBinding) bindings[2]
        , (ViewCardWatchlistItemAddInputBinding) bindings[3]
        );
    // Links each included binding to this one as its containing binding. This runs right after
    // super, before any rebind can reach the children.
    setContainedBinding(this.headerCardLayout);
    setContainedBinding(this.inputCardLayout);
    this.mboundView0 = (ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    // The container's tag is cleared as well as the root's, since both were mapped from the
    // layout.
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A nonzero value marks this binding dirty; the exact bit set here is the one the
        // generated layout uses.
        mDirtyFlags = 0x4L;
    }
    // Both children are invalidated too, so a full refresh reaches the included layouts.
    headerCardLayout.invalidateAll();
    inputCardLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // The check short-circuits: the parent's mask first, then the header, then the input card.
    // Each child is asked only when everything before it is clean.
    if (headerCardLayout.hasPendingBindings()) {
        return true;
    }
    if (inputCardLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables exist at this level, so every id is accepted and nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwards the owner so the included layouts observe the same lifecycle as this binding.
    headerCardLayout.setLifecycleOwner(lifecycleOwner);
    inputCardLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // After clearing its own mask, runs any pending work in each included binding, header first.
    executeBindingsOn(headerCardLayout);
    executeBindingsOn(inputCardLayout);
  }
}
