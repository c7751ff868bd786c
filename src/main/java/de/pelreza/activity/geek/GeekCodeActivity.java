/*
 * Unlocks the geek tools from a PIN pad. Each button press appends the button's label to parole
 * and trims parole against a code read from RemoteConfig. On an exact match it stores the geek
 * flag with its activation time, shows a toast and closes.
 */
package de.pelreza.activity.geek;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import de.pelreza.R;
import de.pelreza.activity.AbstractRootActivity;
import de.pelreza.activity.ActivityConfig;
import de.pelreza.activity.NavigationItem;
import de.pelreza.utils.LogUtils;
import de.pelreza.utils.RemoteConfig;

/**
 * Exposes a PIN pad to activate GEEK tools.
 */
@SuppressWarnings("unused")
public class GeekCodeActivity extends AbstractRootActivity {

  /**
   * Holds the digits entered so far. Each press appends, and leading digits that cannot begin the
   * remote geek code are dropped.
   */
  private String parole = "";

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_geek_code);

  }

  @Override
  protected int getActivityConfig() {
    return ActivityConfig.ORIENTATION_CHECK_BY_RESOURCE
      | ActivityConfig.ACTIONBAR_UP_TO_PARENT
      | ActivityConfig.ACTIONBAR_TITLE_BY_RES_ID;
  }

  @Override
  protected int getContentViewResId() {
    return R.layout.activity_geek_code;
  }

  @Override
  protected NavigationItem getNavigationItem() {
    return null;
  }

  public void click(View view) {
    // Views that are not Buttons are ignored.
    if (view instanceof Button) {
      parole += ((Button) view).getText();
      String code = RemoteConfig.INSTANCE.getString(R.string.remote_config_geek_tools_code);
      // Drops leading digits until parole is a prefix of the code. With code 1234 and presses 1,
      // 2, 5, parole goes 1, 12, 125, then trims to 25, 5 and the empty string. Every string
      // starts with the empty string, so the loop ends. A null or empty code skips trimming, so
      // nothing can match.
      while (code != null && !code.isEmpty() && !code.startsWith(parole)) {
        parole = parole.substring(1);
      }
      LogUtils.logD("GEEK_CODE", parole);
      // This entry returns before the match check, so it never unlocks.
      if (parole.equals("0000")) return;
      if (parole.equals(code)) {
        // commit writes synchronously, so the flag and timestamp are stored before finish runs.
        SharedPreferences.Editor prefs = PreferenceManager.getDefaultSharedPreferences(this).edit();
        prefs.putBoolean(getString(R.string.prefs_key_geek), true);
        prefs.putLong(getString(R.string.prefs_key_geek_activation_timemillis),
          System.currentTimeMillis());
        prefs.commit();
        Toast.makeText(this, "Geek!!", Toast.LENGTH_SHORT).show();
        finish();
      }
    }
  }

  @Override
  protected int getActionBarTitleResId() {
    return R.string.ab_title_geek;
  }
}
