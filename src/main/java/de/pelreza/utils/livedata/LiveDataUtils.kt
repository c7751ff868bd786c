package de.pelreza.utils.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * Enables you to zip all livedata sources and get notified as soon all sources have changend or are null.
 * param tuple is a List:
 * List[0]: value 1
 * List[1]: value 2
 * ...
 * usage:
 * zipLiveDataWithNull(liveDataA, liveDataB, liveDataC).observe(viewLifecycleOwner, Observer { livedata ->
 *      val a = livedata[0] as Boolean
 *      val b = livedata[1] as Data
 *      val c = livedata[2] as Msg
 *      ...
 * })
 */
public fun zipLiveDataWithNull(vararg liveItems: LiveData<*>): LiveData<ArrayList<Any?>> {

    // Each source's latest value is kept in liveTuple, and its flag in holder records that it has
    // emitted since the last combined value.
    return MediatorLiveData<ArrayList<Any?>>().apply {

        val liveTuple = arrayOfNulls<Any>(liveItems.size)
        val holder = BooleanArray(liveItems.size) { false }

        liveItems.forEachIndexed { index, liveItem ->
            addSource(liveItem) { tmp ->
                liveTuple[index] = tmp
                holder[index] = true
                if (!holder.contains(false)) {
                    value = liveTuple.toCollection(ArrayList())
                    // Clearing the flags means the next combined value waits until every source
                    // has emitted again. A null value still counts as an emission.
                    liveItems.indices.forEach { holder[it] = false }
                }
            }
        }
    }
}

/**
 * The same zip with this LiveData as the first source (index 0).
 */
fun LiveData<*>.zipLiveDataWithNull(vararg liveItems: LiveData<*>): LiveData<ArrayList<Any?>> =
    de.pelreza.utils.livedata.zipLiveDataWithNull(this, *liveItems)
