package de.bravirel.agmasdk.android.id5

/**
 * Told of each new ID5 response.
 */
interface Id5ResponseListener {
    fun onId5ResponseReceived(response: Id5Response)
}
