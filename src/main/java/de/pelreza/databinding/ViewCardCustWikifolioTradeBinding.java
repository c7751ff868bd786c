/*
 * Holds the icon and the four labels of the wikifolio trade card layout as final fields and
 * supplies static factories for the binding. Inflating hands the layout id to
 * ViewDataBinding.inflateInternal, and binding an existing view hands it to ViewDataBinding.bind.
 * In both cases the returned subclass fills the five fields through the protected constructor, in
 * its parameter order.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.pelreza.R;
import de.pelreza.view.text.LabelView;

/**
 * Data binding for the view_card_cust_wikifolio_trade layout; the views are found by mapBindings in ViewCardCustWikifolioTradeBindingImpl.
 */
public abstract class ViewCardCustWikifolioTradeBinding extends ViewDataBinding {
  @NonNull
  public final LabelView abstrct;

  @NonNull
  public final LabelView description;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LabelView sectionTitle;

  @NonNull
  public final LabelView time;

  /**
   * Parameters run in alphabetical order of field name, not in layout order; a subclass must pass
   * the views in exactly this order.
   */
  protected ViewCardCustWikifolioTradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LabelView abstrct,
      LabelView description,
      ImageView icon,
      LabelView sectionTitle,
      LabelView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abstrct = abstrct;
    this.description = description;
    this.icon = icon;
    this.sectionTitle = sectionTitle;
    this.time = time;
  }

  @NonNull
  public static ViewCardCustWikifolioTradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which is null unless the app installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCardCustWikifolioTradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewCardCustWikifolioTradeBinding>inflateInternal(inflater, R.layout.view_card_cust_wikifolio_trade, root, attachToRoot, component);
  }

  public static ViewCardCustWikifolioTradeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCardCustWikifolioTradeBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding the mapper builds for this layout id is cast to this type.
    return (ViewCardCustWikifolioTradeBinding) bind(component, view, R.layout.view_card_cust_wikifolio_trade);
  }
}
