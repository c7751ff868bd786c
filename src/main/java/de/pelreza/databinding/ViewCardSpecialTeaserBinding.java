/*
 * Holds typed references to the root LinearLayout of view_card_special_teaser and to its button,
 * image, title and description views. inflate builds the tree detached, attaches it only on
 * request and then hands it to bind. bind looks up each child by id and builds the holder only if
 * all four are found. Otherwise it throws with the resource name of the first id it could not
 * find.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.pelreza.R;
import de.pelreza.view.text.LabelView;

/**
 * View binding for the view_card_special_teaser layout.
 */
public final class ViewCardSpecialTeaserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final LabelView description;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LabelView title;

  private ViewCardSpecialTeaserBinding(@NonNull LinearLayout rootView,
      @NonNull Button button,
      @NonNull LabelView description,
      @NonNull ImageView image,
      @NonNull LabelView title) {
    this.rootView = rootView;
    this.button = button;
    this.description = description;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardSpecialTeaserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated without attaching and added afterwards, so the view passed to bind is
    // the layout's own root. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.view_card_special_teaser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardSpecialTeaserBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup break out while id still holds the id just tried.
    // Lookups run in the order button, description, image, title. For example, if description,
    // image and title are all absent, only description is reported.
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.description;
      LabelView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      LabelView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the view given is not a LinearLayout.
      return new ViewCardSpecialTeaserBinding((LinearLayout) rootView,
          button,
          description,
          image,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
