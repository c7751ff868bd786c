/*
 * Concrete article binding that finds its views once, at construction, and tracks whether a rebind
 * is pending in a single flag word. The constructor maps view IDs to array slots, hands those
 * views to the parent, then marks everything dirty. executeBindings later only clears the flags,
 * because the layout has no variables or expressions to evaluate.
 */
package de.pelreza.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.pelreza.R;
import de.pelreza.view.layout.GenericNetworkErrorViewSwitcher;

public class FragmentArticleBindingImpl extends FragmentArticleBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Each ID maps to a slot in the array that mapBindings fills. Slot 0 holds the view the
    // constructor treats as the error switcher, so these IDs start at 1, and the total of four
    // matches the count passed to mapBindings.
    sViewsWithIds.put(R.id.player_container, 1);
    sViewsWithIds.put(R.id.player, 2);
    sViewsWithIds.put(R.id.recycler_view, 3);
  }

  /**
   * Starts at -1 (every bit set), so a pending check made before the constructor's invalidateAll
   * already reports outstanding work.
   */
  private long mDirtyFlags = -1L;

  public FragmentArticleBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentArticleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means no observable fields are registered, which is why
    // onFieldChange has no cases.
    super(bindingComponent, root, 0
        , (GenericNetworkErrorViewSwitcher) bindings[0]
        , (ComposeView) bindings[2]
        , (FrameLayout) bindings[1]
        , (RecyclerView) bindings[3]
        );
    // Clears the layout tag that mapBindings used to find this view; setRootTag then links the
    // root back to this binding.
    this.genericErrorViewSwitcher.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the only flag this binding uses. Any nonzero value keeps hasPendingBindings
        // true until executeBindings resets it.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // There is nothing to evaluate, so a pass only resets the flags to zero, which ends the
        // pending state.
        mDirtyFlags = 0;
    }
  }
}
