package de.pelreza.utils.cleverpush

/**
 * The CleverPush channel the app subscribes to: the live one or the stage one for tests.
 */
enum class CleverpushEnv { LIVE, STAGE }
