/*
 * Exposes the disclaimer layout, a ConstraintLayout with one required TextView, as a single object
 * holding both. inflate creates the layout, attaches it when asked and passes it to bind, which
 * either returns the pair or throws naming the missing text_disclaimer id.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.pelreza.R;

public final class ViewCardProdoWidgetDisclaimerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textDisclaimer;

  private ViewCardProdoWidgetDisclaimerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textDisclaimer) {
    this.rootView = rootView;
    this.textDisclaimer = textDisclaimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardProdoWidgetDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated ConstraintLayout is returned and can be cast in bind.
    View root = inflater.inflate(R.layout.view_card_prodo_widget_disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardProdoWidgetDisclaimerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required child view if it is missing.
    int id;
    missingId: {
      id = R.id.text_disclaimer;
      TextView textDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (textDisclaimer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, unlike the card bindings above whose roots are
      // MaterialCardViews; another class throws ClassCastException.
      return new ViewCardProdoWidgetDisclaimerBinding((ConstraintLayout) rootView, textDisclaimer);
    }
    // Reached only when text_disclaimer is absent, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
