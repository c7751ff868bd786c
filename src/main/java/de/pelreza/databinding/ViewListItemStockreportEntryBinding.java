/*
 * Wraps an inflated stockreport entry row, exposing its download icon, progress bar and date
 * label. inflate creates the row and defers to bind. bind checks the three views in a fixed order
 * (download, progress, report_date), stops at the first one missing and throws a
 * NullPointerException that names it. The root must be a LinearLayout, or the final cast fails.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.pelreza.R;
import de.pelreza.view.text.LabelView;

/**
 * View binding for the view_list_item_stockreport_entry layout.
 */
public final class ViewListItemStockreportEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView download;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LabelView reportDate;

  private ViewListItemStockreportEntryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView download,
      @NonNull ProgressBar progress,
      @NonNull LabelView reportDate) {
    this.rootView = rootView;
    this.download = download;
    this.progress = progress;
    this.reportDate = reportDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListItemStockreportEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With a non-null parent, inflating without attaching still uses that parent to build the
    // row's layout params; the row is added afterwards only when asked.
    View root = inflater.inflate(R.layout.view_list_item_stockreport_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListItemStockreportEntryBinding bind(@NonNull View rootView) {
    int id;
    // Example: if download is found but progress is not, the break leaves id at R.id.progress, so
    // the message names that resource and report_date is never looked up.
    missingId: {
      id = R.id.download;
      ImageView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.report_date;
      LabelView reportDate = ViewBindings.findChildViewById(rootView, id);
      if (reportDate == null) {
        break missingId;
      }

      return new ViewListItemStockreportEntryBinding((LinearLayout) rootView,
          download,
          progress,
          reportDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
