/*
 * Loads the tooltips configuration once, on first access to the object, by parsing a remote-config
 * JSON string with Gson. It also opens the private preferences that record which tooltip tags have
 * been shown. Both values stay fixed for the life of the process.
 */
package de.pelreza.view.tooltips

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import de.pelreza.F100Application
import de.pelreza.R
import de.pelreza.utils.RemoteConfig

internal object TooltipsConfigHolder {

    private val gson = GsonBuilder().create()
    private val remoteTooltipsConfigJsonString =
        RemoteConfig.getString(R.string.remote_config_tooltips_configuration)
    val sharedPreferences: SharedPreferences =
        F100Application.getInstance().getSharedPreferences("de.pelreza.prefs.tooltips", Context.MODE_PRIVATE)

    val tooltipsConfig: TooltipsConfig? =
        gson.fromJson(remoteTooltipsConfigJsonString, TooltipsConfig::class.java)

}
