/*
 * Creates the watchlist binding. mapBindings fills a ten-slot array from the inflated root, with
 * the coordinator at slot 0 and nine ids at the slots listed in sViewsWithIds. The private
 * constructor casts those slots into the parent's fields. It then clears the root tag, stores
 * itself on the root and requests a first rebind. The layout binds no variables, so later calls
 * only set and clear mDirtyFlags.
 */
package de.pelreza.databinding;

import android.view.View;

public class ActivitySpinnerNdPager2WatchlistBindingImpl
  extends ActivitySpinnerNdPager2WatchlistBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // These indexes differ from the portfolio binding's for the same ids; for example, pager is 7
    // here and 17 there, so the two maps cannot be swapped.
    sViewsWithIds.put(de.pelreza.R.id.drawer_layout, 1);
    sViewsWithIds.put(de.pelreza.R.id.toolbar, 2);
    sViewsWithIds.put(de.pelreza.R.id.spinner, 3);
    sViewsWithIds.put(de.pelreza.R.id.header, 4);
    sViewsWithIds.put(de.pelreza.R.id.sliding_tabs, 5);
    sViewsWithIds.put(de.pelreza.R.id.activity_progress, 6);
    sViewsWithIds.put(de.pelreza.R.id.pager, 7);
    sViewsWithIds.put(de.pelreza.R.id.nav_view, 8);
    sViewsWithIds.put(de.pelreza.R.id.speed_dial, 9);
  }

  /**
   * Begins with all bits set, so the binding counts as pending before invalidateAll narrows the
   * flag to 1.
   */
  private long mDirtyFlags = -1;

  public ActivitySpinnerNdPager2WatchlistBindingImpl(
      @androidx.annotation.NonNull final androidx.databinding.DataBindingComponent bindingComponent,
      @androidx.annotation.NonNull final View root) {
    // Ten slots: the root at 0 plus the nine ids at 1 to 9.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes,
        sViewsWithIds));
  }

  private ActivitySpinnerNdPager2WatchlistBindingImpl(
      final androidx.databinding.DataBindingComponent bindingComponent,
      final View root, final Object[] bindings) {
    super(bindingComponent, root, 0,
        (fr.castorflex.android.smoothprogressbar.SmoothProgressBar) bindings[6],
        (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0],
        (androidx.drawerlayout.widget.DrawerLayout) bindings[1],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[4],
        (com.google.android.material.navigation.NavigationView) bindings[8],
        (androidx.viewpager2.widget.ViewPager2) bindings[7],
        (com.google.android.material.tabs.TabLayout) bindings[5],
        (io.github.yavski.fabspeeddial.FabSpeedDial) bindings[9],
        (android.widget.Spinner) bindings[3],
        (androidx.appcompat.widget.Toolbar) bindings[2]
    );
    // Clears the tag that mapBindings used to find the root, before setRootTag stores this binding
    // there.
    this.coordinator.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(final int variableId, @androidx.annotation.Nullable final Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object,
      final int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flag under the lock is all this does, so hasPendingBindings returns false until
    // the next invalidateAll.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
