package de.bravirel.agmasdk.android.utils

/**
 * This checks the shape only, so any 64-digit hex text passes.
 */
fun String.isPotentiallySha256(): Boolean {
    // Check if the string is exactly 64 characters long and contains only hex characters
    return this.length == 64 && this.matches(Regex("^[a-fA-F0-9]*\$"))
}
