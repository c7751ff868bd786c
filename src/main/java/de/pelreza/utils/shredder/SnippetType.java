/*
 * Snippet kinds; CTA is the only constant.
 */
package de.pelreza.utils.shredder;

public enum SnippetType {
    CTA
}
