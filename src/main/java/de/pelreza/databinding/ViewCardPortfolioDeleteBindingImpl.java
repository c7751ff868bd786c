/*
 * Concrete delete-card binding: the constructor maps the layout's tagged views into an array by
 * fixed slot and passes them on to the parent fields. The layout declares no variables or
 * observables, so all of the binding logic comes down to a single dirty flag. The constructor sets
 * that flag through invalidateAll. executeBindings clears it without touching any view.
 */
package de.pelreza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.pelreza.R;

public class ViewCardPortfolioDeleteBindingImpl extends ViewCardPortfolioDeleteBinding {
  /**
   * Null because this layout includes no other layouts.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Maps each view id to its slot in the bindings array; slot 0 is left for the root
   * ConstraintLayout.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.card, 1);
    sViewsWithIds.put(R.id.totalPayoutLayout, 2);
    sViewsWithIds.put(R.id.watchlistLabel, 3);
    sViewsWithIds.put(R.id.name, 4);
    sViewsWithIds.put(R.id.button_cancel, 5);
    sViewsWithIds.put(R.id.button_delete, 6);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ViewCardPortfolioDeleteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the array size: slot 0 for the root plus the six ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ViewCardPortfolioDeleteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 local fields means nothing is observed; the casts pick slots by the parent's parameter
    // order, for example buttonCancel from slot 5.
    super(bindingComponent, root, 0
      , (de.pelreza.view.text.LabelView) bindings[5]
      , (android.widget.Button) bindings[6]
      , (com.google.android.material.card.MaterialCardView) bindings[1]
      , (de.pelreza.view.text.LabelView) bindings[4]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
      , (de.pelreza.view.text.LabelView) bindings[3]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's layout tag, so the tag no longer carries layout data once binding is done.
    this.mboundView0.setTag(null);
    // Stores this binding on the root view, so a later bind on the same view finds it.
    setRootTag(root);
    invalidateAll();
  }

  /**
   * The flag field starts with every bit set; this narrows it to 0x1 and schedules a rebind.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Locked together with the writers of mDirtyFlags, so a check on another thread sees a
    // consistent value.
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
    // Always false: with no observed fields, no change can require a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only clears the flag, because there are no expressions to apply to the views.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
