package com.obdavex.delightvideo.shared.viewmodel

import com.obdavex.delightvideo.shared.viewmodel.screens.video.SdkState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.reflect.KClass

/**
 * The screen key of a screen state class.
 */
fun getScreenType(screenClass: KClass<out ScreenState>): String = screenClass.qualifiedName ?: screenClass.toString()

/**
 * Holds the screen states and their coroutine scopes. Reducers change screenStatesMap and then call
 * triggerRecomposition, which emits a new AppState so that the composables read the states again.
 * Every screen coroutine runs on the main thread, so the map is changed by one thread only.
 */
class StateManager {
    internal val mutableStateFlow = MutableStateFlow(AppState())

    val screenStatesMap: MutableMap<String, ScreenState> = mutableMapOf(getScreenType(SdkState::class) to SdkState())

    private val screenScopesMap: MutableMap<String, CoroutineScope> = mutableMapOf()

    fun triggerRecomposition() {
        mutableStateFlow.value = AppState(mutableStateFlow.value.recompositionIndex + 1)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : ScreenState> getScreenState(screenClass: KClass<T>): T? = screenStatesMap[getScreenType(screenClass)] as? T

    inline fun <reified T : ScreenState> getState(): T =
        getScreenState(T::class) ?: error("no ${T::class.simpleName} state")

    /** The scope of a screen that has run a coroutine, or null. */
    fun getScreenScope(screenClass: KClass<out ScreenState>): CoroutineScope? = screenScopesMap[getScreenType(screenClass)]

    internal fun getOrCreateScreenScope(screenClass: KClass<out ScreenState>): CoroutineScope =
        screenScopesMap.getOrPut(getScreenType(screenClass)) { CoroutineScope(SupervisorJob() + Dispatchers.Main) }
}
