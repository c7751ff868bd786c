/*
 * Wraps the depot position sort row and gives typed access to its root LinearLayout and the name
 * and wkn LabelViews. inflate builds the view tree, attaches it only on request, and passes it to
 * bind. bind looks up the two children in order and throws, naming the first missing id, if either
 * one is absent.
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
 * View binding for the view_list_item_depot_position_sort layout.
 */
public final class ViewListItemDepotPositionSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LabelView name;

  @NonNull
  public final LabelView wkn;

  private ViewListItemDepotPositionSortBinding(@NonNull LinearLayout rootView,
      @NonNull LabelView name,
      @NonNull LabelView wkn) {
    this.rootView = rootView;
    this.name = name;
    this.wkn = wkn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListItemDepotPositionSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is used for layout params only; attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_list_item_depot_position_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListItemDepotPositionSortBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so the failure path can report it.
    int id;
    missingId: {
      id = R.id.name;
      LabelView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.wkn;
      LabelView wkn = ViewBindings.findChildViewById(rootView, id);
      if (wkn == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ViewListItemDepotPositionSortBinding((LinearLayout) rootView,
          name,
          wkn);
    }
    // Example: if name is present and wkn is not, id is R.id.wkn and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
