/*
 * The four states a view model can be in: idle, loading, error and done.
 */
package de.pelreza.utils.viewmodel;

public enum ViewModelState {
    IDLE,
    LOADING,
    ERROR,
    DONE
}
