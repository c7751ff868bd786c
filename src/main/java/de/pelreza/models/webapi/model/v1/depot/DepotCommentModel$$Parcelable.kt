/*
 * Lets a DepotCommentModel pass through an Android Parcel by writing its own three strings and
 * then the fields it inherits from DepotPositionModel and WebapiModel, in a fixed order.
 * writeToParcel and CREATOR each start a fresh IdentityCollection and defer to the companion's
 * write and read; both must keep the same field order because the parcel stores only values. Every
 * bean gets an id, and a bean written twice in one call is stored the second time as that id and
 * read back as the same object.
 */
package de.pelreza.models.webapi.model.v1.depot

import android.os.Parcel
import android.os.Parcelable
import de.pelreza.models.webapi.model.WebapiModel
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

open class `DepotCommentModel$$Parcelable` constructor(
    private val depotCommentModel: DepotCommentModel?
) : Parcelable, ParcelWrapper<DepotCommentModel> {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(depotCommentModel, dest, flags, IdentityCollection())
    }

    override fun getParcel(): DepotCommentModel? {
        return depotCommentModel
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as the static field Android reads when it recreates the
         * wrapper.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<`DepotCommentModel$$Parcelable`> = object : Parcelable.Creator<`DepotCommentModel$$Parcelable`> {

            override fun createFromParcel(parcel: Parcel): `DepotCommentModel$$Parcelable` {
                return `DepotCommentModel$$Parcelable`(read(parcel, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`DepotCommentModel$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identityCollection: IdentityCollection): DepotCommentModel {
            val bean: DepotCommentModel
            val beanId: Int

            beanId = parcel.readInt()
            // A repeated id returns the shared instance, unless it is still reserved, which means
            // the bean refers back to itself while it is being built.
            if (identityCollection.containsKey(beanId)) {
                if (identityCollection.isReserved(beanId)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else
                    return identityCollection[beanId] as DepotCommentModel
            }
            bean = DepotCommentModel()
            // The slot is reserved before any field is read, so the collection already knows the
            // bean under construction.
            val reservation = identityCollection.reserve()

            identityCollection.put(reservation, bean)

            // Names are matched by string, so renaming a property fails only at runtime.
            InjectionUtil.setField(DepotCommentModel::class.java, bean, "depotIdentifierType", parcel.readString())
            InjectionUtil.setField(DepotCommentModel::class.java, bean, "depotIdentifierValue", parcel.readString())
            InjectionUtil.setField(DepotCommentModel::class.java, bean, "text", parcel.readString())

            // Inherited fields are looked up on DepotPositionModel rather than on the subclass.
            InjectionUtil.setField(DepotPositionModel::class.java, bean, "orderKey", parcel.readString())
            // A negative flag means idPosition was null; otherwise the int follows, so 1 then 42
            // gives 42.
            InjectionUtil.setField(DepotPositionModel::class.java, bean, "idPosition", parcel.readInt().let { if (it < 0) null else parcel.readInt() })
            InjectionUtil.setField(DepotPositionModel::class.java, bean, "idNotation", parcel.readString())
            InjectionUtil.setField(WebapiModel::class.java, bean, "modelType", parcel.readString())
            // Binds the stream's id to the bean, so later occurrences of that id return it.
            identityCollection.put(beanId, bean)
            return bean
        }

        @JvmStatic
        fun write(bean: DepotCommentModel?, parcel: Parcel, flags: Int, identityCollection: IdentityCollection) {
            val beanId: Int
            beanId = identityCollection.getKey(bean)
            // -1 means the bean has not been written yet; otherwise only its existing id goes out.
            if (beanId != -1) {
                parcel.writeInt(beanId)
                return
            }

            // put assigns the new id, which is written ahead of the fields.
            parcel.writeInt(identityCollection.put(bean))
            parcel.writeString(InjectionUtil.getField(String::class.java, DepotCommentModel::class.java, bean, "depotIdentifierType"))
            parcel.writeString(InjectionUtil.getField(String::class.java, DepotCommentModel::class.java, bean, "depotIdentifierValue"))
            parcel.writeString(InjectionUtil.getField(String::class.java, DepotCommentModel::class.java, bean, "text"))
            parcel.writeString(InjectionUtil.getField(String::class.java, DepotPositionModel::class.java, bean, "orderKey"))
            // A null idPosition writes -1; otherwise 1 followed by the value, mirroring read.
            parcel.writeInt(if (InjectionUtil.getField(Int::class.javaObjectType, DepotPositionModel::class.java, bean, "idPosition") == null) -1 else 1)
            if (InjectionUtil.getField(Int::class.javaObjectType, DepotPositionModel::class.java, bean, "idPosition") != null) {
                parcel.writeInt(InjectionUtil.getField(Int::class.javaObjectType, DepotPositionModel::class.java, bean, "idPosition") as Int)
            }
            parcel.writeString(InjectionUtil.getField(String::class.java, DepotPositionModel::class.java, bean, "idNotation"))
            parcel.writeString(InjectionUtil.getField(String::class.java, WebapiModel::class.java, bean, "modelType"))
        }
    }
}
