/*
 * Binds the view_card_pf_perf layout, a MaterialCardView, to seventeen final child references.
 * These are a menu button, five chips, a chip group, a container, four LabelViews, four
 * SizeAwareLabelViews and a Guideline. inflate builds the tree from the layout resource and passes
 * it to bind. bind resolves each child by id in a fixed order and throws a NullPointerException
 * naming the first one missing, so a returned binding always has all references set. The instance
 * holds no state besides these references, and getRoot returns the card.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import de.pelreza.R;
import de.pelreza.view.text.LabelView;
import de.pelreza.view.text.SizeAwareLabelView;

/**
 * Instances come only from bind, so every public field is non-null for the whole life of the
 * object.
 */
public final class ViewCardPfPerfBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnMenu;

  @NonNull
  public final Chip chipAveragePrice;

  @NonNull
  public final Chip chipExchange;

  @NonNull
  public final Chip chipPieces;

  @NonNull
  public final Chip chipPositionValue;

  @NonNull
  public final Chip chipWkn;

  @NonNull
  public final ChipGroup chips;

  @NonNull
  public final ConstraintLayout containerItem;

  @NonNull
  public final LabelView labelCurrentPerformance;

  @NonNull
  public final LabelView labelExchangePositionValue;

  @NonNull
  public final LabelView labelFrombuyPerformance;

  @NonNull
  public final LabelView name;

  /**
   * The view at this id must be a SizeAwareLabelView or a subclass of it, or the lookup in bind
   * throws ClassCastException. The same rule holds for the other three value fields.
   */
  @NonNull
  public final SizeAwareLabelView valueAbsoluteCurrentPerformance;

  @NonNull
  public final SizeAwareLabelView valueAbsoluteFrombuyPerformance;

  @NonNull
  public final SizeAwareLabelView valuePercentCurrentPerformance;

  @NonNull
  public final SizeAwareLabelView valuePercentFrombuyPerformance;

  /**
   * A Guideline draws nothing but is still a required view here, so removing it from the layout
   * makes bind fail.
   */
  @NonNull
  public final Guideline verticalGuideline;

  /**
   * Only assigns the references. Non-null checking is done entirely by bind before this is called.
   */
  private ViewCardPfPerfBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnMenu, @NonNull Chip chipAveragePrice, @NonNull Chip chipExchange,
      @NonNull Chip chipPieces, @NonNull Chip chipPositionValue, @NonNull Chip chipWkn,
      @NonNull ChipGroup chips, @NonNull ConstraintLayout containerItem,
      @NonNull LabelView labelCurrentPerformance, @NonNull LabelView labelExchangePositionValue,
      @NonNull LabelView labelFrombuyPerformance, @NonNull LabelView name,
      @NonNull SizeAwareLabelView valueAbsoluteCurrentPerformance,
      @NonNull SizeAwareLabelView valueAbsoluteFrombuyPerformance,
      @NonNull SizeAwareLabelView valuePercentCurrentPerformance,
      @NonNull SizeAwareLabelView valuePercentFrombuyPerformance,
      @NonNull Guideline verticalGuideline) {
    this.rootView = rootView;
    this.btnMenu = btnMenu;
    this.chipAveragePrice = chipAveragePrice;
    this.chipExchange = chipExchange;
    this.chipPieces = chipPieces;
    this.chipPositionValue = chipPositionValue;
    this.chipWkn = chipWkn;
    this.chips = chips;
    this.containerItem = containerItem;
    this.labelCurrentPerformance = labelCurrentPerformance;
    this.labelExchangePositionValue = labelExchangePositionValue;
    this.labelFrombuyPerformance = labelFrombuyPerformance;
    this.name = name;
    this.valueAbsoluteCurrentPerformance = valueAbsoluteCurrentPerformance;
    this.valueAbsoluteFrombuyPerformance = valueAbsoluteFrombuyPerformance;
    this.valuePercentCurrentPerformance = valuePercentCurrentPerformance;
    this.valuePercentFrombuyPerformance = valuePercentFrombuyPerformance;
    this.verticalGuideline = verticalGuideline;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    // Returns the object passed to bind, already cast to MaterialCardView.
    return rootView;
  }

  /**
   * With attachToParent true, parent must be non-null, since parent.addView is called on it.
   */
  @NonNull
  public static ViewCardPfPerfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so root is the card and not the parent. parent is passed
    // only so the inflater can build fitting layout params.
    View root = inflater.inflate(R.layout.view_card_pf_perf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both entry points share bind, so a layout missing any of the seventeen ids fails the same
    // way from either one.
    return bind(root);
  }

  /**
   * rootView must be a MaterialCardView. That cast comes last, so a wrong root type is only
   * detected after every child lookup has succeeded.
   */
  @NonNull
  public static ViewCardPfPerfBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    // id is set before each lookup so that a break leaves the failing id in place for the message
    // below.
    missingId: {
      id = R.id.btn_menu;
      MaterialButton btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.chip_average_price;
      Chip chipAveragePrice = ViewBindings.findChildViewById(rootView, id);
      if (chipAveragePrice == null) {
        break missingId;
      }

      id = R.id.chip_exchange;
      Chip chipExchange = ViewBindings.findChildViewById(rootView, id);
      if (chipExchange == null) {
        break missingId;
      }

      id = R.id.chip_pieces;
      Chip chipPieces = ViewBindings.findChildViewById(rootView, id);
      if (chipPieces == null) {
        break missingId;
      }

      id = R.id.chip_position_value;
      Chip chipPositionValue = ViewBindings.findChildViewById(rootView, id);
      if (chipPositionValue == null) {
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

      id = R.id.label_exchange_position_value;
      LabelView labelExchangePositionValue = ViewBindings.findChildViewById(rootView, id);
      if (labelExchangePositionValue == null) {
        break missingId;
      }

      id = R.id.label_frombuy_performance;
      LabelView labelFrombuyPerformance = ViewBindings.findChildViewById(rootView, id);
      if (labelFrombuyPerformance == null) {
        break missingId;
      }

      id = R.id.name;
      LabelView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.value_absolute_current_performance;
      // The result is cast to SizeAwareLabelView. A plain view of another class at this id throws
      // ClassCastException rather than yielding null.
      SizeAwareLabelView valueAbsoluteCurrentPerformance = ViewBindings.findChildViewById(rootView, id);
      if (valueAbsoluteCurrentPerformance == null) {
        break missingId;
      }

      id = R.id.value_absolute_frombuy_performance;
      SizeAwareLabelView valueAbsoluteFrombuyPerformance = ViewBindings.findChildViewById(rootView, id);
      if (valueAbsoluteFrombuyPerformance == null) {
        break missingId;
      }

      id = R.id.value_percent_current_performance;
      SizeAwareLabelView valuePercentCurrentPerformance = ViewBindings.findChildViewById(rootView, id);
      if (valuePercentCurrentPerformance == null) {
        break missingId;
      }

      id = R.id.value_percent_frombuy_performance;
      SizeAwareLabelView valuePercentFrombuyPerformance = ViewBindings.findChildViewById(rootView, id);
      if (valuePercentFrombuyPerformance == null) {
        break missingId;
      }

      id = R.id.verticalGuideline;
      Guideline verticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline == null) {
        break missingId;
      }

      // Reached only when none of the seventeen lookups broke out of the block.
      return new ViewCardPfPerfBinding((MaterialCardView) rootView, btnMenu, chipAveragePrice,
          chipExchange, chipPieces, chipPositionValue, chipWkn, chips, containerItem,
          labelCurrentPerformance, labelExchangePositionValue, labelFrombuyPerformance, name,
          valueAbsoluteCurrentPerformance, valueAbsoluteFrombuyPerformance,
          valuePercentCurrentPerformance, valuePercentFrombuyPerformance, verticalGuideline);
    }
    // Example: if only verticalGuideline is absent, the sixteen earlier lookups pass and id holds
    // R.id.verticalGuideline. The name ends in id/verticalGuideline.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so a mismatched layout shows up as soon as bind runs, not
    // when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
