/*
 * Wraps the inflated layout of a closed-position portfolio card and holds typed references to its
 * labels, chips, guidelines and sub-layouts. inflate builds the view tree from the layout
 * resource, can add it to a parent, and then hands the root to bind. bind finds every required
 * child by id in a fixed order and stops at the first one missing. That failure raises a
 * NullPointerException naming the id. The instance only keeps the references and never writes text
 * or state into them, so filling the card is left to the caller.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import de.pelreza.R;
import de.pelreza.view.text.LabelView;
import de.pelreza.view.text.SizeAwareLabelView;

public final class ViewCardPortfolioClosedPositionBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind casts the passed view to this type, so a
   * non-card root fails there.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LabelView buy;

  @NonNull
  public final ConstraintLayout buyLayout;

  @NonNull
  public final SizeAwareLabelView buyPrice;

  @NonNull
  public final SizeAwareLabelView buyValue;

  @NonNull
  public final Chip chipFirstBuy;

  @NonNull
  public final Chip chipLastSell;

  @NonNull
  public final Chip chipSoldSoFar;

  @NonNull
  public final Chip chipWkn;

  @NonNull
  public final ChipGroup chips;

  @NonNull
  public final LabelView earnings;

  @NonNull
  public final ConstraintLayout earningsLayout;

  @NonNull
  public final LabelView earningsValue;

  @NonNull
  public final LabelView fee;

  @NonNull
  public final ConstraintLayout feeLayout;

  @NonNull
  public final LabelView feeValue;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final LabelView name;

  @NonNull
  public final LabelView realizedGains;

  @NonNull
  public final ConstraintLayout realizedGainsLayout;

  @NonNull
  public final LabelView realizedGainsValue;

  @NonNull
  public final LabelView sell;

  @NonNull
  public final ConstraintLayout sellLayout;

  @NonNull
  public final SizeAwareLabelView sellPrice;

  @NonNull
  public final SizeAwareLabelView sellValue;

  @NonNull
  public final LabelView yield;

  @NonNull
  public final ConstraintLayout yieldLayout;

  @NonNull
  public final LabelView yieldValue;

  /**
   * Private: instances come only from bind, which passes every view only after checking it is
   * non-null, so each field below holds a found view.
   */
  private ViewCardPortfolioClosedPositionBinding(@NonNull MaterialCardView rootView,
      @NonNull LabelView buy, @NonNull ConstraintLayout buyLayout,
      @NonNull SizeAwareLabelView buyPrice, @NonNull SizeAwareLabelView buyValue,
      @NonNull Chip chipFirstBuy, @NonNull Chip chipLastSell, @NonNull Chip chipSoldSoFar,
      @NonNull Chip chipWkn, @NonNull ChipGroup chips, @NonNull LabelView earnings,
      @NonNull ConstraintLayout earningsLayout, @NonNull LabelView earningsValue,
      @NonNull LabelView fee, @NonNull ConstraintLayout feeLayout, @NonNull LabelView feeValue,
      @NonNull Guideline guideline5, @NonNull Guideline guideline6, @NonNull LabelView name,
      @NonNull LabelView realizedGains, @NonNull ConstraintLayout realizedGainsLayout,
      @NonNull LabelView realizedGainsValue, @NonNull LabelView sell,
      @NonNull ConstraintLayout sellLayout, @NonNull SizeAwareLabelView sellPrice,
      @NonNull SizeAwareLabelView sellValue, @NonNull LabelView yield,
      @NonNull ConstraintLayout yieldLayout, @NonNull LabelView yieldValue) {
    this.rootView = rootView;
    this.buy = buy;
    this.buyLayout = buyLayout;
    this.buyPrice = buyPrice;
    this.buyValue = buyValue;
    this.chipFirstBuy = chipFirstBuy;
    this.chipLastSell = chipLastSell;
    this.chipSoldSoFar = chipSoldSoFar;
    this.chipWkn = chipWkn;
    this.chips = chips;
    this.earnings = earnings;
    this.earningsLayout = earningsLayout;
    this.earningsValue = earningsValue;
    this.fee = fee;
    this.feeLayout = feeLayout;
    this.feeValue = feeValue;
    this.guideline5 = guideline5;
    this.guideline6 = guideline6;
    this.name = name;
    this.realizedGains = realizedGains;
    this.realizedGainsLayout = realizedGainsLayout;
    this.realizedGainsValue = realizedGainsValue;
    this.sell = sell;
    this.sellLayout = sellLayout;
    this.sellPrice = sellPrice;
    this.sellValue = sellValue;
    this.yield = yield;
    this.yieldLayout = yieldLayout;
    this.yieldValue = yieldValue;
  }

  /**
   * Narrows the ViewBinding return type to the card, so callers can use card methods on the root
   * without casting.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates and binds in one call; the result's root is the new card, not the parent.
   */
  @NonNull
  public static ViewCardPortfolioClosedPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view while still letting it use parent
    // to build layout params; a null parent is allowed here as long as attachToParent is false.
    View root = inflater.inflate(R.layout.view_card_portfolio_closed_position, parent, false);
    // Attachment is done by hand after inflation; with attachToParent true and parent null,
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up all 28 child views; rootView must be the card's own root, because the final cast to
   * MaterialCardView throws ClassCastException otherwise.
   */
  @NonNull
  public static ViewCardPortfolioClosedPositionBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Labelled block: any failed lookup breaks out past the return and falls through to the
    // exception below, which avoids nesting 28 checks.
    missingId: {
      id = R.id.buy;
      // findChildViewById searches the children of rootView and returns null when the id is
      // absent, which is the signal every check below tests.
      LabelView buy = ViewBindings.findChildViewById(rootView, id);
      if (buy == null) {
        break missingId;
      }

      id = R.id.buy_layout;
      ConstraintLayout buyLayout = ViewBindings.findChildViewById(rootView, id);
      if (buyLayout == null) {
        break missingId;
      }

      id = R.id.buy_price;
      SizeAwareLabelView buyPrice = ViewBindings.findChildViewById(rootView, id);
      if (buyPrice == null) {
        break missingId;
      }

      id = R.id.buy_value;
      SizeAwareLabelView buyValue = ViewBindings.findChildViewById(rootView, id);
      if (buyValue == null) {
        break missingId;
      }

      id = R.id.chip_first_buy;
      Chip chipFirstBuy = ViewBindings.findChildViewById(rootView, id);
      if (chipFirstBuy == null) {
        break missingId;
      }

      id = R.id.chip_last_sell;
      Chip chipLastSell = ViewBindings.findChildViewById(rootView, id);
      if (chipLastSell == null) {
        break missingId;
      }

      id = R.id.chip_sold_so_far;
      Chip chipSoldSoFar = ViewBindings.findChildViewById(rootView, id);
      if (chipSoldSoFar == null) {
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

      id = R.id.earnings;
      LabelView earnings = ViewBindings.findChildViewById(rootView, id);
      if (earnings == null) {
        break missingId;
      }

      id = R.id.earnings_layout;
      ConstraintLayout earningsLayout = ViewBindings.findChildViewById(rootView, id);
      if (earningsLayout == null) {
        break missingId;
      }

      id = R.id.earnings_value;
      LabelView earningsValue = ViewBindings.findChildViewById(rootView, id);
      if (earningsValue == null) {
        break missingId;
      }

      id = R.id.fee;
      LabelView fee = ViewBindings.findChildViewById(rootView, id);
      if (fee == null) {
        break missingId;
      }

      id = R.id.fee_layout;
      ConstraintLayout feeLayout = ViewBindings.findChildViewById(rootView, id);
      if (feeLayout == null) {
        break missingId;
      }

      id = R.id.fee_value;
      LabelView feeValue = ViewBindings.findChildViewById(rootView, id);
      if (feeValue == null) {
        break missingId;
      }

      // The guidelines are checked like any other view, so a layout variant without them fails
      // binding even though callers may never touch them.
      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.name;
      LabelView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.realized_gains;
      LabelView realizedGains = ViewBindings.findChildViewById(rootView, id);
      if (realizedGains == null) {
        break missingId;
      }

      id = R.id.realized_gains_layout;
      ConstraintLayout realizedGainsLayout = ViewBindings.findChildViewById(rootView, id);
      if (realizedGainsLayout == null) {
        break missingId;
      }

      id = R.id.realized_gains_value;
      LabelView realizedGainsValue = ViewBindings.findChildViewById(rootView, id);
      if (realizedGainsValue == null) {
        break missingId;
      }

      id = R.id.sell;
      LabelView sell = ViewBindings.findChildViewById(rootView, id);
      if (sell == null) {
        break missingId;
      }

      id = R.id.sell_layout;
      ConstraintLayout sellLayout = ViewBindings.findChildViewById(rootView, id);
      if (sellLayout == null) {
        break missingId;
      }

      id = R.id.sell_price;
      SizeAwareLabelView sellPrice = ViewBindings.findChildViewById(rootView, id);
      if (sellPrice == null) {
        break missingId;
      }

      id = R.id.sell_value;
      SizeAwareLabelView sellValue = ViewBindings.findChildViewById(rootView, id);
      if (sellValue == null) {
        break missingId;
      }

      id = R.id.yield;
      LabelView yield = ViewBindings.findChildViewById(rootView, id);
      if (yield == null) {
        break missingId;
      }

      id = R.id.yield_layout;
      ConstraintLayout yieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (yieldLayout == null) {
        break missingId;
      }

      id = R.id.yield_value;
      LabelView yieldValue = ViewBindings.findChildViewById(rootView, id);
      if (yieldValue == null) {
        break missingId;
      }

      // Reached only when all 28 lookups succeeded; the argument order must match the
      // constructor's parameter list exactly, since several neighbouring parameters share a type
      // and a swap would still compile.
      return new ViewCardPortfolioClosedPositionBinding((MaterialCardView) rootView, buy, buyLayout,
          buyPrice, buyValue, chipFirstBuy, chipLastSell, chipSoldSoFar, chipWkn, chips, earnings,
          earningsLayout, earningsValue, fee, feeLayout, feeValue, guideline5, guideline6, name,
          realizedGains, realizedGainsLayout, realizedGainsValue, sell, sellLayout, sellPrice,
          sellValue, yield, yieldLayout, yieldValue);
    }
    // getResourceName turns the numeric id into its full resource name, for example a
    // package-qualified "id/buy", so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException, not a checked exception, so callers are not forced to handle a
    // layout that does not match the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
