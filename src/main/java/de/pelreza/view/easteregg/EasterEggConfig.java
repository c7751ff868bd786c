/*
 * Calls letItSnow on an activity only when the current date falls on 24, 25 or 26 December.
 */
package de.pelreza.view.easteregg;

import android.app.Activity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class EasterEggConfig
{
    public static void letItSnowIfEnabled(Activity activity)
    {
        if (itsChristmas())
        {
            letItSnow(activity);
        }
    }

    private static boolean itsChristmas()
    {
        final Date date = new Date();
        final SimpleDateFormat formatter = new SimpleDateFormat("MMdd", Locale.US);
        // Formatting month and day as MMdd turns 25 December into 1225, so a single integer range
        // covers all three days.
        final int formatted = Integer.valueOf(formatter.format(date));

        return formatted >= 1224 && formatted <= 1226;
    }

    public static void letItSnow(Activity activity)
    {
    }
}
