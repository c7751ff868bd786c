/*
 * Wraps the wikifolio teaser row and gives typed access to its root LinearLayout and five
 * LabelViews: name, performance, one-month performance, investment sum and unit. inflate creates
 * the view tree without attaching it, attaches it only on request, then calls bind. bind looks the
 * children up in a fixed order and stops at the first one that is missing.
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
 * View binding for the view_list_item_cust_wikifolio_teaser layout.
 */
public final class ViewListItemCustWikifolioTeaserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LabelView name;

  @NonNull
  public final LabelView performance;

  @NonNull
  public final LabelView performance1Month;

  @NonNull
  public final LabelView sumInvestments;

  @NonNull
  public final LabelView unit;

  private ViewListItemCustWikifolioTeaserBinding(@NonNull LinearLayout rootView,
      @NonNull LabelView name,
      @NonNull LabelView performance,
      @NonNull LabelView performance1Month,
      @NonNull LabelView sumInvestments,
      @NonNull LabelView unit) {
    this.rootView = rootView;
    this.name = name;
    this.performance = performance;
    this.performance1Month = performance1Month;
    this.sumInvestments = sumInvestments;
    this.unit = unit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListItemCustWikifolioTeaserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates against parent so the layout params are right, but leaves attaching to the addView
    // call. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.view_list_item_cust_wikifolio_teaser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListItemCustWikifolioTeaserBinding bind(@NonNull View rootView) {
    // The last id assigned before a break is the one reported in the exception below.
    int id;
    missingId: {
      id = R.id.name;
      LabelView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.performance;
      LabelView performance = ViewBindings.findChildViewById(rootView, id);
      if (performance == null) {
        break missingId;
      }

      // The resource is named performance1_month, while the field is performance1Month.
      id = R.id.performance1_month;
      LabelView performance1Month = ViewBindings.findChildViewById(rootView, id);
      if (performance1Month == null) {
        break missingId;
      }

      id = R.id.sum_investments;
      LabelView sumInvestments = ViewBindings.findChildViewById(rootView, id);
      if (sumInvestments == null) {
        break missingId;
      }

      id = R.id.unit;
      LabelView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ViewListItemCustWikifolioTeaserBinding((LinearLayout) rootView,
          name,
          performance,
          performance1Month,
          sumInvestments,
          unit);
    }
    // Example: if name and performance exist but performance1_month does not, the lookups stop
    // there and the message names that resource, even if later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
