/*
 * Binds the view_big_card_view_switch layout, whose root is a ConstraintLayout, to its
 * SwitchCompat and title TextView. inflate creates the view tree with no attachment, adds it to
 * the parent only if asked, and passes the root to bind. bind resolves both ids in order and
 * either returns an instance or throws for the first one that is missing.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.pelreza.R;

public final class ViewBigCardViewSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat cardSwitch;

  @NonNull
  public final TextView cardSwitchTitle;

  private ViewBigCardViewSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat cardSwitch, @NonNull TextView cardSwitchTitle) {
    this.rootView = rootView;
    this.cardSwitch = cardSwitch;
    this.cardSwitchTitle = cardSwitchTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBigCardViewSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the returned view is the layout's root, which bind requires.
    // When attachToParent is true, parent must be non-null or the addView call throws.
    View root = inflater.inflate(R.layout.view_big_card_view_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBigCardViewSwitchBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    // Each lookup first stores its id, so a failed lookup leaves the id of the missing view in id
    // when the block is left. If card_switch is missing, for example, card_switch_title is never
    // searched.
    missingId: {
      id = R.id.card_switch;
      SwitchCompat cardSwitch = ViewBindings.findChildViewById(rootView, id);
      if (cardSwitch == null) {
        break missingId;
      }

      id = R.id.card_switch_title;
      TextView cardSwitchTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardSwitchTitle == null) {
        break missingId;
      }

      // The root is cast only after both children are found. A root that is not a ConstraintLayout
      // throws ClassCastException at this point.
      return new ViewBigCardViewSwitchBinding((ConstraintLayout) rootView, cardSwitch,
          cardSwitchTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
