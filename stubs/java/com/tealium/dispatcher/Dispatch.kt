// Stand-in for Tealium's dispatches (com.tealium:kotlin-core, not served): a tracked view or event with its data.
package com.tealium.dispatcher

interface Dispatch {
    val name: String
    fun payload(): Map<String, Any>
}

class TealiumEvent(val eventName: String, private val data: Map<String, Any>? = null) : Dispatch {
    override val name: String get() = eventName
    override fun payload(): Map<String, Any> = (data ?: emptyMap()) + ("tealium_event" to eventName)
}

class TealiumView(val viewName: String, private val data: Map<String, Any>? = null) : Dispatch {
    override val name: String get() = viewName
    override fun payload(): Map<String, Any> = (data ?: emptyMap()) + ("screen_title" to viewName)
}
