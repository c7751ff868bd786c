package de.pelreza.activity.geek;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import de.pelreza.activity.AbstractComposeActivity;

/**
 * Hooks Hilt field injection into GeekToolsActivity's startup. A context-available listener
 * registered in the constructor calls inject(). inject() gets the component as
 * GeekToolsActivity_GeneratedInjector and injects the activity once.
 */
public abstract class Hilt_GeekToolsActivity extends AbstractComposeActivity {
  /**
   * Set before injecting, so later inject() calls do nothing.
   */
  private boolean injected = false;

  Hilt_GeekToolsActivity() {
    super();

    _initHiltInternal();
  }

  private void _initHiltInternal() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    // At runtime this instance must be a GeneratedComponentManagerHolder and a GeekToolsActivity,
    // or a cast fails.
    if (!injected) {
      injected = true;
      ((GeekToolsActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectGeekToolsActivity((GeekToolsActivity) UnsafeCasts.<Object>unsafeCast(this));
    }
  }
}
