package de.pelreza.activity.trends;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import de.pelreza.activity.AbstractComposeActivity;

/**
 * Base class that injects TrendsStreamKIPreviousActivity's dependencies once a context is
 * available.
 */
public abstract class Hilt_TrendsStreamKIPreviousActivity extends AbstractComposeActivity {

    private boolean injected = false;

    Hilt_TrendsStreamKIPreviousActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Registered in the constructor, so injection runs when ComponentActivity dispatches
        // context availability during onCreate.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    protected void inject() {
        if (!injected) {
            // The flag is set before injecting, so injection runs at most once. The casts require
            // this to be a TrendsStreamKIPreviousActivity whose component implements the injector
            // interface.
            injected = true;
            ((TrendsStreamKIPreviousActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts
                    .unsafeCast(this)).generatedComponent())
                    .injectTrendsStreamKIPreviousActivity(
                            (TrendsStreamKIPreviousActivity) UnsafeCasts.<TrendsStreamKIPreviousActivity>unsafeCast(
                                    this)
                    );
        }
    }
}
