/*
 * Gives typed access to the view_card_sentiment_top_flop layout: a LinearLayout container and an
 * ImageView info icon. Component-free inflate and bind overloads hand DataBindingUtil's default
 * component to the deprecated overloads, which pass the layout resource id to ViewDataBinding.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.pelreza.R;

/**
 * Data binding for the view_card_sentiment_top_flop layout; the views are found by mapBindings in ViewCardSentimentTopFlopBindingImpl.
 */
public abstract class ViewCardSentimentTopFlopBinding extends ViewDataBinding {
  /**
   * Final; bound to the view with id container, a different view from the root LinearLayout.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView infoIcon;

  /**
   * Parameter order, container then infoIcon, differs from the slot order the subclass reads them
   * from.
   */
  protected ViewCardSentimentTopFlopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container,
      ImageView infoIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.infoIcon = infoIcon;
  }

  @NonNull
  public static ViewCardSentimentTopFlopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCardSentimentTopFlopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns the new binding; the layout is attached to root only if attachToRoot is true.
    return ViewDataBinding.<ViewCardSentimentTopFlopBinding>inflateInternal(inflater, R.layout.view_card_sentiment_top_flop, root, attachToRoot, component);
  }

  public static ViewCardSentimentTopFlopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCardSentimentTopFlopBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is this layout's root.
    return (ViewCardSentimentTopFlopBinding) bind(component, view, R.layout.view_card_sentiment_top_flop);
  }
}
