/*
 * Base for teaser list view models. It stores the request arguments, exposes the teaser and news
 * summary lists as LiveData, and reports errors as a generic message; subclasses implement refresh
 * to fill the lists.
 */
package de.pelreza.viewmodel.teaserlist

import android.content.Context
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import de.pelreza.R
import de.pelreza.model.Identifier
import de.pelreza.model.news.NewsSummaryItem
import de.pelreza.models.webapi.model.WebapiModel
import de.pelreza.utils.BaseViewModel
import de.pelreza.utils.viewmodel.ViewModelMessage

abstract class TeaserListViewModel : BaseViewModel() {

    class Arguments(val identifier: Identifier?, val segment: String?)

    /**
     * Arguments is not a data class, so equality is by reference. Assigning a new instance with
     * the same fields still calls refresh, with no context.
     */
    var args: Arguments? = null
        set(value) {
            if (field == value) {
                return
            }
            field = value
            refresh()
        }

    protected val teaserList = MutableLiveData<List<WebapiModel>>()
    protected val newsSummary = MutableLiveData<List<NewsSummaryItem>>()

    fun liveTeaserList(): LiveData<List<WebapiModel>> {
        return teaserList
    }

    fun liveNewsSummary(): LiveData<List<NewsSummaryItem>> {
        return newsSummary
    }

    abstract fun refresh(context: Context? = null)

    protected fun handleError(throwable: Throwable) {
        message.postValue(ViewModelMessage(R.string.string_generic_error, throwable))
        Log.e("F100", "Error while getting teaserlist", throwable)
    }
}
