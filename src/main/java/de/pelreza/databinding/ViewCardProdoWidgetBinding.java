/*
 * Maps the widget card layout, whose twelve required children are text views, image views and
 * layout containers, onto final fields of one object. inflate builds the card from its layout
 * resource, adds it to parent on request and passes it to bind. bind resolves each id against the
 * card's descendants in declaration order and constructs the object only after all twelve are
 * found. The first absent id ends the search with a NullPointerException carrying its resource
 * name. getRoot returns the same card instance that bind received.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import de.pelreza.R;

public final class ViewCardProdoWidgetBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The logo layout is looked up as a ConstraintLayout; a view of another class under this id
   * would fail at the assignment in bind.
   */
  @NonNull
  public final ConstraintLayout logoLayout;

  @NonNull
  public final TextView prodoWidgetDisclaimerText;

  @NonNull
  public final TextView prodoWidgetEndTitle;

  @NonNull
  public final ImageView prodoWidgetLogo;

  /**
   * The two section containers and their title TextViews are separate lookups from rootView, so a
   * title need not sit inside its section for bind to succeed.
   */
  @NonNull
  public final LinearLayout prodoWidgetLongSection;

  @NonNull
  public final TextView prodoWidgetLongSectionTitle;

  @NonNull
  public final TextView prodoWidgetPoweredBy;

  @NonNull
  public final ImageView prodoWidgetProdoLogo;

  @NonNull
  public final LinearLayout prodoWidgetShortSection;

  @NonNull
  public final TextView prodoWidgetShortSectionTitle;

  @NonNull
  public final TextView prodoWidgetStartTitle;

  @NonNull
  public final TextView prodoWidgetSubtitle;

  private ViewCardProdoWidgetBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout logoLayout, @NonNull TextView prodoWidgetDisclaimerText,
      @NonNull TextView prodoWidgetEndTitle, @NonNull ImageView prodoWidgetLogo,
      @NonNull LinearLayout prodoWidgetLongSection, @NonNull TextView prodoWidgetLongSectionTitle,
      @NonNull TextView prodoWidgetPoweredBy, @NonNull ImageView prodoWidgetProdoLogo,
      @NonNull LinearLayout prodoWidgetShortSection,
      @NonNull TextView prodoWidgetShortSectionTitle, @NonNull TextView prodoWidgetStartTitle,
      @NonNull TextView prodoWidgetSubtitle) {
    this.rootView = rootView;
    this.logoLayout = logoLayout;
    this.prodoWidgetDisclaimerText = prodoWidgetDisclaimerText;
    this.prodoWidgetEndTitle = prodoWidgetEndTitle;
    this.prodoWidgetLogo = prodoWidgetLogo;
    this.prodoWidgetLongSection = prodoWidgetLongSection;
    this.prodoWidgetLongSectionTitle = prodoWidgetLongSectionTitle;
    this.prodoWidgetPoweredBy = prodoWidgetPoweredBy;
    this.prodoWidgetProdoLogo = prodoWidgetProdoLogo;
    this.prodoWidgetShortSection = prodoWidgetShortSection;
    this.prodoWidgetShortSectionTitle = prodoWidgetShortSectionTitle;
    this.prodoWidgetStartTitle = prodoWidgetStartTitle;
    this.prodoWidgetSubtitle = prodoWidgetSubtitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardProdoWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout parameters; attachToRoot stays false so the inflater returns
    // the card rather than parent.
    View root = inflater.inflate(R.layout.view_card_prodo_widget, parent, false);
    if (attachToParent) {
      // Adding after inflation keeps the returned binding rooted at the card even when it is
      // attached; parent must be non-null in this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardProdoWidgetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Ids here mix snake_case such as logo_layout with camelCase names, and each must match the
      // layout's android:id exactly; a renamed id in the layout makes bind throw at that step.
      id = R.id.logo_layout;
      ConstraintLayout logoLayout = ViewBindings.findChildViewById(rootView, id);
      if (logoLayout == null) {
        break missingId;
      }

      id = R.id.prodoWidgetDisclaimerText;
      TextView prodoWidgetDisclaimerText = ViewBindings.findChildViewById(rootView, id);
      if (prodoWidgetDisclaimerText == null) {
        break missingId;
      }

      id = R.id.prodoWidgetEndTitle;
      TextView prodoWidgetEndTitle = ViewBindings.findChildViewById(rootView, id);
      if (prodoWidgetEndTitle == null) {
        break missingId;
      }

      id = R.id.prodoWidgetLogo;
      ImageView prodoWidgetLogo = ViewBindings.findChildViewById(rootView, id);
      if (prodoWidgetLogo == null) {
        break missingId;
      }

      id = R.id.prodoWidgetLongSection;
      LinearLayout prodoWidgetLongSection = ViewBindings.findChildViewById(rootView, id);
      if (prodoWidgetLongSection == null) {
        break missingId;
      }

      id = R.id.prodoWidgetLongSectionTitle;
      TextView prodoWidgetLongSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (prodoWidgetLongSectionTitle == null) {
        break missingId;
      }

      id = R.id.prodoWidgetPoweredBy;
      TextView prodoWidgetPoweredBy = ViewBindings.findChildViewById(rootView, id);
      if (prodoWidgetPoweredBy == null) {
        break missingId;
      }

      // Found views are not used until every lookup succeeds, so a failure late in the list, such
      // as at prodoWidgetSubtitle, discards the eleven views already found.
      id = R.id.prodoWidgetProdoLogo;
      ImageView prodoWidgetProdoLogo = ViewBindings.findChildViewById(rootView, id);
      if (prodoWidgetProdoLogo == null) {
        break missingId;
      }

      id = R.id.prodoWidgetShortSection;
      LinearLayout prodoWidgetShortSection = ViewBindings.findChildViewById(rootView, id);
      if (prodoWidgetShortSection == null) {
        break missingId;
      }

      id = R.id.prodoWidgetShortSectionTitle;
      TextView prodoWidgetShortSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (prodoWidgetShortSectionTitle == null) {
        break missingId;
      }

      id = R.id.prodoWidgetStartTitle;
      TextView prodoWidgetStartTitle = ViewBindings.findChildViewById(rootView, id);
      if (prodoWidgetStartTitle == null) {
        break missingId;
      }

      id = R.id.prodoWidgetSubtitle;
      TextView prodoWidgetSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (prodoWidgetSubtitle == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView only after all twelve children resolve; a different
      // root class throws ClassCastException here instead of the NullPointerException below.
      return new ViewCardProdoWidgetBinding((MaterialCardView) rootView, logoLayout,
          prodoWidgetDisclaimerText, prodoWidgetEndTitle, prodoWidgetLogo, prodoWidgetLongSection,
          prodoWidgetLongSectionTitle, prodoWidgetPoweredBy, prodoWidgetProdoLogo,
          prodoWidgetShortSection, prodoWidgetShortSectionTitle, prodoWidgetStartTitle,
          prodoWidgetSubtitle);
    }
    // id still holds the value assigned just before the failed check, which is why each step
    // assigns id before calling findChildViewById.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
