/*
 * Binds the portfolio deletion screen: a ScrollView root holding a container layout, a description
 * label and an included card. The card's own views are wrapped in a nested
 * ViewCardPortfolioDeleteBinding. bind resolves each child by id in a fixed order and throws a
 * NullPointerException naming the first id not found.
 */
package de.pelreza.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.pelreza.R;
import de.pelreza.view.text.LabelView;

public final class FragmentPortfolioDeleteBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LabelView description;

  /**
   * Holds a nested binding rather than a view, so the included card's own children are reached
   * through this field.
   */
  @NonNull
  public final ViewCardPortfolioDeleteBinding inclViewCardPortfolioDelete;

  private FragmentPortfolioDeleteBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout container, @NonNull LabelView description,
      @NonNull ViewCardPortfolioDeleteBinding inclViewCardPortfolioDelete) {
    this.rootView = rootView;
    this.container = container;
    this.description = description;
    this.inclViewCardPortfolioDelete = inclViewCardPortfolioDelete;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPortfolioDeleteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.description;
      LabelView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.incl_view_card_portfolio_delete;
      // Looked up as a plain View. Only the include's root is needed here, and it is then handed
      // to the card binding's bind, which resolves the card's own children.
      View inclViewCardPortfolioDelete = ViewBindings.findChildViewById(rootView, id);
      if (inclViewCardPortfolioDelete == null) {
        break missingId;
      }
      // Runs only after the include root was found, so the nested bind always receives a non-null
      // view.
      ViewCardPortfolioDeleteBinding binding_inclViewCardPortfolioDelete = ViewCardPortfolioDeleteBinding.bind(inclViewCardPortfolioDelete);

      // The ScrollView cast assumes bind was given the layout root itself and throws a
      // ClassCastException otherwise.
      return new FragmentPortfolioDeleteBinding((ScrollView) rootView, container, description,
          binding_inclViewCardPortfolioDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
