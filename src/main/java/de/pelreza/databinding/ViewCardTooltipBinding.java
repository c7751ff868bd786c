/*
 * Declares the five views a tooltip card exposes, a Button, an ImageView, the root
 * MaterialCardView and two LabelView views, along with static ways to create or attach the
 * binding. Both inflate overloads end in inflateInternal with the tooltip layout id, and both bind
 * overloads end in the base class's bind. The concrete subclass fills the fields through the
 * protected constructor.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import de.pelreza.R;
import de.pelreza.view.text.LabelView;

/**
 * Data binding for the view_card_tooltip layout; the views are found by mapBindings in ViewCardTooltipBindingImpl.
 */
public abstract class ViewCardTooltipBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final ImageView close;

  @NonNull
  public final MaterialCardView container;

  @NonNull
  public final LabelView headline;

  @NonNull
  public final LabelView text;

  protected ViewCardTooltipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button,
      ImageView close,
      MaterialCardView container,
      LabelView headline,
      LabelView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.close = close;
    this.container = container;
    this.headline = headline;
    this.text = text;
  }

  @NonNull
  public static ViewCardTooltipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCardTooltipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params; the tooltip is added to it only when attachToRoot is true.
    return ViewDataBinding.<ViewCardTooltipBinding>inflateInternal(inflater, R.layout.view_card_tooltip, root, attachToRoot, component);
  }

  public static ViewCardTooltipBinding bind(@NonNull View view) {
    // Uses the same default component as inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCardTooltipBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class the base method builds for the view, and the cast
    // narrows that result to this type.
    return (ViewCardTooltipBinding) bind(component, view, R.layout.view_card_tooltip);
  }
}
