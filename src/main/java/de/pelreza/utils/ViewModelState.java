package de.pelreza.utils;

/**
 * Four states a view model reports: idle, loading, error, done.
 */
public enum ViewModelState {
  IDLE, LOADING, ERROR, DONE
}
