/*
 * Gives typed access to a special teaser card: a LinearLayout root and three LabelView views.
 * inflate builds the tree and hands its root to bind. bind finds each label by id and builds the
 * instance only if all three exist; otherwise it reports the first one missing.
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
 * View binding for the view_card_teaser_special layout.
 */
public final class ViewCardTeaserSpecialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LabelView customerPresentation;

  @NonNull
  public final LabelView description;

  @NonNull
  public final LabelView headline;

  private ViewCardTeaserSpecialBinding(@NonNull LinearLayout rootView,
      @NonNull LabelView customerPresentation,
      @NonNull LabelView description,
      @NonNull LabelView headline) {
    this.rootView = rootView;
    this.customerPresentation = customerPresentation;
    this.description = description;
    this.headline = headline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardTeaserSpecialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params. Attaching is separate, so bind gets the card root
    // rather than the parent.
    View root = inflater.inflate(R.layout.view_card_teaser_special, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardTeaserSpecialBinding bind(@NonNull View rootView) {
    int id;
    // id is stored before each search, so a break leaves it on the missing view. Example: if
    // customer_presentation is found but description is not, the exception names R.id.description
    // and headline is never searched.
    missingId: {
      id = R.id.customer_presentation;
      LabelView customerPresentation = ViewBindings.findChildViewById(rootView, id);
      if (customerPresentation == null) {
        break missingId;
      }

      id = R.id.description;
      LabelView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.headline;
      LabelView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or it throws ClassCastException.
      return new ViewCardTeaserSpecialBinding((LinearLayout) rootView,
          customerPresentation,
          description,
          headline);
    }
    // getResourceName gives the package:type/name form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
