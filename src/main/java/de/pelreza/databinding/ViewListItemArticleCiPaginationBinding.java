/*
 * Gives typed entry points for the view_list_item_article_ci_pagination layout and holds its two
 * buttons. The short inflate and bind overloads add DataBindingUtil's default component and
 * delegate to the deprecated overloads. Those pass the layout id to ViewDataBinding and cast the
 * binding it returns. The subclass decides which mapped slot goes to each button.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.pelreza.R;

/**
 * Data binding for the view_list_item_article_ci_pagination layout; the views are found by mapBindings in ViewListItemArticleCiPaginationBindingImpl.
 */
public abstract class ViewListItemArticleCiPaginationBinding extends ViewDataBinding {
  /**
   * The Button with id next_page, which the subclass fills from slot 2.
   */
  @NonNull
  public final Button nextPage;

  /**
   * The Button with id previous_page, which the subclass fills from slot 1.
   */
  @NonNull
  public final Button previousPage;

  /**
   * The button parameters are ordered by field name, not by their position in the layout, so
   * callers must pass nextPage first.
   */
  protected ViewListItemArticleCiPaginationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button nextPage,
      Button previousPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextPage = nextPage;
    this.previousPage = previousPage;
  }

  @NonNull
  public static ViewListItemArticleCiPaginationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewListItemArticleCiPaginationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates under root, attaching only when attachToRoot is true; both buttons are set on
    // return.
    return ViewDataBinding.<ViewListItemArticleCiPaginationBinding>inflateInternal(inflater, R.layout.view_list_item_article_ci_pagination, root, attachToRoot, component);
  }

  public static ViewListItemArticleCiPaginationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewListItemArticleCiPaginationBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an inflated view; the cast assumes it came from the pagination layout.
    return (ViewListItemArticleCiPaginationBinding) bind(component, view, R.layout.view_list_item_article_ci_pagination);
  }
}
