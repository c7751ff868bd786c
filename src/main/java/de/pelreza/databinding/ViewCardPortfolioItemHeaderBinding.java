/*
 * Declares typed handles for the eight label views of the portfolio item header card and the
 * static entry points that inflate that layout and return its binding.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.pelreza.view.text.LabelView;

public abstract class ViewCardPortfolioItemHeaderBinding extends ViewDataBinding {
  @NonNull
  public final LabelView abs;

  @NonNull
  public final LabelView marketplace;

  @NonNull
  public final LabelView name;

  @NonNull
  public final LabelView pct;

  @NonNull
  public final LabelView price;

  @NonNull
  public final LabelView time;

  @NonNull
  public final LabelView unit;

  @NonNull
  public final LabelView wkn;

  /**
   * Stores the views the concrete subclass found. The subclass passes them in this parameter
   * order, so the order here fixes which slot fills which field.
   */
  protected ViewCardPortfolioItemHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LabelView abs, LabelView marketplace, LabelView name, LabelView pct,
      LabelView price, LabelView time, LabelView unit, LabelView wkn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abs = abs;
    this.marketplace = marketplace;
    this.name = name;
    this.pct = pct;
    this.price = price;
    this.time = time;
    this.unit = unit;
    this.wkn = wkn;
  }

  /**
   * Uses the library's default binding component; this three-argument form is the one to call.
   */
  @NonNull
  public static ViewCardPortfolioItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates view_card_portfolio_item_header into root, attaching it only when attachToRoot is
   * true, and returns the binding the library creates for that layout.
   */
  @Deprecated
  @NonNull
  public static ViewCardPortfolioItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewCardPortfolioItemHeaderBinding>inflateInternal(inflater, de.pelreza.R.layout.view_card_portfolio_item_header, root, attachToRoot, component);
  }
}
