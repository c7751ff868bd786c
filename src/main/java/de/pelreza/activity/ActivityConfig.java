package de.pelreza.activity;

/**
 * Activity configuration flags that are combined into one config value of an activity. Use binary
 * mode for value definition. Orientation definitions start with ORIENTATION, menu definitions
 * start with MENU, actionbar definitions start with ACTIONBAR.
 */
public class ActivityConfig {
  /**
   * mask to get the orientation flags
   */
  public static final int MASK_ORIENTATION = Integer.parseInt("000000000000000000000000000000000111", 2);

  /**
   * orientation will be checked by resource
   */
  public static final int ORIENTATION_CHECK_BY_RESOURCE = Integer.parseInt("000000000000000000000000000000000001", 2);

  /**
   * mask to get menu flags
   */
  public static final int MASK_MENU = Integer.parseInt("000000000000000000000011111111111000", 2);

  /**
   *  setup menu item for identifier
   */
  public static final int MENU_IDENTIFIER = Integer.parseInt("000000000000000000000000000000010000", 2);

    /**
     *  setup menu item for refresh action
     */
  public static final int MENU_REFRESH = Integer.parseInt("000000000000000000000000000000100000", 2);

  /**
   *  setup icon for a possible network indicator
   */
  public static final int MENU_NETWORK_INDICATOR = Integer.parseInt("000000000000000000000000000001000000", 2);
  /**
   *  setup menu item for sort action of top news
   */
  public static final int MENU_SORT_TOP_NEWS = Integer.parseInt("000000001000000000000000000000000000", 2);
  /**
   *  setup menu item for notification center action
   */
  public static final int MENU_NOTIFICATION_CENTER = Integer.parseInt("000000000000000000000000000000000010", 2);
  /**
   *  setup menu item for search action
   */
  public static final int MENU_SEARCH = Integer.parseInt("000000000000000000000000000010000000", 2);

  /**
   *  setup menu item for premium action
   */
  public static final int MENU_PREMIUM = Integer.parseInt("000000000000000000000000000100000000", 2);

  /**
   *  setup menu item for subscribe to a subscription
   */
  public static final int MENU_SUBSCRIBE = Integer.parseInt("000000000000000000000000001000000000", 2);

  /**
   *  setup menu item for subscriptions
   */
  public static final int MENU_SUBSCRIPTION = Integer.parseInt("000000000000000000000000010000000000", 2);

  /**
   *  setup menu item for problem action
   */
  public static final int MENU_PROBLEM = Integer.parseInt("000000000000000000000000100000000000", 2);

  /**
   *  setup menu item for sort action
   */
  public static final int MENU_SORT = Integer.parseInt("000000000000000000000001000000000000", 2);

  /**
   *  setup menu item for share
   */
  public static final int MENU_SHARE = Integer.parseInt("000000000000000000000010000000000000", 2);

  /**
   *  setup menu item for show info
   */
  public static final int MENU_INFO = Integer.parseInt("000000000000000100000000000000000000", 2);

  /**
   *  mask to get actionbar flags
   */
  public static final int MASK_ACTIONBAR = Integer.parseInt("000000000001111111111100000000000000", 2);


  /**
   *  mask to get "up" flags
   */
  public static final int MASK_ACTIONBAR_UP = Integer.parseInt("000000000000010000001100000000000000", 2);

  /**
   *  tapping on "up" will use parent intent
   */
  public static final int ACTIONBAR_UP_TO_PARENT = Integer.parseInt("000000000000000000000100000000000000", 2);

  /**
   *  tapping on "up" will finish the activity
   */
  public static final int ACTIONBAR_UP_TO_FINISH = Integer.parseInt("000000000000000000001000000000000000", 2);

  /**
   * some of the actionbar colors depend on the identifier
   */
  public static final int ACTIONBAR_COLOR_BY_IDENTIFIER = Integer.parseInt("000000000000000000010000000000000000", 2);

  /**
   * all of the actionbar colors depends on R.color
   */
  public static final int ACTIONBAR_COLOR_BY_RES_ID = Integer.parseInt("000000000000000000100000000000000000", 2);

  /**
   * actionbar title depends on the identifier
   */
  public static final int ACTIONBAR_TITLE_BY_IDENTIFIER = Integer.parseInt("000000000000000001000000000000000000", 2);

  /**
   * actionbar title depends on R.string
   */
  public static final int ACTIONBAR_TITLE_BY_RES_ID = Integer.parseInt("000000000000000010000000000000000000", 2);

  /**
   * actionbar title depends on a text
   */
  public static final int ACTIONBAR_TITLE_BY_TEXT = Integer.parseInt("000000000001000000000000000000000000", 2);

  /**
   * logo for pelreza in the actionbar
   */
  public static final int ACTIONBAR_LOGO_F100 = Integer.parseInt("000000000000001000000000000000000000", 2);

  /**
   * icon for opening the navigation-drawer
   */
  public static final int ACTIONBAR_NAVIGATION_DRAWER = Integer.parseInt("000000000000010000000000000000000000", 2);

  /**
   * overlay for background
   */
  public static final int ACTIONBAR_OVERLAY = Integer.parseInt("000000000000100000000000000000000000", 2);

  /**
   * pressing back button got to overview
   */
  public static final int BACKPRESS_TO_OVERVIEW = Integer.parseInt("000000000010000000000000000000000000", 2);

  /**
   * theme is set by resource id
   */
  public static final int THEME_BY_RES_ID = Integer.parseInt("000000000100000000000000000000000000", 2);

    /**
     * mask to get event flags
     */
  public static final int MASK_EVENT = Integer.parseInt("000000111000000000000000000000000000", 2);

  /**
   * checks if certain flag is set
   * @param config current working flag
   * @param setting the flag it will checked
   * @return true if the flag is set
   */
  public static boolean isSet(int config, int setting) {
    // This is true when any bit of setting is present in config, so passing a mask asks whether
    // any flag of that group is set. For example, AuthenticationActivity combines 1 | 32768 |
    // 524288 = 557057. Then isSet(557057, MASK_ACTIONBAR_UP) is true, because that mask includes
    // bit 15 (ACTIONBAR_UP_TO_FINISH).
    return (config & setting) != 0;
  }
}
