// Stand-in for the Sourcepoint CMP library (com.sourcepoint.cmplibrary:cmplibrary, not served; no consent server is called): the app's consent callbacks.
package com.sourcepoint.cmplibrary

import android.view.View
import com.sourcepoint.cmplibrary.model.exposed.SPConsents

interface SpClient {
    fun onUIReady(view: View)
    fun onUIFinished(view: View)
    fun onConsentReady(consent: SPConsents)
    fun onSpFinished(sPConsents: SPConsents)
    fun onError(error: Throwable)
}
