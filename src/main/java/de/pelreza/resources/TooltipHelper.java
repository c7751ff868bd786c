/*
 * Keeps the set of tooltips that are switched off. On first use it loads the set lazily from the
 * default shared preferences into a static EnumSet, and it writes the whole set back as enum names
 * whenever the set changes. isEnabled and setEnabled both go through init with the application
 * context, so the cache exists before it is read. reset deletes the stored key and drops the
 * cache, so the next call reloads an empty set.
 */
package de.pelreza.resources;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import de.pelreza.F100Application;
import de.pelreza.R;
import de.pelreza.enums.Tooltip;
import de.pelreza.utils.StringUtils;

import java.util.EnumSet;
import java.util.HashSet;
import java.util.Set;

// Verwaltung der bereits angezeigten Tooltips
public class TooltipHelper implements Constants {

    private static EnumSet<Tooltip> disabledTooltips;

    public static boolean isEnabled(Tooltip t) {
        // Returns false for a null tooltip, and also when no application context is available,
        // because init then fails.
        return t != null && init(F100Application.getInstance()) && !disabledTooltips.contains(t);
    }

    public static void disable(Tooltip t) {
        setEnabled(t, false);
    }

    public static void setEnabled(Tooltip t, boolean enabled) {
        if (t != null) {
            Context context = F100Application.getInstance();
            if (init(context)) {
                // remove and add return true only when the set actually changed, so storage is
                // written only on a real change; for example, disabling a tooltip that is already
                // disabled writes nothing.
                if (enabled ? disabledTooltips.remove(t) : disabledTooltips.add(t)) {
                    Set<String> set = new HashSet<>();
                    for (Tooltip c : disabledTooltips) {
                        set.add(c.name());
                    }
                    setStringSet(context, context.getString(R.string.prefs_key_tooltips), set);
                }
            }
        }
    }

    private static boolean init(Context context) {
        if (context != null) {
            if (disabledTooltips == null) {
                disabledTooltips = EnumSet.noneOf(Tooltip.class);
                Set<String> set = parseStringSet(context, context.getString(R.string.prefs_key_tooltips));
                if (set != null) {
                    for (String s : set) {
                        try {
                            // A stored name that no longer matches a Tooltip constant throws here
                            // and is skipped, so stale entries are ignored.
                            Tooltip t = Tooltip.valueOf(s);
                            disabledTooltips.add(t);
                        } catch (Exception e) {
                        }
                    }
                }
            }
            return true;
        }
        return false;
    }

    public static void reset(Context context) {
        SharedPreferences prefs = getSharedPreferences(context);
        if (prefs != null) {
            disabledTooltips = null; // JIC
            SharedPreferences.Editor edit = prefs.edit();
            edit.remove(context.getString(R.string.prefs_key_tooltips));
            edit.commit();
        }
    }

    private static SharedPreferences getSharedPreferences(Context context) {
        return context != null ? PreferenceManager.getDefaultSharedPreferences(context) : null;
    }

    private static Set<String> parseStringSet(Context context, String key) {
        final SharedPreferences prefs = getSharedPreferences(context);
        if (prefs != null) {
            try {
                // getStringSet throws ClassCastException if the key holds a value of another type;
                // that case falls through to returning null, the same as when nothing is stored.
                if (prefs.contains(key)) {
                    return prefs.getStringSet(key, null);
                }
            } catch (ClassCastException e) {
            }
        }
        return null;
    }

    private static boolean setStringSet(Context context, String key, Set<String> set) {
        // Returns false without writing when the key is empty or the set is null; otherwise it
        // reports the result of the synchronous commit.
        if (StringUtils.isFilled(key) && set != null) {
            final SharedPreferences prefs = getSharedPreferences(context);
            if (prefs != null) {
                SharedPreferences.Editor edit = prefs.edit();
                edit.putStringSet(key, set);
                return edit.commit();
            }
        }
        return false;
    }
}
