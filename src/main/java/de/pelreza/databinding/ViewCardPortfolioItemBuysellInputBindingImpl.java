/*
 * Builds the concrete binding for the buy/sell input card by collecting the views of the inflated
 * layout into one 33-slot array and passing them, cast to their types, to the abstract parent. The
 * static id table tells mapBindings which slot each view id fills. Slots 0 and 1 hold the root
 * ConstraintLayout and an inner LinearLayout, which have no entry in that table. With no variables
 * and no observed fields, the rebind cycle only moves the dirty flag: the constructor sets it
 * through invalidateAll and executeBindings clears it.
 */
package de.pelreza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.pelreza.R;

public class ViewCardPortfolioItemBuysellInputBindingImpl extends ViewCardPortfolioItemBuysellInputBinding {

  /**
   * Null: no include is declared here, so the limits form's view is found through its id at slot 2
   * and bound by hand in the constructor.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. For example, R.id.button_buy_sell goes
    // to slot 32, which the constructor casts to Button and passes first, as buttonBuySell.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.limits_form, 2);
    sViewsWithIds.put(R.id.card, 3);
    sViewsWithIds.put(R.id.exchangeLayout, 4);
    sViewsWithIds.put(R.id.exchangeLabel, 5);
    sViewsWithIds.put(R.id.buysell_exchange_text, 6);
    sViewsWithIds.put(R.id.img_edit_exchange, 7);
    sViewsWithIds.put(R.id.divider1, 8);
    sViewsWithIds.put(R.id.piecesLayout, 9);
    sViewsWithIds.put(R.id.buysell_pieces_headline, 10);
    sViewsWithIds.put(R.id.buysell_pieces, 11);
    sViewsWithIds.put(R.id.img_clear_pieces, 12);
    sViewsWithIds.put(R.id.divider2, 13);
    sViewsWithIds.put(R.id.priceLayout, 14);
    sViewsWithIds.put(R.id.buysell_price_headline, 15);
    sViewsWithIds.put(R.id.buysell_price, 16);
    sViewsWithIds.put(R.id.img_clear_price, 17);
    sViewsWithIds.put(R.id.divider3, 18);
    sViewsWithIds.put(R.id.dateLayout, 19);
    sViewsWithIds.put(R.id.buysell_datetime_headline, 20);
    sViewsWithIds.put(R.id.buysell_datetime, 21);
    sViewsWithIds.put(R.id.img_choose_date, 22);
    sViewsWithIds.put(R.id.divider4, 23);
    sViewsWithIds.put(R.id.chargesLayout, 24);
    sViewsWithIds.put(R.id.headline_charges, 25);
    sViewsWithIds.put(R.id.buysell_charges, 26);
    sViewsWithIds.put(R.id.img_clear_charges, 27);
    sViewsWithIds.put(R.id.divider5, 28);
    sViewsWithIds.put(R.id.limits_expand, 29);
    sViewsWithIds.put(R.id.limits_expand_icon, 30);
    sViewsWithIds.put(R.id.button_cancel, 31);
    sViewsWithIds.put(R.id.button_buy_sell, 32);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final android.widget.LinearLayout mboundView1;

  /**
   * A nonzero value means a rebind is pending; -1 sets every bit until invalidateAll narrows the
   * value to the single bit 0x1.
   */
  private long mDirtyFlags = -1L;

  public ViewCardPortfolioItemBuysellInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 33 slots cover indices 0 through 32, and 32 is the highest index in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
  }
  private ViewCardPortfolioItemBuysellInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means nothing is observed. Slot 2 holds the root view of the
    // included limits layout, so that slot is wrapped with
    // LimitsInputFormExpandableExpandedBinding.bind instead of being cast, and null is passed when
    // the slot is empty.
    super(bindingComponent, root, 0
      , (android.widget.Button) bindings[32]
      , (de.pelreza.view.text.LabelView) bindings[31]
      , (android.widget.EditText) bindings[26]
      , (de.pelreza.view.text.LabelView) bindings[21]
      , (de.pelreza.view.text.LabelView) bindings[20]
      , (de.pelreza.view.text.LabelView) bindings[6]
      , (android.widget.EditText) bindings[11]
      , (de.pelreza.view.text.LabelView) bindings[10]
      , (android.widget.EditText) bindings[16]
      , (de.pelreza.view.text.LabelView) bindings[15]
      , (com.google.android.material.card.MaterialCardView) bindings[3]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
      , (android.view.View) bindings[8]
      , (android.view.View) bindings[13]
      , (android.view.View) bindings[18]
      , (android.view.View) bindings[23]
      , (android.view.View) bindings[28]
      , (de.pelreza.view.text.LabelView) bindings[5]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
      , (de.pelreza.view.text.LabelView) bindings[25]
      , (android.widget.ImageView) bindings[22]
      , (android.widget.ImageView) bindings[27]
      , (android.widget.ImageView) bindings[12]
      , (android.widget.ImageView) bindings[17]
      , (android.widget.ImageView) bindings[7]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
      , (android.widget.ImageView) bindings[30]
      , ((bindings[2]) != null) ? LimitsInputFormExpandableExpandedBinding.bind((android.view.View) bindings[2]) : null
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
      );

    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The views at slots 0 and 1 have no id and are located through their tags, so each tag is
    // reset to null once the reference is held.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);

    // Attaches this binding to the root view, so it can later be fetched from that view, for
    // example through DataBindingUtil.getBinding.
    setRootTag(root);
    // Marks the binding dirty and schedules a rebind; with no bound expressions, that pass only
    // resets mDirtyFlags.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // mDirtyFlags is read and written only under this object's lock: here, in hasPendingBindings
    // and in executeBindings.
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
    // Nothing is stored: every id returns true and the value is dropped.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Reports no change, since the binding was built with zero observable local fields.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clears the pending flag, so hasPendingBindings returns false until the next invalidateAll;
      // there are no expressions to evaluate.
      mDirtyFlags = 0;
    }
  }
}
