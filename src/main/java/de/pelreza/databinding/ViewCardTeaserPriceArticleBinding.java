/*
 * Gives typed access to the views of a price article teaser card: a LinearLayout root and seven
 * LabelView views. inflate builds the tree and passes its root to bind. bind finds each label by
 * id in field order and creates the instance only when all seven exist. The fields are final and
 * set once, so the object carries no state beyond those references.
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
 * View binding for the view_card_teaser_price_article layout.
 */
public final class ViewCardTeaserPriceArticleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LabelView abs;

  @NonNull
  public final LabelView absUnit;

  @NonNull
  public final LabelView headline;

  @NonNull
  public final LabelView name;

  @NonNull
  public final LabelView pct;

  @NonNull
  public final LabelView price;

  @NonNull
  public final LabelView priceUnit;

  private ViewCardTeaserPriceArticleBinding(@NonNull LinearLayout rootView,
      @NonNull LabelView abs,
      @NonNull LabelView absUnit,
      @NonNull LabelView headline,
      @NonNull LabelView name,
      @NonNull LabelView pct,
      @NonNull LabelView price,
      @NonNull LabelView priceUnit) {
    this.rootView = rootView;
    this.abs = abs;
    this.absUnit = absUnit;
    this.headline = headline;
    this.name = name;
    this.pct = pct;
    this.price = price;
    this.priceUnit = priceUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardTeaserPriceArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // done below, so bind gets the layout root and not the parent.
    View root = inflater.inflate(R.layout.view_card_teaser_price_article, parent, false);
    // A null parent combined with attachToParent true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardTeaserPriceArticleBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in field order, and each stores its id first, so a break leaves id naming
    // the first missing label. Example: abs, abs_unit and headline are found but name is absent,
    // so the block exits with id equal to R.id.name and pct, price and price_unit are never
    // searched.
    missingId: {
      id = R.id.abs;
      LabelView abs = ViewBindings.findChildViewById(rootView, id);
      if (abs == null) {
        break missingId;
      }

      id = R.id.abs_unit;
      LabelView absUnit = ViewBindings.findChildViewById(rootView, id);
      if (absUnit == null) {
        break missingId;
      }

      id = R.id.headline;
      LabelView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.name;
      LabelView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.pct;
      LabelView pct = ViewBindings.findChildViewById(rootView, id);
      if (pct == null) {
        break missingId;
      }

      id = R.id.price;
      LabelView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_unit;
      LabelView priceUnit = ViewBindings.findChildViewById(rootView, id);
      if (priceUnit == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException on this
      // cast.
      return new ViewCardTeaserPriceArticleBinding((LinearLayout) rootView,
          abs,
          absUnit,
          headline,
          name,
          pct,
          price,
          priceUnit);
    }
    // Resolves the numeric id to its package:type/name form so the message says which label is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
