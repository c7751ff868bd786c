/*
 * Keeps Parcelable objects in memory, grouped into named packages, through one lazily created
 * shared instance. Each package is a map from string key to Parcelable. The packages sit in an
 * LruCache that counts each package as one entry, so at most five packages live at once. When a
 * sixth is put, the least recently used package is dropped whole. Callers name a package either
 * with a string or by passing any object, whose runtime class name then becomes the package name.
 */
package de.pelreza.utils;

import android.os.Parcelable;
import android.util.LruCache;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public class ParcelableCache {
    private static ParcelableCache instance;

    /**
     * Maps package name to Package; both get and put mark the entry as most recently used.
     */
    private final LruCache<String, Package> packages;

    public static ParcelableCache getInstance() {
        if (instance == null) {
            instance = new ParcelableCache();
        }
        return instance;
    }

    private ParcelableCache() {
        packages = new LruCache<>(5);
    }

    public boolean containsPackage(@NonNull Object packageKey) {
        return containsPackage(packageKey.getClass().getName());
    }

    public boolean containsPackage(String packageKey) {
        return packageKey != null && !packageKey.isEmpty() && packages.get(packageKey) != null;
    }

    public Parcelable getParcelableFromPackage(@NonNull String key,
            @NonNull Object packageKey) {
        return getParcelableFromPackage(key, packageKey.getClass().getName());
    }

    public Parcelable getParcelableFromPackage(@NonNull String key,
            @NonNull String packageKey) {
        if (key == null || key.isEmpty() || packageKey == null || packageKey.isEmpty()) {
            return null;
        }

        Package p = packages.get(packageKey);

        if (p != null) {
            return p.getParcelables().get(key);
        }

        return null;
    }

    public String putParcelableIntoPackage(@NonNull String key,
            @NonNull Parcelable parcelable,
            @NonNull Object packageKey) {
        return putParcelableIntoPackage(key, parcelable, packageKey.getClass().getName());
    }

    public String putParcelableIntoPackage(@NonNull String key,
            @NonNull Parcelable parcelable,
            @NonNull String packageKey) {
        if (key == null || key.isEmpty() || packageKey == null || packageKey.isEmpty()) {
            return null;
        }

        // An existing package is reused and put again, which refreshes its recency; a new one is
        // created on first use. A repeated key replaces the earlier Parcelable in that package.
        Package p = packages.get(packageKey);

        if (p == null) {
            p = new Package();
        }

        p.getParcelables().put(key, parcelable);
        packages.put(packageKey, p);

        return key;
    }

    //////////////////////////////////////////////////////
    //////////            CACHE CLASS            /////////
    //////////////////////////////////////////////////////

    private static class Package {
        private final Map<String, Parcelable> parcelables;

        Package() {
            parcelables = new HashMap<>();
        }

        Map<String, Parcelable> getParcelables() {
            return parcelables;
        }
    }
}
