/*
 * Declares the binding type for the grid portfolio search layout, which exposes one list of
 * portfolios. Callers get an instance either by inflate, which creates the view tree from the
 * layout resource, or by bind, which wraps a tree already inflated; ViewDataBinding builds the
 * concrete subclass in both cases and sets the field through the protected constructor.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.pelreza.R;

/**
 * Data binding for fragment_grid_search_portfolio.xml: the views its callers use, found by id when the layout is bound.
 */
public abstract class FragmentGridSearchPortfolioBinding extends ViewDataBinding {
  /**
   * Final, so the same RecyclerView stays attached to this binding for its whole life.
   */
  @NonNull
  public final RecyclerView portfolios;

  /**
   * The subclass passes the list it found by id and 0 local fields, since nothing in the layout is
   * observed.
   */
  protected FragmentGridSearchPortfolioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView portfolios) {
    super(_bindingComponent, _root, _localFieldCount);
    this.portfolios = portfolios;
  }

  @NonNull
  public static FragmentGridSearchPortfolioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGridSearchPortfolioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGridSearchPortfolioBinding>inflateInternal(inflater, R.layout.fragment_grid_search_portfolio, root, attachToRoot, component);
  }

  /**
   * Use this when the portfolio layout was inflated without data binding and only needs wrapping.
   */
  public static FragmentGridSearchPortfolioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGridSearchPortfolioBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid because the layout id selects this layout's binding class.
    return (FragmentGridSearchPortfolioBinding)bind(component, view, R.layout.fragment_grid_search_portfolio);
  }
}
