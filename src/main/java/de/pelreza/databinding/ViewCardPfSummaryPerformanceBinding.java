/*
 * Binds the view_card_pf_summary_performance layout to eight final child references. The root here
 * is a ConstraintLayout, and the MaterialCardView is one of its descendants, not the root. inflate
 * builds the tree and passes it to bind. bind looks up the card and seven LabelViews by id and
 * throws a NullPointerException naming the first one missing, so a returned binding always has
 * every field set.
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

/**
 * The private constructor leaves bind as the only way to create an instance.
 */
public final class ViewCardPfSummaryPerformanceBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that type. A layout whose root is
   * anything else fails in bind with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id below the root, so the card must sit inside the ConstraintLayout and cannot be the
   * root itself.
   */
  @NonNull
  public final MaterialCardView performance;

  @NonNull
  public final LabelView performanceHeadline;

  @NonNull
  public final LabelView performanceOverallAbs;

  @NonNull
  public final LabelView performanceOverallLabel;

  @NonNull
  public final LabelView performanceOverallPerc;

  @NonNull
  public final LabelView performanceTodayAbs;

  @NonNull
  public final LabelView performanceTodayLabel;

  @NonNull
  public final LabelView performanceTodayPerc;

  private ViewCardPfSummaryPerformanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView performance, @NonNull LabelView performanceHeadline,
      @NonNull LabelView performanceOverallAbs, @NonNull LabelView performanceOverallLabel,
      @NonNull LabelView performanceOverallPerc, @NonNull LabelView performanceTodayAbs,
      @NonNull LabelView performanceTodayLabel, @NonNull LabelView performanceTodayPerc) {
    this.rootView = rootView;
    this.performance = performance;
    this.performanceHeadline = performanceHeadline;
    this.performanceOverallAbs = performanceOverallAbs;
    this.performanceOverallLabel = performanceOverallLabel;
    this.performanceOverallPerc = performanceOverallPerc;
    this.performanceTodayAbs = performanceTodayAbs;
    this.performanceTodayLabel = performanceTodayLabel;
    this.performanceTodayPerc = performanceTodayPerc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout, not the card. A caller that adds this binding to a hierarchy
    // adds the whole layout, card included.
    return rootView;
  }

  @NonNull
  public static ViewCardPfSummaryPerformanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root, which bind needs.
    // Layout params for parent's type are still built.
    View root = inflater.inflate(R.layout.view_card_pf_summary_performance, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the eight ids in a fixed order, then casts rootView to ConstraintLayout. A wrong root
   * type is caught only after every lookup has passed.
   */
  @NonNull
  public static ViewCardPfSummaryPerformanceBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    // Each id is stored before its lookup, so a break leaves the failing id in place. The order
    // decides which id is reported when several are missing.
    missingId: {
      id = R.id.performance;
      MaterialCardView performance = ViewBindings.findChildViewById(rootView, id);
      if (performance == null) {
        break missingId;
      }

      id = R.id.performanceHeadline;
      LabelView performanceHeadline = ViewBindings.findChildViewById(rootView, id);
      if (performanceHeadline == null) {
        break missingId;
      }

      id = R.id.performanceOverallAbs;
      LabelView performanceOverallAbs = ViewBindings.findChildViewById(rootView, id);
      if (performanceOverallAbs == null) {
        break missingId;
      }

      id = R.id.performanceOverallLabel;
      LabelView performanceOverallLabel = ViewBindings.findChildViewById(rootView, id);
      if (performanceOverallLabel == null) {
        break missingId;
      }

      id = R.id.performanceOverallPerc;
      LabelView performanceOverallPerc = ViewBindings.findChildViewById(rootView, id);
      if (performanceOverallPerc == null) {
        break missingId;
      }

      id = R.id.performanceTodayAbs;
      LabelView performanceTodayAbs = ViewBindings.findChildViewById(rootView, id);
      if (performanceTodayAbs == null) {
        break missingId;
      }

      id = R.id.performanceTodayLabel;
      LabelView performanceTodayLabel = ViewBindings.findChildViewById(rootView, id);
      if (performanceTodayLabel == null) {
        break missingId;
      }

      id = R.id.performanceTodayPerc;
      LabelView performanceTodayPerc = ViewBindings.findChildViewById(rootView, id);
      if (performanceTodayPerc == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null views.
      return new ViewCardPfSummaryPerformanceBinding((ConstraintLayout) rootView, performance,
          performanceHeadline, performanceOverallAbs, performanceOverallLabel,
          performanceOverallPerc, performanceTodayAbs, performanceTodayLabel, performanceTodayPerc);
    }
    // Example: if performanceTodayPerc is missing, the seven earlier lookups pass and id still
    // holds R.id.performanceTodayPerc. The name reported ends in id/performanceTodayPerc.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never see a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
