package de.pelreza.viewmodel

/**
 * A value of a LiveData that is to be handled once (e.g. a message), not again after a
 * configuration change.
 */
class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    /**
     * The content the first time, null afterwards.
     */
    fun getContentIfNotHandled(): T? = if (hasBeenHandled) null else content.also { hasBeenHandled = true }

    fun peekContent(): T = content
}
