/*
 * Gives SettingsClient, whose constructor is internal, a subclass any code can construct.
 */
package com.obdavex.delightvideo.shared.datalayer.sources.localsettings

import com.russhwolf.settings.Settings

class MySettings(s: Settings) : SettingsClient(s)
