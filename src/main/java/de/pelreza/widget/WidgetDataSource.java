/*
 * Describes where an app widget gets its data: a type plus a name, which together form its
 * identity for equals and hashCode. Two static maps link widget ids to sources and sources to the
 * set of their widget ids. Both maps are filled lazily from one JSON preference on first access
 * and written back after every register or unregister call. getUpdateUrl and getDisplayName turn a
 * source into the request URL and label the widget code uses.
 */
package de.pelreza.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.pelreza.F100Application;
import de.pelreza.R;
import de.pelreza.net.Parameter;
import de.pelreza.net.Source;
import de.pelreza.net.Url;
import de.pelreza.resources.Constants;
import de.pelreza.utils.StringUtils;
import de.pelreza.utils.UrlUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class WidgetDataSource implements Constants {
    /**
     * Kept in step with id2source: every id in a set here maps back to that source in id2source.
     */
    private static Map<WidgetDataSource, Set<Integer>> source2ids;
    private static Map<Integer, WidgetDataSource> id2source;

    /**
     * Type and name are the only fields, and equals/hashCode use both, so two separately created
     * sources with the same pair find the same map entry.
     */
    private final WidgetDataType type;
    private final String name;

    public WidgetDataSource(WidgetDataType type, String name) {
        this.type = type;
        this.name = name;
    }

    public static WidgetDataSource createStdPriceSource() {
        return new WidgetDataSource(WidgetDataType.STD_PRICE_LIST, "F100");
    }

    public static WidgetDataSource createStdNewsSource() {
        return new WidgetDataSource(WidgetDataType.STD_NEWS_LIST, "F100");
    }

    public static WidgetDataSource createPortfolioSource(String name) {
        return new WidgetDataSource(WidgetDataType.PORTFOLIO, name);
    }

    public static WidgetDataSource createWatchlistSource(String name) {
        return new WidgetDataSource(WidgetDataType.WATCHLIST, name);
    }

    public WidgetDataType getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    /**
     * The standard list types ignore name, while portfolio and watchlist pass it as the identifier
     * parameter. The result is null when type is null.
     */
    public Url getUpdateUrl(final Context context) {
        if (type != null) {
            switch (type) {
                case STD_PRICE_LIST:
                    return Source.TOOL_WIDGET_PRICE_LIST.map();

                case STD_NEWS_LIST:
                    return Source.TOOL_WIDGET_NEWS_LIST.map();

                case PORTFOLIO: {
                    final Url url = Source.DEPOT_PORTFOLIO.map();
                    UrlUtils.setDefaultChartVariant(url);
                    url.setQueryParameter(Parameter.IDENTIFIER_VALUE.map(name));
                    return url;
                }

                case WATCHLIST: {
                    final Url url = Source.DEPOT_WATCHLIST.map();
                    UrlUtils.setDefaultChartVariant(url);
                    url.setQueryParameter(Parameter.IDENTIFIER_VALUE.map(name));
                    return url;
                }

                default:
                    break;
            }
        }

        return null;
    }

    /**
     * STD_PRICE_LIST has no case of its own and gets the default label, as do other types; a null
     * type or context yields an empty string.
     */
    String getDisplayName(Context context) {
        if ((type != null) && (context != null)) {
            switch (type) {
                case STD_NEWS_LIST:
                    return context.getString(R.string.widget_data_source_news);

                case PORTFOLIO:
                    return context.getString(R.string.widget_data_source_portfolio, name);

                case WATCHLIST:
                    return context.getString(R.string.widget_data_source_watchlist, name);

                default:
                    break;
            }

            return context.getString(R.string.widget_data_source_default);
        }

        return "";
    }

    public static void registerAppWidget(WidgetDataSource source, int appWidgetId) {
        if (source != null) {
            Map<WidgetDataSource, Set<Integer>> source2ids = getSource2IdsMap();
            // Sources are looked up by value, so a freshly built source with the same type and
            // name reuses the existing set.
            Set<Integer> ids = source2ids.get(source);
            if (ids == null) {
                ids = new HashSet<Integer>();
                source2ids.put(source, ids);
            }

            ids.add(appWidgetId);

            getId2SourceMap().put(appWidgetId, source);

            // The whole mapping is rewritten to preferences on each change.
            storeMaps();
        }
    }

    public static void unregisterAppWidget(int appWidgetId) {
        // Removing from id2source first gives the source whose set must shrink; an unknown id
        // leaves the sets untouched but the maps are still stored.
        WidgetDataSource source = getId2SourceMap().remove(appWidgetId);
        if (source != null) {
            Map<WidgetDataSource, Set<Integer>> source2ids = getSource2IdsMap();

            Set<Integer> ids = source2ids.get(source);
            if (ids != null) {
                ids.remove(appWidgetId);
                // Empty sets are dropped so getAllSources lists only sources that still have at
                // least one widget.
                if (ids.size() == 0) {
                    source2ids.remove(source);
                }
            }
        }

        storeMaps();
    }

    public static WidgetDataSource getDataSourceFor(int appWidgetId) {
        return getId2SourceMap().get(appWidgetId);
    }

    /**
     * Returns the set held in the map itself, or null when no widget uses the source.
     */
    public static Set<Integer> getAppWidgetIdsFor(WidgetDataSource source) {
        return getSource2IdsMap().get(source);
    }

    /**
     * Copies the keys into a new set, so callers can iterate while widgets are registered or
     * removed.
     */
    public static Set<WidgetDataSource> getAllSources() {
        Set<WidgetDataSource> result = new HashSet<WidgetDataSource>();
        result.addAll(getSource2IdsMap().keySet());
        return result;
    }

    private static Map<WidgetDataSource, Set<Integer>> getSource2IdsMap() {
        // loadMaps fills both maps at once, so the first call of either getter loads both.
        if (source2ids == null) {
            loadMaps();
        }

        // loadMaps leaves the field null when the preference is missing, empty or parses to null;
        // an empty map is used then.
        if (source2ids == null) {
            source2ids = new HashMap<WidgetDataSource, Set<Integer>>();
        }

        return source2ids;
    }

    private static Map<Integer, WidgetDataSource> getId2SourceMap() {
        if (id2source == null) {
            loadMaps();
        }

        if (id2source == null) {
            id2source = new HashMap<Integer, WidgetDataSource>();
        }

        return id2source;
    }

    private static void loadMaps() {
        final Context context = F100Application.getInstance().getApplicationContext();

        // Uses the application context from the app singleton, so this works outside any activity.
        final String json = PreferenceManager.getDefaultSharedPreferences(context).getString(context.getString(R.string.prefs_key_widget_maps), null);
        if (StringUtils.isFilled(json)) {
            // Gson fills the final fields of SourceItem and WidgetDataSource by reflection, using
            // the field names appWidgetId, source, type and name as JSON keys.
            List<SourceItem> items = new Gson().fromJson(json, new TypeToken<List<SourceItem>>() {
            }.getType());
            if (items != null) {
                Map<WidgetDataSource, Set<Integer>> source2ids = new HashMap<WidgetDataSource, Set<Integer>>();
                Map<Integer, WidgetDataSource> id2source = new HashMap<Integer, WidgetDataSource>();

                // Rebuilds the reverse map from the flat list; for example items (5, portfolio A)
                // and (7, portfolio A) give id2source {5→A, 7→A} and source2ids {A→{5, 7}}.
                for (SourceItem item : items) {
                    id2source.put(item.appWidgetId, item.source);

                    Set<Integer> ids = source2ids.get(item.source);
                    if (ids == null) {
                        ids = new HashSet<Integer>();
                        source2ids.put(item.source, ids);
                    }

                    ids.add(item.appWidgetId);
                }

                // The static fields are replaced only after both maps are complete.
                WidgetDataSource.source2ids = source2ids;
                WidgetDataSource.id2source = id2source;
            }
        }
    }

    private static void storeMaps() {
        final Context context = F100Application.getInstance().getApplicationContext();

        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();

        List<SourceItem> items = new ArrayList<SourceItem>();

        // Only id2source is written; source2ids is derived from it again in loadMaps. Entries with
        // a null source are skipped.
        if (id2source != null) {
            for (int key : id2source.keySet()) {
                WidgetDataSource source = id2source.get(key);
                if (source != null) {
                    items.add(new SourceItem(key, source));
                }
            }
        }

        final String json = new Gson().toJson(items, new TypeToken<List<SourceItem>>() {
        }.getType());

        editor.putString(context.getString(R.string.prefs_key_widget_maps), json);
        // apply writes asynchronously, so the in-memory maps stay the current state until the
        // write lands.
        editor.apply();
    }

    @Override
    public int hashCode() {
        // Standard 31-based combination of name and type, matching the fields compared in equals.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((name == null) ? 0 : name.hashCode());
        result = prime * result + ((type == null) ? 0 : type.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        WidgetDataSource other = (WidgetDataSource) obj;
        if (name == null) {
            if (other.name != null)
                return false;
        } else if (!name.equals(other.name))
            return false;
        // Enum values are singletons, so reference comparison suffices.
        return type == other.type;
    }

    public enum WidgetDataType {
        PORTFOLIO, STD_PRICE_LIST, STD_NEWS_LIST, WATCHLIST;
    }

    /**
     * Flat, serializable form of one widget-to-source link, one item per widget id.
     */
    private static class SourceItem {
        private final int appWidgetId;
        private final WidgetDataSource source;

        private SourceItem(int appWidgetId, WidgetDataSource source) {
            this.appWidgetId = appWidgetId;
            this.source = source;
        }
    }

}
