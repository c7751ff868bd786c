/*
 * Holds typed references to the views of the add-input watchlist card and exposes the limits form
 * as a nested binding of its own. A subclass resolves the views and passes them to the protected
 * constructor, which assigns each public final field once.
 */
package de.pelreza.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.pelreza.view.text.LabelView;

public abstract class ViewCardWatchlistItemAddInputBinding extends ViewDataBinding {
  /**
   * This is a Button here, unlike the LabelView that the add-2 input binding uses for the field of
   * the same name.
   */
  @NonNull
  public final Button buttonAdd2;

  @NonNull
  public final LabelView buttonCancel;

  @NonNull
  public final LabelView buysellExchangeText;

  @NonNull
  public final CardView card;

  @NonNull
  public final View divider1;

  @NonNull
  public final LabelView exchangeLabel;

  @NonNull
  public final ConstraintLayout exchangeLayout;

  @NonNull
  public final ImageView imgEditExchange;

  @NonNull
  public final ConstraintLayout limitsExpand;

  @NonNull
  public final ImageView limitsExpandIcon;

  /**
   * Nested binding for the expanded limits input form; the form's views are reached through it.
   */
  @NonNull
  public final LimitsInputFormExpandableExpandedBinding limitsForm;

  /**
   * _localFieldCount is handed to ViewDataBinding unchanged; each remaining argument maps
   * one-to-one onto the field of the same name.
   */
  protected ViewCardWatchlistItemAddInputBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonAdd2, LabelView buttonCancel, LabelView buysellExchangeText,
      CardView card, View divider1, LabelView exchangeLabel, ConstraintLayout exchangeLayout,
      ImageView imgEditExchange, ConstraintLayout limitsExpand, ImageView limitsExpandIcon,
      LimitsInputFormExpandableExpandedBinding limitsForm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonAdd2 = buttonAdd2;
    this.buttonCancel = buttonCancel;
    this.buysellExchangeText = buysellExchangeText;
    this.card = card;
    this.divider1 = divider1;
    this.exchangeLabel = exchangeLabel;
    this.exchangeLayout = exchangeLayout;
    this.imgEditExchange = imgEditExchange;
    this.limitsExpand = limitsExpand;
    this.limitsExpandIcon = limitsExpandIcon;
    this.limitsForm = limitsForm;
  }
}
