/*
 * Parcels a DepotPositionModel and rebuilds it. Each record starts with an identity key, followed
 * by orderKey, a -1/1 marker with the position id, idNotation and the inherited modelType. Each
 * writeToParcel or CREATOR call starts a fresh IdentityCollection. write and read must keep these
 * values in the same order, or every later read shifts.
 */
package de.pelreza.models.webapi.model.v1.depot

import android.os.Parcel
import android.os.Parcelable

import de.pelreza.models.webapi.model.WebapiModel

import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/**
 * getParcel returns the wrapped, possibly null, position unchanged.
 */
class `DepotPositionModel$$Parcelable`(private val depotPositionModel: DepotPositionModel?) : Parcelable, ParcelWrapper<DepotPositionModel?> {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(depotPositionModel, dest, flags, IdentityCollection())
    }

    override fun getParcel(): DepotPositionModel? {
        return depotPositionModel
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`DepotPositionModel$$Parcelable`> = object : Parcelable.Creator<`DepotPositionModel$$Parcelable`> {
            override fun createFromParcel(`in`: Parcel): `DepotPositionModel$$Parcelable` {
                return `DepotPositionModel$$Parcelable`(read(`in`, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`DepotPositionModel$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun write(input: DepotPositionModel?, dest: Parcel, flags: Int, identityCollection: IdentityCollection) {
            // getKey returns -1 for an instance this collection has not seen yet.
            val id = identityCollection.getKey(input)
            if (id != -1) {
                // Already written: only the reference key is stored
                dest.writeInt(id)
            } else {
                // The key from put precedes the fields so read can tell a new record from a
                // back-reference.
                dest.writeInt(identityCollection.put(input))
                dest.writeString(InjectionUtil.getField(String::class.java, DepotPositionModel::class.java, input, "orderKey"))
                // -1 marks null, 1 means the value follows
                if (InjectionUtil.getField(java.lang.Integer::class.java, DepotPositionModel::class.java, input, "idPosition") == null) {
                    dest.writeInt(-1)
                } else {
                    dest.writeInt(1)
                    // For example, an idPosition of 42 is written as the ints 1 then 42, while
                    // null is the single int -1.
                    dest.writeInt(InjectionUtil.getField(java.lang.Integer::class.java, DepotPositionModel::class.java, input, "idPosition").toInt())
                }
                dest.writeString(InjectionUtil.getField(String::class.java, DepotPositionModel::class.java, input, "idNotation"))
                // modelType is declared on WebapiModel, so the field is looked up on that class.
                dest.writeString(InjectionUtil.getField(String::class.java, WebapiModel::class.java, input, "modelType"))
            }
        }

        @JvmStatic
        fun read(dest: Parcel, identityCollection: IdentityCollection): DepotPositionModel? {
            val id = dest.readInt()
            // A known key returns the instance built earlier from this parcel instead of a new
            // copy.
            return if (identityCollection.containsKey(id)) {
                if (identityCollection.isReserved(id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                identityCollection[id] as DepotPositionModel?
            } else {
                // The instance is registered under a reserved key before its fields are read, and
                // under the parcel's key at the end.
                val realId = identityCollection.reserve()
                val output = DepotPositionModel()
                identityCollection.put(realId, output)
                InjectionUtil.setField(DepotPositionModel::class.java, output, "orderKey", dest.readString())
                // The marker read comes first. For the ints 1, 42 the first call yields 1 and the
                // second sets 42, while -1 sets null without reading further.
                InjectionUtil.setField(DepotPositionModel::class.java, output, "idPosition", if (dest.readInt() < 0) null else dest.readInt())
                InjectionUtil.setField(DepotPositionModel::class.java, output, "idNotation", dest.readString())
                InjectionUtil.setField(WebapiModel::class.java, output, "modelType", dest.readString())
                identityCollection.put(id, output)
                output
            }
        }
    }
}
