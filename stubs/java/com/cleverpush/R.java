// Stand-in for the CleverPush SDK's resources (com.cleverpush:cleverpush, not served): its close icon is the
// platform's close icon.
package com.cleverpush;

public final class R {
    public static final class drawable {
        public static final int ic_close = android.R.drawable.ic_menu_close_clear_cancel;
    }
}
