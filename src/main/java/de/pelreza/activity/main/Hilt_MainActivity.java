/*
 * Injects MainActivity's dependencies once its context becomes available. The constructor
 * registers a listener that calls inject(). inject() reads the component held by this activity,
 * casts it to MainActivity_GeneratedInjector and passes the activity itself in.
 */
package de.pelreza.activity.main;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import de.pelreza.activity.AbstractRootActivity;

public abstract class Hilt_MainActivity extends AbstractRootActivity {
  private boolean injected = false;

  Hilt_MainActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    // Setting the flag before injecting means repeated calls, from the listener or elsewhere,
    // inject only once.
    if (!injected) {
      injected = true;
      ((MainActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectMainActivity(UnsafeCasts.<MainActivity>unsafeCast(this));
    }
  }
}
