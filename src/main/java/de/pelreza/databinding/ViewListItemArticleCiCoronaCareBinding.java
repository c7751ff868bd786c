/*
 * Binds the banner list item through plain view binding: inflate builds the layout without
 * attaching it, adds the root to the parent itself when asked, then calls bind. bind finds the one
 * required child by id and wraps it together with the root. When the child is absent, it turns the
 * id into its resource name and throws NullPointerException with that name.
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
 * View binding for the view_list_item_article_ci_corona_care layout.
 */
public final class ViewListItemArticleCiCoronaCareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bannerImage;

  private ViewListItemArticleCiCoronaCareBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bannerImage) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListItemArticleCiCoronaCareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root instead of the parent.
    View root = inflater.inflate(R.layout.view_list_item_article_ci_corona_care, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListItemArticleCiCoronaCareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner_image;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of another type throws
      // ClassCastException.
      return new ViewListItemArticleCiCoronaCareBinding((LinearLayout) rootView,
          bannerImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
