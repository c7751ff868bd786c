/*
 * Declares the typed binding for view_card_exchangerate_pocketguide. It exposes four views: a
 * MaterialCardView card, a container LinearLayout, and two LabelViews, from and to. inflate
 * creates the layout and its concrete binding from the layout id. bind wraps a view that is
 * already inflated. The overloads without a component pass the default one on to the deprecated
 * overloads.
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

import com.google.android.material.card.MaterialCardView;

import de.pelreza.R;
import de.pelreza.view.text.LabelView;

/**
 * Data binding for the view_card_exchangerate_pocketguide layout; the views are found by mapBindings in ViewCardExchangeratePocketguideBindingImpl.
 */
public abstract class ViewCardExchangeratePocketguideBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LabelView from;

  @NonNull
  public final LabelView to;

  protected ViewCardExchangeratePocketguideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView card,
      LinearLayout container,
      LabelView from,
      LabelView to) {
    // The field count passes through unchanged; the pocketguide implementation gives 0, as nothing
    // is observed.
    super(_bindingComponent, _root, _localFieldCount);
    // The fields are assigned in parameter order: card, container, from, to. Subclasses must pass
    // the views in that same order.
    this.card = card;
    this.container = container;
    this.from = from;
    this.to = to;
  }

  @NonNull
  public static ViewCardExchangeratePocketguideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the globally set default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCardExchangeratePocketguideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // itself.
    return ViewDataBinding.<ViewCardExchangeratePocketguideBinding>inflateInternal(inflater, R.layout.view_card_exchangerate_pocketguide, root, attachToRoot, component);
  }

  public static ViewCardExchangeratePocketguideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCardExchangeratePocketguideBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of view_card_exchangerate_pocketguide.
    return (ViewCardExchangeratePocketguideBinding) bind(component, view, R.layout.view_card_exchangerate_pocketguide);
  }
}
