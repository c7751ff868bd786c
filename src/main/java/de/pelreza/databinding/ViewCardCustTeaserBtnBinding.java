/*
 * Wraps a LinearLayout root and four required child views: two layouts and two labels. bind finds
 * each child by id in a fixed order and stops at the first one missing, turning that id into the
 * text of a NullPointerException. inflate builds the tree, attaches it if asked, and then goes
 * through the same bind path.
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
 * View binding for the view_card_cust_teaser_btn layout.
 */
public final class ViewCardCustTeaserBtnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.button; although named button, it is typed as a LinearLayout.
   */
  @NonNull
  public final LinearLayout button;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LabelView headline;

  /**
   * Found under R.id.text, the last view that bind looks up.
   */
  @NonNull
  public final LabelView text;

  private ViewCardCustTeaserBtnBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout button,
      @NonNull LinearLayout container,
      @NonNull LabelView headline,
      @NonNull LabelView text) {
    this.rootView = rootView;
    this.button = button;
    this.container = container;
    this.headline = headline;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardCustTeaserBtnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so a non-null parent can still supply layout params; the attach
    // step follows separately.
    View root = inflater.inflate(R.layout.view_card_cust_teaser_btn, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardCustTeaserBtnBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id before searching, so a break reports the first view that is missing.
    // For example, if button is found but container is not, the message names container.
    missingId: {
      id = R.id.button;
      LinearLayout button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.headline;
      LabelView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.text;
      LabelView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout or this cast throws; the four children are already
      // known to be non-null.
      return new ViewCardCustTeaserBtnBinding((LinearLayout) rootView,
          button,
          container,
          headline,
          text);
    }
    // Turns the failed id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
