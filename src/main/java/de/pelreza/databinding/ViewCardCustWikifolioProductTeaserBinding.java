/*
 * Exposes the button and the MaterialCardView of the product teaser layout and provides static
 * factories that inflate the layout or attach to an existing view. The two-argument forms use
 * DataBindingUtil's default component, and every factory ends in a ViewDataBinding call keyed by
 * the same layout id. The returned object is a subclass that fills both fields through the
 * protected constructor.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import de.pelreza.R;

/**
 * Data binding for the view_card_cust_wikifolio_product_teaser layout; the views are found by mapBindings in ViewCardCustWikifolioProductTeaserBindingImpl.
 */
public abstract class ViewCardCustWikifolioProductTeaserBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final MaterialCardView card;

  /**
   * In the subclass shown, card is the layout root, so card and the root view are the same object.
   */
  protected ViewCardCustWikifolioProductTeaserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button,
      MaterialCardView card) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.card = card;
  }

  @NonNull
  public static ViewCardCustWikifolioProductTeaserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCardCustWikifolioProductTeaserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns the binding made for the inflated root, cast to this type.
    return ViewDataBinding.<ViewCardCustWikifolioProductTeaserBinding>inflateInternal(inflater, R.layout.view_card_cust_wikifolio_product_teaser, root, attachToRoot, component);
  }

  public static ViewCardCustWikifolioProductTeaserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCardCustWikifolioProductTeaserBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewCardCustWikifolioProductTeaserBinding) bind(component, view, R.layout.view_card_cust_wikifolio_product_teaser);
  }
}
