/*
 * Returns the advent calendar teaser while the current time lies inside a fixed window, or at any
 * time when Configuration forces the teaser. Otherwise it returns null, so callers must handle a
 * missing teaser. Each call builds a new SeasonTeaser and resolves its color from the application
 * context.
 */
package de.pelreza.utils;

import androidx.core.content.ContextCompat;

import de.pelreza.F100Application;
import de.pelreza.R;
import de.pelreza.model.crutches.SeasonTeaser;
import de.pelreza.resources.Configuration;

public class SeasonTeaserFactory {

    // Advent calendar 2018
    private static final long FIRST_DECEMBER_MILLISECONDS = 1543622400000L;
    /**
     * Both bounds are epoch milliseconds and are compared inclusively.
     */
    private static final long TWENTY_FIFTH_DECEMBER_MILLISECONDS = 1545696060000L;

    public static SeasonTeaser getCurrentSeasonTeaser() {
        // The force flag skips the time check completely.
        if (Configuration.getForceSeasonTeaser()
                || ( System.currentTimeMillis() >= FIRST_DECEMBER_MILLISECONDS
                    && System.currentTimeMillis() <= TWENTY_FIFTH_DECEMBER_MILLISECONDS )) {
            return new SeasonTeaser(
                    "Kursblick Adventskalender",
                    "Jeden Tag ein Geschenk, spannende Aktionen und ein Blick hinter unsere Kulissen",
                    ContextCompat.getColor(F100Application.getInstance(), R.color.red_pelreza),
                    "Zum Adventskalender",
                    "https://calendar.example/kursblick-adventskalender",
                    R.drawable.adventcalendar_on_tree);
        } else {
            return null;
        }
    }
}
