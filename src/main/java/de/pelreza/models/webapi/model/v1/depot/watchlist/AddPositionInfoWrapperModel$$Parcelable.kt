/*
 * Turns an AddPositionInfoWrapperModel into an Android Parcel and builds it back. A fresh
 * IdentityCollection is shared by the static write and read and by the nested PriceModel and
 * QuoteModel handlers, so an object reached twice is written once and then referenced by its
 * integer key. Fields are set and read by name through InjectionUtil, with productionTime and
 * modelType taken from the base classes. read consumes values in exactly the order write emits
 * them: identity, price, quote count and quotes, productionTime flag and value, then modelType.
 */
package de.pelreza.models.webapi.model.v1.depot.watchlist

import android.os.Parcel
import android.os.Parcelable

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel
import de.pelreza.models.webapi.model.WebapiModel
import de.pelreza.models.webapi.model.v1.PriceModel
import de.pelreza.models.webapi.model.v1.`PriceModel$$Parcelable`
import de.pelreza.models.webapi.model.v1.QuoteModel
import de.pelreza.models.webapi.model.v1.`QuoteModel$$Parcelable`

import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

public open class `AddPositionInfoWrapperModel$$Parcelable` : Parcelable, ParcelWrapper<AddPositionInfoWrapperModel> {

    private val addPositionInfoWrapperModel: AddPositionInfoWrapperModel

    public constructor(addPositionInfoWrapperModel: AddPositionInfoWrapperModel) {
        this.addPositionInfoWrapperModel = addPositionInfoWrapperModel
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each top-level write starts its own IdentityCollection, so repeated objects are only
        // recognised within this graph.
        write(addPositionInfoWrapperModel, parcel, flags, IdentityCollection())
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun getParcel(): AddPositionInfoWrapperModel {
        return addPositionInfoWrapperModel
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<`AddPositionInfoWrapperModel$$Parcelable`> {

            override fun createFromParcel(parcel: Parcel): `AddPositionInfoWrapperModel$$Parcelable` {
                return `AddPositionInfoWrapperModel$$Parcelable`(`AddPositionInfoWrapperModel$$Parcelable`.read(parcel, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`AddPositionInfoWrapperModel$$Parcelable`?> {
                return arrayOfNulls(size)
            }

        }

        /**
         * A key already in the collection returns the earlier instance without reading fields,
         * which keeps shared references shared.
         */
        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): AddPositionInfoWrapperModel {
            val identity = parcel.readInt()
            if (identityMap.containsKey(identity)) {
                // A reserved key belongs to an instance still being read higher up, so reaching it
                // again is reported with an exception.
                if (identityMap.isReserved(identity)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityMap.get(identity) as AddPositionInfoWrapperModel
            }

            // Register the new instance before reading its fields so nested references can resolve to it
            val reservedIdentity = identityMap.reserve()
            val model = AddPositionInfoWrapperModel()
            identityMap.put(reservedIdentity, model)
            InjectionUtil.setField(AddPositionInfoWrapperModel::class.java, model, "price", `PriceModel$$Parcelable`.read(parcel, identityMap))
            // -1 restores a null list and 0 an empty one; for example 3 reads three QuoteModel
            // entries in order.
            val int = parcel.readInt()
            InjectionUtil.setField(AddPositionInfoWrapperModel::class.java, model, "quoteList", (if (int < 0) null else run {
                val list = ArrayList<QuoteModel>(int)
                for (i in 0 until int) {
                    list.add(`QuoteModel$$Parcelable`.read(parcel, identityMap))
                }
                list
            }))
            // A non-negative marker means a long follows; write emits 1 before it, or -1 alone for
            // null.
            InjectionUtil.setField(AbstractWebapiWrapperModel::class.java, model, "productionTime", if (parcel.readInt() >= 0) {
                parcel.readLong()
            } else null)
            InjectionUtil.setField(WebapiModel::class.java, model, "modelType", parcel.readString())
            // Storing under the key from the parcel lets later references in this read resolve to
            // this model.
            identityMap.put(identity, model)
            return model
        }

        @JvmStatic
        fun write(addPositionInfoWrapperModel: AddPositionInfoWrapperModel, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
            val identity = identityMap.getKey(addPositionInfoWrapperModel)
            if (identity != -1) {
                parcel.writeInt(identity)
                return
            } else {
                parcel.writeInt(identityMap.put(addPositionInfoWrapperModel))
            }

            `PriceModel$$Parcelable`.write(InjectionUtil.getField(PriceModel::class.java, AddPositionInfoWrapperModel::class.java, addPositionInfoWrapperModel, "price"), parcel, flags, identityMap)
            // A null quote list is written as -1 with nothing after it.
            if (InjectionUtil.getField(InjectionUtil.GenericType<List<QuoteModel>>(), AddPositionInfoWrapperModel::class.java, addPositionInfoWrapperModel, "quoteList") == null) {
                parcel.writeInt(-1)
            } else {
                parcel.writeInt(InjectionUtil.getField(InjectionUtil.GenericType<List<QuoteModel>>(), AddPositionInfoWrapperModel::class.java, addPositionInfoWrapperModel, "quoteList").size)
                for (quoteModel in InjectionUtil.getField(InjectionUtil.GenericType<List<QuoteModel>>(), AddPositionInfoWrapperModel::class.java, addPositionInfoWrapperModel, "quoteList")) {
                    `QuoteModel$$Parcelable`.write(quoteModel, parcel, flags, identityMap)
                }
            }

            // The flag lets read tell a null productionTime from a present one.
            if (InjectionUtil.getField(java.lang.Long::class.java, AbstractWebapiWrapperModel::class.java, addPositionInfoWrapperModel, "productionTime") == null) {
                parcel.writeInt(-1)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(InjectionUtil.getField(java.lang.Long::class.java, AbstractWebapiWrapperModel::class.java, addPositionInfoWrapperModel, "productionTime").toLong())
            }

            parcel.writeString(InjectionUtil.getField(String::class.java, WebapiModel::class.java, addPositionInfoWrapperModel, "modelType"))
        }
    }
}
