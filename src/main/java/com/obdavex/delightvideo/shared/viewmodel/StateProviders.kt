package com.obdavex.delightvideo.shared.viewmodel

/**
 * Read access to the screen states for the composables (see screens/video/StateProvider.kt).
 */
class StateProviders(val stateManager: StateManager)
