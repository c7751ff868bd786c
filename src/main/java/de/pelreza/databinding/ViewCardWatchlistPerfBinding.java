/*
 * Holds direct references to the sixteen child views of the watchlist performance card, plus its
 * CardView root. inflate builds the view tree from the layout and hands the root to bind. bind
 * looks up each child by id in a fixed order and builds the holder only when all of them are
 * found. If any lookup fails, bind throws and names the id that failed.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import de.pelreza.R;
import de.pelreza.view.text.LabelView;
import de.pelreza.view.text.SizeAwareLabelView;

public final class ViewCardWatchlistPerfBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton btnMenuWl;

  @NonNull
  public final Chip chipExchange;

  @NonNull
  public final Chip chipWkn;

  @NonNull
  public final ChipGroup chips;

  @NonNull
  public final ConstraintLayout containerItem;

  @NonNull
  public final LabelView labelCurrentPerformance;

  @NonNull
  public final LabelView labelDateBuy;

  @NonNull
  public final LabelView labelExchangePositionValue;

  @NonNull
  public final LabelView labelProfitLossPotential;

  @NonNull
  public final LabelView name;

  @NonNull
  public final SizeAwareLabelView valueAbsoluteCurrentPerformance;

  @NonNull
  public final SizeAwareLabelView valueAbsoluteProfitLossPotential;

  @NonNull
  public final SizeAwareLabelView valueDateBuy;

  @NonNull
  public final SizeAwareLabelView valuePercentCurrentPerformance;

  @NonNull
  public final SizeAwareLabelView valuePercentProfitLossPotential;

  @NonNull
  public final Guideline verticalGuideline;

  /**
   * Private, so bind is the only way to create an instance. bind passes only non-null views, which
   * makes every field non-null.
   */
  private ViewCardWatchlistPerfBinding(@NonNull CardView rootView, @NonNull MaterialButton btnMenuWl,
      @NonNull Chip chipExchange, @NonNull Chip chipWkn, @NonNull ChipGroup chips,
      @NonNull ConstraintLayout containerItem, @NonNull LabelView labelCurrentPerformance,
      @NonNull LabelView labelDateBuy, @NonNull LabelView labelExchangePositionValue,
      @NonNull LabelView labelProfitLossPotential, @NonNull LabelView name,
      @NonNull SizeAwareLabelView valueAbsoluteCurrentPerformance,
      @NonNull SizeAwareLabelView valueAbsoluteProfitLossPotential,
      @NonNull SizeAwareLabelView valueDateBuy,
      @NonNull SizeAwareLabelView valuePercentCurrentPerformance,
      @NonNull SizeAwareLabelView valuePercentProfitLossPotential,
      @NonNull Guideline verticalGuideline) {
    this.rootView = rootView;
    this.btnMenuWl = btnMenuWl;
    this.chipExchange = chipExchange;
    this.chipWkn = chipWkn;
    this.chips = chips;
    this.containerItem = containerItem;
    this.labelCurrentPerformance = labelCurrentPerformance;
    this.labelDateBuy = labelDateBuy;
    this.labelExchangePositionValue = labelExchangePositionValue;
    this.labelProfitLossPotential = labelProfitLossPotential;
    this.name = name;
    this.valueAbsoluteCurrentPerformance = valueAbsoluteCurrentPerformance;
    this.valueAbsoluteProfitLossPotential = valueAbsoluteProfitLossPotential;
    this.valueDateBuy = valueDateBuy;
    this.valuePercentCurrentPerformance = valuePercentCurrentPerformance;
    this.valuePercentProfitLossPotential = valuePercentProfitLossPotential;
    this.verticalGuideline = verticalGuideline;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardWatchlistPerfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and then adds the root to parent by hand. Passing
    // attachToParent as true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.view_card_watchlist_perf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Returns the holder for the newly inflated root, so a layout missing any required id fails at
    // this point.
    return bind(root);
  }

  @NonNull
  public static ViewCardWatchlistPerfBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the error path after the block can name the one
    // that failed.
    int id;
    // Any break leaves this labelled block, skips the return, and reaches the exception below.
    missingId: {
      id = R.id.btn_menu_wl;
      // ViewBindings.findChildViewById searches the views below rootView and returns null when no
      // view there has the id.
      MaterialButton btnMenuWl = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuWl == null) {
        break missingId;
      }

      id = R.id.chip_exchange;
      Chip chipExchange = ViewBindings.findChildViewById(rootView, id);
      if (chipExchange == null) {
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

      id = R.id.container_item;
      ConstraintLayout containerItem = ViewBindings.findChildViewById(rootView, id);
      if (containerItem == null) {
        break missingId;
      }

      id = R.id.label_current_performance;
      LabelView labelCurrentPerformance = ViewBindings.findChildViewById(rootView, id);
      if (labelCurrentPerformance == null) {
        break missingId;
      }

      id = R.id.label_date_buy;
      LabelView labelDateBuy = ViewBindings.findChildViewById(rootView, id);
      if (labelDateBuy == null) {
        break missingId;
      }

      id = R.id.label_exchange_position_value;
      LabelView labelExchangePositionValue = ViewBindings.findChildViewById(rootView, id);
      if (labelExchangePositionValue == null) {
        break missingId;
      }

      id = R.id.label_profit_loss_potential;
      LabelView labelProfitLossPotential = ViewBindings.findChildViewById(rootView, id);
      if (labelProfitLossPotential == null) {
        break missingId;
      }

      // The id name is shared with other layouts in this document, but each lookup is limited to
      // this card's own tree.
      id = R.id.name;
      LabelView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.value_absolute_current_performance;
      SizeAwareLabelView valueAbsoluteCurrentPerformance = ViewBindings.findChildViewById(rootView, id);
      if (valueAbsoluteCurrentPerformance == null) {
        break missingId;
      }

      id = R.id.value_absolute_profit_loss_potential;
      SizeAwareLabelView valueAbsoluteProfitLossPotential = ViewBindings.findChildViewById(rootView, id);
      if (valueAbsoluteProfitLossPotential == null) {
        break missingId;
      }

      id = R.id.value_date_buy;
      SizeAwareLabelView valueDateBuy = ViewBindings.findChildViewById(rootView, id);
      if (valueDateBuy == null) {
        break missingId;
      }

      id = R.id.value_percent_current_performance;
      SizeAwareLabelView valuePercentCurrentPerformance = ViewBindings.findChildViewById(rootView, id);
      if (valuePercentCurrentPerformance == null) {
        break missingId;
      }

      id = R.id.value_percent_profit_loss_potential;
      SizeAwareLabelView valuePercentProfitLossPotential = ViewBindings.findChildViewById(rootView, id);
      if (valuePercentProfitLossPotential == null) {
        break missingId;
      }

      // This is the last check. Because of the fixed order, when several ids are missing only the
      // first one checked is reported.
      id = R.id.verticalGuideline;
      Guideline verticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline == null) {
        break missingId;
      }

      // Casts the root to CardView, so a root of any other type throws ClassCastException here.
      return new ViewCardWatchlistPerfBinding((CardView) rootView, btnMenuWl, chipExchange, chipWkn,
          chips, containerItem, labelCurrentPerformance, labelDateBuy, labelExchangePositionValue,
          labelProfitLossPotential, name, valueAbsoluteCurrentPerformance,
          valueAbsoluteProfitLossPotential, valueDateBuy, valuePercentCurrentPerformance,
          valuePercentProfitLossPotential, verticalGuideline);
    }
    // Converts the numeric id into its full resource name (package, type and entry) for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
