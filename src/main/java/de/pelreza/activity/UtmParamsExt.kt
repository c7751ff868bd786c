/*
 * Joins the utm_ query parameters of the originalUrl extra, e.g. utm_a=1&utm_b=2, and returns null
 * when that extra is absent.
 */
package de.pelreza.activity

import android.content.Intent
import android.net.Uri

fun Intent.getUtmParamsAsQueryString(): String? {
    return this.getStringExtra("originalUrl")?.let {
        val uri = Uri.parse(it)
        uri.queryParameterNames.filter { it.startsWith("utm_") }.joinToString("&") { "$it=${uri.getQueryParameter(it)}" }
    }
}
