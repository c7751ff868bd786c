/*
 * Open base class holding a Settings store; only code in this module or a subclass can construct
 * it.
 */
package com.obdavex.delightvideo.shared.datalayer.sources.localsettings

import com.russhwolf.settings.Settings

open class SettingsClient internal constructor(
    val settings: Settings,
)
