package com.obdavex.delightvideo.shared.viewmodel

import com.obdavex.delightvideo.shared.datalayer.Repository

/**
 * The receiver of the reducers (screens/video/StateReducers.kt): they change the states in
 * stateManager and fetch through dataRepository.
 */
class StateReducers(val stateManager: StateManager, val dataRepository: Repository)
