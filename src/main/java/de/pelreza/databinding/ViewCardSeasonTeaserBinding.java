/*
 * Gives typed access to the view_card_season_teaser layout, which has no named views, so the class
 * holds no fields. The inflate and bind overloads without a component supply DataBindingUtil's
 * default one to the deprecated overloads, which pass the layout resource id on.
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

/**
 * Data binding for the view_card_season_teaser layout; the views are found by mapBindings in ViewCardSeasonTeaserBindingImpl.
 */
public abstract class ViewCardSeasonTeaserBinding extends ViewDataBinding {
  /**
   * Takes only the base parameters; no views are passed up.
   */
  protected ViewCardSeasonTeaserBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewCardSeasonTeaserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCardSeasonTeaserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout, attaching it to root only when attachToRoot is true.
    return ViewDataBinding.<ViewCardSeasonTeaserBinding>inflateInternal(inflater, R.layout.view_card_season_teaser, root, attachToRoot, component);
  }

  public static ViewCardSeasonTeaserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCardSeasonTeaserBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is this layout's root.
    return (ViewCardSeasonTeaserBinding) bind(component, view, R.layout.view_card_season_teaser);
  }
}
