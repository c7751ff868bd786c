/*
 * Carries a NominalInfoModel through an Android Parcel with the same identity scheme as the
 * DepotLimitModel wrapper. write() emits a key and then unit, value and modelType, and read()
 * consumes them in that order. Both entry points start a fresh IdentityCollection, so
 * back-references resolve only within one parcel.
 */
package de.pelreza.models.webapi.model.v1.depot.portfolio

import android.os.Parcel
import android.os.Parcelable

import de.pelreza.models.webapi.model.WebapiModel

import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `NominalInfoModel$$Parcelable`(
    private val nominalInfoModel: NominalInfoModel?
) : Parcelable, ParcelWrapper<NominalInfoModel> {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(nominalInfoModel, parcel, flags, IdentityCollection())
    }

    override fun getParcel(): NominalInfoModel? = nominalInfoModel

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`NominalInfoModel$$Parcelable`> =
            object : Parcelable.Creator<`NominalInfoModel$$Parcelable`> {
                override fun createFromParcel(parcel: Parcel): `NominalInfoModel$$Parcelable` =
                    `NominalInfoModel$$Parcelable`(read(parcel, IdentityCollection()))

                override fun newArray(size: Int): Array<`NominalInfoModel$$Parcelable`?> = arrayOfNulls(size)
            }

        @JvmStatic
        fun write(nominalInfoModel: NominalInfoModel?, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
            val key = identityMap.getKey(nominalInfoModel)
            // An instance already in the map is written as its key alone, so shared objects are
            // not duplicated.
            if (key != -1) {
                parcel.writeInt(key)
                return
            }
            // The key from put() comes before the fields, and read() later stores the rebuilt
            // object under it.
            parcel.writeInt(identityMap.put(nominalInfoModel))
            // Field order must match read()
            parcel.writeString(InjectionUtil.getField(String::class.java, NominalInfoModel::class.java, nominalInfoModel, "unit"))
            parcel.writeString(InjectionUtil.getField(String::class.java, NominalInfoModel::class.java, nominalInfoModel, "value"))
            parcel.writeString(InjectionUtil.getField(String::class.java, WebapiModel::class.java, nominalInfoModel, "modelType"))
        }

        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): NominalInfoModel? {
            val readInt = parcel.readInt()
            // A stored key returns the existing instance, unless it is still reserved, which
            // signals a loop.
            if (identityMap.containsKey(readInt)) {
                if (identityMap.isReserved(readInt)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityMap.get(readInt) as NominalInfoModel?
            }
            // Reserving and storing the empty model before reading fields keeps the map aware of
            // it while it is filled.
            val reserve = identityMap.reserve()
            val model = NominalInfoModel()
            identityMap.put(reserve, model)
            // These names must match the NominalInfoModel properties, since reflection finds
            // fields by these strings.
            InjectionUtil.setField(NominalInfoModel::class.java, model, "unit", parcel.readString())
            InjectionUtil.setField(NominalInfoModel::class.java, model, "value", parcel.readString())
            InjectionUtil.setField(WebapiModel::class.java, model, "modelType", parcel.readString())
            // Registering the model under the read key lets later back-references in the same
            // parcel resolve to it.
            identityMap.put(readInt, model)
            return model
        }
    }
}
