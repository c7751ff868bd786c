/*
 * Wraps an inflated stockreport-create row so callers get its expand icon and date label as typed
 * fields. inflate builds the row and hands it to bind. bind looks both views up beneath the root
 * and, if either is absent, fails at once with that view's resource name.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.pelreza.R;
import de.pelreza.view.text.LabelView;

/**
 * View binding for the view_list_item_stockreport_create layout.
 */
public final class ViewListItemStockreportCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView expand;

  @NonNull
  public final LabelView reportDate;

  private ViewListItemStockreportCreateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView expand,
      @NonNull LabelView reportDate) {
    this.rootView = rootView;
    this.expand = expand;
    this.reportDate = reportDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListItemStockreportCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false here and calling addView below means a null parent is accepted only while
    // attachToParent is false; with a null parent and true, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_list_item_stockreport_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListItemStockreportCreateBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, so a break leaves it naming exactly the view that was
    // missing.
    missingId: {
      id = R.id.expand;
      ImageView expand = ViewBindings.findChildViewById(rootView, id);
      if (expand == null) {
        break missingId;
      }

      id = R.id.report_date;
      LabelView reportDate = ViewBindings.findChildViewById(rootView, id);
      if (reportDate == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the layout is not a LinearLayout.
      return new ViewListItemStockreportCreateBinding((LinearLayout) rootView,
          expand,
          reportDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
