/*
 * Holds the root LinearLayout of view_card_stockreport_archive_label_icon and its sort ImageView.
 * inflate builds the tree detached, attaches it on request and passes it to bind, which requires
 * the sort view to be present.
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

/**
 * View binding for the view_card_stockreport_archive_label_icon layout.
 */
public final class ViewCardStockreportArchiveLabelIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView sort;

  private ViewCardStockreportArchiveLabelIconBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView sort) {
    this.rootView = rootView;
    this.sort = sort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardStockreportArchiveLabelIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is added to parent only afterwards, so with attachToParent true parent must not be
    // null.
    View root = inflater.inflate(R.layout.view_card_stockreport_archive_label_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardStockreportArchiveLabelIconBinding bind(@NonNull View rootView) {
    int id;
    // If no child has id sort, the block is left and the exception below names that id by its
    // resource name.
    missingId: {
      id = R.id.sort;
      ImageView sort = ViewBindings.findChildViewById(rootView, id);
      if (sort == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the view given is not a LinearLayout.
      return new ViewCardStockreportArchiveLabelIconBinding((LinearLayout) rootView,
          sort);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
