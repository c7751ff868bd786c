/*
 * Injects the TrendsStreamCardDetailActivity subclass through Hilt. The constructor registers a
 * listener, and when the activity gets its context the listener calls inject(). inject() then asks
 * the activity's component for its injector and passes the activity in.
 */
package de.pelreza.activity.trends;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import de.pelreza.activity.AbstractComposeActivity;

public abstract class Hilt_TrendsStreamCardDetailActivity extends AbstractComposeActivity {

    private boolean injected = false;

    Hilt_TrendsStreamCardDetailActivity() {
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
        // The flag limits injection to one run, even if inject() is also called from elsewhere.
        // The unsafe casts assume this object is a component holder and a
        // TrendsStreamCardDetailActivity; if it is not, a ClassCastException follows.
        if (!injected) {
            injected = true;
            ((TrendsStreamCardDetailActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts
                    .unsafeCast(this)).generatedComponent())
                    .injectTrendsStreamCardDetailActivity(
                            (TrendsStreamCardDetailActivity) UnsafeCasts.<TrendsStreamCardDetailActivity>unsafeCast(
                                    this)
                    );
        }
    }
}
