/*
 * Reads an annotation from the Retrofit service method behind a request through its Invocation
 * tag; untagged requests yield null and count as not authenticated.
 */
package de.pelreza.utils.retrofit

import okhttp3.Request
import retrofit2.Invocation

fun <T : Annotation> Request.getAnnotation(annotationClass: Class<T>): T? = this.tag(Invocation::class.java)?.method()?.getAnnotation(annotationClass)

fun Request.isAuthenticated(): Boolean = getAnnotation(Authenticated::class.java) != null
