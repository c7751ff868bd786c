/*
 * Binds the add-payout screen: a LinearLayout root with a headline label and an included input
 * card. The card is wrapped in its own ViewCardPortfolioItemAddPayoutInputBinding. bind resolves
 * both children by id, binds the card through the nested class, and throws a NullPointerException
 * naming the first id it could not find.
 */
package de.pelreza.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.pelreza.R;
import de.pelreza.view.text.LabelView;

public final class FragmentPortfolioItemAddPayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LabelView addPayoutHeadline;

  /**
   * Nested binding for the included card, so the card's fields are reached through it rather than
   * through this class.
   */
  @NonNull
  public final ViewCardPortfolioItemAddPayoutInputBinding inputCardLayout;

  private FragmentPortfolioItemAddPayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LabelView addPayoutHeadline,
      @NonNull ViewCardPortfolioItemAddPayoutInputBinding inputCardLayout) {
    this.rootView = rootView;
    this.addPayoutHeadline = addPayoutHeadline;
    this.inputCardLayout = inputCardLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPortfolioItemAddPayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add_payout_headline;
      LabelView addPayoutHeadline = ViewBindings.findChildViewById(rootView, id);
      if (addPayoutHeadline == null) {
        break missingId;
      }

      id = R.id.input_card_layout;
      // Looked up as a plain View because only the include's root is needed before it is handed to
      // the nested bind.
      View inputCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputCardLayout == null) {
        break missingId;
      }
      // Built only after the include root was found, so the nested bind always receives a non-null
      // view.
      ViewCardPortfolioItemAddPayoutInputBinding binding_inputCardLayout = ViewCardPortfolioItemAddPayoutInputBinding.bind(inputCardLayout);

      // rootView must be the LinearLayout at the top of the layout, or the cast fails with a
      // ClassCastException.
      return new FragmentPortfolioItemAddPayoutBinding((LinearLayout) rootView, addPayoutHeadline,
          binding_inputCardLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
