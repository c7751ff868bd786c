/*
 * Abstract data-binding base for the buy/sell screen. It exposes a ComposeView banner host, a
 * headline label, the LinearLayout root as container, a scroll view, and the included input card
 * as a nested binding. Both inflate overloads delegate to ViewDataBinding.inflateInternal with the
 * fragment_portfolio_item_buysell layout, and the concrete subclass fills the fields from the
 * mapped views.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.pelreza.R;
import de.pelreza.view.text.LabelView;

public abstract class FragmentPortfolioItemBuysellBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView bannerContainer;

  @NonNull
  public final LabelView buysellHeadline;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ScrollView contentScroll;

  /**
   * Typed as the card's own binding rather than a view, so its rebinding is driven together with
   * this screen's binding.
   */
  @NonNull
  public final ViewCardPortfolioItemBuysellInputBinding inputCardLayout;

  /**
   * _localFieldCount is passed straight to ViewDataBinding to size its tracking of observable
   * fields.
   */
  protected FragmentPortfolioItemBuysellBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView bannerContainer, LabelView buysellHeadline,
      LinearLayout container, ScrollView contentScroll,
      ViewCardPortfolioItemBuysellInputBinding inputCardLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.buysellHeadline = buysellHeadline;
    this.container = container;
    this.contentScroll = contentScroll;
    this.inputCardLayout = inputCardLayout;
  }

  @NonNull
  public static FragmentPortfolioItemBuysellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPortfolioItemBuysellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding created for the inflated fragment_portfolio_item_buysell layout, typed
    // by the explicit type argument.
    return ViewDataBinding.<FragmentPortfolioItemBuysellBinding>inflateInternal(inflater, R.layout.fragment_portfolio_item_buysell, root, attachToRoot, component);
  }
}
