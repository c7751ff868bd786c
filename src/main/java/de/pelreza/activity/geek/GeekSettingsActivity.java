/*
 * Shows GeekFragment under a toolbar with a close icon. Closing by that icon or by the back button
 * finishes with the same fade-and-scale transition pair.
 */
package de.pelreza.activity.geek;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import de.pelreza.R;
import de.pelreza.fragment.special.GeekFragment;

public class GeekSettingsActivity extends AbstractGeekRootActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Toolbar toolbar = getToolBarHelper().getToolbar();
    toolbar.setNavigationIcon(R.drawable.ic_close_black_24dp);
    toolbar.setNavigationOnClickListener(v -> {
      finish();
      overridePendingTransition(
              de.pelreza.R.anim.fade_and_scale_in,
              de.pelreza.R.anim.from_center_to_left);
    });
    // Uses the platform fragment manager and replaces the pane on every creation, recreation
    // included.
    getFragmentManager()
      .beginTransaction()
      .replace(R.id.pane_placeholder, new GeekFragment())
      .commit();

  }

  /**
   * The transition is set after super finishes the activity, matching the close-icon path.
   */
  @Override
  public void onBackPressed() {
    super.onBackPressed();
    overridePendingTransition(de.pelreza.R.anim.fade_and_scale_in, de.pelreza.R.anim.from_center_to_left);
  }

  @Override
  protected int getActionBarTitleResId() {
    return R.string.settings;
  }
}
