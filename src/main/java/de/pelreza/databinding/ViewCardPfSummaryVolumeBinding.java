/*
 * Wraps an inflated summary card in an object that holds typed references to its ten named child
 * views, so callers reach the labels, chart and card without repeated id lookups. inflate builds
 * the layout and passes its root to bind; callers with an existing view can call bind directly.
 * bind looks up every required id beneath that root and builds the holder only when all ten are
 * found. Otherwise it throws, naming the first id that is missing. The root must be a
 * ConstraintLayout, because bind casts it to one and getRoot returns it as one.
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

import com.google.android.material.card.MaterialCardView;

import de.pelreza.R;
import de.pelreza.view.chart.NativeLineChart;
import de.pelreza.view.text.LabelView;

public final class ViewCardPfSummaryVolumeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LabelView currentPositionValue;

  @NonNull
  public final LabelView currentPositionValueLabel;

  @NonNull
  public final View divider;

  @NonNull
  public final NativeLineChart portfolioNativeChart;

  @NonNull
  public final LabelView portfolioSummaryCashSum;

  @NonNull
  public final LabelView portfolioSummaryCashSumLabel;

  @NonNull
  public final LabelView portfolioSummaryReserve;

  @NonNull
  public final LabelView portfolioSummaryReserveLabel;

  @NonNull
  public final MaterialCardView volume;

  @NonNull
  public final LabelView volumeHeadline;

  /**
   * Private, so instances come only from bind, which calls this only after every lookup has
   * returned a non-null view.
   */
  private ViewCardPfSummaryVolumeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LabelView currentPositionValue, @NonNull LabelView currentPositionValueLabel,
      @NonNull View divider, @NonNull NativeLineChart portfolioNativeChart,
      @NonNull LabelView portfolioSummaryCashSum, @NonNull LabelView portfolioSummaryCashSumLabel,
      @NonNull LabelView portfolioSummaryReserve,
      @NonNull LabelView portfolioSummaryReserveLabel, @NonNull MaterialCardView volume,
      @NonNull LabelView volumeHeadline) {
    this.rootView = rootView;
    this.currentPositionValue = currentPositionValue;
    this.currentPositionValueLabel = currentPositionValueLabel;
    this.divider = divider;
    this.portfolioNativeChart = portfolioNativeChart;
    this.portfolioSummaryCashSum = portfolioSummaryCashSum;
    this.portfolioSummaryCashSumLabel = portfolioSummaryCashSumLabel;
    this.portfolioSummaryReserve = portfolioSummaryReserve;
    this.portfolioSummaryReserveLabel = portfolioSummaryReserveLabel;
    this.volume = volume;
    this.volumeHeadline = volumeHeadline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardPfSummaryVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent while leaving the view detached; attaching is then done explicitly. When
    // attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.view_card_pf_summary_volume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardPfSummaryVolumeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    // A failed lookup breaks out of this labelled block and skips the return, so control falls
    // through to the error path with id still holding the id that was not found. Lookups run in a
    // fixed order, so only the first missing view is reported: with both divider and volume
    // absent, the message names divider.
    missingId: {
      id = R.id.currentPositionValue;
      LabelView currentPositionValue = ViewBindings.findChildViewById(rootView, id);
      if (currentPositionValue == null) {
        break missingId;
      }

      id = R.id.currentPositionValueLabel;
      LabelView currentPositionValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (currentPositionValueLabel == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.portfolio_native_chart;
      NativeLineChart portfolioNativeChart = ViewBindings.findChildViewById(rootView, id);
      if (portfolioNativeChart == null) {
        break missingId;
      }

      id = R.id.portfolioSummaryCashSum;
      LabelView portfolioSummaryCashSum = ViewBindings.findChildViewById(rootView, id);
      if (portfolioSummaryCashSum == null) {
        break missingId;
      }

      id = R.id.portfolioSummaryCashSumLabel;
      LabelView portfolioSummaryCashSumLabel = ViewBindings.findChildViewById(rootView, id);
      if (portfolioSummaryCashSumLabel == null) {
        break missingId;
      }

      id = R.id.portfolioSummaryReserve;
      LabelView portfolioSummaryReserve = ViewBindings.findChildViewById(rootView, id);
      if (portfolioSummaryReserve == null) {
        break missingId;
      }

      id = R.id.portfolioSummaryReserveLabel;
      LabelView portfolioSummaryReserveLabel = ViewBindings.findChildViewById(rootView, id);
      if (portfolioSummaryReserveLabel == null) {
        break missingId;
      }

      id = R.id.volume;
      MaterialCardView volume = ViewBindings.findChildViewById(rootView, id);
      if (volume == null) {
        break missingId;
      }

      id = R.id.volumeHeadline;
      LabelView volumeHeadline = ViewBindings.findChildViewById(rootView, id);
      if (volumeHeadline == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast still throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ViewCardPfSummaryVolumeBinding((ConstraintLayout) rootView, currentPositionValue,
          currentPositionValueLabel, divider, portfolioNativeChart, portfolioSummaryCashSum,
          portfolioSummaryCashSumLabel, portfolioSummaryReserve, portfolioSummaryReserveLabel,
          volume, volumeHeadline);
    }
    // getResourceName turns the numeric id into its package-qualified resource name, so the
    // message shows a readable id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
