/*
 * Concrete binding for the portfolio main layout, with no layout variables and no observed fields.
 * A static table assigns each of the twenty-one id-bearing views a slot from 1 to 21. mapBindings
 * walks the inflated tree once and fills a 22-element array whose slot 0 is the root FrameLayout;
 * the private constructor then casts those slots into the parent's fields. A dirty-flag word,
 * guarded by synchronized(this), tracks pending work: invalidateAll sets it and requests a rebind,
 * and executeBindings only clears it because there is nothing to bind.
 */
package de.pelreza.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.pelreza.R;

public class FragmentPortfolioMainBindingImpl extends FragmentPortfolioMainBinding {

  /**
   * Null because this layout binds no included layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Keys are view ids and values are indexes into the array built by mapBindings. The slot numbers
   * must match the casts in the private constructor, or a view lands in the wrong field or fails
   * its cast.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.spinner, 2);
    sViewsWithIds.put(R.id.header, 3);
    sViewsWithIds.put(R.id.header_today, 4);
    sViewsWithIds.put(R.id.guideline3, 5);
    sViewsWithIds.put(R.id.today_abs, 6);
    sViewsWithIds.put(R.id.today_abs_unit, 7);
    sViewsWithIds.put(R.id.today_perc, 8);
    sViewsWithIds.put(R.id.from_purchase, 9);
    sViewsWithIds.put(R.id.guideline4, 10);
    sViewsWithIds.put(R.id.overall_abs, 11);
    sViewsWithIds.put(R.id.overall_abs_unit, 12);
    sViewsWithIds.put(R.id.overall_perc, 13);
    sViewsWithIds.put(R.id.sliding_tabs, 14);
    sViewsWithIds.put(R.id.activity_progress, 15);
    sViewsWithIds.put(R.id.success, 16);
    sViewsWithIds.put(R.id.pager, 17);
    sViewsWithIds.put(R.id.empty_positions, 18);
    sViewsWithIds.put(R.id.container_item, 19);
    sViewsWithIds.put(R.id.speed_dial, 20);
    sViewsWithIds.put(R.id.sticky_banner_container, 21);
  }
  // views
  @NonNull
  private final FrameLayout rootLayout;

  public FragmentPortfolioMainBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 22 is the array size: slot 0 for the root plus the 21 slots listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }
  private FragmentPortfolioMainBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes 0 observed fields. The argument order follows the parent constructor's parameter
    // list, not the slot numbers; for example, activityProgress comes first but reads slot 15.
    super(bindingComponent, root, 0
        , (fr.castorflex.android.smoothprogressbar.SmoothProgressBar) bindings[15]
        , (android.widget.LinearLayout) bindings[19]
        , (android.widget.FrameLayout) bindings[18]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (androidx.constraintlayout.widget.Guideline) bindings[5]
        , (androidx.constraintlayout.widget.Guideline) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (de.pelreza.view.text.LabelView) bindings[11]
        , (de.pelreza.view.text.LabelView) bindings[12]
        , (de.pelreza.view.text.LabelView) bindings[13]
        , (androidx.viewpager2.widget.ViewPager2) bindings[17]
        , (com.google.android.material.tabs.TabLayout) bindings[14]
        , (io.github.yavski.fabspeeddial.FabSpeedDial) bindings[20]
        , (android.widget.Spinner) bindings[2]
        , (de.pelreza.view.ads.StickyBannerFragmentContainer) bindings[21]
        , (android.widget.FrameLayout) bindings[16]
        , (de.pelreza.view.text.LabelView) bindings[6]
        , (de.pelreza.view.text.LabelView) bindings[7]
        , (de.pelreza.view.text.LabelView) bindings[8]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        );
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    // Clears the marker tag that the binding library left on the root view during inflation.
    this.rootLayout.setTag(null);
    // Links the root view to this binding so the library can later return the binding for that
    // view.
    setRootTag(root);
    // Marks everything dirty and schedules a first rebind, so hasPendingBindings reports true
    // until executeBindings has run.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Writes under the same lock that hasPendingBindings and executeBindings use, so a flag check
    // never runs between their steps.
    synchronized(this) {
      // Bit 0 is the only flag used. The mDirtyFlags initializer runs after the super constructor
      // but before this constructor's body, so the all-ones start value is replaced by 1 here;
      // either value counts as pending.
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
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flags is the whole rebind, since there are no binding expressions whose view
    // properties need updating.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
