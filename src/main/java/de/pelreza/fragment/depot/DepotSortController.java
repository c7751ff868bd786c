/*
 * Callback that receives the outcome of saving a depot sort order.
 */
package de.pelreza.fragment.depot;

public interface DepotSortController {
    void onDepotSortFailed(Throwable throwable);
    void onDepotSortSucceeded();
}
