/*
 * Lets an AssetCompositionModel pass through an Android Parcel by writing its fields in a fixed
 * order with Parceler's reflection helpers. writeToParcel and CREATOR each start a fresh
 * IdentityCollection and call the companion's write and read, which must visit the same fields in
 * the same order, since the parcel holds no names. Each bean gets an id, so a repeat within one
 * call is stored as its id alone.
 */
package de.pelreza.models.webapi.model.v1.depot

import android.os.Parcel
import android.os.Parcelable
import de.pelreza.models.webapi.model.WebapiModel
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

open class `AssetCompositionModel$$Parcelable` constructor(
        private val assetCompositionModel: AssetCompositionModel?
) : Parcelable, ParcelWrapper<AssetCompositionModel> {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        `AssetCompositionModel$$Parcelable`.write(assetCompositionModel, dest, flags, IdentityCollection())
    }

    override fun getParcel(): AssetCompositionModel? {
        return assetCompositionModel
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, which is where Android looks for it when
         * unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<`AssetCompositionModel$$Parcelable`> = object : Parcelable.Creator<`AssetCompositionModel$$Parcelable`> {

            override fun createFromParcel(parcel: Parcel): `AssetCompositionModel$$Parcelable` {
                return `AssetCompositionModel$$Parcelable`(`AssetCompositionModel$$Parcelable`.read(parcel, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`AssetCompositionModel$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identityCollection: IdentityCollection): AssetCompositionModel {
            val bean: AssetCompositionModel
            val beanId: Int

            beanId = parcel.readInt()
            // A known id is either a finished bean, returned as the shared instance, or one still
            // being built, which signals a reference loop.
            if (identityCollection.containsKey(beanId)) {
                if (identityCollection.isReserved(beanId)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else
                    return identityCollection[beanId] as AssetCompositionModel
            }
            bean = AssetCompositionModel()
            // Reserving a slot first registers the bean as under construction while its fields are
            // read.
            val reservation = identityCollection.reserve()

            identityCollection.put(reservation, bean)

            // Fields are found by their name string, so renaming a property makes this fail at
            // runtime.
            InjectionUtil.setField(AssetCompositionModel::class.java, bean, "color", parcel.readString())
            InjectionUtil.setField(AssetCompositionModel::class.java, bean, "assetName", parcel.readString())
            // A negative flag means the weight was null; otherwise a float follows, so 1 then 0.5
            // gives a weight of 0.5.
            InjectionUtil.setField(AssetCompositionModel::class.java, bean, "weight", parcel.readInt().let { if (it < 0) null else parcel.readFloat() })

            // modelType is looked up on WebapiModel rather than on the subclass.
            InjectionUtil.setField(WebapiModel::class.java, bean, "modelType", parcel.readString())
            identityCollection.put(beanId, bean)
            return bean
        }

        @JvmStatic
        fun write(bean: AssetCompositionModel?, parcel: Parcel, flags: Int, identityCollection: IdentityCollection) {
            val beanId: Int
            beanId = identityCollection.getKey(bean)
            // getKey returns -1 for a bean not yet written; a bean already written goes out as its
            // id alone.
            if (beanId != -1) {
                parcel.writeInt(beanId)
                return
            }

            parcel.writeInt(identityCollection.put(bean))
            parcel.writeString(InjectionUtil.getField(String::class.java, AssetCompositionModel::class.java, bean, "color"))
            parcel.writeString(InjectionUtil.getField(String::class.java, AssetCompositionModel::class.java, bean, "assetName"))
            // A null weight writes only -1; otherwise 1 and then the float, matching the flag
            // check in read.
            parcel.writeInt(if (InjectionUtil.getField(Float::class.javaObjectType, AssetCompositionModel::class.java, bean, "weight") == null) -1 else 1)
            if (InjectionUtil.getField(Float::class.javaObjectType, AssetCompositionModel::class.java, bean, "weight") != null) {
                parcel.writeFloat(InjectionUtil.getField(Float::class.javaObjectType, AssetCompositionModel::class.java, bean, "weight") as Float)
            }
            parcel.writeString(InjectionUtil.getField(String::class.java, WebapiModel::class.java, bean, "modelType"))
        }
    }
}
