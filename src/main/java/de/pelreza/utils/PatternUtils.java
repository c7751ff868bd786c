package de.pelreza.utils;

import java.util.regex.Pattern;

/**
 * The patterns have no anchors, so use matcher().matches() for the length limits to apply to the
 * whole input.
 */
public class PatternUtils {
    // Letters (including German umlauts), digits, '.', '_', '-' and space with length between 1-35
    public static final Pattern DEPOT_NAME = Pattern.compile("[a-zA-Z0-9\u00c4\u00dc\u00d6\u00e4\u00fc\u00f6\u00df\\.\\_\\-\\ ]{1,35}");

    // Digits, '.' and '-' with length between 1-12
    public static final Pattern DEPOT_CASH = Pattern.compile("[0-9\\.\\-]{1,12}");
}
