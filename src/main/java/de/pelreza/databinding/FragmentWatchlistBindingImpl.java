/*
 * Concrete binding for the watchlist screen layout. A static table maps thirteen view ids to slots
 * 1 to 13, mapBindings fills a 14-slot array from the inflated view tree, and the private
 * constructor passes those views to the superclass before marking itself dirty. The layout has no
 * variables or observed fields, so a rebind only clears the dirty mask. That mask is the only
 * per-instance state, and it is read and written under the instance lock.
 */
package de.pelreza.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.pelreza.R;

public class FragmentWatchlistBindingImpl extends FragmentWatchlistBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is taken by the root LinearLayout, so the ids start at 1. Each slot number must stay
    // below the count of 14 passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.header, 1);
    sViewsWithIds.put(R.id.btn_select, 2);
    sViewsWithIds.put(R.id.drop_down_label, 3);
    sViewsWithIds.put(R.id.btn_sort, 4);
    sViewsWithIds.put(R.id.img_sort, 5);
    sViewsWithIds.put(R.id.img_collapse, 6);
    sViewsWithIds.put(R.id.options, 7);
    sViewsWithIds.put(R.id.performance, 8);
    sViewsWithIds.put(R.id.askbid, 9);
    sViewsWithIds.put(R.id.limits, 10);
    sViewsWithIds.put(R.id.news, 11);
    sViewsWithIds.put(R.id.pull_to_refresh, 12);
    sViewsWithIds.put(R.id.list, 13);
  }

  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public FragmentWatchlistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count of 14 is the root in slot 0 plus the thirteen id slots. A smaller count would
    // leave slot 13 outside the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private FragmentWatchlistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the superclass constructor's parameter order, not slot order: slot 9,
    // registered for R.id.askbid, comes first, and slot 2 comes second. The leading 0 means there
    // are no observed local fields.
    super(bindingComponent, root, 0
        , (TextView) bindings[9]
        , (LinearLayout) bindings[2]
        , (LinearLayout) bindings[4]
        , (TextView) bindings[3]
        , (LinearLayout) bindings[1]
        , (ImageView) bindings[6]
        , (ImageView) bindings[5]
        , (TextView) bindings[10]
        , (ListView) bindings[13]
        , (TextView) bindings[11]
        , (LinearLayout) bindings[7]
        , (TextView) bindings[8]
        , (SwipeRefreshLayout) bindings[12]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the root view's tag once the view has been mapped into slot 0.
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so it can be looked up from that view later.
    setRootTag(root);
    // Starts with a rebind pending; requestRebind schedules executeBindings to run.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A nonzero mask means a rebind is pending. The initial -1 is replaced here during
        // construction.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // The lock pairs with the writes in invalidateAll and executeBindings, so a mask set from
        // another thread is seen here.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The layout declares no variables, so nothing is stored and every id, known or not, is
    // reported as set.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no change ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // There are no expressions to evaluate, so a rebind only clears the pending mask.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
