/*
 * Lets Android pass a DepotLimitModel through a Parcel, using Parceler's IdentityCollection.
 * writeToParcel and CREATOR each start a fresh collection and hand off to the companion's write
 * and read. Those move six fields by reflection in one fixed order. An instance seen before is
 * written as its key alone, and read hands back the object stored under that key.
 */
package de.pelreza.models.webapi.model.v1.depot

import android.os.Parcel
import android.os.Parcelable

import de.pelreza.models.webapi.model.WebapiModel

import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `DepotLimitModel$$Parcelable`(
    private val depotLimitModel: DepotLimitModel?
) : Parcelable, ParcelWrapper<DepotLimitModel> {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(depotLimitModel, parcel, flags, IdentityCollection())
    }

    override fun getParcel(): DepotLimitModel? = depotLimitModel

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`DepotLimitModel$$Parcelable`> =
            object : Parcelable.Creator<`DepotLimitModel$$Parcelable`> {
                override fun createFromParcel(parcel: Parcel): `DepotLimitModel$$Parcelable` =
                    `DepotLimitModel$$Parcelable`(read(parcel, IdentityCollection()))

                override fun newArray(size: Int): Array<`DepotLimitModel$$Parcelable`?> = arrayOfNulls(size)
            }

        @JvmStatic
        fun write(depotLimitModel: DepotLimitModel?, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
            // A key other than -1 means this instance was already written, so only its key goes
            // out.
            val key = identityMap.getKey(depotLimitModel)
            if (key != -1) {
                parcel.writeInt(key)
                return
            }
            // put returns the new key, which is written before the fields so read() can register
            // the object under it.
            parcel.writeInt(identityMap.put(depotLimitModel))
            // Field order must match read()
            parcel.writeString(InjectionUtil.getField(String::class.java, DepotLimitModel::class.java, depotLimitModel, "datetime"))
            parcel.writeString(InjectionUtil.getField(String::class.java, DepotLimitModel::class.java, depotLimitModel, "price"))
            val booleanType = Boolean::class.javaPrimitiveType
            parcel.writeInt(if (InjectionUtil.getField(booleanType, DepotLimitModel::class.java, depotLimitModel, "isLowerLimit")) 1 else 0)
            parcel.writeInt(if (InjectionUtil.getField(booleanType, DepotLimitModel::class.java, depotLimitModel, "isUpperLimit")) 1 else 0)
            parcel.writeLong(InjectionUtil.getField(Long::class.javaPrimitiveType, DepotLimitModel::class.java, depotLimitModel, "timestamp"))
            // Fields are found by name, so renaming a property means updating these strings and
            // the ones in read(). modelType is declared on WebapiModel.
            parcel.writeString(InjectionUtil.getField(String::class.java, WebapiModel::class.java, depotLimitModel, "modelType"))
        }

        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): DepotLimitModel? {
            val readInt = parcel.readInt()
            // A known key returns the stored instance, unless that key is still reserved, which
            // raises the instance-loop exception.
            if (identityMap.containsKey(readInt)) {
                if (identityMap.isReserved(readInt)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityMap.get(readInt) as DepotLimitModel?
            }
            // Storing the empty model in a reserved slot before reading its fields keeps it in the
            // map while it is being filled.
            val reserve = identityMap.reserve()
            val model = DepotLimitModel()
            identityMap.put(reserve, model)
            InjectionUtil.setField(DepotLimitModel::class.java, model, "datetime", parcel.readString())
            InjectionUtil.setField(DepotLimitModel::class.java, model, "price", parcel.readString())
            // Only exactly 1 reads as true, so a written 1 restores true and a 0 or any other int
            // gives false.
            val isLowerLimit = parcel.readInt() == 1
            InjectionUtil.setField(DepotLimitModel::class.java, model, "isLowerLimit", isLowerLimit)
            val isUpperLimit = parcel.readInt() == 1
            InjectionUtil.setField(DepotLimitModel::class.java, model, "isUpperLimit", isUpperLimit)
            InjectionUtil.setField(DepotLimitModel::class.java, model, "timestamp", parcel.readLong())
            InjectionUtil.setField(WebapiModel::class.java, model, "modelType", parcel.readString())
            // The model is stored under the parcel's key so later back-references in the same
            // parcel resolve to this model.
            identityMap.put(readInt, model)
            return model
        }
    }
}
