/*
 * Measures the screen, converts dp to pixels and adds side padding that narrows a single-column
 * view in landscape. The padding helper sizes its inset through convertDip2Px. Its id overload
 * first finds the target under a parent and skips a view that is missing.
 */
package de.pelreza.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

public class DisplayUtils {
  /**
   * Returns the default display's width in pixels, or -1 when the view is null or its context is
   * not itself an Activity.
   */
  public static int getDisplayWidth(View v) {
    if (v != null) {
      Context context = v.getContext();
      if (context != null && context instanceof Activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
      }
    }
    return -1;
  }

  public static int convertDip2Px(Context context, float dipValue) {
    // The cast truncates: 10 dp at density 2.625 gives 26.25, which is returned as 26.
    return (int)
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dipValue, context.getResources().getDisplayMetrics());
  }

  public static void addPaddingInLandscapeForSingleColumn(View v, int viewId) {
    if (v != null) {
      View view = ViewUtils.findViewById(v, viewId);
      if (view != null) addPaddingInLandscapeForSingleColumn(view);
    }
  }

  public static void addPaddingInLandscapeForSingleColumn(View v) {
    // In portrait the left and right padding are reset to 0, discarding any horizontal padding the
    // view already had.
    int orientation = v.getResources().getConfiguration().orientation;
    // landscape
    if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
      // The inset is 15% of the screen width on each side: at 800 dp wide, 800 * 0.3 / 2 = 120 dp
      // before conversion to pixels.
      int padding =
          DisplayUtils.convertDip2Px(
              v.getContext(), (int) (v.getResources().getConfiguration().screenWidthDp * 0.3 / 2));
      // The inset is added to the current padding, so calling this twice in landscape doubles it.
      v.setPadding(
          v.getPaddingLeft() + padding,
          v.getPaddingTop(),
          v.getPaddingRight() + padding,
          v.getPaddingBottom());
    } else v.setPadding(0, v.getPaddingTop(), 0, v.getPaddingBottom());
  }
}
