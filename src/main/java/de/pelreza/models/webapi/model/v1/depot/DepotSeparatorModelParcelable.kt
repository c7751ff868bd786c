/*
 * Copies a DepotSeparatorModel into an Android Parcel and rebuilds it from one, reaching every
 * field by name through InjectionUtil rather than through its properties. The wrapper's
 * writeToParcel and CREATOR each hand a fresh IdentityCollection to the companion write or read.
 * That collection maps instances to integer keys, so an instance already written goes out only as
 * its key. The order of values in write must match read exactly: both identifier strings,
 * orderKey, a presence marker with the optional idPosition, idNotation and then modelType.
 */
package de.pelreza.models.webapi.model.v1.depot

import android.os.Parcel
import android.os.Parcelable

import de.pelreza.models.webapi.model.WebapiModel

import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

// Class name is resolved by Parceler at runtime and must keep its generated form.
class `DepotSeparatorModel$$Parcelable`(private val depotSeparatorModel: DepotSeparatorModel?) : Parcelable,
    ParcelWrapper<DepotSeparatorModel?> {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(depotSeparatorModel, parcel, flags, IdentityCollection())
    }

    /**
     * Zero declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun getParcel(): DepotSeparatorModel? {
        return depotSeparatorModel
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`DepotSeparatorModel$$Parcelable`> = object : Parcelable.Creator<`DepotSeparatorModel$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `DepotSeparatorModel$$Parcelable` {
                return `DepotSeparatorModel$$Parcelable`(read(parcel, IdentityCollection()))
            }

            // Android uses this to size arrays of the wrapper type, and every slot starts as null.
            override fun newArray(size: Int): Array<`DepotSeparatorModel$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun write(depotSeparatorModel: DepotSeparatorModel?, parcel: Parcel, flags: Int, identityCollection: IdentityCollection?) {
            // getKey gives -1 for an instance not yet in this collection. Any other value means it
            // was already written, so only the key is emitted and read resolves it from its own
            // collection.
            val key = identityCollection!!.getKey(depotSeparatorModel)
            if (key != -1) {
                parcel.writeInt(key)
                return
            } else {
                // On first sight the newly assigned key precedes the fields, and read later stores
                // the rebuilt object under that same key.
                parcel.writeInt(identityCollection.put(depotSeparatorModel))
            }
            parcel.writeString(InjectionUtil.getField(String::class.java, DepotSeparatorModel::class.java, depotSeparatorModel, "depotIdentifierType") as String?)
            parcel.writeString(InjectionUtil.getField(String::class.java, DepotSeparatorModel::class.java, depotSeparatorModel, "depotIdentifierValue") as String?)
            parcel.writeString(InjectionUtil.getField(String::class.java, DepotPositionModel::class.java, depotSeparatorModel, "orderKey") as String?)
            // idPosition is nullable, so a marker goes first: -1 means null and 1 means a value
            // follows. For example, 7 is written as 1, 7, while null is written only as -1.
            if (InjectionUtil.getField(Int::class.javaObjectType, DepotPositionModel::class.java, depotSeparatorModel, "idPosition") == null) {
                parcel.writeInt(-1)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(InjectionUtil.getField(Int::class.javaObjectType, DepotPositionModel::class.java, depotSeparatorModel, "idPosition") as Int)
            }
            parcel.writeString(InjectionUtil.getField(String::class.java, DepotPositionModel::class.java, depotSeparatorModel, "idNotation") as String?)
            parcel.writeString(InjectionUtil.getField(String::class.java, WebapiModel::class.java, depotSeparatorModel, "modelType") as String?)
        }

        @JvmStatic
        fun read(parcel: Parcel, identityCollection: IdentityCollection?): DepotSeparatorModel? {
            // This is the identity key that write put ahead of the fields, or that write emitted
            // alone for a repeated instance.
            val readInt = parcel.readInt()
            if (identityCollection!!.containsKey(readInt)) {
                // A key that is known but still reserved belongs to an object whose fields are
                // still being read. That means a reference loop, so reading stops with an
                // exception.
                return if (identityCollection.isReserved(readInt)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else identityCollection.get(readInt)
            }
            // A slot is reserved and the empty instance is registered before any field is read. It
            // is stored under the key from the parcel only at the end.
            val reserve = identityCollection.reserve()
            val depotSeparatorModel = DepotSeparatorModel()
            identityCollection.put(reserve, depotSeparatorModel)
            InjectionUtil.setField(DepotSeparatorModel::class.java, depotSeparatorModel, "depotIdentifierType", parcel.readString())
            InjectionUtil.setField(DepotSeparatorModel::class.java, depotSeparatorModel, "depotIdentifierValue", parcel.readString())
            InjectionUtil.setField(DepotPositionModel::class.java, depotSeparatorModel, "orderKey", parcel.readString())
            var idPosition: Int?
            if (parcel.readInt() < 0) {
                idPosition = null
            } else {
                idPosition = parcel.readInt()
            }
            InjectionUtil.setField(DepotPositionModel::class.java, depotSeparatorModel, "idPosition", idPosition)
            InjectionUtil.setField(DepotPositionModel::class.java, depotSeparatorModel, "idNotation", parcel.readString())
            InjectionUtil.setField(WebapiModel::class.java, depotSeparatorModel, "modelType", parcel.readString())
            // Registering under the parcel's key lets later occurrences of that key in the same
            // read return this instance.
            identityCollection.put(readInt, depotSeparatorModel)
            return depotSeparatorModel
        }
    }
}
