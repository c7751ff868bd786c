/*
 * Concrete payout-input binding: the constructor resolves 16 tagged views plus the root into an
 * array and hands them to the parent's fields. The layout has no variables or observed fields, so
 * a single dirty flag is the whole binding state. The constructor sets that flag, and
 * executeBindings clears it without writing to any view.
 */
package de.pelreza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.pelreza.R;

public class ViewCardPortfolioItemAddPayoutInputBindingImpl extends ViewCardPortfolioItemAddPayoutInputBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers follow the views' order in the layout; slot 0 stays reserved for the root.
    sViewsWithIds.put(R.id.card, 1);
    sViewsWithIds.put(R.id.typeLayout, 2);
    sViewsWithIds.put(R.id.typeLabel, 3);
    sViewsWithIds.put(R.id.payout_type, 4);
    sViewsWithIds.put(R.id.divider1, 5);
    sViewsWithIds.put(R.id.totalPayoutLayout, 6);
    sViewsWithIds.put(R.id.totalPayoutLabel, 7);
    sViewsWithIds.put(R.id.payout_amount, 8);
    sViewsWithIds.put(R.id.img_clear_total, 9);
    sViewsWithIds.put(R.id.divider2, 10);
    sViewsWithIds.put(R.id.dateLayout, 11);
    sViewsWithIds.put(R.id.payout_datetime_headline, 12);
    sViewsWithIds.put(R.id.payout_datetime, 13);
    sViewsWithIds.put(R.id.img_choose_date, 14);
    sViewsWithIds.put(R.id.button_cancel, 15);
    sViewsWithIds.put(R.id.button_create, 16);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ViewCardPortfolioItemAddPayoutInputBindingImpl(
    @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 17 slots: the root at 0 plus the 16 mapped ids, numbered 1 to 16.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private ViewCardPortfolioItemAddPayoutInputBindingImpl(
    androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are read in the parent's parameter order, not slot order, for example buttonCancel
    // from slot 15 and card from slot 1.
    super(bindingComponent, root, 0
      , (de.pelreza.view.text.LabelView) bindings[15]
      , (android.widget.Button) bindings[16]
      , (com.google.android.material.card.MaterialCardView) bindings[1]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
      , (android.view.View) bindings[5]
      , (android.view.View) bindings[10]
      , (android.widget.ImageView) bindings[14]
      , (android.widget.ImageView) bindings[9]
      , (android.widget.EditText) bindings[8]
      , (de.pelreza.view.text.LabelView) bindings[13]
      , (de.pelreza.view.text.LabelView) bindings[12]
      , (androidx.appcompat.widget.AppCompatSpinner) bindings[4]
      , (de.pelreza.view.text.LabelView) bindings[7]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
      , (de.pelreza.view.text.LabelView) bindings[3]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
      );
    // Keeps the root ConstraintLayout from slot 0; its tag is cleared next.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Marks the root with this binding so a repeated bind on it returns the same instance.
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Narrows the initial all-bits flag to 0x1 and schedules a rebind.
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
    // Any nonzero flag means a rebind is still due; the check shares the lock used when the flag
    // is written.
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
    // Always false, since no observable fields are registered.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only resets the flag under the lock; there are no expressions to apply to the views.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
