package de.pelreza.enums;

/**
 * Kinds of link target; the constants carry no data.
 */
public enum UrlType {
    /** native android app protocol */
    ANDROID,
    /** mobile web (non native android app) */
    MOBILE,
    /** pdf */
    PDF,
    /** non mobile web */
    WEBSITE,
    /** mpeg 4 (video) */
    MPEG4,
    /** mobile website inside a webview */
    WEBVIEW;
}
