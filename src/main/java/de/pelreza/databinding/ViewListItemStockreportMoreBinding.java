/*
 * Wraps an inflated "more" row whose one required child is a label. bind looks that label up
 * beneath the root and returns the binding when it is found. Otherwise it throws a
 * NullPointerException carrying the label's resource name.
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
 * View binding for the view_list_item_stockreport_more layout.
 */
public final class ViewListItemStockreportMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LabelView more;

  private ViewListItemStockreportMoreBinding(@NonNull LinearLayout rootView,
      @NonNull LabelView more) {
    this.rootView = rootView;
    this.more = more;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListItemStockreportMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Because addView is called separately, a null parent works only when attachToParent is false;
    // with true it throws NullPointerException.
    View root = inflater.inflate(R.layout.view_list_item_stockreport_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListItemStockreportMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.more;
      // The search covers the root's children and their descendants, not the root view itself.
      LabelView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      return new ViewListItemStockreportMoreBinding((LinearLayout) rootView,
          more);
    }
    // Reached only through the break, when the label was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
