/*
 * Gives typed access to the container LinearLayout of the key figures card layout and offers
 * static factories for it. inflate hands the layout id to ViewDataBinding.inflateInternal, and
 * bind hands it to ViewDataBinding.bind. Whichever path is taken, the result is a subclass that
 * fills container through the protected constructor.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.pelreza.R;

/**
 * Data binding for the view_card_cust_wikifolio_key_figures layout; the views are found by mapBindings in ViewCardCustWikifolioKeyFiguresBindingImpl.
 */
public abstract class ViewCardCustWikifolioKeyFiguresBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  /**
   * Subclasses pass the already-found container; _localFieldCount counts the observable fields
   * they watch.
   */
  protected ViewCardCustWikifolioKeyFiguresBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  @NonNull
  public static ViewCardCustWikifolioKeyFiguresBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCardCustWikifolioKeyFiguresBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewCardCustWikifolioKeyFiguresBinding>inflateInternal(inflater, R.layout.view_card_cust_wikifolio_key_figures, root, attachToRoot, component);
  }

  public static ViewCardCustWikifolioKeyFiguresBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCardCustWikifolioKeyFiguresBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding the mapper builds; the cast relies on that binding
    // extending this class.
    return (ViewCardCustWikifolioKeyFiguresBinding) bind(component, view, R.layout.view_card_cust_wikifolio_key_figures);
  }
}
