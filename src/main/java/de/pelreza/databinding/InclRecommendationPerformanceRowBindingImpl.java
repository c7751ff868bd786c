/*
 * Concrete binding for a recommendation performance row: five text views found by id are handed to
 * the base class, and a dirty flag records whether a rebind is due. Since no variables exist,
 * setVariable accepts any id and onFieldChange never reports a change.
 */
package de.pelreza.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.pelreza.R;

public class InclRecommendationPerformanceRowBindingImpl extends InclRecommendationPerformanceRowBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // mainlabel, sublabel, price, price_unit and performance take slots 1 to 5 in that order.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.mainlabel, 1);
    sViewsWithIds.put(R.id.sublabel, 2);
    sViewsWithIds.put(R.id.price, 3);
    sViewsWithIds.put(R.id.price_unit, 4);
    sViewsWithIds.put(R.id.performance, 5);
  }

  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public InclRecommendationPerformanceRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is the slot count: the root plus five ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private InclRecommendationPerformanceRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Order follows the base constructor: mainlabel from slot 1 first, then performance from slot
    // 5, price from 3, price_unit from 4 and sublabel from 2.
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (TextView) bindings[5]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs after every field is assigned; it sets the flag to 1 and schedules executeBindings.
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
