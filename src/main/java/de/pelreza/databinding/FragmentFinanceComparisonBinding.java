/*
 * Exposes the finance comparison layout's WebView as a final field. The inflate methods create the
 * layout and return the bound instance.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.pelreza.R;

/**
 * Data binding for fragment_finance_comparison.xml: the views its callers use, found by id when the layout is bound.
 */
public abstract class FragmentFinanceComparisonBinding extends ViewDataBinding {
  @NonNull
  public final WebView webview;

  /**
   * Stores the WebView the subclass located. The base class keeps the root and the field count.
   */
  protected FragmentFinanceComparisonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webview = webview;
  }

  @NonNull
  public static FragmentFinanceComparisonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFinanceComparisonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the comparison layout into root, attaching it only when attachToRoot is true, and
    // returns it typed as this binding.
    return ViewDataBinding.<FragmentFinanceComparisonBinding>inflateInternal(inflater, R.layout.fragment_finance_comparison, root, attachToRoot, component);
  }
}
