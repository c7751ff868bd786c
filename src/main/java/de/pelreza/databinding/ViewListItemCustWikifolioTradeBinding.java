/*
 * Wraps the wikifolio trade row and gives typed access to its root LinearLayout, two LabelViews
 * and an ImageView icon. inflate creates the tree and passes it to bind. bind resolves the three
 * children by id in order and throws, naming the missing id, as soon as one lookup returns null.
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
 * View binding for the view_list_item_cust_wikifolio_trade layout.
 */
public final class ViewListItemCustWikifolioTradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LabelView abstrct;

  @NonNull
  public final LabelView description;

  @NonNull
  public final ImageView icon;

  private ViewListItemCustWikifolioTradeBinding(@NonNull LinearLayout rootView,
      @NonNull LabelView abstrct,
      @NonNull LabelView description,
      @NonNull ImageView icon) {
    this.rootView = rootView;
    this.abstrct = abstrct;
    this.description = description;
    this.icon = icon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListItemCustWikifolioTradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below, and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_list_item_cust_wikifolio_trade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListItemCustWikifolioTradeBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the failure path knows which view was absent.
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

      id = R.id.icon;
      // The generic lookup casts to the variable's type, so a view with this id that is not an
      // ImageView throws ClassCastException here.
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ViewListItemCustWikifolioTradeBinding((LinearLayout) rootView,
          abstrct,
          description,
          icon);
    }
    // Example: with abstrct and description present but no icon, id is R.id.icon and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
