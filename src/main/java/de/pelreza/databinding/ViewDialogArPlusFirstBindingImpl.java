/*
 * Binds the first dialog layout: a ConstraintLayout root with three TextViews and three Groups
 * found by id and given to the base class. No values are bound into them, so the dirty flag set at
 * construction and by invalidateAll is simply cleared on each rebind pass.
 */
package de.pelreza.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.pelreza.R;

public class ViewDialogArPlusFirstBindingImpl extends ViewDialogArPlusFirstBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots: good_text 1, not_good_text 2, cancel_text 3, group_good 4, group_not_good 5,
    // group_cancel 6; slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.good_text, 1);
    sViewsWithIds.put(R.id.not_good_text, 2);
    sViewsWithIds.put(R.id.cancel_text, 3);
    sViewsWithIds.put(R.id.group_good, 4);
    sViewsWithIds.put(R.id.group_not_good, 5);
    sViewsWithIds.put(R.id.group_cancel, 6);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * All bits set at first, so the binding reports pending work until the first pass.
   */
  private long mDirtyFlags = -1L;

  public ViewDialogArPlusFirstBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 slots: the root plus the six ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ViewDialogArPlusFirstBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base class's alphabetical order, so the slots run 3, 1, 6, 4, 5, 2.
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (TextView) bindings[1]
        , (Group) bindings[6]
        , (Group) bindings[4]
        , (Group) bindings[5]
        , (TextView) bindings[2]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // The root was located by tag during mapping; the tag is cleared once it is held.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Nonzero means hasPendingBindings is true until executeBindings runs.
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
    // Returns true for any id; the value is discarded.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, so no field change marks this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Resetting to 0 is the entire pass.
        mDirtyFlags = 0;
    }
  }
}
