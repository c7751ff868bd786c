/*
 * Declares the binding for view_container_grid_search_portfolio_result, exposing its name and
 * value TextViews. The static inflate methods inflate that layout and return the binding the data
 * binding library creates for it.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.pelreza.R;

/**
 * Data binding for view_container_grid_search_portfolio_result.xml: the views its callers use, found by id when the layout is bound.
 */
public abstract class ViewContainerGridSearchPortfolioResultBinding extends ViewDataBinding {
  /**
   * TextView with id name; the subclass takes it from slot 1.
   */
  @NonNull
  public final TextView name;

  /**
   * TextView with id value; the subclass takes it from slot 2.
   */
  @NonNull
  public final TextView value;

  /**
   * The subclass passes 0 here, as it observes no fields.
   */
  protected ViewContainerGridSearchPortfolioResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView name,
      TextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
    this.value = value;
  }

  @NonNull
  public static ViewContainerGridSearchPortfolioResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes on the default DataBindingComponent from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewContainerGridSearchPortfolioResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view to root; a non-null root also sets its layout params.
    return ViewDataBinding.<ViewContainerGridSearchPortfolioResultBinding>inflateInternal(inflater, R.layout.view_container_grid_search_portfolio_result, root, attachToRoot, component);
  }
}
