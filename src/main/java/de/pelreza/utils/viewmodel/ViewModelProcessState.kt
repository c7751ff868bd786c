/*
 * Marks whether a view model's process is running or idle.
 */
package de.pelreza.utils.viewmodel

enum class ViewModelProcessState {
    RUNNING,
    IDLE
}
