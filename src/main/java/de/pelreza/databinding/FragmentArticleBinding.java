/*
 * Declares the typed view holder for the article layout: an error switcher, a player composable,
 * its container and a list, all final fields that a subclass fills through the protected
 * constructor. Callers get an instance from inflate, which hands the layout resource to the
 * data-binding runtime, so the concrete subclass is chosen there rather than here.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.pelreza.R;
import de.pelreza.view.layout.GenericNetworkErrorViewSwitcher;

public abstract class FragmentArticleBinding extends ViewDataBinding {
  @NonNull
  public final GenericNetworkErrorViewSwitcher genericErrorViewSwitcher;

  @NonNull
  public final ComposeView player;

  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final RecyclerView recyclerView;

  protected FragmentArticleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GenericNetworkErrorViewSwitcher genericErrorViewSwitcher, ComposeView player,
      FrameLayout playerContainer, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.genericErrorViewSwitcher = genericErrorViewSwitcher;
    this.player = player;
    this.playerContainer = playerContainer;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, so this form behaves like the four-argument
    // one called with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Resolves the article layout resource and returns the binding the runtime pairs with it; with
    // a null root, attachToRoot has no parent to attach to.
    return ViewDataBinding.<FragmentArticleBinding>inflateInternal(inflater, R.layout.fragment_article, root, attachToRoot, component);
  }
}
