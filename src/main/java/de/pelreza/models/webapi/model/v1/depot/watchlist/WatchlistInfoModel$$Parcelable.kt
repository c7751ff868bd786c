/*
 * Wraps a WatchlistInfoModel so Android can pass it through a Parcel, writing and reading each
 * field by reflection through Parceler's InjectionUtil. writeToParcel and CREATOR each start a
 * fresh IdentityCollection and hand it to the companion write and read. Those pass the same
 * collection down into the IdentifierModel and InstrumentModel wrappers, so a model met twice is
 * written once and read back as the same object. Every record begins with an identity int, and
 * read must take values in exactly the order write emits them, so a field added, removed or moved
 * must change both methods together.
 */
package de.pelreza.models.webapi.model.v1.depot.watchlist

import android.os.Parcel
import android.os.Parcelable

import de.pelreza.models.webapi.model.WebapiModel
import de.pelreza.models.webapi.model.v1.identifier.IdentifierModel
import de.pelreza.models.webapi.model.v1.identifier.`IdentifierModel$$Parcelable`
import de.pelreza.models.webapi.model.v1.instrument.InstrumentModel
import de.pelreza.models.webapi.model.v1.instrument.`InstrumentModel$$Parcelable`

import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

open class `WatchlistInfoModel$$Parcelable`(private val watchlistInfoModel: WatchlistInfoModel?) : Parcelable, ParcelWrapper<WatchlistInfoModel> {

    /**
     * Returns the wrapped model, which is null when the wrapper was built around null.
     */
    override fun getParcel(): WatchlistInfoModel? {
        return watchlistInfoModel
    }

    /**
     * Zero tells Android the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(watchlistInfoModel, dest, flags, IdentityCollection())
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<`WatchlistInfoModel$$Parcelable`> = object : Parcelable.Creator<`WatchlistInfoModel$$Parcelable`> {

            // Each unparcel gets its own IdentityCollection, so shared references are only matched
            // within one parcel.
            override fun createFromParcel(source: Parcel): `WatchlistInfoModel$$Parcelable` {
                return `WatchlistInfoModel$$Parcelable`(`WatchlistInfoModel$$Parcelable`.read(source, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`WatchlistInfoModel$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun write(watchlistInfoModel: WatchlistInfoModel?, parcel: Parcel, flags: Int, identityCollection: IdentityCollection) {
            // getKey gives -1 for an object not yet written; for any other id only that id is
            // written, and the reader resolves it to the instance it already built.
            val id = identityCollection.getKey(watchlistInfoModel)
            if (id != -1) {
                parcel.writeInt(id)
                return
            }
            // put assigns the next id, which is written ahead of the fields as this record's key.
            parcel.writeInt(identityCollection.put(watchlistInfoModel))
            `IdentifierModel$$Parcelable`.write(InjectionUtil.getField(IdentifierModel::class.java, WatchlistInfoModel::class.java, watchlistInfoModel, "identifier"), parcel, flags, identityCollection)
            // A nullable Long uses a marker: -1 for null, or 1 followed by the value, so 42
            // becomes the int 1 and then the long 42.
            if (InjectionUtil.getField(Long::class.javaObjectType, WatchlistInfoModel::class.java, watchlistInfoModel, "datetimeCreation") == null) {
                parcel.writeInt(-1)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(InjectionUtil.getField(Long::class.javaObjectType, WatchlistInfoModel::class.java, watchlistInfoModel, "datetimeCreation"))
            }
            parcel.writeString(InjectionUtil.getField(String::class.java, WatchlistInfoModel::class.java, watchlistInfoModel, "name"))
            parcel.writeString(InjectionUtil.getField(String::class.java, WatchlistInfoModel::class.java, watchlistInfoModel, "depotId"))
            // A null list writes only -1; otherwise the size comes first and then each element, so
            // two instruments give 2 followed by two instrument records, each of which may be just
            // a back reference id.
            if (InjectionUtil.getField(InjectionUtil.GenericType<List<InstrumentModel>>(), WatchlistInfoModel::class.java, watchlistInfoModel, "instrumentList") == null) {
                parcel.writeInt(-1)
            } else {
                val size = InjectionUtil.getField(InjectionUtil.GenericType<List<InstrumentModel>>(), WatchlistInfoModel::class.java, watchlistInfoModel, "instrumentList").size
                parcel.writeInt(size)
                val it = InjectionUtil.getField(InjectionUtil.GenericType<List<InstrumentModel>>(), WatchlistInfoModel::class.java, watchlistInfoModel, "instrumentList").iterator()
                while (it.hasNext()) {
                    val instrumentModel = it.next() as InstrumentModel
                    `InstrumentModel$$Parcelable`.write(instrumentModel, parcel, flags, identityCollection)
                }
            }
            parcel.writeInt(InjectionUtil.getField(Int::class.java, WatchlistInfoModel::class.java, watchlistInfoModel, "numPosition"))
            // Booleans travel as ints, true as 1 and false as 0.
            parcel.writeInt((if (InjectionUtil.getField(Boolean::class.java, WatchlistInfoModel::class.java, watchlistInfoModel, "isFavorite")) 1 else 0))
            // modelType is declared on WebapiModel, so the field is looked up on the superclass.
            parcel.writeString(InjectionUtil.getField(String::class.java, WebapiModel::class.java, watchlistInfoModel, "modelType"))
        }


        @JvmStatic
        fun read(parcel: Parcel, identityCollection: IdentityCollection): WatchlistInfoModel? {
            // The key is the identity int that write put first.
            val key = parcel.readInt()
            if (identityCollection.containsKey(key)) {
                // A reserved key belongs to an instance that is still being built further up the
                // stack, so it cannot be handed out yet.
                if (identityCollection.isReserved(key)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                // A known key is a back reference: the earlier object is returned and nothing more
                // is read for it.
                return identityCollection.get(key) as WatchlistInfoModel?
            } else {
                // Register the instance before reading nested values so back references resolve to it
                val id = identityCollection.reserve()
                val watchlistInfoModel = WatchlistInfoModel()
                identityCollection.put(id, watchlistInfoModel)
                InjectionUtil.setField(WatchlistInfoModel::class.java, watchlistInfoModel, "identifier", `IdentifierModel$$Parcelable`.read(parcel, identityCollection))
                var datetimeCreation: Long? = null
                // Any non-negative marker means a long follows; write only ever uses 1, and -1
                // leaves the field null.
                if (parcel.readInt() >= 0) {
                    datetimeCreation = parcel.readLong()

                }
                InjectionUtil.setField(WatchlistInfoModel::class.java, watchlistInfoModel, "datetimeCreation", datetimeCreation)
                InjectionUtil.setField(WatchlistInfoModel::class.java, watchlistInfoModel, "name", parcel.readString())
                InjectionUtil.setField(WatchlistInfoModel::class.java, watchlistInfoModel, "depotId", parcel.readString())
                var dataItems0: ArrayList<InstrumentModel>? = null
                // A negative size restores a null list, and zero gives an empty ArrayList.
                val size0 = parcel.readInt()
                if (size0 >= 0) {
                    dataItems0 = ArrayList<InstrumentModel>(size0)
                    var i = 0
                    while (i < size0) {
                        dataItems0.add(`InstrumentModel$$Parcelable`.read(parcel, identityCollection))
                        ++i
                    }
                }
                InjectionUtil.setField(WatchlistInfoModel::class.java, watchlistInfoModel, "instrumentList", dataItems0)
                // Setting the field by reflection bypasses the private setter of numPosition.
                InjectionUtil.setField(WatchlistInfoModel::class.java, watchlistInfoModel, "numPosition", parcel.readInt())
                val isFavorite = parcel.readInt() == 1
                InjectionUtil.setField(WatchlistInfoModel::class.java, watchlistInfoModel, "isFavorite", isFavorite)
                InjectionUtil.setField(WebapiModel::class.java, watchlistInfoModel, "modelType", parcel.readString())
                // Stores the finished instance under the key from the stream, so later records
                // carrying that key resolve to it.
                identityCollection.put(key, watchlistInfoModel)
                return watchlistInfoModel
            }
        }
    }
}
