/*
 * Binds the min/max card. inflate builds the view tree and hands it to bind, which looks up nine
 * required child views by id and passes them to the private constructor. Two of these views are of
 * type MinMaxCurrentDrawable; the View bound of the lookup shows they are views placed in the
 * layout like the others. Fields are final references set once, and getRoot returns the outer
 * LinearLayout. When any child is missing, bind throws and names the first absent id.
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
import de.pelreza.drawable.MinMaxCurrentDrawable;
import de.pelreza.view.text.LabelView;

public final class ViewCardInstrumentMinMaxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerLowHighYear;

  @NonNull
  public final LinearLayout containerPerformance;

  @NonNull
  public final MinMaxCurrentDrawable drawableLowHighToday;

  @NonNull
  public final MinMaxCurrentDrawable drawableLowHighYear;

  @NonNull
  public final LabelView highToday;

  @NonNull
  public final LabelView highYear;

  @NonNull
  public final LabelView lowToday;

  @NonNull
  public final LabelView lowYear;

  @NonNull
  public final LabelView performance1Year;

  private ViewCardInstrumentMinMaxBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerLowHighYear, @NonNull LinearLayout containerPerformance,
      @NonNull MinMaxCurrentDrawable drawableLowHighToday,
      @NonNull MinMaxCurrentDrawable drawableLowHighYear, @NonNull LabelView highToday,
      @NonNull LabelView highYear, @NonNull LabelView lowToday, @NonNull LabelView lowYear,
      @NonNull LabelView performance1Year) {
    this.rootView = rootView;
    this.containerLowHighYear = containerLowHighYear;
    this.containerPerformance = containerPerformance;
    this.drawableLowHighToday = drawableLowHighToday;
    this.drawableLowHighYear = drawableLowHighYear;
    this.highToday = highToday;
    this.highYear = highYear;
    this.lowToday = lowToday;
    this.lowYear = lowYear;
    this.performance1Year = performance1Year;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardInstrumentMinMaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take its layout params from it.
    // Attaching happens afterwards only when asked, and then requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_card_instrument_min_max, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardInstrumentMinMaxBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Lookups follow this fixed order. For example, if both high_today and low_year are missing,
    // the exception names high_today.
    missingId: {
      id = R.id.container_low_high_year;
      LinearLayout containerLowHighYear = ViewBindings.findChildViewById(rootView, id);
      if (containerLowHighYear == null) {
        break missingId;
      }

      id = R.id.container_performance;
      LinearLayout containerPerformance = ViewBindings.findChildViewById(rootView, id);
      if (containerPerformance == null) {
        break missingId;
      }

      id = R.id.drawable_low_high_today;
      // The result is cast to the declared type on assignment. A view of another class at this id
      // therefore fails with ClassCastException here rather than with the missing-view message,
      // since only null breaks out.
      MinMaxCurrentDrawable drawableLowHighToday = ViewBindings.findChildViewById(rootView, id);
      if (drawableLowHighToday == null) {
        break missingId;
      }

      id = R.id.drawable_low_high_year;
      MinMaxCurrentDrawable drawableLowHighYear = ViewBindings.findChildViewById(rootView, id);
      if (drawableLowHighYear == null) {
        break missingId;
      }

      id = R.id.high_today;
      LabelView highToday = ViewBindings.findChildViewById(rootView, id);
      if (highToday == null) {
        break missingId;
      }

      id = R.id.high_year;
      LabelView highYear = ViewBindings.findChildViewById(rootView, id);
      if (highYear == null) {
        break missingId;
      }

      id = R.id.low_today;
      LabelView lowToday = ViewBindings.findChildViewById(rootView, id);
      if (lowToday == null) {
        break missingId;
      }

      id = R.id.low_year;
      LabelView lowYear = ViewBindings.findChildViewById(rootView, id);
      if (lowYear == null) {
        break missingId;
      }

      id = R.id.performance_1_year;
      LabelView performance1Year = ViewBindings.findChildViewById(rootView, id);
      if (performance1Year == null) {
        break missingId;
      }

      // All nine views were found. The root cast requires the passed root to be a LinearLayout.
      return new ViewCardInstrumentMinMaxBinding((LinearLayout) rootView, containerLowHighYear,
          containerPerformance, drawableLowHighToday, drawableLowHighYear, highToday, highYear,
          lowToday, lowYear, performance1Year);
    }
    // id still holds the lookup that broke out, so getResourceName turns it into the name shown in
    // the message, such as one ending in id/low_year.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so callers receive either a complete binding or an
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
