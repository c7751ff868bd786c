/*
 * Injects WatchlistInfoFragment's fields once it is attached, through the component held by the
 * application context, and wraps the superclass's default view-model factory with Hilt's. The
 * injection method is reached by casting the component to WatchlistInfoFragment_GeneratedInjector.
 */
package de.pelreza.fragment.watchlist;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import de.pelreza.fragment.AbstractFragment;

/**
 * Base for WatchlistInfoFragment that injects its fields once it is attached, from the
 * application's component, and creates its view models through Hilt's factory.
 */
public abstract class Hilt_WatchlistInfoFragment extends AbstractFragment implements GeneratedComponentManagerHolder {
  /**
   * Set on the first injection, so later attaches skip it.
   */
  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Called after super.onAttach, so that requireContext inside componentManager succeeds.
    inject();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((WatchlistInfoFragment_GeneratedInjector) generatedComponent()).injectWatchlistInfoFragment(UnsafeCasts.<WatchlistInfoFragment>unsafeCast(this));
    }
  }

  @Override
  public GeneratedComponentManager<?> componentManager() {
    // The cast fails with ClassCastException if the application does not implement
    // GeneratedComponentManager.
    return (GeneratedComponentManager<?>) requireContext().getApplicationContext();
  }

  @Override
  public Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
