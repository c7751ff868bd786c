// Stand-in for Tealium's Environment (com.tealium:kotlin-core, not served).
package com.tealium.core

enum class Environment(val environment: String) {
    DEV("dev"),
    QA("qa"),
    PROD("prod")
}
