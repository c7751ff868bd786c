/*
 * Update types as named in the remote config, each paired with its Play Core update-type code.
 */
package de.pelreza.utils.inappupdates

import com.google.android.play.core.install.model.AppUpdateType

enum class InternalAppUpdateType(private val value: String, val code: Int) {
    FLEXIBLE("FLEXIBLE", AppUpdateType.FLEXIBLE),
    IMMEDIATE("IMMEDIATE", AppUpdateType.IMMEDIATE);
}
