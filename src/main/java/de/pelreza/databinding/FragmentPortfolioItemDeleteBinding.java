/*
 * Wraps an inflated layout rooted at a ScrollView and holds typed references to the eleven child
 * views of a confirm-delete screen for a portfolio position: a Button, a card container, a
 * separator View and eight LabelViews. The static bind method looks each child up by resource id
 * beneath the given root in a fixed order. It stops at the first one that is absent and throws
 * with that id's resource name. Only when all eleven are found does it call the private
 * constructor, so every public field of a built instance is non-null; getRoot returns the root
 * that was passed to bind.
 */
package de.pelreza.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import de.pelreza.R;
import de.pelreza.view.text.LabelView;

/**
 * Instances come only from bind because the constructor is private; the fields are final, so a
 * binding stays tied to the one view tree it was built from.
 */
public final class FragmentPortfolioItemDeleteBinding implements ViewBinding {
  /**
   * Held privately and typed as ScrollView so getRoot can return the narrower type instead of a
   * plain View.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LabelView buttonCancel;

  @NonNull
  public final Button buttonDelete;

  @NonNull
  public final MaterialCardView container;

  @NonNull
  public final LabelView headline;

  @NonNull
  public final LabelView portfolio;

  @NonNull
  public final LabelView portfolioLabel;

  @NonNull
  public final LabelView position;

  @NonNull
  public final LabelView positionLabel;

  @NonNull
  public final LabelView question;

  @NonNull
  public final View separator;

  @NonNull
  public final LabelView wkn;

  /**
   * Stores the references unchanged and does no lookup or checking; bind has already ensured that
   * every argument is non-null.
   */
  private FragmentPortfolioItemDeleteBinding(@NonNull ScrollView rootView,
                                             @NonNull LabelView buttonCancel, @NonNull Button buttonDelete,
                                             @NonNull MaterialCardView container, @NonNull LabelView headline,
                                             @NonNull LabelView portfolio, @NonNull LabelView portfolioLabel,
                                             @NonNull LabelView position, @NonNull LabelView positionLabel,
                                             @NonNull LabelView question, @NonNull View separator,
                                             @NonNull LabelView wkn) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonDelete = buttonDelete;
    this.container = container;
    this.headline = headline;
    this.portfolio = portfolio;
    this.portfolioLabel = portfolioLabel;
    this.position = position;
    this.positionLabel = positionLabel;
    this.question = question;
    this.separator = separator;
    this.wkn = wkn;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView must be a ScrollView, or the cast at the end throws ClassCastException
   * after all lookups succeed. ViewBindings.findChildViewById searches beneath rootView, so the
   * root view itself is never matched.
   */
  @NonNull
  public static FragmentPortfolioItemDeleteBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view and reports its id below.
    int id;
    // Each step writes the id it is about to look up before searching, so after a break the
    // variable still names the view that failed. For example, if only the headline is absent,
    // three lookups succeed, the fourth breaks, and id equals R.id.headline.
    missingId: {
      id = R.id.button_cancel;
      LabelView buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_delete;
      Button buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.container;
      MaterialCardView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.headline;
      LabelView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.portfolio;
      LabelView portfolio = ViewBindings.findChildViewById(rootView, id);
      if (portfolio == null) {
        break missingId;
      }

      id = R.id.portfolio_label;
      LabelView portfolioLabel = ViewBindings.findChildViewById(rootView, id);
      if (portfolioLabel == null) {
        break missingId;
      }

      id = R.id.position;
      LabelView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.position_label;
      LabelView positionLabel = ViewBindings.findChildViewById(rootView, id);
      if (positionLabel == null) {
        break missingId;
      }

      id = R.id.question;
      LabelView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.wkn;
      LabelView wkn = ViewBindings.findChildViewById(rootView, id);
      if (wkn == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views; the root is cast only at
      // this point.
      return new FragmentPortfolioItemDeleteBinding((ScrollView) rootView, buttonCancel,
          buttonDelete, container, headline, portfolio, portfolioLabel, position, positionLabel,
          question, separator, wkn);
    }
    // Converts the numeric id into its resource name, such as one ending in id/question, so the
    // message names the view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers can never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
