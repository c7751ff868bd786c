/*
 * Holds direct references to the views of the expanded limits input form: lower and upper edit
 * fields with their labels, clear icons and RelativeLayouts, plus a divider. bind treats the root
 * LinearLayout itself as the container and looks up the other nine views by id below it, returning
 * a binding only when all are present. A missing view ends the lookups and is reported by resource
 * name in a NullPointerException.
 */
package de.pelreza.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.pelreza.R;
import de.pelreza.view.text.LabelView;

public final class LimitsInputFormExpandableExpandedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind fills both from the root view.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgClearLower;

  @NonNull
  public final ImageView imgClearUpper;

  @NonNull
  public final EditText lower;

  @NonNull
  public final LabelView lowerLabel;

  @NonNull
  public final RelativeLayout lowerlayout;

  @NonNull
  public final EditText upper;

  @NonNull
  public final LabelView upperLabel;

  @NonNull
  public final RelativeLayout upperLayout;

  /**
   * Private, so bind is the only way to create one, and only after all views are found.
   */
  private LimitsInputFormExpandableExpandedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull View divider, @NonNull ImageView imgClearLower,
      @NonNull ImageView imgClearUpper, @NonNull EditText lower, @NonNull LabelView lowerLabel,
      @NonNull RelativeLayout lowerlayout, @NonNull EditText upper, @NonNull LabelView upperLabel,
      @NonNull RelativeLayout upperLayout) {
    this.rootView = rootView;
    this.container = container;
    this.divider = divider;
    this.imgClearLower = imgClearLower;
    this.imgClearUpper = imgClearUpper;
    this.lower = lower;
    this.lowerLabel = lowerLabel;
    this.lowerlayout = lowerlayout;
    this.upper = upper;
    this.upperLabel = upperLabel;
    this.upperLayout = upperLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LimitsInputFormExpandableExpandedBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error
    int id;
    // The container needs no lookup since it is the root. Every later step sets id before
    // searching, so a break leaves id on the missing view; for example, id is R.id.upper when the
    // upper field is absent.
    missingId: {
      // Throws ClassCastException here, before any lookup, if the root is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.img_clear_lower;
      ImageView imgClearLower = ViewBindings.findChildViewById(rootView, id);
      if (imgClearLower == null) {
        break missingId;
      }

      id = R.id.img_clear_upper;
      ImageView imgClearUpper = ViewBindings.findChildViewById(rootView, id);
      if (imgClearUpper == null) {
        break missingId;
      }

      id = R.id.lower;
      EditText lower = ViewBindings.findChildViewById(rootView, id);
      if (lower == null) {
        break missingId;
      }

      id = R.id.lower_label;
      LabelView lowerLabel = ViewBindings.findChildViewById(rootView, id);
      if (lowerLabel == null) {
        break missingId;
      }

      id = R.id.lowerlayout;
      RelativeLayout lowerlayout = ViewBindings.findChildViewById(rootView, id);
      if (lowerlayout == null) {
        break missingId;
      }

      id = R.id.upper;
      EditText upper = ViewBindings.findChildViewById(rootView, id);
      if (upper == null) {
        break missingId;
      }

      id = R.id.upper_label;
      LabelView upperLabel = ViewBindings.findChildViewById(rootView, id);
      if (upperLabel == null) {
        break missingId;
      }

      id = R.id.upperLayout;
      RelativeLayout upperLayout = ViewBindings.findChildViewById(rootView, id);
      if (upperLayout == null) {
        break missingId;
      }

      // rootView and container are the same view, passed twice.
      return new LimitsInputFormExpandableExpandedBinding((LinearLayout) rootView, container,
          divider, imgClearLower, imgClearUpper, lower, lowerLabel, lowerlayout, upper, upperLabel,
          upperLayout);
    }
    // Only reached through a break from the block above, with id naming the first missing view in
    // lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
