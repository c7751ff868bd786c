/*
 * Suspends until the Firebase installation ID task completes, resuming with the ID on success and
 * with null rather than an exception when the task fails.
 */
package de.pelreza.utils

import com.google.firebase.installations.FirebaseInstallations

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

suspend fun firebaseInstallationId() = suspendCoroutine<String?> { cont ->
  FirebaseInstallations.getInstance().id.addOnCompleteListener { task ->
    if (task.isSuccessful) {
      cont.resume(task.result!!)
    } else {
      cont.resume(null)
    }
  }
}
