/*
 * Flattens a DepotCompositionModel into an Android Parcel and rebuilds it, so it can be passed
 * wherever a Parcelable is accepted. writeToParcel and CREATOR each start a fresh
 * IdentityCollection and hand it to the static write and read. Those also pass it to
 * AssetCompositionModel$$Parcelable for every list entry, so an instance seen twice in one parcel
 * is stored once and read back as the same object. Every record begins with an identity key, then
 * the fields in one fixed order that read must consume exactly as write produced them. Fields are
 * reached by reflection through InjectionUtil, including modelType inherited from WebapiModel.
 */
package de.pelreza.models.webapi.model.v1.depot

import android.os.Parcel
import android.os.Parcelable

import de.pelreza.models.webapi.model.WebapiModel

import java.time.OffsetDateTime

import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/**
 * Wraps one possibly null composition, and getParcel hands back the same reference that was passed
 * in.
 */
class `DepotCompositionModel$$Parcelable`(private val depotCompositionModel: DepotCompositionModel?) : Parcelable, ParcelWrapper<DepotCompositionModel?> {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(depotCompositionModel, dest, flags, IdentityCollection())
    }

    override fun getParcel(): DepotCompositionModel? {
        return depotCompositionModel
    }

    /**
     * Zero because nothing written here is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`DepotCompositionModel$$Parcelable`> = object : Parcelable.Creator<`DepotCompositionModel$$Parcelable`> {
            // Each parcel is read with its own IdentityCollection, so keys from one parcel never
            // resolve objects from another.
            override fun createFromParcel(`in`: Parcel): `DepotCompositionModel$$Parcelable` {
                return `DepotCompositionModel$$Parcelable`(read(`in`, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`DepotCompositionModel$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun write(input: DepotCompositionModel?, dest: Parcel, flags: Int, identityCollection: IdentityCollection) {
            // getKey yields -1 for an instance this collection has not seen yet.
            val id = identityCollection.getKey(input)
            if (id != -1) {
                // Already written: only the reference key is stored
                dest.writeInt(id)
            } else {
                // put registers the instance and returns its new key, which is written first so
                // read can tell a fresh record from a back-reference.
                dest.writeInt(identityCollection.put(input))
                // The field order from here on differs from the declaration order and is the wire
                // format. read sets the same fields in the same sequence, so adding, removing or
                // reordering a field needs the same change in both methods.
                dest.writeString(InjectionUtil.getField(String::class.java, DepotCompositionModel::class.java, input, "idPortfolio"))
                // Plain Int and Double fields are written without a marker because they cannot be
                // null.
                dest.writeInt(InjectionUtil.getField(Int::class.javaPrimitiveType, DepotCompositionModel::class.java, input, "numberPositionNegativePerformance"))
                dest.writeInt(InjectionUtil.getField(Int::class.javaPrimitiveType, DepotCompositionModel::class.java, input, "numberPositionNeutralPerformance"))
                dest.writeDouble(InjectionUtil.getField(java.lang.Double.TYPE, DepotCompositionModel::class.java, input, "totalAmountNoCash"))
                // Nullable values are prefixed with -1 (null) or 1 (value follows)
                if (InjectionUtil.getField(java.lang.Float::class.java, DepotCompositionModel::class.java, input, "performancePct") == null) {
                    dest.writeInt(-1)
                } else {
                    dest.writeInt(1)
                    dest.writeFloat(InjectionUtil.getField(java.lang.Float::class.java, DepotCompositionModel::class.java, input, "performancePct").toFloat())
                }
                if (InjectionUtil.getField(java.lang.Float::class.java, DepotCompositionModel::class.java, input, "cashAmount") == null) {
                    dest.writeInt(-1)
                } else {
                    dest.writeInt(1)
                    dest.writeFloat(InjectionUtil.getField(java.lang.Float::class.java, DepotCompositionModel::class.java, input, "cashAmount").toFloat())
                }
                // The list uses its size as the marker: -1 means null, 0 means an empty list, and
                // 3 means three AssetCompositionModel records follow.
                if (InjectionUtil.getField(InjectionUtil.GenericType<ArrayList<AssetCompositionModel?>>(), DepotCompositionModel::class.java, input, "assetComposition") == null) {
                    dest.writeInt(-1)
                } else {
                    dest.writeInt(InjectionUtil.getField(InjectionUtil.GenericType<ArrayList<AssetCompositionModel?>>(), DepotCompositionModel::class.java, input, "assetComposition").size)
                    for (`object` in InjectionUtil.getField(InjectionUtil.GenericType<ArrayList<AssetCompositionModel?>>(), DepotCompositionModel::class.java, input, "assetComposition")) {
                        // Because the identityCollection is shared, an asset instance that occurs
                        // twice is written in full once and as its key afterwards.
                        `AssetCompositionModel$$Parcelable`.write(`object`, dest, flags, identityCollection)
                    }
                }
                if (InjectionUtil.getField(java.lang.Long::class.java, DepotCompositionModel::class.java, input, "dateUpdated") == null) {
                    dest.writeInt(-1)
                } else {
                    dest.writeInt(1)
                    dest.writeLong(InjectionUtil.getField(java.lang.Long::class.java, DepotCompositionModel::class.java, input, "dateUpdated").toLong())
                }
                // writeString stores null strings itself, so the string fields need no marker.
                dest.writeString(InjectionUtil.getField(String::class.java, DepotCompositionModel::class.java, input, "idUser"))
                dest.writeInt(InjectionUtil.getField(Int::class.javaPrimitiveType, DepotCompositionModel::class.java, input, "numberPositionPositivePerformance"))
                dest.writeDouble(InjectionUtil.getField(java.lang.Double.TYPE, DepotCompositionModel::class.java, input, "totalAmount"))
                if (InjectionUtil.getField(java.lang.Long::class.java, DepotCompositionModel::class.java, input, "dateCreated") == null) {
                    dest.writeInt(-1)
                } else {
                    dest.writeInt(1)
                    dest.writeLong(InjectionUtil.getField(java.lang.Long::class.java, DepotCompositionModel::class.java, input, "dateCreated").toLong())
                }
                // OffsetDateTime goes through Java serialization, which also handles null.
                dest.writeSerializable(InjectionUtil.getField(OffsetDateTime::class.java, DepotCompositionModel::class.java, input, "lastPriceUpdatedAt"))
                dest.writeString(InjectionUtil.getField(String::class.java, DepotCompositionModel::class.java, input, "isoCurrencyCode"))
                // modelType belongs to WebapiModel, so it is looked up on that class rather than
                // on DepotCompositionModel.
                dest.writeString(InjectionUtil.getField(String::class.java, WebapiModel::class.java, input, "modelType"))
            }
        }

        @JvmStatic
        fun read(dest: Parcel, identityCollection: IdentityCollection): DepotCompositionModel? {
            val id = dest.readInt()
            // A key already in the collection is a back-reference to an instance built earlier in
            // this parcel.
            return if (identityCollection.containsKey(id)) {
                if (identityCollection.isReserved(id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                identityCollection[id] as DepotCompositionModel?
            } else {
                // The new instance is stored under a reserved key before its fields are read, and
                // under the key from the parcel only once all fields are set at the end.
                val realId = identityCollection.reserve()
                val output = DepotCompositionModel()
                identityCollection.put(realId, output)
                InjectionUtil.setField(DepotCompositionModel::class.java, output, "idPortfolio", dest.readString())
                InjectionUtil.setField(DepotCompositionModel::class.java, output, "numberPositionNegativePerformance", dest.readInt())
                InjectionUtil.setField(DepotCompositionModel::class.java, output, "numberPositionNeutralPerformance", dest.readInt())
                InjectionUtil.setField(DepotCompositionModel::class.java, output, "totalAmountNoCash", dest.readDouble())
                // The marker int is read first. A negative value means null and no float follows,
                // matching the -1 written for null.
                InjectionUtil.setField(DepotCompositionModel::class.java, output, "performancePct", if (dest.readInt() < 0) null else dest.readFloat())
                InjectionUtil.setField(DepotCompositionModel::class.java, output, "cashAmount", if (dest.readInt() < 0) null else dest.readFloat())
                var temp: MutableList<AssetCompositionModel?>? = null
                val l = dest.readInt()
                // A negative count restores null, so null and empty lists stay distinct. Each
                // entry is read by the asset parcelable with the same collection.
                temp = if (l < 0) null else {
                    val templist = ArrayList<AssetCompositionModel?>(l)
                    for (i1 in 0 until l) {
                        templist.add(`AssetCompositionModel$$Parcelable`.read(dest, identityCollection) as AssetCompositionModel?)
                    }
                    templist
                }
                InjectionUtil.setField(DepotCompositionModel::class.java, output, "assetComposition", temp)
                InjectionUtil.setField(DepotCompositionModel::class.java, output, "dateUpdated", if (dest.readInt() < 0) null else dest.readLong())
                InjectionUtil.setField(DepotCompositionModel::class.java, output, "idUser", dest.readString())
                InjectionUtil.setField(DepotCompositionModel::class.java, output, "numberPositionPositivePerformance", dest.readInt())
                InjectionUtil.setField(DepotCompositionModel::class.java, output, "totalAmount", dest.readDouble())
                InjectionUtil.setField(DepotCompositionModel::class.java, output, "dateCreated", if (dest.readInt() < 0) null else dest.readLong())
                // The cast relies on write having stored an OffsetDateTime or null in this
                // position.
                InjectionUtil.setField(DepotCompositionModel::class.java, output, "lastPriceUpdatedAt", dest.readSerializable() as OffsetDateTime?)
                InjectionUtil.setField(DepotCompositionModel::class.java, output, "isoCurrencyCode", dest.readString())
                // Reads the string that write stored last. Any extra or missing read before this
                // would shift every later value.
                InjectionUtil.setField(WebapiModel::class.java, output, "modelType", dest.readString())
                identityCollection.put(id, output)
                output
            }
        }
    }
}
