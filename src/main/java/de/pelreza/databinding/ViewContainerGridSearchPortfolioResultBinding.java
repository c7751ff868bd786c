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
 * Data binding for view_container_grid_search_portfolio_result.xml: the views its callers use, found by id when the layout is bound.
 */
public abstract class ViewContainerGridSearchPortfolioResultBinding extends ViewDataBinding {
  protected ViewContainerGridSearchPortfolioResultBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewContainerGridSearchPortfolioResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewContainerGridSearchPortfolioResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewContainerGridSearchPortfolioResultBinding>inflateInternal(inflater, R.layout.view_container_grid_search_portfolio_result, root, attachToRoot, component);
  }
}
