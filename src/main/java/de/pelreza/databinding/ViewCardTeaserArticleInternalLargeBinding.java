/*
 * Gives typed access to a larger article card: a LinearLayout root, three ImageView views, two
 * LabelView views and a nested header that has its own binding class. inflate builds the tree and
 * passes its root to bind. bind finds each child by id in field order. For the header, it wraps
 * the found view in that nested class's binding. If any child is absent, a NullPointerException
 * names its id; otherwise each field is set once and never reassigned.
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
 * View binding for the view_card_teaser_article_internal_large layout.
 */
public final class ViewCardTeaserArticleInternalLargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnMenu;

  @NonNull
  public final LabelView headline;

  @NonNull
  public final ImageView image;

  @NonNull
  public final InclViewCardTeaserArticleInternalHeaderWithoutMenuBinding internalHeader;

  @NonNull
  public final ImageView personalized;

  @NonNull
  public final LabelView sourceDate;

  private ViewCardTeaserArticleInternalLargeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnMenu,
      @NonNull LabelView headline,
      @NonNull ImageView image,
      @NonNull InclViewCardTeaserArticleInternalHeaderWithoutMenuBinding internalHeader,
      @NonNull ImageView personalized,
      @NonNull LabelView sourceDate) {
    this.rootView = rootView;
    this.btnMenu = btnMenu;
    this.headline = headline;
    this.image = image;
    this.internalHeader = internalHeader;
    this.personalized = personalized;
    this.sourceDate = sourceDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardTeaserArticleInternalLargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is given only for layout params. Attaching happens separately below so that bind
    // receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.view_card_teaser_article_internal_large, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardTeaserArticleInternalLargeBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in field order, and each stores its id first, so a break leaves id on the
    // missing view. Example: if image is absent, btnMenu and headline were found, and the
    // exception reports R.id.image while internal_header, personalized and source_date are never
    // searched.
    missingId: {
      id = R.id.btn_menu;
      ImageView btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.headline;
      LabelView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.internal_header;
      // The header is found as a plain View because its field holds the nested binding and not the
      // view itself.
      View internalHeader = ViewBindings.findChildViewById(rootView, id);
      if (internalHeader == null) {
        break missingId;
      }
      // The nested bind resolves the header's own children below this view. The remaining lookups
      // run only after it returns.
      InclViewCardTeaserArticleInternalHeaderWithoutMenuBinding binding_internalHeader = InclViewCardTeaserArticleInternalHeaderWithoutMenuBinding.bind(internalHeader);

      id = R.id.personalized;
      ImageView personalized = ViewBindings.findChildViewById(rootView, id);
      if (personalized == null) {
        break missingId;
      }

      id = R.id.source_date;
      LabelView sourceDate = ViewBindings.findChildViewById(rootView, id);
      if (sourceDate == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout root has another
      // type.
      return new ViewCardTeaserArticleInternalLargeBinding((LinearLayout) rootView,
          btnMenu,
          headline,
          image,
          binding_internalHeader,
          personalized,
          sourceDate);
    }
    // Turns the stored id into its package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
