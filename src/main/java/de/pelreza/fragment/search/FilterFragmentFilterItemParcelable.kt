/*
 * Lets FilterFragment.FilterItem travel in a Parcel through Parceler's ParcelWrapper. write first
 * emits an identity key and then, only on first sight, the name and id strings. read takes the
 * key, returns the cached instance if it knows the key, and otherwise reads both strings in the
 * same order and registers the result. One IdentityCollection is shared across a single write or
 * read, so a repeated instance is sent as its key alone.
 */
package de.pelreza.fragment.search

import android.os.Parcel
import android.os.Parcelable

import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `FilterFragment$FilterItem$$Parcelable`(
    private val filterItem: FilterFragment.FilterItem
) : Parcelable, ParcelWrapper<FilterFragment.FilterItem> {

    override fun getParcel(): FilterFragment.FilterItem {
        return filterItem
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each top-level write starts with an empty identity collection.
        write(filterItem, dest, flags, IdentityCollection())
    }

    override fun describeContents(): Int {
        // No special contents such as file descriptors are reported.
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`FilterFragment$FilterItem$$Parcelable`> = object : Parcelable.Creator<`FilterFragment$FilterItem$$Parcelable`> {
            override fun createFromParcel(source: Parcel): `FilterFragment$FilterItem$$Parcelable` {
                return `FilterFragment$FilterItem$$Parcelable`(read(source, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`FilterFragment$FilterItem$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun write(filterItem: FilterFragment.FilterItem, parcel: Parcel, flags: Int, identity: IdentityCollection) {
            // -1 means not yet written. Example: the same item written twice emits name and id the
            // first time and only the key the second time.
            val nestedId = identity.getKey(filterItem)
            if (nestedId != -1) {
                parcel.writeInt(nestedId)
                return
            }
            // The new key is written before the fields so that read can register the instance
            // under it.
            val newId = identity.put(filterItem)
            parcel.writeInt(newId)
            // The fields are read by name through reflection, and name must come before id to
            // match the order in read.
            parcel.writeString(InjectionUtil.getField(String::class.java, FilterFragment.FilterItem::class.java, filterItem, "name"))
            parcel.writeString(InjectionUtil.getField(String::class.java, FilterFragment.FilterItem::class.java, filterItem, "id"))
        }

        @JvmStatic
        fun read(parcel: Parcel, identity: IdentityCollection): FilterFragment.FilterItem {
            val identityKey = parcel.readInt()
            if (identity.containsKey(identityKey)) {
                // A reserved key belongs to an instance that is still being read, so returning it
                // would form a loop.
                if (identity.isReserved(identityKey)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identity.get(identityKey) as FilterFragment.FilterItem
            }

            // The reserved slot marks that construction is in progress until the item is stored in
            // it.
            var ptr = identity.reserve()

            val name = parcel.readString()
            val id = parcel.readString()
            var item = FilterFragment.FilterItem(name = name, id = id)
            identity.put(ptr, item)
            // The item is also stored under the writer's key, so later references to that key
            // resolve to this instance.
            identity.put(identityKey, item)

            return item
        }
    }
}
