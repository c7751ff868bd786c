/*
 * Exposes four LabelViews from view_card_cust_wikifolio_cash, plus static inflate and bind entry
 * points. The constructor sets each field once from views the subclass finds, so all four are
 * final and non-null afterwards. Inflate builds a new tree; bind wraps one that already exists.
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
 * Data binding for the view_card_cust_wikifolio_cash layout; the views are found by mapBindings in ViewCardCustWikifolioCashBindingImpl.
 */
public abstract class ViewCardCustWikifolioCashBinding extends ViewDataBinding {
  /**
   * Filled from bindings[1], the slot for R.id.cash.
   */
  @NonNull
  public final LabelView cash;

  /**
   * Filled from bindings[3], the slot for R.id.sum.
   */
  @NonNull
  public final LabelView sum;

  /**
   * Filled from bindings[2], the slot for R.id.unit_cash.
   */
  @NonNull
  public final LabelView unitCash;

  /**
   * Filled from bindings[4], the slot for R.id.unit_sum.
   */
  @NonNull
  public final LabelView unitSum;

  /**
   * The Impl must pass its slots in this parameter order, which differs from slot order.
   */
  protected ViewCardCustWikifolioCashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LabelView cash,
      LabelView sum,
      LabelView unitCash,
      LabelView unitSum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cash = cash;
    this.sum = sum;
    this.unitCash = unitCash;
    this.unitSum = unitSum;
  }

  @NonNull
  public static ViewCardCustWikifolioCashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCardCustWikifolioCashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates view_card_cust_wikifolio_cash and binds it in one call.
    return ViewDataBinding.<ViewCardCustWikifolioCashBinding>inflateInternal(inflater, R.layout.view_card_cust_wikifolio_cash, root, attachToRoot, component);
  }

  public static ViewCardCustWikifolioCashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCardCustWikifolioCashBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view_card_cust_wikifolio_cash root can be bound; the base-class result is cast to
    // this type.
    return (ViewCardCustWikifolioCashBinding) bind(component, view, R.layout.view_card_cust_wikifolio_cash);
  }
}
