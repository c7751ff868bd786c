/*
 * Implements the binding for a list screen that can show a refreshable list, a no-content label or
 * an error screen, with an optional sticky banner. It maps eight slots, the root plus seven ids.
 * Before passing the views to the base class, it wraps the error screen view in a binding of its
 * own. No variables exist, so the dirty flag is the only state, and executeBindings just clears
 * it.
 */
package de.pelreza.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.pelreza.R;
import de.pelreza.view.ads.StickyBannerFragmentContainer;
import de.pelreza.view.layout.GenericNetworkErrorViewSwitcher;
import de.pelreza.view.text.LabelView;

public class FragmentRecyclerviewPtrBindingImpl extends FragmentRecyclerviewPtrBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // No includes are declared. Instead, the error screen is mapped by id to slot 6 and bound in
    // the constructor.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.genericErrorViewSwitcher, 1);
    sViewsWithIds.put(R.id.pull_to_refresh, 2);
    sViewsWithIds.put(R.id.recycler_view, 3);
    sViewsWithIds.put(R.id.no_content, 4);
    sViewsWithIds.put(R.id.error_screen_wrapper, 5);
    sViewsWithIds.put(R.id.error_screen, 6);
    sViewsWithIds.put(R.id.sticky_banner_container, 7);
  }

  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public FragmentRecyclerviewPtrBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 is the root slot plus seven mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private FragmentRecyclerviewPtrBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , bindings[6] != null ? FragmentGenericErrorBinding.bind((View) bindings[6]) : null
        , (ConstraintLayout) bindings[5]
        , (GenericNetworkErrorViewSwitcher) bindings[1]
        , (LabelView) bindings[4]
        , (SwipeRefreshLayout) bindings[2]
        , (RecyclerView) bindings[3]
        , (StickyBannerFragmentContainer) bindings[7]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Returns true for every id, and nothing is stored.
    boolean variableSet = true;
    return variableSet;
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
  }
}
