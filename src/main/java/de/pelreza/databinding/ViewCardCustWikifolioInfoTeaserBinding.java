/*
 * Wraps the info teaser layout, whose root must be a LinearLayout containing a LinearLayout child
 * with id container. inflate creates the tree and then calls bind, which finds that child and
 * fails if it is absent.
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

/**
 * View binding for the view_card_cust_wikifolio_info_teaser layout.
 */
public final class ViewCardCustWikifolioInfoTeaserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  private ViewCardCustWikifolioInfoTeaserBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardCustWikifolioInfoTeaserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets the root take layout params from parent without being added
    // to it yet; when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.view_card_cust_wikifolio_info_teaser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardCustWikifolioInfoTeaserBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a missing view skip the return and fall through to the error below.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      return new ViewCardCustWikifolioInfoTeaserBinding((LinearLayout) rootView,
          container);
    }
    // Builds the message from the resource name of the missing id and throws NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
