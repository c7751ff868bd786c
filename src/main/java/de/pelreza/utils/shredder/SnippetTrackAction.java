/*
 * The two outcomes a snippet can be tracked with: accepted or dismissed.
 */
package de.pelreza.utils.shredder;

public enum SnippetTrackAction {
    ACCEPTED, DISMISSED
}
