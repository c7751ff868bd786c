/*
 * Chart contract for one instrument. It offers fixed URLs for intraday, week and historic charts,
 * a URL built for a given period and pixel size, and a default period along with the suitable
 * periods.
 */
package de.pelreza.model.chart;

import android.content.Context;

import de.pelreza.enums.chart.ChartPeriod;
import de.pelreza.model.Instrument;
import de.pelreza.net.Url;

import java.util.List;

public interface Chart {
    Instrument getInstrument();

    Url getIntradayUrl();

    Url getWeekUrl();

    Url getHistUrl();

    Url getUrl(Context context, ChartPeriod period, int width, int height);

    ChartPeriod getDefaultPeriod();

    List<ChartPeriod> getReasonablePeriods();
}
