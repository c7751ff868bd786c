/*
 * Binds the buy/sell transaction card layout to typed references of its child views. Callers
 * either pass an inflater to inflate, which creates the card and hands it to bind, or pass an
 * already inflated card straight to bind. bind looks up each required child by id in a fixed order
 * and throws as soon as one is absent, so a returned instance always holds every reference. The
 * private constructor only stores them, and getRoot gives back the card the lookup started from.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import de.pelreza.R;
import de.pelreza.view.text.LabelView;

public final class ViewCardPortfolioTransactionBuySellBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LabelView amount;

  @NonNull
  public final MaterialButton btnMenu;

  @NonNull
  public final Chip chipExchange;

  @NonNull
  public final Chip chipFee;

  @NonNull
  public final Chip chipPieces;

  @NonNull
  public final Chip chipPrice;

  @NonNull
  public final Chip chipWkn;

  /**
   * Each chip field above is found from rootView by its own id, so this group reference is not
   * used to reach them.
   */
  @NonNull
  public final ChipGroup chips;

  @NonNull
  public final LabelView date;

  @NonNull
  public final LabelView name;

  @NonNull
  public final LabelView transactionType;

  private ViewCardPortfolioTransactionBuySellBinding(@NonNull MaterialCardView rootView,
      @NonNull LabelView amount, @NonNull MaterialButton btnMenu, @NonNull Chip chipExchange,
      @NonNull Chip chipFee, @NonNull Chip chipPieces, @NonNull Chip chipPrice,
      @NonNull Chip chipWkn, @NonNull ChipGroup chips, @NonNull LabelView date,
      @NonNull LabelView name, @NonNull LabelView transactionType) {
    this.rootView = rootView;
    this.amount = amount;
    this.btnMenu = btnMenu;
    this.chipExchange = chipExchange;
    this.chipFee = chipFee;
    this.chipPieces = chipPieces;
    this.chipPrice = chipPrice;
    this.chipWkn = chipWkn;
    this.chips = chips;
    this.date = date;
    this.name = name;
    this.transactionType = transactionType;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardPortfolioTransactionBuySellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot false lets the inflater take layout parameters
    // from the parent without adding the view. Adding is done by hand below, so bind always
    // receives the card itself rather than the parent.
    View root = inflater.inflate(R.layout.view_card_portfolio_transaction_buy_sell, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true; parent is dereferenced here, so callers asking
      // to attach must pass a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardPortfolioTransactionBuySellBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.amount;
      // findChildViewById searches below rootView rather than rootView itself. The checks run in
      // field order, so when both amount and btn_menu are absent the error names amount.
      LabelView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.btn_menu;
      MaterialButton btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.chip_exchange;
      Chip chipExchange = ViewBindings.findChildViewById(rootView, id);
      if (chipExchange == null) {
        break missingId;
      }

      id = R.id.chip_fee;
      Chip chipFee = ViewBindings.findChildViewById(rootView, id);
      if (chipFee == null) {
        break missingId;
      }

      id = R.id.chip_pieces;
      Chip chipPieces = ViewBindings.findChildViewById(rootView, id);
      if (chipPieces == null) {
        break missingId;
      }

      id = R.id.chip_price;
      Chip chipPrice = ViewBindings.findChildViewById(rootView, id);
      if (chipPrice == null) {
        break missingId;
      }

      id = R.id.chip_wkn;
      Chip chipWkn = ViewBindings.findChildViewById(rootView, id);
      if (chipWkn == null) {
        break missingId;
      }

      id = R.id.chips;
      ChipGroup chips = ViewBindings.findChildViewById(rootView, id);
      if (chips == null) {
        break missingId;
      }

      id = R.id.date;
      LabelView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.name;
      LabelView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.transaction_type;
      LabelView transactionType = ViewBindings.findChildViewById(rootView, id);
      if (transactionType == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a MaterialCardView; a different root type fails here
      // with ClassCastException after all children were found.
      return new ViewCardPortfolioTransactionBuySellBinding((MaterialCardView) rootView, amount,
          btnMenu, chipExchange, chipFee, chipPieces, chipPrice, chipWkn, chips, date, name,
          transactionType);
    }
    // Only reached through a break, with id holding the absent view's id. getResourceName turns it
    // into a package:id/name string, so a missing btn_menu yields one ending in id/btn_menu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
