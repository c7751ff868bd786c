/*
 * Builds the concrete binding for the floating-button layout. The public constructor has
 * mapBindings collect views into a three-slot array. The private constructor casts those slots
 * into the parent's fields, binds the included layout and requests a rebind. The class stores no
 * variables and observes no fields, so a rebind only clears a dirty flag.
 */
package de.pelreza.databinding;

import android.view.View;

public class ActivityFabNdBindingImpl extends ActivityFabNdBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Slot 2 is the button, slot 0 the root coordinator and slot 1 the included layout, which is
    // why the array size passed below is 3.
    sViewsWithIds.put(de.pelreza.R.id.single_fab, 2);
  }

  // Null when the included drawer layout is absent from the inflated view
  @androidx.annotation.Nullable
  private final de.pelreza.databinding.InclDrawerLayoutBinding mboundView0;

  /**
   * Starts at -1, with all bits set, so the binding counts as pending until executeBindings clears
   * it.
   */
  private long mDirtyFlags = -1;

  public ActivityFabNdBindingImpl(
      @androidx.annotation.NonNull final androidx.databinding.DataBindingComponent bindingComponent,
      @androidx.annotation.NonNull final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes,
        sViewsWithIds));
  }

  private ActivityFabNdBindingImpl(
      final androidx.databinding.DataBindingComponent bindingComponent,
      final View root, final Object[] bindings) {
    super(bindingComponent, root, 0,
        (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0],
        (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[2]
    );
    this.coordinator.setTag(null);
    // Wraps the included view in its own binding only when mapBindings filled that slot.
    this.mboundView0 =
        bindings[1] != null
            ? de.pelreza.databinding.InclDrawerLayoutBinding
            .bind((android.view.View) bindings[1]) : null;
    // setRootTag stores this binding on the root view, and invalidateAll then marks it dirty and
    // schedules the first executeBindings.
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
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
