/*
 * Builds the portfolio-screen binding from an inflated root. mapBindings walks the tree into a
 * twenty-slot array using sViewsWithIds, with slot 0 as the root coordinator. The private
 * constructor casts each slot into the parent's fields. It then clears the root's tag, records
 * itself on the root and calls invalidateAll, which sets the dirty flag and requests a rebind.
 * There are no variables or observed fields, so executeBindings only clears that flag.
 */
package de.pelreza.databinding;

import android.view.View;

public class ActivitySpinnerNdPager2PortfolioBindingImpl
  extends ActivitySpinnerNdPager2PortfolioBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Nineteen ids take slots 1 to 19, and slot 0 is left for the root, which is why 20 is passed
    // to mapBindings.
    sViewsWithIds.put(de.pelreza.R.id.drawer_layout, 1);
    sViewsWithIds.put(de.pelreza.R.id.toolbar, 2);
    sViewsWithIds.put(de.pelreza.R.id.spinner, 3);
    sViewsWithIds.put(de.pelreza.R.id.header, 4);
    sViewsWithIds.put(de.pelreza.R.id.header_today, 5);
    sViewsWithIds.put(de.pelreza.R.id.guideline3, 6);
    sViewsWithIds.put(de.pelreza.R.id.today_abs, 7);
    sViewsWithIds.put(de.pelreza.R.id.today_abs_unit, 8);
    sViewsWithIds.put(de.pelreza.R.id.today_perc, 9);
    sViewsWithIds.put(de.pelreza.R.id.from_purchase, 10);
    sViewsWithIds.put(de.pelreza.R.id.guideline4, 11);
    sViewsWithIds.put(de.pelreza.R.id.overall_abs, 12);
    sViewsWithIds.put(de.pelreza.R.id.overall_abs_unit, 13);
    sViewsWithIds.put(de.pelreza.R.id.overall_perc, 14);
    sViewsWithIds.put(de.pelreza.R.id.sliding_tabs, 15);
    // Slots need not follow field order: activityProgress is the first constructor argument but
    // sits in slot 16.
    sViewsWithIds.put(de.pelreza.R.id.activity_progress, 16);
    sViewsWithIds.put(de.pelreza.R.id.pager, 17);
    sViewsWithIds.put(de.pelreza.R.id.nav_view, 18);
    sViewsWithIds.put(de.pelreza.R.id.speed_dial, 19);
  }

  private long mDirtyFlags = -1;

  public ActivitySpinnerNdPager2PortfolioBindingImpl(
      @androidx.annotation.NonNull final androidx.databinding.DataBindingComponent bindingComponent,
      @androidx.annotation.NonNull final View root) {
    // This size must exceed the highest slot index mapped above, which is 19.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes,
        sViewsWithIds));
  }

  private ActivitySpinnerNdPager2PortfolioBindingImpl(
      final androidx.databinding.DataBindingComponent bindingComponent,
      final View root, final Object[] bindings) {
    // Each cast must match the view type the layout gives that id, or construction throws
    // ClassCastException.
    super(bindingComponent, root, 0,
        (fr.castorflex.android.smoothprogressbar.SmoothProgressBar) bindings[16],
        (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0],
        (androidx.drawerlayout.widget.DrawerLayout) bindings[1],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[10],
        (androidx.constraintlayout.widget.Guideline) bindings[6],
        (androidx.constraintlayout.widget.Guideline) bindings[11],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[4],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[5],
        (com.google.android.material.navigation.NavigationView) bindings[18],
        (de.pelreza.view.text.LabelView) bindings[12],
        (de.pelreza.view.text.LabelView) bindings[13],
        (de.pelreza.view.text.LabelView) bindings[14],
        (androidx.viewpager2.widget.ViewPager2) bindings[17],
        (com.google.android.material.tabs.TabLayout) bindings[15],
        (io.github.yavski.fabspeeddial.FabSpeedDial) bindings[19],
        (android.widget.Spinner) bindings[3],
        (de.pelreza.view.text.LabelView) bindings[7],
        (de.pelreza.view.text.LabelView) bindings[8],
        (de.pelreza.view.text.LabelView) bindings[9],
        (androidx.appcompat.widget.Toolbar) bindings[2]
    );
    // Clears the tag that mapBindings relied on to find the root; setRootTag then stores this
    // binding on the root view.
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
      // Any non-zero flag counts as pending, including the initial -1.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(final int variableId, @androidx.annotation.Nullable final Object variable) {
    // Accepts any id and drops the value, since no variable fields exist here to store it.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object,
      final int fieldId) {
    // No observable fields are registered, because the count passed up is 0, so no field change
    // triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
