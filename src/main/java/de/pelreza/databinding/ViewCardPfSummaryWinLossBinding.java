/*
 * Binds the win/loss summary card: it resolves nine required child views beneath a root
 * ConstraintLayout and keeps them as final fields. Callers either inflate the card's layout, which
 * then goes through bind, or bind a view they already have. bind checks the views one at a time
 * and constructs the holder only if none is missing. If one is missing, it throws an exception
 * that names the first absent id.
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
import de.pelreza.view.text.LabelView;

public final class ViewCardPfSummaryWinLossBinding implements ViewBinding {
  /**
   * Holds the exact view bind was given, returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final LabelView realizableProfitLabel;

  @NonNull
  public final LabelView realizableProfitValue;

  @NonNull
  public final LabelView realizedProfitLabel;

  @NonNull
  public final LabelView realizedProfitValue;

  @NonNull
  public final LabelView sum;

  @NonNull
  public final LabelView sumValue;

  @NonNull
  public final MaterialCardView volume;

  @NonNull
  public final LabelView winLossHeadline;

  /**
   * Private, so instances come only from bind, after it has found every view and none of the
   * arguments is null.
   */
  private ViewCardPfSummaryWinLossBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull LabelView realizableProfitLabel,
      @NonNull LabelView realizableProfitValue, @NonNull LabelView realizedProfitLabel,
      @NonNull LabelView realizedProfitValue, @NonNull LabelView sum,
      @NonNull LabelView sumValue, @NonNull MaterialCardView volume,
      @NonNull LabelView winLossHeadline) {
    this.rootView = rootView;
    this.divider = divider;
    this.realizableProfitLabel = realizableProfitLabel;
    this.realizableProfitValue = realizableProfitValue;
    this.realizedProfitLabel = realizedProfitLabel;
    this.realizedProfitValue = realizedProfitValue;
    this.sum = sum;
    this.sumValue = sumValue;
    this.volume = volume;
    this.winLossHeadline = winLossHeadline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardPfSummaryWinLossBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees parent, so it can create matching layout params, but attachment is left to
    // the explicit addView below. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_card_pf_summary_win_loss, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardPfSummaryWinLossBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    // Any null result breaks to just past this block, and id then names the lookup that failed.
    // Because the order is fixed, if sum and winLossHeadline are both absent, only sum is
    // reported.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.realizableProfitLabel;
      LabelView realizableProfitLabel = ViewBindings.findChildViewById(rootView, id);
      if (realizableProfitLabel == null) {
        break missingId;
      }

      id = R.id.realizableProfitValue;
      LabelView realizableProfitValue = ViewBindings.findChildViewById(rootView, id);
      if (realizableProfitValue == null) {
        break missingId;
      }

      id = R.id.realizedProfitLabel;
      LabelView realizedProfitLabel = ViewBindings.findChildViewById(rootView, id);
      if (realizedProfitLabel == null) {
        break missingId;
      }

      id = R.id.realizedProfitValue;
      LabelView realizedProfitValue = ViewBindings.findChildViewById(rootView, id);
      if (realizedProfitValue == null) {
        break missingId;
      }

      id = R.id.sum;
      LabelView sum = ViewBindings.findChildViewById(rootView, id);
      if (sum == null) {
        break missingId;
      }

      id = R.id.sumValue;
      LabelView sumValue = ViewBindings.findChildViewById(rootView, id);
      if (sumValue == null) {
        break missingId;
      }

      id = R.id.volume;
      MaterialCardView volume = ViewBindings.findChildViewById(rootView, id);
      if (volume == null) {
        break missingId;
      }

      id = R.id.winLossHeadline;
      LabelView winLossHeadline = ViewBindings.findChildViewById(rootView, id);
      if (winLossHeadline == null) {
        break missingId;
      }

      // Only reachable once all nine views were found. A root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new ViewCardPfSummaryWinLossBinding((ConstraintLayout) rootView, divider,
          realizableProfitLabel, realizableProfitValue, realizedProfitLabel, realizedProfitValue,
          sum, sumValue, volume, winLossHeadline);
    }
    // Resolves the failing id to its resource name so the exception message identifies the view by
    // name instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
