/*
 * Holds typed references to the children of the payout transaction card, a smaller variant of the
 * buy/sell card without the exchange, fee, pieces and price chips. inflate creates the card
 * without attaching, optionally adds it to parent, then calls bind. bind checks each required id
 * in turn and either builds the instance or throws naming the first absent one. All fields are
 * final and set once in the private constructor, so an instance never holds a null reference.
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

public final class ViewCardPortfolioTransactionPayoutBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LabelView amount;

  @NonNull
  public final MaterialButton btnMenu;

  @NonNull
  public final Chip chipWkn;

  /**
   * chipWkn is located from rootView directly, not through this group.
   */
  @NonNull
  public final ChipGroup chips;

  @NonNull
  public final LabelView date;

  @NonNull
  public final LabelView name;

  @NonNull
  public final LabelView transactionType;

  private ViewCardPortfolioTransactionPayoutBinding(@NonNull MaterialCardView rootView,
      @NonNull LabelView amount, @NonNull MaterialButton btnMenu, @NonNull Chip chipWkn,
      @NonNull ChipGroup chips, @NonNull LabelView date, @NonNull LabelView name,
      @NonNull LabelView transactionType) {
    this.rootView = rootView;
    this.amount = amount;
    this.btnMenu = btnMenu;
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
  public static ViewCardPortfolioTransactionPayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the card itself, which bind needs for its
    // cast; parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.view_card_portfolio_transaction_payout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardPortfolioTransactionPayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.amount;
      // Checks run in the order amount, btn_menu, chip_wkn, chips, date, name, transaction_type,
      // and only the first missing one is reported.
      LabelView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.btn_menu;
      MaterialButton btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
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

      // Fails with ClassCastException if the layout root is not a MaterialCardView.
      return new ViewCardPortfolioTransactionPayoutBinding((MaterialCardView) rootView, amount,
          btnMenu, chipWkn, chips, date, name, transactionType);
    }
    // Builds the message from the resource name of id, so a missing date view reports a name like
    // package:id/date rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
