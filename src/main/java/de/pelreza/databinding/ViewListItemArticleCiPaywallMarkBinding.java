/*
 * Gives typed entry points for the view_list_item_article_ci_paywall_mark layout and holds its
 * button plus two LabelViews, headline and text. The short inflate and bind overloads supply
 * DataBindingUtil's default component and defer to the deprecated overloads. Those hand the layout
 * id to ViewDataBinding and cast the resulting binding. The subclass decides which mapped slot
 * fills each field.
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
import de.pelreza.view.text.LabelView;

/**
 * Data binding for the view_list_item_article_ci_paywall_mark layout; the views are found by mapBindings in ViewListItemArticleCiPaywallMarkBindingImpl.
 */
public abstract class ViewListItemArticleCiPaywallMarkBinding extends ViewDataBinding {
  /**
   * Filled from slot 3, the view with id button.
   */
  @NonNull
  public final Button button;

  /**
   * Filled from slot 1, the view with id headline.
   */
  @NonNull
  public final LabelView headline;

  /**
   * Filled from slot 2, the view with id text.
   */
  @NonNull
  public final LabelView text;

  /**
   * Parameters follow field-name order (button, headline, text), not layout order, so the subclass
   * reorders its slots to match.
   */
  protected ViewListItemArticleCiPaywallMarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button,
      LabelView headline,
      LabelView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.headline = headline;
    this.text = text;
  }

  @NonNull
  public static ViewListItemArticleCiPaywallMarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewListItemArticleCiPaywallMarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates under root, attaching only when attachToRoot is true; all three views are set on
    // return.
    return ViewDataBinding.<ViewListItemArticleCiPaywallMarkBinding>inflateInternal(inflater, R.layout.view_list_item_article_ci_paywall_mark, root, attachToRoot, component);
  }

  public static ViewListItemArticleCiPaywallMarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewListItemArticleCiPaywallMarkBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an inflated view; the cast assumes it came from the paywall mark layout.
    return (ViewListItemArticleCiPaywallMarkBinding) bind(component, view, R.layout.view_list_item_article_ci_paywall_mark);
  }
}
