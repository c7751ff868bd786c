package com.obdavex.delightvideo.shared.viewmodel

/**
 * What DKMPViewModel.stateFlow emits: a new value after each state change, from which the
 * composables get the StateProviders.
 */
data class AppState(val recompositionIndex: Int = 0) {
    fun getStateProviders(model: DKMPViewModel): StateProviders = model.stateProviders
}
