/*
 * Provides the binding for the view_list_item_season_teaser layout, which names no child views, so
 * only the root view is reached, through getRoot. inflate creates the views from the layout, while
 * bind attaches to views already built from it. The short overloads fill in the default binding
 * component and delegate to the deprecated overloads, which pass the layout id to the
 * ViewDataBinding helpers.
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
 * Data binding for the view_list_item_season_teaser layout; the views are found by mapBindings in ViewListItemSeasonTeaserBindingImpl.
 */
public abstract class ViewListItemSeasonTeaserBinding extends ViewDataBinding {
  /**
   * Has no view parameters; the subclass passes a local field count of 0.
   */
  protected ViewListItemSeasonTeaserBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewListItemSeasonTeaserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewListItemSeasonTeaserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewListItemSeasonTeaserBinding>inflateInternal(inflater, R.layout.view_list_item_season_teaser, root, attachToRoot, component);
  }

  public static ViewListItemSeasonTeaserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewListItemSeasonTeaserBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewListItemSeasonTeaserBinding) bind(component, view, R.layout.view_list_item_season_teaser);
  }
}
