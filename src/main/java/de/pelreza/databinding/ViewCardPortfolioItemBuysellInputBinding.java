/*
 * Declares typed handles for the views of a buy/sell input card: an exchange row, the pieces,
 * price, date and charges rows, five dividers, an expandable limits section and two buttons. A
 * concrete subclass finds each view in the inflated layout and passes it to the constructor. The
 * constructor stores each one in a final public field, and callers read those fields directly
 * instead of searching the view tree. No bindable variables are declared here, so the class only
 * carries view references and adds no update logic.
 */
package de.pelreza.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import de.pelreza.view.text.LabelView;

/**
 * Abstract so that only a subclass that knows where each view sits in the layout can build it;
 * every field is final and assigned exactly once in the constructor.
 */
public abstract class ViewCardPortfolioItemBuysellInputBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonBuySell;

  @NonNull
  public final LabelView buttonCancel;

  @NonNull
  public final EditText buysellCharges;

  @NonNull
  public final LabelView buysellDatetime;

  @NonNull
  public final LabelView buysellDatetimeHeadline;

  @NonNull
  public final LabelView buysellExchangeText;

  @NonNull
  public final EditText buysellPieces;

  @NonNull
  public final LabelView buysellPiecesHeadline;

  @NonNull
  public final EditText buysellPrice;

  @NonNull
  public final LabelView buysellPriceHeadline;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ConstraintLayout chargesLayout;

  @NonNull
  public final ConstraintLayout dateLayout;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final LabelView exchangeLabel;

  @NonNull
  public final ConstraintLayout exchangeLayout;

  @NonNull
  public final LabelView headlineCharges;

  @NonNull
  public final ImageView imgChooseDate;

  @NonNull
  public final ImageView imgClearCharges;

  @NonNull
  public final ImageView imgClearPieces;

  @NonNull
  public final ImageView imgClearPrice;

  @NonNull
  public final ImageView imgEditExchange;

  @NonNull
  public final ConstraintLayout limitsExpand;

  @NonNull
  public final ImageView limitsExpandIcon;

  /**
   * Holds a nested binding for an included layout rather than a single view, so the limit inputs
   * are reached through this object's own fields.
   */
  @NonNull
  public final LimitsInputFormExpandableExpandedBinding limitsForm;

  @NonNull
  public final ConstraintLayout piecesLayout;

  @NonNull
  public final ConstraintLayout priceLayout;

  /**
   * Parameters follow the field names in character order: buttonBuySell comes before buttonCancel
   * because 'B' sorts before 'C'. Many parameters share a type (LabelView, EditText, ImageView,
   * View), so a caller that swaps two of the same type still compiles but wires the wrong view
   * into a field.
   */
  protected ViewCardPortfolioItemBuysellInputBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonBuySell, LabelView buttonCancel, EditText buysellCharges,
      LabelView buysellDatetime, LabelView buysellDatetimeHeadline, LabelView buysellExchangeText,
      EditText buysellPieces, LabelView buysellPiecesHeadline, EditText buysellPrice,
      LabelView buysellPriceHeadline, MaterialCardView card, ConstraintLayout chargesLayout,
      ConstraintLayout dateLayout, View divider1, View divider2, View divider3, View divider4,
      View divider5, LabelView exchangeLabel, ConstraintLayout exchangeLayout,
      LabelView headlineCharges, ImageView imgChooseDate, ImageView imgClearCharges,
      ImageView imgClearPieces, ImageView imgClearPrice, ImageView imgEditExchange,
      ConstraintLayout limitsExpand, ImageView limitsExpandIcon,
      LimitsInputFormExpandableExpandedBinding limitsForm, ConstraintLayout piecesLayout,
      ConstraintLayout priceLayout) {
    // Hands the component, the root and the count of observable local fields to ViewDataBinding,
    // which sizes its per-field observer storage from that count; Java requires this call before
    // any field assignment.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBuySell = buttonBuySell;
    this.buttonCancel = buttonCancel;
    this.buysellCharges = buysellCharges;
    this.buysellDatetime = buysellDatetime;
    this.buysellDatetimeHeadline = buysellDatetimeHeadline;
    this.buysellExchangeText = buysellExchangeText;
    this.buysellPieces = buysellPieces;
    this.buysellPiecesHeadline = buysellPiecesHeadline;
    this.buysellPrice = buysellPrice;
    this.buysellPriceHeadline = buysellPriceHeadline;
    this.card = card;
    this.chargesLayout = chargesLayout;
    this.dateLayout = dateLayout;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.exchangeLabel = exchangeLabel;
    this.exchangeLayout = exchangeLayout;
    this.headlineCharges = headlineCharges;
    this.imgChooseDate = imgChooseDate;
    this.imgClearCharges = imgClearCharges;
    this.imgClearPieces = imgClearPieces;
    this.imgClearPrice = imgClearPrice;
    this.imgEditExchange = imgEditExchange;
    this.limitsExpand = limitsExpand;
    this.limitsExpandIcon = limitsExpandIcon;
    this.limitsForm = limitsForm;
    this.piecesLayout = piecesLayout;
    this.priceLayout = priceLayout;
  }
}
