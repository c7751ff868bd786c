/*
 * Exposes the info icon and the main content frame of view_card_community_sentiment, plus static
 * inflate and bind entry points. Both fields are final and set once by the constructor from views
 * the subclass finds. Inflate builds a new tree; bind wraps an existing one.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.pelreza.R;

/**
 * Data binding for the view_card_community_sentiment layout; the views are found by mapBindings in ViewCardCommunitySentimentBindingImpl.
 */
public abstract class ViewCardCommunitySentimentBinding extends ViewDataBinding {
  /**
   * Filled from bindings[1], the slot for R.id.info_icon.
   */
  @NonNull
  public final ImageView infoIcon;

  /**
   * Filled from bindings[2], the slot for R.id.main_content.
   */
  @NonNull
  public final FrameLayout mainContent;

  /**
   * Takes the icon first and then the frame; the Impl passes its slots in this order.
   */
  protected ViewCardCommunitySentimentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView infoIcon,
      FrameLayout mainContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoIcon = infoIcon;
    this.mainContent = mainContent;
  }

  @NonNull
  public static ViewCardCommunitySentimentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCardCommunitySentimentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates view_card_community_sentiment and binds it in one step.
    return ViewDataBinding.<ViewCardCommunitySentimentBinding>inflateInternal(inflater, R.layout.view_card_community_sentiment, root, attachToRoot, component);
  }

  public static ViewCardCommunitySentimentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCardCommunitySentimentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a view_card_community_sentiment tree; the base-class result is
    // cast to this type.
    return (ViewCardCommunitySentimentBinding) bind(component, view, R.layout.view_card_community_sentiment);
  }
}
