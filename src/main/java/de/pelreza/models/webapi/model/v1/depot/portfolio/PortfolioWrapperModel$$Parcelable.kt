/*
 * Turns a PortfolioWrapperModel into an Android Parcel and builds it back. It uses Parceler's
 * IdentityCollection so that an object met twice is written in full once and afterwards only as an
 * integer key. writeToParcel and CREATOR.createFromParcel each start a fresh collection and hand
 * it to the static write and read, and those pass the same collection on to the nested types'
 * write and read. Fields are reached by name through InjectionUtil, including productionTime and
 * modelType, which are declared on AbstractWebapiWrapperModel and WebapiModel. read must consume
 * values in exactly the order write emits them.
 */
package de.pelreza.models.webapi.model.v1.depot.portfolio

import android.os.Parcel
import android.os.Parcelable

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel
import de.pelreza.models.webapi.model.WebapiModel
import de.pelreza.models.webapi.model.`WebapiModel$$Parcelable`
import de.pelreza.models.webapi.model.v1.chart.ChartModel
import de.pelreza.models.webapi.model.v1.chart.`ChartModel$$Parcelable`
import de.pelreza.models.webapi.model.v1.identifier.IdentifierModel
import de.pelreza.models.webapi.model.v1.identifier.`IdentifierModel$$Parcelable`

import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

public open class `PortfolioWrapperModel$$Parcelable` : Parcelable, ParcelWrapper<PortfolioWrapperModel> {

    private val portfolioWrapperModel: PortfolioWrapperModel

    constructor(portfolioWrapperModel: PortfolioWrapperModel) {
        this.portfolioWrapperModel = portfolioWrapperModel
    }

    /**
     * A new IdentityCollection per call means shared references are only recognised within this
     * one model graph, not across separate parcels.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(portfolioWrapperModel, parcel, flags, IdentityCollection())
    }

    /**
     * Zero declares that the written contents carry no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun getParcel(): PortfolioWrapperModel {
        return portfolioWrapperModel
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<`PortfolioWrapperModel$$Parcelable`> {

            override fun createFromParcel(parcel: Parcel): `PortfolioWrapperModel$$Parcelable` {
                return `PortfolioWrapperModel$$Parcelable`(`PortfolioWrapperModel$$Parcelable`.read(parcel, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`PortfolioWrapperModel$$Parcelable`?> {
                return arrayOfNulls(size)
            }

        }

        /**
         * Reads the identity int first. A key already in the collection returns the instance built
         * earlier instead of reading fields again, so shared references stay shared after reading.
         */
        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): PortfolioWrapperModel {
            val identity = parcel.readInt()
            if (identityMap.containsKey(identity)) {
                // A reserved key means that instance is still being read further up the call
                // chain, so a reference back to it is reported with an exception.
                if (identityMap.isReserved(identity)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityMap.get(identity) as PortfolioWrapperModel
            }

            // Register the new instance before reading its fields so nested references can resolve to it
            val reservedIdentity = identityMap.reserve()
            val model = PortfolioWrapperModel()
            identityMap.put(reservedIdentity, model)
            InjectionUtil.setField(PortfolioWrapperModel::class.java, model, "identifier", `IdentifierModel$$Parcelable`.read(parcel, identityMap))
            // The count mirrors write: -1 restores a null list, 0 an empty one, and for example 2
            // reads two WebapiModel entries in order.
            val int = parcel.readInt()
            InjectionUtil.setField(PortfolioWrapperModel::class.java, model, "positionList", (if (int < 0) null else run {
                val list = ArrayList<WebapiModel>(int)
                for (i in 0 until int) {
                    list.add(`WebapiModel$$Parcelable`.read(parcel, identityMap))
                }
                list
            }))
            InjectionUtil.setField(PortfolioWrapperModel::class.java, model, "meta", `PortfolioMetaModel$$Parcelable`.read(parcel, identityMap))
            InjectionUtil.setField(PortfolioWrapperModel::class.java, model, "name", parcel.readString())
            InjectionUtil.setField(PortfolioWrapperModel::class.java, model, "chart", `ChartModel$$Parcelable`.read(parcel, identityMap))
            // Only the value 1 restores true; any other int gives false.
            InjectionUtil.setField(PortfolioWrapperModel::class.java, model, "isFavorite", parcel.readInt() == 1)
            // A marker of zero or more means a long follows; write emits 1 before the long, or -1
            // alone for null.
            InjectionUtil.setField(AbstractWebapiWrapperModel::class.java, model, "productionTime", if (parcel.readInt() >= 0) {
                parcel.readLong()
            } else null)
            InjectionUtil.setField(WebapiModel::class.java, model, "modelType", parcel.readString())
            // Also stores the model under the key read from the parcel, so later references to
            // that key within the same read return this instance.
            identityMap.put(identity, model)
            return model
        }

        /**
         * On first sight of a model, put assigns a new key, which is written before all the
         * fields. A repeat writes only the key. For example, one model reachable twice writes its
         * fields once and its bare key the second time.
         */
        @JvmStatic
        fun write(portfolioWrapperModel: PortfolioWrapperModel, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
            val identity = identityMap.getKey(portfolioWrapperModel)
            if (identity != -1) {
                parcel.writeInt(identity)
                return
            } else {
                parcel.writeInt(identityMap.put(portfolioWrapperModel))
            }

            `IdentifierModel$$Parcelable`.write(InjectionUtil.getField(IdentifierModel::class.java, PortfolioWrapperModel::class.java, portfolioWrapperModel, "identifier"), parcel, flags, identityMap)
            // A null list is written as -1 with no entries following, which read turns back into
            // null.
            if (InjectionUtil.getField(InjectionUtil.GenericType<List<WebapiModel>>(), PortfolioWrapperModel::class.java, portfolioWrapperModel, "positionList") == null) {
                parcel.writeInt(-1)
            } else {
                parcel.writeInt(InjectionUtil.getField(InjectionUtil.GenericType<List<WebapiModel>>(), PortfolioWrapperModel::class.java, portfolioWrapperModel, "positionList").size)
                for (webapiModel in InjectionUtil.getField(InjectionUtil.GenericType<List<WebapiModel>>(), PortfolioWrapperModel::class.java, portfolioWrapperModel, "positionList")) {
                    `WebapiModel$$Parcelable`.write(webapiModel, parcel, flags, identityMap)
                }
            }

            `PortfolioMetaModel$$Parcelable`.write(InjectionUtil.getField(PortfolioMetaModel::class.java, PortfolioWrapperModel::class.java, portfolioWrapperModel, "meta"), parcel, flags, identityMap)
            parcel.writeString(InjectionUtil.getField(String::class.java, PortfolioWrapperModel::class.java, portfolioWrapperModel, "name"))
            `ChartModel$$Parcelable`.write(InjectionUtil.getField(ChartModel::class.java, PortfolioWrapperModel::class.java, portfolioWrapperModel, "chart"), parcel, flags, identityMap)
            // The boolean is stored as an int, 1 or 0.
            parcel.writeInt(if (InjectionUtil.getField(java.lang.Boolean.TYPE, PortfolioWrapperModel::class.java, portfolioWrapperModel, "isFavorite")) 1 else 0)
            // A presence flag precedes the long, so a null productionTime costs only the -1 int.
            if (InjectionUtil.getField(java.lang.Long::class.java, AbstractWebapiWrapperModel::class.java, portfolioWrapperModel, "productionTime") == null) {
                parcel.writeInt(-1)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(InjectionUtil.getField(java.lang.Long::class.java, AbstractWebapiWrapperModel::class.java, portfolioWrapperModel, "productionTime").toLong())
            }

            parcel.writeString(InjectionUtil.getField(String::class.java, WebapiModel::class.java, portfolioWrapperModel, "modelType"))
        }
    }
}
