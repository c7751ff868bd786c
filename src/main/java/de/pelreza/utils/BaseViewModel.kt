/*
 * Base ViewModel that owns Rx subscriptions and derives a loading state from named background
 * processes. Subclasses add subscriptions to disposables, which are disposed in onCleared. They
 * call updateProcess with a tag when work starts and stops, and state stays LOADING until no tag
 * is running.
 */
package de.pelreza.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.hadilq.liveevent.LiveEvent

import de.pelreza.utils.viewmodel.ViewModelMessage
import de.pelreza.utils.viewmodel.ViewModelProcessState
import de.pelreza.utils.viewmodel.ViewModelState

import io.reactivex.disposables.CompositeDisposable

open class BaseViewModel : ViewModel() {
  @JvmField
  protected val disposables = CompositeDisposable()

  protected fun getDisposables() = disposables
  val message = LiveEvent<ViewModelMessage>()

  /**
   * Being a set, starting the same tag twice counts once, and a single IDLE call clears it.
   */
  private val processes = hashSetOf<String>()

  @JvmField
  protected val _state = MutableLiveData<ViewModelState>()
  val state: LiveData<ViewModelState> get() = _state


  override fun onCleared() {
    super.onCleared()
    disposables.dispose()
  }

  protected fun updateProcess(tag: String, state: ViewModelProcessState) {
    when (state) {
      ViewModelProcessState.RUNNING -> processes.add(tag)
      ViewModelProcessState.IDLE -> processes.remove(tag)
    }

    // Loading as long as at least one tagged process is running
    _state.postValue(
      when {
        processes.isEmpty() -> ViewModelState.IDLE
        else -> ViewModelState.LOADING
      }
    )
  }
}
