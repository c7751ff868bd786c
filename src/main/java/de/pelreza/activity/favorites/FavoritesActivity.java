/*
 * Favorites list screen that holds the favorites fragment and a floating button for adding
 * entries. The button starts an add screen for result with request code 13; the identifier it
 * returns is stored through FavoriteHelper off the main thread. The outcome is shown back on the
 * main thread: a Snackbar on the pane for success, a duplicate or a full list, and a Toast plus a
 * log entry for any other error.
 */
package de.pelreza.activity.favorites;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import de.pelreza.R;
import de.pelreza.activity.AbstractRootActivity;
import de.pelreza.activity.ActivityConfig;
import de.pelreza.activity.NavigationItem;
import de.pelreza.fragment.favorites.FavoritesFragment;
import de.pelreza.model.Identifier;
import de.pelreza.sqlite.FavoriteHelper;
import de.pelreza.utils.IntentUtils;
import de.pelreza.utils.exception.DuplicateFavoriteException;
import de.pelreza.utils.exception.FavoriteLimitReachedException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FavoritesActivity extends AbstractRootActivity {

    private static final String LOGTAG = "F100";

    private FrameLayout pane;
    private FloatingActionButton fab;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The pane is kept as the Snackbar anchor for addIdentifier.
        pane = findViewById(R.id.fffmt_fragment_pane);
        fab = findViewById(R.id.ffm_fab);
        // Made visible here; the layout from getContentViewResId provides the button.
        fab.setVisibility(View.VISIBLE);
        fab.setOnClickListener(v -> {
            // Request code 13 must match the check in onActivityResult, otherwise the picked
            // identifier is ignored.
            startActivityForResult(IntentUtils.create(FavoritesActivity.this, R.string.intent_uri_path_favorites_add), 13);
        });
        if (savedInstanceState == null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.fffmt_fragment_pane, new FavoritesFragment());
            ft.commit();
        }
    }

    @Override
    protected int getActivityConfig() {
        return ActivityConfig.ORIENTATION_CHECK_BY_RESOURCE | ActivityConfig.ACTIONBAR_NAVIGATION_DRAWER
                | ActivityConfig.ACTIONBAR_TITLE_BY_RES_ID | ActivityConfig.MENU_SEARCH
                | ActivityConfig.MENU_NETWORK_INDICATOR | ActivityConfig.BACKPRESS_TO_OVERVIEW;
    }

    @Override
    protected NavigationItem getNavigationItem() {
        return NavigationItem.FAV_LIST;
    }

    @Override
    protected int getActionBarTitleResId() {
        return R.string.demoapp_title_list_favorites;
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.ffm_activity_fragment_fab;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results without data or extras are dropped; resultCode is not checked, so only the
        // IDENTIFIER extra's presence counts.
        if (requestCode == 13 && data != null && data.getExtras() != null) {
            Identifier identifier = (Identifier) data.getExtras().getParcelable("de.pelreza.key.extra.IDENTIFIER");
            if (identifier != null) {
                addIdentifier(identifier);
            }
        }
    }

    private void addIdentifier(Identifier identifier) {
        if (identifier == null) return;
        // The save runs on the io scheduler and results come back on the main thread so the
        // Snackbar and Toast can touch views; the subscription is kept in disposables.
        disposables.add(FavoriteHelper.getInstance().addByIdentifier(identifier).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(localFavorite -> {
                    Snackbar.make(pane, R.string.demoapp_success_message_favorites, Snackbar.LENGTH_LONG)
                            .show();
                }, throwable -> {
                    // Duplicate and limit errors each get their own Snackbar text; the exception
                    // types decide which message appears.
                    if (throwable instanceof DuplicateFavoriteException) {
                        Snackbar.make(pane, R.string.demoapp_failure_message_duplicate_favoriteentry, Snackbar.LENGTH_LONG)
                                .show();
                    } else if (throwable instanceof FavoriteLimitReachedException) {
                        Snackbar.make(pane, R.string.demoapp_failure_message_maxnumberreached_favoriteentry, Snackbar.LENGTH_LONG)
                                .show();
                    } else {
                        Toast.makeText(FavoritesActivity.this, R.string.demoapp_failure_message, Toast.LENGTH_SHORT)
                                .show();
                        // Only unexpected errors are logged, with the throwable for its stack
                        // trace.
                        Log.e(LOGTAG, "Error while creating/updating history entry", throwable);
                    }
                }));
    }

}
