/*
 * Places a MixedTeaserFragment in the pane placeholder on first creation, with a geek-titled
 * action bar, up-to-parent navigation and a refresh menu item.
 */
package de.pelreza.activity.geek;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import de.pelreza.R;
import de.pelreza.activity.ActivityConfig;
import de.pelreza.fragment.geek.MixedTeaserFragment;

public class MixedTeaserActivity extends AbstractGeekRootActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    FragmentManager manager = getSupportFragmentManager();
    // replace runs only on first creation, so after recreation the restored fragment is kept.
    if (savedInstanceState == null) {
      FragmentTransaction transaction = manager.beginTransaction();
      Fragment fragment = new MixedTeaserFragment();
      transaction.replace(R.id.pane_placeholder, fragment);
      // commit is queued, so the fragment attaches after onCreate returns.
      transaction.commit();
    }
  }

  /**
   * Replaces the base flags: the network indicator is dropped, while up navigation and the refresh
   * menu are added.
   */
  @Override
  protected int getActivityConfig() {
    return ActivityConfig.ORIENTATION_CHECK_BY_RESOURCE |
      ActivityConfig.ACTIONBAR_UP_TO_PARENT |
      ActivityConfig.ACTIONBAR_TITLE_BY_RES_ID |
      ActivityConfig.MENU_REFRESH;
  }

  @Override
  protected int getActionBarTitleResId() {
    return R.string.ab_title_geek;
  }
}
