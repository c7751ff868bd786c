/*
 * Exposes the description LabelView of the strategy card layout and provides factories for the
 * binding. inflate passes the layout id to ViewDataBinding.inflateInternal, and bind passes it to
 * ViewDataBinding.bind. The returned subclass stores the found label through the protected
 * constructor.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.pelreza.R;
import de.pelreza.view.text.LabelView;

/**
 * Data binding for the view_card_cust_wikifolio_strategy layout; the views are found by mapBindings in ViewCardCustWikifolioStrategyBindingImpl.
 */
public abstract class ViewCardCustWikifolioStrategyBinding extends ViewDataBinding {
  @NonNull
  public final LabelView description;

  /**
   * Called by subclasses with the label already found; _localFieldCount counts the observable
   * fields they watch.
   */
  protected ViewCardCustWikifolioStrategyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LabelView description) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
  }

  @NonNull
  public static ViewCardCustWikifolioStrategyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCardCustWikifolioStrategyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewCardCustWikifolioStrategyBinding>inflateInternal(inflater, R.layout.view_card_cust_wikifolio_strategy, root, attachToRoot, component);
  }

  public static ViewCardCustWikifolioStrategyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCardCustWikifolioStrategyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding picked for this layout id extending this class.
    return (ViewCardCustWikifolioStrategyBinding) bind(component, view, R.layout.view_card_cust_wikifolio_strategy);
  }
}
