/*
 * Process-wide mutable holder for a license key, null until some caller assigns it.
 */
package com.obdavex.delightvideo

object VideoPlayerConfig {
    var licenseKey: String? = null
}
