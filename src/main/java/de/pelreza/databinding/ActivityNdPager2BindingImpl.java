/*
 * Fills in the pager-screen binding. mapBindings collects seven views into an array indexed by
 * sViewsWithIds, with slot 0 as the root drawer. The private constructor casts each slot into its
 * field, clears the root's tag, stores itself on the root and requests a first rebind. There are
 * no variables, so later rebinds only reset the dirty flag.
 */
package de.pelreza.databinding;

import android.view.View;

import de.pelreza.R;

public class ActivityNdPager2BindingImpl extends ActivityNdPager2Binding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.sliding_tabs, 2);
    sViewsWithIds.put(R.id.activity_progress, 3);
    sViewsWithIds.put(R.id.pager, 4);
    sViewsWithIds.put(R.id.sticky_banner_container, 5);
    sViewsWithIds.put(R.id.nav_view, 6);
  }

  /**
   * -1 sets every bit, so hasPendingBindings is true from construction until the first
   * executeBindings.
   */
  private long mDirtyFlags = -1;

  public ActivityNdPager2BindingImpl(
      @androidx.annotation.NonNull final androidx.databinding.DataBindingComponent bindingComponent,
      @androidx.annotation.NonNull final View root) {
    // Seven slots: the root plus the six ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes,
        sViewsWithIds));
  }

  private ActivityNdPager2BindingImpl(
      final androidx.databinding.DataBindingComponent bindingComponent,
      final View root, final Object[] bindings) {
    super(bindingComponent, root, 0,
        (fr.castorflex.android.smoothprogressbar.SmoothProgressBar) bindings[3],
        (androidx.drawerlayout.widget.DrawerLayout) bindings[0],
        (com.google.android.material.navigation.NavigationView) bindings[6],
        (androidx.viewpager2.widget.ViewPager2) bindings[4],
        (com.google.android.material.tabs.TabLayout) bindings[2],
        (de.pelreza.view.ads.StickyBannerFragmentContainer) bindings[5],
        (androidx.appcompat.widget.Toolbar) bindings[1]
    );
    this.drawerLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The flag is read and written only under this lock, which hasPendingBindings and
    // executeBindings share.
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
    // Accepts any id and drops the value, since this binding stores no variables.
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
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
