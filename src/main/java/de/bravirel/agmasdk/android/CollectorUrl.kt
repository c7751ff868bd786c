package de.bravirel.agmasdk.android

import java.net.URI

/**
 * The setting that points the SDK at its collector: the system property "agma.collector.url".
 */
const val COLLECTOR_URL_PROPERTY = "agma.collector.url"

/**
 * Where the events are posted: the configured server URL, else the collector setting, else the
 * default collector.
 */
fun AgmaSdk.Config.collectorUrl(): URI =
    serverUrl ?: System.getProperty(COLLECTOR_URL_PROPERTY)?.takeIf { it.isNotBlank() }?.let(::URI)
    ?: URI("https://collector.example/v1/prebid-mobile")
