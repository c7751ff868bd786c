/*
 * Reads chart settings from a JSON object: a default period, a list of sensible periods, history,
 * intraday and week URLs, an optional embedded instrument, and one image URL per period. getUrl
 * takes the base URL for the chosen period and adds width, height, font size and stroke width as
 * query parameters.
 */
package de.pelreza.model.impl_json;

import android.content.Context;

import de.pelreza.R;
import de.pelreza.enums.chart.ChartPeriod;
import de.pelreza.model.Instrument;
import de.pelreza.model.Model;
import de.pelreza.model.chart.Chart;
import de.pelreza.net.Parameter;
import de.pelreza.net.Url;
import de.pelreza.utils.JsonUtils;
import de.pelreza.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonChart extends AbstractJsonBaseData implements Chart
{
	/**
	 * Built on the first getReasonablePeriods call and then returned as the same list on every
	 * later call.
	 */
	private List<ChartPeriod> reasonablePeriods;
	
	public JsonChart(JSONObject jsonObject, Parameter parameter)
	{
		super(jsonObject, parameter);
	}
	
	@Override
	public ChartPeriod getDefaultPeriod()
	{
		String defaultPeriod = JsonUtils.getString(json, Parameter.DEFAULT_PERIOD, null);
		return ChartPeriod.getBy(defaultPeriod);
	}
	
	@Override
	public Url getIntradayUrl()
	{
		String url = JsonUtils.getString(json, Parameter.INTRADAY, null);
		return StringUtils.isFilled(url) ? new Url(url) : null;
	}
	
	@Override
	public Instrument getInstrument()
	{
		// Built anew on each call from the object nested under the instrument key.
		return JsonUtils.hasProperty(json, Parameter.INSTRUMENT) ? new JsonInstrument(json, Parameter.INSTRUMENT) : null;
	}
	
	@Override
	public Url getHistUrl()
	{
		String url = JsonUtils.getString(json, Parameter.HIST, null);
		return StringUtils.isFilled(url) ? new Url(url) : null;
	}
	
	@Override
	public List<ChartPeriod> getReasonablePeriods()
	{
		if (reasonablePeriods == null)
		{
			reasonablePeriods = new ArrayList<ChartPeriod>();
			JSONArray array = JsonUtils.getJSONArray(json, Parameter.REASONABLE_PERIODS);
			if (array != null)
			{
				for (int i = 0; i < array.length(); i++)
				{
					try
					{
						// Entries that cannot be read as strings are skipped; whatever
						// ChartPeriod.getBy returns for an unknown name is still added.
						reasonablePeriods.add(ChartPeriod.getBy(array.getString(i)));
					}
					catch (Exception e)
					{}
				}
			}
		}
		return reasonablePeriods;
	}
	
	@Override
	public Url getUrl(Context context, ChartPeriod chartPeriod, int width, int height)
	{
		if (chartPeriod != null)
		{
			String value = JsonUtils.getString(json, chartPeriod.getParameter(), null);
			if (StringUtils.isFilled(value))
			{
				Url url = new Url(value);
				url.setQueryParameter(Parameter.CHART_WIDTH.map(String.valueOf(width)));
				url.setQueryParameter(Parameter.CHART_HEIGHT.map(String.valueOf(height)));
				// Font size and stroke width are pixel sizes taken from dimension resources, so
				// they follow the device's display density.
				int fontSize = context.getResources().getDimensionPixelSize(R.dimen.CHART_LEGEND_FONT_SIZE);
				url.setQueryParameter(Parameter.CHART_FONT_SIZE.map(String.valueOf(fontSize)));
				int strokeWidth = context.getResources().getDimensionPixelSize(R.dimen.CHART_STROKE_WIDTH);
				url.setQueryParameter(Parameter.CHART_STROKE_WIDTH.map(String.valueOf(strokeWidth)));
				if (ChartPeriod.D1 == chartPeriod || ChartPeriod.W1 == chartPeriod)
				{
					// Day and week charts get a value that changes every 120,000 ms; for example,
					// at 1,000,000,000 ms it is 8,333 and stays so until 1,000,080,000 ms, when it
					// becomes 8,334 and the URL changes.
					long currentTime = System.currentTimeMillis();
					// max. 2 minutes cache
					long twoMinuteInterval = currentTime / (60000 * 2);
					url.setQueryParameter(Parameter._CACHE_MISS.map((int) twoMinuteInterval));
				}
				return url;
			}
		}
		return null;
	}
	
	@Override
	public Url getWeekUrl()
	{
		String url = JsonUtils.getString(json, Parameter.WEEK, null);
		return StringUtils.isFilled(url) ? new Url(url) : null;
	}
	
	@Override
	public Model.ModelType getModelType()
	{
		return Model.ModelType.CHART;
	}
}
