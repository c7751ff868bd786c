/*
 * Lets a PortfolioTransactionInfoWrapperModel travel through an Android Parcel by reading and
 * writing its fields reflectively through Parceler's InjectionUtil. writeToParcel and CREATOR each
 * start a fresh IdentityCollection and hand off to the static write and read. Those methods pass
 * nested models to their own wrappers' write and read with the same collection, so an instance
 * that appears twice is written once and restored as one shared object. The wire order is
 * identity, portfolio, exchangeRate, price, nominalInfo, position, quote list, productionTime,
 * modelType. read must consume values in exactly that order.
 */
package de.pelreza.models.webapi.model.v1.depot.portfolio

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

class `PortfolioTransactionInfoWrapperModel$$Parcelable` : Parcelable, ParcelWrapper<PortfolioTransactionInfoWrapperModel> {
    /**
     * The wrapped model: getParcel hands back this same instance, and writeToParcel serializes it.
     */
    private val portfolioTransactionInfoWrapperModel: PortfolioTransactionInfoWrapperModel

    constructor(portfolioTransactionInfoWrapperModel: PortfolioTransactionInfoWrapperModel) {
        this.portfolioTransactionInfoWrapperModel = portfolioTransactionInfoWrapperModel
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each top-level write gets a new identity collection, so identity numbers only
        // deduplicate within this one parcel.
        write(portfolioTransactionInfoWrapperModel, out, flags, IdentityCollection())
    }

    override fun getParcel(): PortfolioTransactionInfoWrapperModel  = portfolioTransactionInfoWrapperModel

    override fun describeContents(): Int  = 0

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<`PortfolioTransactionInfoWrapperModel$$Parcelable`> {
            // Mirrors writeToParcel by reading with a fresh identity collection, so identities
            // from other parcels never resolve here.
            override fun createFromParcel(parcel: Parcel): `PortfolioTransactionInfoWrapperModel$$Parcelable` = `PortfolioTransactionInfoWrapperModel$$Parcelable`(read(parcel, IdentityCollection()))
            override fun newArray(size: Int): Array<`PortfolioTransactionInfoWrapperModel$$Parcelable`?> = arrayOfNulls(size)
        }

        @JvmStatic
        fun write(portfolioTransactionInfoWrapperModel: PortfolioTransactionInfoWrapperModel, parcel: Parcel, parcelFlags: Int, identityMap: IdentityCollection) {
            // getKey yields -1 for an instance not yet written. Otherwise only its earlier
            // identity is written and its fields are skipped, so a repeat costs a single int.
            var identity = identityMap.getKey(portfolioTransactionInfoWrapperModel)
            if (identity != -1) {
                parcel.writeInt(identity)
                return
            } else {
                // put registers the instance and returns its new identity. That identity goes out
                // before any field, so the reader can register the object before reading nested
                // values that may refer back to it.
                parcel.writeInt(identityMap.put(portfolioTransactionInfoWrapperModel))
            }
            // These calls fix the wire format. read consumes the same fields in the same order, so
            // reordering either side shifts and corrupts every later value.
            `PortfolioWrapperModel$$Parcelable`.write(InjectionUtil.getField<PortfolioWrapperModel>(PortfolioWrapperModel::class.java, PortfolioTransactionInfoWrapperModel::class.java, portfolioTransactionInfoWrapperModel, "portfolio"), parcel, parcelFlags, identityMap)
            `PriceModel$$Parcelable`.write(InjectionUtil.getField<PriceModel>(PriceModel::class.java, PortfolioTransactionInfoWrapperModel::class.java, portfolioTransactionInfoWrapperModel, "exchangeRate"), parcel, parcelFlags, identityMap)
            `PriceModel$$Parcelable`.write(InjectionUtil.getField<PriceModel>(PriceModel::class.java, PortfolioTransactionInfoWrapperModel::class.java, portfolioTransactionInfoWrapperModel, "price"), parcel, parcelFlags, identityMap)
            `NominalInfoModel$$Parcelable`.write(InjectionUtil.getField<NominalInfoModel>(NominalInfoModel::class.java, PortfolioTransactionInfoWrapperModel::class.java, portfolioTransactionInfoWrapperModel, "nominalInfo"), parcel, parcelFlags, identityMap)
            `PortfolioPositionModel$$Parcelable`.write(InjectionUtil.getField<PortfolioPositionModel>(PortfolioPositionModel::class.java, PortfolioTransactionInfoWrapperModel::class.java, portfolioTransactionInfoWrapperModel, "position"), parcel, parcelFlags, identityMap)
            // A null list is marked by size -1, and read turns any negative size back into null.
            // Otherwise the size precedes the elements: two quotes write 2, then two quote
            // records, and an empty list writes just 0.
            if (InjectionUtil.getField(InjectionUtil.GenericType<List<QuoteModel>>(), PortfolioTransactionInfoWrapperModel::class.java, portfolioTransactionInfoWrapperModel, "quoteList") == null) {
                parcel.writeInt(-1)
            } else {
                parcel.writeInt(InjectionUtil.getField(InjectionUtil.GenericType<List<QuoteModel>>(), PortfolioTransactionInfoWrapperModel::class.java, portfolioTransactionInfoWrapperModel, "quoteList")!!.size)
                run {
                    val it = InjectionUtil.getField(InjectionUtil.GenericType<List<QuoteModel>>(), PortfolioTransactionInfoWrapperModel::class.java, portfolioTransactionInfoWrapperModel, "quoteList")!!.iterator()
                    while (it.hasNext()) {
                        // Elements are passed on as nullable, exactly as stored in the list.
                        val v = it.next() as QuoteModel?
                        `QuoteModel$$Parcelable`.write( v, parcel, parcelFlags, identityMap)
                    }
                }
            }
            // productionTime is a nullable Long held in the superclass. A -1 flag marks null, and
            // a 1 flag is followed by the long value.
            if (InjectionUtil.getField(Long::class.javaObjectType, AbstractWebapiWrapperModel::class.java, portfolioTransactionInfoWrapperModel, "productionTime") == null) {
                parcel.writeInt(-1)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(InjectionUtil.getField(Long::class.javaObjectType, AbstractWebapiWrapperModel::class.java, portfolioTransactionInfoWrapperModel, "productionTime")!!.toLong())
            }
            // modelType comes from WebapiModel and is written last; writeString also accepts null.
            parcel.writeString(InjectionUtil.getField(String::class.java, WebapiModel::class.java, portfolioTransactionInfoWrapperModel, "modelType"))
        }

        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): PortfolioTransactionInfoWrapperModel  {
            // The first int is the identity that write emitted for this object.
            val identity = parcel.readInt()
            // A known identity is either still reserved, which stops deserialization with an
            // exception, or already built, which is returned so shared references stay shared.
            if (identityMap.containsKey(identity)) {
                if (identityMap.isReserved(identity)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityMap.get(identity) as PortfolioTransactionInfoWrapperModel
            }
            // The new instance is stored under the reserved key before any field is read. A nested
            // back-reference to it then resolves to this object.
            val reservation = identityMap.reserve()
            val portfolioTransactionInfoWrapperModel = PortfolioTransactionInfoWrapperModel()
            identityMap.put(reservation, portfolioTransactionInfoWrapperModel)
            InjectionUtil.setField(PortfolioTransactionInfoWrapperModel::class.java, portfolioTransactionInfoWrapperModel, "portfolio", `PortfolioWrapperModel$$Parcelable`.read(parcel, identityMap))
            InjectionUtil.setField(PortfolioTransactionInfoWrapperModel::class.java, portfolioTransactionInfoWrapperModel, "exchangeRate", `PriceModel$$Parcelable`.read(parcel, identityMap))
            InjectionUtil.setField(PortfolioTransactionInfoWrapperModel::class.java, portfolioTransactionInfoWrapperModel, "price", `PriceModel$$Parcelable`.read(parcel, identityMap))
            InjectionUtil.setField(PortfolioTransactionInfoWrapperModel::class.java, portfolioTransactionInfoWrapperModel, "nominalInfo", `NominalInfoModel$$Parcelable`.read(parcel, identityMap))
            InjectionUtil.setField(PortfolioTransactionInfoWrapperModel::class.java, portfolioTransactionInfoWrapperModel, "position", `PortfolioPositionModel$$Parcelable`.read(parcel, identityMap))
            // Size -1 from write leaves quoteList null; sizes of 0 or more rebuild a list of that
            // many quotes.
            var size = parcel.readInt()
            var quoteList: ArrayList<QuoteModel>? = null
            if (size >= 0) {
                var index = 0
                // Pre-sized to the element count written by write.
                quoteList = ArrayList(size)
                while (index < size) {
                    quoteList.add(`QuoteModel$$Parcelable`.read(parcel, identityMap))
                    index++
                }

            }
            InjectionUtil.setField(PortfolioTransactionInfoWrapperModel::class.java, portfolioTransactionInfoWrapperModel, "quoteList", quoteList)
            // The flag int is always consumed first. The long follows only when the flag is not
            // negative: -1 gives null, and 1 is followed by the value.
            InjectionUtil.setField(AbstractWebapiWrapperModel::class.java, portfolioTransactionInfoWrapperModel, "productionTime", if (parcel.readInt() < 0)
                null
            else
                (parcel.readLong())
            )
            // Read last, matching the final writeString in write.
            InjectionUtil.setField(WebapiModel::class.java, portfolioTransactionInfoWrapperModel, "modelType", parcel.readString()
            )
            // Stores the finished object under the identity read from the parcel, the key that
            // later references in the same parcel carry.
            identityMap.put(identity, portfolioTransactionInfoWrapperModel)
            return portfolioTransactionInfoWrapperModel
        }
    }
}
