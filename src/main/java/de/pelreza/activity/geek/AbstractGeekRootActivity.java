/*
 * Gives subclasses shared defaults: orientation, title and network-indicator flags, the geek tools
 * layout and no navigation item.
 */
package de.pelreza.activity.geek;

import de.pelreza.activity.AbstractRootActivity;
import de.pelreza.activity.ActivityConfig;
import de.pelreza.activity.NavigationItem;

/**
 * Base activity for the geek tool screens.
 */
@SuppressWarnings("unused")
public class AbstractGeekRootActivity extends AbstractRootActivity {

  /**
   * The flags are bit values joined with OR. Subclasses here return their own whole set rather
   * than adding to this one.
   */
  @Override
  protected int getActivityConfig() {
    return ActivityConfig.ORIENTATION_CHECK_BY_RESOURCE
      | ActivityConfig.ACTIONBAR_TITLE_BY_RES_ID
      | ActivityConfig.MENU_NETWORK_INDICATOR;
  }

  @Override
  protected int getContentViewResId() {
    return de.pelreza.R.layout.activity_geek_tools;
  }

  @Override
  protected NavigationItem getNavigationItem() {
    return null;
  }
}
