/*
 * Exposes the seven LabelViews of the wikifolio underlying card layout and offers static factories
 * that inflate that layout or bind an existing view tree. Every factory resolves through
 * ViewDataBinding with the same layout id. The binding it returns is a subclass that passes the
 * seven found labels to the protected constructor.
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
 * Data binding for the view_card_cust_wikifolio_underlying layout; the views are found by mapBindings in ViewCardCustWikifolioUnderlyingBindingImpl.
 */
public abstract class ViewCardCustWikifolioUnderlyingBinding extends ViewDataBinding {
  @NonNull
  public final LabelView abs;

  @NonNull
  public final LabelView amount;

  @NonNull
  public final LabelView name;

  @NonNull
  public final LabelView pct;

  @NonNull
  public final LabelView pieces;

  @NonNull
  public final LabelView unit;

  @NonNull
  public final LabelView value;

  /**
   * Labels arrive in alphabetical order of field name, abs through value. Subclasses must pass
   * them in this order; since all share the LabelView type, a mix-up would still compile.
   */
  protected ViewCardCustWikifolioUnderlyingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LabelView abs,
      LabelView amount,
      LabelView name,
      LabelView pct,
      LabelView pieces,
      LabelView unit,
      LabelView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abs = abs;
    this.amount = amount;
    this.name = name;
    this.pct = pct;
    this.pieces = pieces;
    this.unit = unit;
    this.value = value;
  }

  @NonNull
  public static ViewCardCustWikifolioUnderlyingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCardCustWikifolioUnderlyingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewCardCustWikifolioUnderlyingBinding>inflateInternal(inflater, R.layout.view_card_cust_wikifolio_underlying, root, attachToRoot, component);
  }

  public static ViewCardCustWikifolioUnderlyingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCardCustWikifolioUnderlyingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the binding made for this layout id extends this class.
    return (ViewCardCustWikifolioUnderlyingBinding) bind(component, view, R.layout.view_card_cust_wikifolio_underlying);
  }
}
