/*
 * Holds the nine LabelViews of view_card_derivative_competitor_v2 together with its LinearLayout
 * root, all looked up once. inflate builds the tree from the layout and forwards it to bind, which
 * checks each required id in a fixed order. When all are present they go to the private
 * constructor. Otherwise the first absent id is turned into its resource name and thrown as a
 * NullPointerException, so a partly filled binding is never returned.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.pelreza.R;
import de.pelreza.view.text.LabelView;

/**
 * View binding for the view_card_derivative_competitor_v2 layout.
 */
public final class ViewCardDerivativeCompetitorV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LabelView basePrice;

  @NonNull
  public final LabelView basePriceLabel;

  @NonNull
  public final LabelView leverage;

  @NonNull
  public final LabelView leverageLabel;

  @NonNull
  public final LabelView name;

  @NonNull
  public final LabelView performanceAbs;

  @NonNull
  public final LabelView performanceAbsUnit;

  @NonNull
  public final LabelView performancePct;

  @NonNull
  public final LabelView productName;

  /**
   * Private: instances come only from bind, which has already rejected any null view.
   */
  private ViewCardDerivativeCompetitorV2Binding(@NonNull LinearLayout rootView,
      @NonNull LabelView basePrice,
      @NonNull LabelView basePriceLabel,
      @NonNull LabelView leverage,
      @NonNull LabelView leverageLabel,
      @NonNull LabelView name,
      @NonNull LabelView performanceAbs,
      @NonNull LabelView performanceAbsUnit,
      @NonNull LabelView performancePct,
      @NonNull LabelView productName) {
    this.rootView = rootView;
    this.basePrice = basePrice;
    this.basePriceLabel = basePriceLabel;
    this.leverage = leverage;
    this.leverageLabel = leverageLabel;
    this.name = name;
    this.performanceAbs = performanceAbs;
    this.performanceAbsUnit = performanceAbsUnit;
    this.performancePct = performancePct;
    this.productName = productName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardDerivativeCompetitorV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so bind works on the inflated root itself; parent only provides the
    // layout params.
    View root = inflater.inflate(R.layout.view_card_derivative_competitor_v2, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardDerivativeCompetitorV2Binding bind(@NonNull View rootView) {
    int id;
    // Each step writes the id before looking it up, so after a break id is the first view that
    // could not be found.
    missingId: {
      id = R.id.base_price;
      // Looks through rootView's children for the id; a null result sends control to the error
      // path below the block.
      LabelView basePrice = ViewBindings.findChildViewById(rootView, id);
      if (basePrice == null) {
        break missingId;
      }

      id = R.id.base_price_label;
      LabelView basePriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (basePriceLabel == null) {
        break missingId;
      }

      id = R.id.leverage;
      LabelView leverage = ViewBindings.findChildViewById(rootView, id);
      if (leverage == null) {
        break missingId;
      }

      id = R.id.leverage_label;
      LabelView leverageLabel = ViewBindings.findChildViewById(rootView, id);
      if (leverageLabel == null) {
        break missingId;
      }

      id = R.id.name;
      LabelView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.performance_abs;
      LabelView performanceAbs = ViewBindings.findChildViewById(rootView, id);
      if (performanceAbs == null) {
        break missingId;
      }

      id = R.id.performance_abs_unit;
      LabelView performanceAbsUnit = ViewBindings.findChildViewById(rootView, id);
      if (performanceAbsUnit == null) {
        break missingId;
      }

      id = R.id.performance_pct;
      LabelView performancePct = ViewBindings.findChildViewById(rootView, id);
      if (performancePct == null) {
        break missingId;
      }

      id = R.id.product_name;
      LabelView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, else this cast throws ClassCastException.
      return new ViewCardDerivativeCompetitorV2Binding((LinearLayout) rootView,
          basePrice,
          basePriceLabel,
          leverage,
          leverageLabel,
          name,
          performanceAbs,
          performanceAbsUnit,
          performancePct,
          productName);
    }
    // Example: with every view up to name present but performance_abs absent, the checks stop
    // there and the message carries the resource name of R.id.performance_abs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
