/*
 * Declares the typed view fields of the card for adding a payout. They cover the type spinner, the
 * amount entry with its clear icon, the date row with its chooser icon, and the create and cancel
 * buttons. The bind methods resolve a binding from the view's layout and cast it to this type.
 */
package de.pelreza.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import de.pelreza.R;
import de.pelreza.view.text.LabelView;

public abstract class ViewCardPortfolioItemAddPayoutInputBinding extends ViewDataBinding {
  @NonNull
  public final LabelView buttonCancel;

  @NonNull
  public final Button buttonCreate;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ConstraintLayout dateLayout;

  /**
   * The dividers are typed as plain View, so only base View methods are available on them.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final ImageView imgChooseDate;

  @NonNull
  public final ImageView imgClearTotal;

  @NonNull
  public final EditText payoutAmount;

  @NonNull
  public final LabelView payoutDatetime;

  @NonNull
  public final LabelView payoutDatetimeHeadline;

  @NonNull
  public final AppCompatSpinner payoutType;

  @NonNull
  public final LabelView totalPayoutLabel;

  @NonNull
  public final ConstraintLayout totalPayoutLayout;

  @NonNull
  public final LabelView typeLabel;

  @NonNull
  public final ConstraintLayout typeLayout;

  /**
   * Receives all 16 resolved views from the subclass in a fixed order; since several neighbouring
   * parameters share a type, a swapped argument would still compile.
   */
  protected ViewCardPortfolioItemAddPayoutInputBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LabelView buttonCancel, Button buttonCreate, MaterialCardView card,
      ConstraintLayout dateLayout, View divider1, View divider2, ImageView imgChooseDate,
      ImageView imgClearTotal, EditText payoutAmount, LabelView payoutDatetime,
      LabelView payoutDatetimeHeadline, AppCompatSpinner payoutType, LabelView totalPayoutLabel,
      ConstraintLayout totalPayoutLayout, LabelView typeLabel, ConstraintLayout typeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCancel = buttonCancel;
    this.buttonCreate = buttonCreate;
    this.card = card;
    this.dateLayout = dateLayout;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.imgChooseDate = imgChooseDate;
    this.imgClearTotal = imgClearTotal;
    this.payoutAmount = payoutAmount;
    this.payoutDatetime = payoutDatetime;
    this.payoutDatetimeHeadline = payoutDatetimeHeadline;
    this.payoutType = payoutType;
    this.totalPayoutLabel = totalPayoutLabel;
    this.totalPayoutLayout = totalPayoutLayout;
    this.typeLabel = typeLabel;
    this.typeLayout = typeLayout;
  }

  /**
   * Delegates with the default binding component, the usual entry point.
   */
  public static ViewCardPortfolioItemAddPayoutInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCardPortfolioItemAddPayoutInputBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result; it is only valid for a view inflated from this payout input layout.
    return (ViewCardPortfolioItemAddPayoutInputBinding)bind(component, view, R.layout.view_card_portfolio_item_add_payout_input);
  }
}
