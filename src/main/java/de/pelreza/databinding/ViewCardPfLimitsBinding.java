/*
 * Holds the view tree of the view_card_pf_limits layout, whose root is a MaterialCardView, and
 * exposes twenty of its child views as final fields. A caller either uses inflate, which builds
 * the tree from the layout resource and passes it on to bind, or calls bind directly on a tree it
 * already has. bind looks up every required child by id and fails fast with a NullPointerException
 * naming the first id it cannot find, so a binding that is returned has every field set. Nothing
 * changes after construction, and getRoot hands back the card for adding to a view hierarchy.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import de.pelreza.R;
import de.pelreza.view.text.LabelView;

/**
 * Keeps direct references to the card's children so callers need no repeated findViewById calls.
 * The private constructor makes bind, directly or through inflate, the only way to get an
 * instance.
 */
public final class ViewCardPfLimitsBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, which is how the ViewBinding interface
   * exposes the top view.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnMenu;

  @NonNull
  public final Chip chipExtributor;

  @NonNull
  public final Chip chipPrice;

  @NonNull
  public final Chip chipWkn;

  @NonNull
  public final ChipGroup chips;

  @NonNull
  public final ConstraintLayout containerItem;

  @NonNull
  public final LabelView labelDistanceFromLowerLimit;

  @NonNull
  public final LabelView labelDistanceFromUpperLimit;

  @NonNull
  public final LabelView labelExchangePositionValue;

  @NonNull
  public final LabelView labelLowerLimit;

  @NonNull
  public final LabelView labelUpperLimit;

  @NonNull
  public final ConstraintLayout lower;

  @NonNull
  public final LabelView lowerDifference;

  @NonNull
  public final LinearProgressIndicator lowerIndicator;

  @NonNull
  public final LabelView lowerPrice;

  @NonNull
  public final LabelView name;

  @NonNull
  public final ConstraintLayout upper;

  @NonNull
  public final LabelView upperDifference;

  @NonNull
  public final LinearProgressIndicator upperIndicator;

  @NonNull
  public final LabelView upperPrice;

  /**
   * Only stores the references and checks nothing itself, because bind calls it only after every
   * lookup has returned a non-null view.
   */
  private ViewCardPfLimitsBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnMenu, @NonNull Chip chipExtributor, @NonNull Chip chipPrice,
      @NonNull Chip chipWkn, @NonNull ChipGroup chips, @NonNull ConstraintLayout containerItem,
      @NonNull LabelView labelDistanceFromLowerLimit, @NonNull LabelView labelDistanceFromUpperLimit,
      @NonNull LabelView labelExchangePositionValue, @NonNull LabelView labelLowerLimit,
      @NonNull LabelView labelUpperLimit, @NonNull ConstraintLayout lower,
      @NonNull LabelView lowerDifference, @NonNull LinearProgressIndicator lowerIndicator,
      @NonNull LabelView lowerPrice, @NonNull LabelView name, @NonNull ConstraintLayout upper,
      @NonNull LabelView upperDifference, @NonNull LinearProgressIndicator upperIndicator,
      @NonNull LabelView upperPrice) {
    this.rootView = rootView;
    this.btnMenu = btnMenu;
    this.chipExtributor = chipExtributor;
    this.chipPrice = chipPrice;
    this.chipWkn = chipWkn;
    this.chips = chips;
    this.containerItem = containerItem;
    this.labelDistanceFromLowerLimit = labelDistanceFromLowerLimit;
    this.labelDistanceFromUpperLimit = labelDistanceFromUpperLimit;
    this.labelExchangePositionValue = labelExchangePositionValue;
    this.labelLowerLimit = labelLowerLimit;
    this.labelUpperLimit = labelUpperLimit;
    this.lower = lower;
    this.lowerDifference = lowerDifference;
    this.lowerIndicator = lowerIndicator;
    this.lowerPrice = lowerPrice;
    this.name = name;
    this.upper = upper;
    this.upperDifference = upperDifference;
    this.upperIndicator = upperIndicator;
    this.upperPrice = upperPrice;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    // Returns the same object that bind received, typed as MaterialCardView so callers can use
    // card methods without a cast.
    return rootView;
  }

  /**
   * A null parent is accepted only while attachToParent is false. With true, parent.addView runs
   * on it and a null parent throws NullPointerException.
   */
  @NonNull
  public static ViewCardPfLimitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the card itself rather than the
    // parent. Passing parent still lets it build layout params that suit that parent's type.
    View root = inflater.inflate(R.layout.view_card_pf_limits, parent, false);
    if (attachToParent) {
      // Attaches here rather than in inflate so that root stays the card, which is the view bind
      // needs. The card keeps the layout params made during inflation.
      parent.addView(root);
    }
    // Resolves the fields by the same path a direct caller of bind uses, so both entry points fail
    // the same way on a layout that does not match.
    return bind(root);
  }

  /**
   * Resolves each child id below rootView in a fixed order and builds the binding once all twenty
   * are found. rootView itself must be a MaterialCardView, or the cast at the end throws
   * ClassCastException after every lookup has already passed.
   */
  @NonNull
  public static ViewCardPfLimitsBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    // id is assigned before each lookup, so after a break it still holds the id that failed. The
    // order of the lookups decides only which id gets reported when several are missing.
    missingId: {
      id = R.id.btn_menu;
      // The generic result is cast to the local's type. A view with this id but of another class
      // therefore throws ClassCastException here instead of producing null.
      MaterialButton btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.chip_extributor;
      Chip chipExtributor = ViewBindings.findChildViewById(rootView, id);
      if (chipExtributor == null) {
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

      id = R.id.container_item;
      ConstraintLayout containerItem = ViewBindings.findChildViewById(rootView, id);
      if (containerItem == null) {
        break missingId;
      }

      id = R.id.label_distance_from_lower_limit;
      LabelView labelDistanceFromLowerLimit = ViewBindings.findChildViewById(rootView, id);
      if (labelDistanceFromLowerLimit == null) {
        break missingId;
      }

      id = R.id.label_distance_from_upper_limit;
      LabelView labelDistanceFromUpperLimit = ViewBindings.findChildViewById(rootView, id);
      if (labelDistanceFromUpperLimit == null) {
        break missingId;
      }

      id = R.id.label_exchange_position_value;
      LabelView labelExchangePositionValue = ViewBindings.findChildViewById(rootView, id);
      if (labelExchangePositionValue == null) {
        break missingId;
      }

      id = R.id.label_lower_limit;
      LabelView labelLowerLimit = ViewBindings.findChildViewById(rootView, id);
      if (labelLowerLimit == null) {
        break missingId;
      }

      id = R.id.label_upper_limit;
      LabelView labelUpperLimit = ViewBindings.findChildViewById(rootView, id);
      if (labelUpperLimit == null) {
        break missingId;
      }

      id = R.id.lower;
      ConstraintLayout lower = ViewBindings.findChildViewById(rootView, id);
      if (lower == null) {
        break missingId;
      }

      id = R.id.lower_difference;
      LabelView lowerDifference = ViewBindings.findChildViewById(rootView, id);
      if (lowerDifference == null) {
        break missingId;
      }

      id = R.id.lower_indicator;
      LinearProgressIndicator lowerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (lowerIndicator == null) {
        break missingId;
      }

      id = R.id.lower_price;
      LabelView lowerPrice = ViewBindings.findChildViewById(rootView, id);
      if (lowerPrice == null) {
        break missingId;
      }

      id = R.id.name;
      LabelView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.upper;
      ConstraintLayout upper = ViewBindings.findChildViewById(rootView, id);
      if (upper == null) {
        break missingId;
      }

      id = R.id.upper_difference;
      LabelView upperDifference = ViewBindings.findChildViewById(rootView, id);
      if (upperDifference == null) {
        break missingId;
      }

      id = R.id.upper_indicator;
      LinearProgressIndicator upperIndicator = ViewBindings.findChildViewById(rootView, id);
      if (upperIndicator == null) {
        break missingId;
      }

      id = R.id.upper_price;
      LabelView upperPrice = ViewBindings.findChildViewById(rootView, id);
      if (upperPrice == null) {
        break missingId;
      }

      // Reached only if no lookup broke out, so every argument is non-null and the @NonNull fields
      // hold.
      return new ViewCardPfLimitsBinding((MaterialCardView) rootView, btnMenu, chipExtributor,
          chipPrice, chipWkn, chips, containerItem, labelDistanceFromLowerLimit,
          labelDistanceFromUpperLimit, labelExchangePositionValue, labelLowerLimit, labelUpperLimit,
          lower, lowerDifference, lowerIndicator, lowerPrice, name, upper, upperDifference,
          upperIndicator, upperPrice);
    }
    // Example: if chip_price is absent, btn_menu and chip_extributor were found and id still
    // equals R.id.chip_price. The qualified name returned ends in id/chip_price.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so no caller ever gets a card that is only partly bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
