package de.pelreza.activity.geek;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import de.pelreza.R;
import de.pelreza.activity.ActivityConfig;
import de.pelreza.fragment.geek.JournalFragment;

public class JournalActivity extends AbstractGeekRootActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The extra decides both the close-icon toolbar and the mode passed to JournalFragment. It is
    // false when absent. The toolbar is new on each creation, so it is set up each time.
    boolean isDirectAccessEnabled = getIntent().getBooleanExtra("DIRECT_ACCESS_TO_TRACKING", false);
    if (isDirectAccessEnabled) {
      setupToolbarWithCloseIcon();
    }
    // Runs only on first creation. After recreation the restored fragment is kept, so add does not
    // stack a second copy.
    if (savedInstanceState == null) {
      getSupportFragmentManager()
        .beginTransaction()
        .add(R.id.pane_placeholder, JournalFragment.getInstance(isDirectAccessEnabled))
        .commit();
    }
  }

  @Override
  protected int getActivityConfig() {
    return ActivityConfig.ORIENTATION_CHECK_BY_RESOURCE
      | ActivityConfig.ACTIONBAR_UP_TO_PARENT
      | ActivityConfig.ACTIONBAR_TITLE_BY_RES_ID;
  }

  /**
   * The close icon finishes with the same exit animation as the geek settings screen.
   */
  private void setupToolbarWithCloseIcon() {
    Toolbar toolbar = getToolBarHelper().getToolbar();
    toolbar.setNavigationIcon(R.drawable.ic_close_black_24dp);
    toolbar.setNavigationOnClickListener(v -> {
      finish();
      overridePendingTransition(
        de.pelreza.R.anim.fade_and_scale_in,
        de.pelreza.R.anim.from_center_to_left);
    });
  }

  @Override
  protected int getActionBarTitleResId() {
    return R.string.activity_label_journal;
  }
}
