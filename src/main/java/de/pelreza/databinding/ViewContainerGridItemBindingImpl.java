/*
 * Binds the grid item layout, whose FrameLayout root holds data, info and edit ConstraintLayout
 * sections with their text and icon views. The constructor maps nine ids plus the root into a
 * ten-slot array, passes them all to the base class and marks the binding dirty. Rebinding only
 * clears that flag, since no values are bound.
 */
package de.pelreza.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.pelreza.R;

public class ViewContainerGridItemBindingImpl extends ViewContainerGridItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots: data_container 1, line1 to line3 in 2 to 4, info_container 5, info 6, edit_container
    // 7, edit_icon 8, edit_line1 9; slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.data_container, 1);
    sViewsWithIds.put(R.id.line1, 2);
    sViewsWithIds.put(R.id.line2, 3);
    sViewsWithIds.put(R.id.line3, 4);
    sViewsWithIds.put(R.id.info_container, 5);
    sViewsWithIds.put(R.id.info, 6);
    sViewsWithIds.put(R.id.edit_container, 7);
    sViewsWithIds.put(R.id.edit_icon, 8);
    sViewsWithIds.put(R.id.edit_line1, 9);
  }

  /**
   * All bits set at first, so the binding reports pending work until executeBindings first runs.
   */
  private long mDirtyFlags = -1L;

  public ViewContainerGridItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 slots: the root in slot 0 and the nine ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ViewContainerGridItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The root in slot 0 goes to the base class instead of a field here, and the rest follow the
    // base constructor's order, not slot order: slot 7 (edit_container) comes third and slot 6
    // (info) sixth.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[0]
        , (ConstraintLayout) bindings[1]
        , (ConstraintLayout) bindings[7]
        , (ImageView) bindings[8]
        , (TextView) bindings[9]
        , (TextView) bindings[6]
        , (ConstraintLayout) bindings[5]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        );
    // container is held by the base class; its tag, used to find it during mapping, is cleared
    // here.
    this.container.setTag(null);
    setRootTag(root);
    // Sets the dirty flag and schedules the first pass.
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
    // Returns true for every id and stores nothing.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, so changes never mark this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // The pass only resets the flag to 0, which makes hasPendingBindings false.
        mDirtyFlags = 0;
    }
  }
}
