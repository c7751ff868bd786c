/*
 * Converts a WatchlistWrapperModel to an Android Parcel and back, using a Parcelable wrapper
 * together with a static write and read. write emits an identity key and then every field in one
 * fixed order, passing nested models to their own Parcelable writers. read consumes that same
 * sequence in the same order, so adding, removing or reordering a field means changing both
 * methods together. One IdentityCollection is passed through all nested calls, so an instance that
 * occurs twice is stored once and restored as the same object. Fields are reached by their string
 * names, including inherited ones, so renaming a property breaks this code.
 */
package de.pelreza.models.webapi.model.v1.depot.watchlist

import android.os.Parcel
import android.os.Parcelable

import de.pelreza.model.experts.KPI
import de.pelreza.model.experts.Metadata
import de.pelreza.model.experts.`Metadata$$Parcelable`
import de.pelreza.model.experts.ProfileInfo
import de.pelreza.model.experts.`ProfileInfo$$Parcelable`
import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel
import de.pelreza.models.webapi.model.WebapiModel
import de.pelreza.models.webapi.model.`WebapiModel$$Parcelable`
import de.pelreza.models.webapi.model.v1.depot.DepotCompositionModel
import de.pelreza.models.webapi.model.v1.depot.`DepotCompositionModel$$Parcelable`
import de.pelreza.models.webapi.model.v1.identifier.IdentifierModel
import de.pelreza.models.webapi.model.v1.identifier.`IdentifierModel$$Parcelable`

import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/**
 * Holds either the model to send or the one rebuilt by CREATOR; it may be null.
 */
class `WatchlistWrapperModel$$Parcelable`(private var watchlistWrapperModel: WatchlistWrapperModel?) : Parcelable, ParcelWrapper<WatchlistWrapperModel> {

    override fun getParcel(): WatchlistWrapperModel? {
        return watchlistWrapperModel
    }

    /**
     * Each top-level write starts a fresh IdentityCollection, so shared references are only
     * detected within this one model graph.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(watchlistWrapperModel, dest, flags, IdentityCollection())
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<`WatchlistWrapperModel$$Parcelable`> = object : Parcelable.Creator<`WatchlistWrapperModel$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `WatchlistWrapperModel$$Parcelable` {
                return `WatchlistWrapperModel$$Parcelable`(read(parcel, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`WatchlistWrapperModel$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Writes an int key first. If identityMap already holds this instance, that existing key
         * is all that is written. Otherwise a newly assigned key is written, followed by all
         * fields.
         */
        @JvmStatic
        fun write(watchlistWrapperModel: WatchlistWrapperModel?, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
            val nextId = identityMap.getKey(watchlistWrapperModel)
            if (nextId != -1) {
                // Instance already written: only its back-reference key is stored
                parcel.writeInt(nextId)
            } else {
                // The instance is registered before its fields are written. A nested model that
                // points back to it therefore finds its key and writes only that key, without
                // recursing.
                val mapId = identityMap.put(watchlistWrapperModel)
                parcel.writeInt(mapId)
                // Each getField call reads the named field directly, bypassing getters and private
                // setters. The type argument given must match the field's declared type.
                `IdentifierModel$$Parcelable`.write(InjectionUtil.getField(IdentifierModel::class.java, WatchlistWrapperModel::class.java, watchlistWrapperModel, "identifier"), parcel, flags, identityMap)
                parcel.writeLong(
                        InjectionUtil.getField(java.lang.Long.TYPE, WatchlistWrapperModel::class.java, watchlistWrapperModel, "datetimeCreation")!!)
                `Metadata$$Parcelable`.write(InjectionUtil.getField(Metadata::class.java, WatchlistWrapperModel::class.java, watchlistWrapperModel, "metadata"), parcel, flags, identityMap)

                // A null list is written as -1 alone. Otherwise the size comes first, then each
                // element; for example, two positions give 2 followed by both encoded models.
                if (InjectionUtil.getField(InjectionUtil.GenericType<List<WebapiModel>>(), WatchlistWrapperModel::class.java, watchlistWrapperModel, "positionList") == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(InjectionUtil.getField(InjectionUtil.GenericType<List<WebapiModel>>(), WatchlistWrapperModel::class.java, watchlistWrapperModel, "positionList")!!.size)
                    for (positionListElement in InjectionUtil.getField(InjectionUtil.GenericType<List<WebapiModel>>(), WatchlistWrapperModel::class.java, watchlistWrapperModel, "positionList")!!) {

                        `WebapiModel$$Parcelable`.write(positionListElement, parcel, flags, identityMap)
                    }
                }
                parcel.writeString(
                        InjectionUtil.getField(String::class.java, WatchlistWrapperModel::class.java, watchlistWrapperModel, "datetimeUpdateIsoDate"))
                `ProfileInfo$$Parcelable`.write(InjectionUtil.getField(ProfileInfo::class.java, WatchlistWrapperModel::class.java, watchlistWrapperModel, "profileInfo"), parcel, flags, identityMap)
                // The KPI list goes through Java serialization as a whole rather than through a
                // per-element Parcelable writer. read therefore casts it back from
                // readSerializable.
                parcel.writeSerializable(
                        InjectionUtil.getField(InjectionUtil.GenericType<ArrayList<KPI?>?>(), WatchlistWrapperModel::class.java, watchlistWrapperModel, "kpi"))
                parcel.writeString(
                        InjectionUtil.getField(String::class.java, WatchlistWrapperModel::class.java, watchlistWrapperModel, "shareableLink"))
                parcel.writeString(
                        InjectionUtil.getField(String::class.java, WatchlistWrapperModel::class.java, watchlistWrapperModel, "datetimeCreationIsoDate"))
                parcel.writeInt(
                        InjectionUtil.getField(Integer.TYPE, WatchlistWrapperModel::class.java, watchlistWrapperModel, "numPosition")!!)
                parcel.writeLong(
                        InjectionUtil.getField(java.lang.Long.TYPE, WatchlistWrapperModel::class.java, watchlistWrapperModel, "datetimeUpdate")!!)
                parcel.writeString(
                        InjectionUtil.getField(String::class.java, WatchlistWrapperModel::class.java, watchlistWrapperModel, "name"))
                `DepotCompositionModel$$Parcelable`.write(InjectionUtil.getField(DepotCompositionModel::class.java, WatchlistWrapperModel::class.java, watchlistWrapperModel, "depotComposition"), parcel, flags, identityMap)
                // The boolean is stored as an int: 1 for true, 0 for false.
                parcel.writeInt(if (InjectionUtil.getField(java.lang.Boolean.TYPE, WatchlistWrapperModel::class.java, watchlistWrapperModel, "isFavorite")!!) 1 else 0)

                // The nullable productionTime uses a marker int. Null is written as -1 alone; a
                // value such as 5000 is written as 1 followed by the long 5000.
                if (InjectionUtil.getField(Long::class.javaObjectType, AbstractWebapiWrapperModel::class.java, watchlistWrapperModel, "productionTime") == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(1)
                    parcel.writeLong(
                            InjectionUtil.getField(Long::class.javaObjectType, AbstractWebapiWrapperModel::class.java, watchlistWrapperModel, "productionTime")!!)
                }
                // modelType is written last, so read must consume it last.
                parcel.writeString(
                        InjectionUtil.getField(String::class.java, WebapiModel::class.java, watchlistWrapperModel, "modelType"))
            }
        }

        /**
         * Returns the instance already rebuilt for a known key. For a new key, it builds an
         * instance by reading the fields in exactly the order write emitted them.
         */
        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): WatchlistWrapperModel? {
            val id = parcel.readInt()

            // A key already present means this instance was decoded earlier in the same parcel.
            if (identityMap.containsKey(id)) {
                // A key that is still only reserved points at an object whose construction has not
                // finished. Reading stops with an exception instead of returning that object.
                if (identityMap.isReserved(id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else {
                    return identityMap.get(id) as WatchlistWrapperModel?
                }
            } else {
                // The empty instance is stored under a reserved key before any field is read, so
                // it already exists in identityMap while nested models are read.
                val reserveId = identityMap.reserve()
                val watchlistWrapperModel_ = WatchlistWrapperModel()
                identityMap.put(reserveId, watchlistWrapperModel_)
                // Each setField writes the named field directly. This is how properties with
                // private setters, and val properties, receive values from the parcel.
                InjectionUtil.setField(WatchlistWrapperModel::class.java, watchlistWrapperModel_, "identifier", `IdentifierModel$$Parcelable`.read(parcel, identityMap))
                InjectionUtil.setField(WatchlistWrapperModel::class.java, watchlistWrapperModel_, "datetimeCreation", java.lang.Long.valueOf(parcel.readLong()))
                InjectionUtil.setField(WatchlistWrapperModel::class.java, watchlistWrapperModel_, "metadata", `Metadata$$Parcelable`.read(parcel, identityMap))
                val positionListSize = parcel.readInt()

                // A negative size marks a null list
                val positionList = if (positionListSize < 0) null else ArrayList<WebapiModel?>(positionListSize)
                // For a size of 2, the list is allocated with capacity 2 and the loop reads two
                // WebapiModel entries. For -1 the range 0..-2 is empty, so the null list is never
                // dereferenced.
                for (index in 0..positionListSize - 1) {
                    positionList!!.add(`WebapiModel$$Parcelable`.read(parcel, identityMap))
                }
                InjectionUtil.setField(WatchlistWrapperModel::class.java, watchlistWrapperModel_, "positionList", positionList)
                InjectionUtil.setField(WatchlistWrapperModel::class.java, watchlistWrapperModel_, "datetimeUpdateIsoDate", parcel.readString())
                InjectionUtil.setField(WatchlistWrapperModel::class.java, watchlistWrapperModel_, "profileInfo", `ProfileInfo$$Parcelable`.read(parcel, identityMap))
                // Reads back the object that write stored with writeSerializable and takes it as
                // the KPI list.
                InjectionUtil.setField(WatchlistWrapperModel::class.java, watchlistWrapperModel_, "kpi", parcel.readSerializable() as ArrayList<KPI?>?)
                InjectionUtil.setField(WatchlistWrapperModel::class.java, watchlistWrapperModel_, "shareableLink", parcel.readString())
                InjectionUtil.setField(WatchlistWrapperModel::class.java, watchlistWrapperModel_, "datetimeCreationIsoDate", parcel.readString())
                InjectionUtil.setField(WatchlistWrapperModel::class.java, watchlistWrapperModel_, "numPosition", java.lang.Integer.valueOf(parcel.readInt()))
                InjectionUtil.setField(WatchlistWrapperModel::class.java, watchlistWrapperModel_, "datetimeUpdate", java.lang.Long.valueOf(parcel.readLong()))
                InjectionUtil.setField(WatchlistWrapperModel::class.java, watchlistWrapperModel_, "name", parcel.readString())
                InjectionUtil.setField(WatchlistWrapperModel::class.java, watchlistWrapperModel_, "depotComposition", `DepotCompositionModel$$Parcelable`.read(parcel, identityMap))
                // Only 1 maps to true; any other int, including 0, gives false.
                InjectionUtil.setField(WatchlistWrapperModel::class.java, watchlistWrapperModel_, "isFavorite", java.lang.Boolean.valueOf(parcel.readInt() == 1))
                // A non-negative marker, such as the 1 that write emits, is followed by a long.
                // The -1 marker means null, and no long is read.
                InjectionUtil.setField(AbstractWebapiWrapperModel::class.java, watchlistWrapperModel_, "productionTime", if (parcel.readInt() >= 0) parcel.readLong() else null)
                InjectionUtil.setField(WebapiModel::class.java, watchlistWrapperModel_, "modelType", parcel.readString())
                // Maps the key read at the start to this instance, so any later occurrence of that
                // key returns the same object.
                identityMap.put(id, watchlistWrapperModel_)
                return watchlistWrapperModel_
            }
        }
    }
}
