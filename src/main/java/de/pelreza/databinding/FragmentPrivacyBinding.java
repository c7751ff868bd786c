/*
 * Gives typed access to the privacy screen's settings button and web view, and inflates the
 * fragment_privacy layout into a data binding.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.pelreza.R;

public abstract class FragmentPrivacyBinding extends ViewDataBinding {
  @NonNull
  public final Button privacySettings;

  @NonNull
  public final WebView webview;

  /**
   * Only subclasses construct this, passing the two views found in the inflated layout.
   */
  protected FragmentPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button privacySettings, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.privacySettings = privacySettings;
    this.webview = webview;
  }

  /**
   * Inflates with DataBindingUtil's default component; attachToRoot decides whether the new tree
   * is added to root, as in LayoutInflater.inflate, and root may be null.
   */
  @NonNull
  public static FragmentPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentPrivacyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_privacy, root, attachToRoot, component);
  }
}
