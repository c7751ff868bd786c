/*
 * Wraps the comment row layout and gives typed access to its root LinearLayout and two LabelViews.
 * inflate builds the view tree and hands it to bind. bind looks up each child by id and returns a
 * new binding, or throws an exception that names the first view it could not find.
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
 * View binding for the view_list_item_cust_wikifolio_comment layout.
 */
public final class ViewListItemCustWikifolioCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LabelView abstrct;

  @NonNull
  public final LabelView description;

  private ViewListItemCustWikifolioCommentBinding(@NonNull LinearLayout rootView,
      @NonNull LabelView abstrct,
      @NonNull LabelView description) {
    this.rootView = rootView;
    this.abstrct = abstrct;
    this.description = description;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListItemCustWikifolioCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes parent so the layout params come from it, but attaches only below. With
    // attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.view_list_item_cust_wikifolio_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListItemCustWikifolioCommentBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the view that was missing.
    int id;
    missingId: {
      id = R.id.abstrct;
      LabelView abstrct = ViewBindings.findChildViewById(rootView, id);
      if (abstrct == null) {
        break missingId;
      }

      id = R.id.description;
      LabelView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other view type throws
      // ClassCastException.
      return new ViewListItemCustWikifolioCommentBinding((LinearLayout) rootView,
          abstrct,
          description);
    }
    // Example: if abstrct is found but description is not, id is still R.id.description, and the
    // message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
