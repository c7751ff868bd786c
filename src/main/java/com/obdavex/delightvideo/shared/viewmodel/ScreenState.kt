package com.obdavex.delightvideo.shared.viewmodel

/**
 * The state of one screen of the player SDK (SdkState); the StateManager keeps one per screen type.
 */
interface ScreenState
