/*
 * Moves a PortfolioMetaModel through an Android Parcel by wrapping it in a Parcelable that hands
 * the work to the static write and read in its companion. Both walk the same twenty-five fields in
 * one fixed order and reach each one by name through InjectionUtil. Any field added, removed or
 * renamed in PortfolioMetaModel therefore has to be changed in both methods at the same position.
 * Nullable numbers travel as an Int marker, with the value following only when it is present. An
 * IdentityCollection maps objects to integer ids, so an instance already seen is sent as its id
 * alone and comes back as the same object.
 */
package de.pelreza.models.webapi.model.v1.depot.portfolio

import android.os.Parcel
import android.os.Parcelable

import de.pelreza.models.webapi.model.WebapiModel

import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/**
 * Wraps one PortfolioMetaModel, possibly null, so it can go wherever a Parcelable is expected;
 * getParcel hands back that same instance.
 */
class `PortfolioMetaModel$$Parcelable`(
        private val portfolioMetaModel: PortfolioMetaModel?
) : Parcelable, ParcelWrapper<PortfolioMetaModel> {

    override fun getParcel(): PortfolioMetaModel? {
        return portfolioMetaModel
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Starts a new IdentityCollection for each call, so ids are only shared among objects
        // written during this one call; flags is passed through unchanged.
        write(portfolioMetaModel, dest, flags, IdentityCollection())
    }

    /**
     * Returns 0, meaning the parcel holds no file descriptors or other special objects.
     */
    override fun describeContents(): Int = 0

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcelable
         * mechanism looks for it when it recreates the wrapper.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<`PortfolioMetaModel$$Parcelable`> {
            // Reads with a fresh IdentityCollection, mirroring writeToParcel, and wraps whatever
            // read returns.
            override fun createFromParcel(source: Parcel): `PortfolioMetaModel$$Parcelable` = `PortfolioMetaModel$$Parcelable`(read(source, IdentityCollection()))
            // Every slot of the new array starts as null.
            override fun newArray(size: Int): Array<`PortfolioMetaModel$$Parcelable`?> = arrayOfNulls(size)
        }

        /**
         * Appends the model to parcel as an identity id, followed by all of its fields the first
         * time the instance is seen; parcelFlags is accepted but not used here.
         */
        @JvmStatic
        fun write(
                portfolioMetaModel: PortfolioMetaModel?,
                parcel: Parcel,
                parcelFlags: Int,
                identityCollection: IdentityCollection
        ) {
            // getKey yields -1 for an instance not yet recorded. Any other value means the
            // instance was already written with this collection, so only its id goes out, and read
            // returns the object it already built for that id.
            val id = identityCollection.getKey(portfolioMetaModel)
            if (id != -1) {
                parcel.writeInt(id)
                return
            } else {
                // Records the instance and writes the id that put returns before any field data,
                // so a later reference to the same object during this pass produces just that id.
                parcel.writeInt(identityCollection.put(portfolioMetaModel))
            }
            // Each value is fetched by name through InjectionUtil instead of by property access,
            // so these name strings must match the property names in PortfolioMetaModel exactly.
            parcel.writeString(InjectionUtil.getField(String::class.java, PortfolioMetaModel::class.java, portfolioMetaModel, "amountCash"))
            // Nullable numbers use a marker: -1 alone for null, or 1 followed by the value. For
            // amountCashValue = 12.5 the parcel gets 1 and then 12.5. For null it gets only -1,
            // and read then sees a negative marker and reads no double.
            if (InjectionUtil.getField(Double::class.javaObjectType, PortfolioMetaModel::class.java, portfolioMetaModel, "amountCashValue") == null) {
                parcel.writeInt(-1)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(InjectionUtil.getField(Double::class.javaObjectType, PortfolioMetaModel::class.java, portfolioMetaModel, "amountCashValue")!!.toDouble())
            }
            parcel.writeString(InjectionUtil.getField(String::class.java, PortfolioMetaModel::class.java, portfolioMetaModel, "profitLossTodayPct"))
            parcel.writeString(InjectionUtil.getField(String::class.java, PortfolioMetaModel::class.java, portfolioMetaModel, "profitLossRealizedAbs"))
            parcel.writeString(InjectionUtil.getField(String::class.java, PortfolioMetaModel::class.java, portfolioMetaModel, "profitLossPotentialPct"))
            if (InjectionUtil.getField(Double::class.javaObjectType, PortfolioMetaModel::class.java, portfolioMetaModel, "profitLossTotalAbsValue") == null) {
                parcel.writeInt(-1)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(InjectionUtil.getField(Double::class.javaObjectType, PortfolioMetaModel::class.java, portfolioMetaModel, "profitLossTotalAbsValue")!!.toDouble())
            }
            if (InjectionUtil.getField(Double::class.javaObjectType, PortfolioMetaModel::class.java, portfolioMetaModel, "profitLossRealizedAbsValue") == null) {
                parcel.writeInt(-1)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(InjectionUtil.getField(Double::class.javaObjectType, PortfolioMetaModel::class.java, portfolioMetaModel, "profitLossRealizedAbsValue")!!.toDouble())
            }
            parcel.writeString(InjectionUtil.getField(String::class.java, PortfolioMetaModel::class.java, portfolioMetaModel, "sumInvestments"))
            // idUserIdms uses the same marker scheme, but its value is written as an Int, so read
            // must use readInt for it and not readDouble.
            if (InjectionUtil.getField(Int::class.javaObjectType, PortfolioMetaModel::class.java, portfolioMetaModel, "idUserIdms") == null) {
                parcel.writeInt(-1)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(InjectionUtil.getField(Int::class.javaObjectType, PortfolioMetaModel::class.java, portfolioMetaModel, "idUserIdms")!!.toInt())
            }
            parcel.writeString(InjectionUtil.getField(String::class.java, PortfolioMetaModel::class.java, portfolioMetaModel, "nameDepotValue"))
            if (InjectionUtil.getField(Double::class.javaObjectType, PortfolioMetaModel::class.java, portfolioMetaModel, "profitLossPotentialPctValue") == null) {
                parcel.writeInt(-1)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(InjectionUtil.getField(Double::class.javaObjectType, PortfolioMetaModel::class.java, portfolioMetaModel, "profitLossPotentialPctValue")!!.toDouble())
            }
            parcel.writeString(InjectionUtil.getField(String::class.java, PortfolioMetaModel::class.java, portfolioMetaModel, "unit"))
            parcel.writeString(InjectionUtil.getField(String::class.java, PortfolioMetaModel::class.java, portfolioMetaModel, "profitLossPotentialAbs"))
            parcel.writeString(InjectionUtil.getField(String::class.java, PortfolioMetaModel::class.java, portfolioMetaModel, "sumPositions"))
            if (InjectionUtil.getField(Double::class.javaObjectType, PortfolioMetaModel::class.java, portfolioMetaModel, "valuePortfolioRaw") == null) {
                parcel.writeInt(-1)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(InjectionUtil.getField(Double::class.javaObjectType, PortfolioMetaModel::class.java, portfolioMetaModel, "valuePortfolioRaw")!!.toDouble())
            }
            parcel.writeString(InjectionUtil.getField(String::class.java, PortfolioMetaModel::class.java, portfolioMetaModel, "valuePortfolio"))
            if (InjectionUtil.getField(Double::class.javaObjectType, PortfolioMetaModel::class.java, portfolioMetaModel, "sumInvestmentsValue") == null) {
                parcel.writeInt(-1)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(InjectionUtil.getField(Double::class.javaObjectType, PortfolioMetaModel::class.java, portfolioMetaModel, "sumInvestmentsValue")!!.toDouble())
            }
            parcel.writeString(InjectionUtil.getField(String::class.java, PortfolioMetaModel::class.java, portfolioMetaModel, "profitLossTotalAbs"))
            if (InjectionUtil.getField(Double::class.javaObjectType, PortfolioMetaModel::class.java, portfolioMetaModel, "profitLossTodayPctValue") == null) {
                parcel.writeInt(-1)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(InjectionUtil.getField(Double::class.javaObjectType, PortfolioMetaModel::class.java, portfolioMetaModel, "profitLossTodayPctValue")!!.toDouble())
            }
            if (InjectionUtil.getField(Double::class.javaObjectType, PortfolioMetaModel::class.java, portfolioMetaModel, "sumPositionsValue") == null) {
                parcel.writeInt(-1)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(InjectionUtil.getField(Double::class.javaObjectType, PortfolioMetaModel::class.java, portfolioMetaModel, "sumPositionsValue")!!.toDouble())
            }
            parcel.writeString(InjectionUtil.getField(String::class.java, PortfolioMetaModel::class.java, portfolioMetaModel, "profitLossTodayAbs"))
            parcel.writeString(InjectionUtil.getField(String::class.java, PortfolioMetaModel::class.java, portfolioMetaModel, "hash"))
            if (InjectionUtil.getField(Double::class.javaObjectType, PortfolioMetaModel::class.java, portfolioMetaModel, "profitLossPotentialAbsValue") == null) {
                parcel.writeInt(-1)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(InjectionUtil.getField(Double::class.javaObjectType, PortfolioMetaModel::class.java, portfolioMetaModel, "profitLossPotentialAbsValue")!!.toDouble())
            }
            if (InjectionUtil.getField(Double::class.javaObjectType, PortfolioMetaModel::class.java, portfolioMetaModel, "profitLossTodayAbsValue") == null) {
                parcel.writeInt(-1)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(InjectionUtil.getField(Double::class.javaObjectType, PortfolioMetaModel::class.java, portfolioMetaModel, "profitLossTodayAbsValue")!!.toDouble())
            }
            // modelType is looked up with WebapiModel as the declaring class. It is written last,
            // so read must take it last.
            parcel.writeString(InjectionUtil.getField(String::class.java, WebapiModel::class.java, portfolioMetaModel, "modelType"))
        }

        /**
         * Rebuilds a model from parcel at its current position and expects exactly the sequence
         * that write produced. If the leading id is already known, it returns the instance built
         * earlier.
         */
        @JvmStatic
        fun read(
                parcel: Parcel,
                identityCollection: IdentityCollection
        ): PortfolioMetaModel? {
            val id = parcel.readInt()
            // A known id means this object was already met while reading with this collection.
            if (identityCollection.containsKey(id)) {
                // A reserved id belongs to an object that is still being built. Meeting it again
                // means a loop that cannot be resolved, so reading stops with
                // ParcelerRuntimeException.
                if (identityCollection.isReserved(id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else {
                    return identityCollection.get(id) as PortfolioMetaModel?
                }
            }
            // Reserves an id and stores the new empty instance under it before any field is read,
            // so the object is registered while its fields are filled in.
            val reservedId = identityCollection.reserve()
            val portfolioMetaModel = PortfolioMetaModel()
            identityCollection.put(reservedId, portfolioMetaModel)
            InjectionUtil.setField(PortfolioMetaModel::class.java, portfolioMetaModel, "amountCash", parcel.readString())
            // The marker Int is read first. A negative marker yields null and leaves the value
            // unread, because write put no double after it. Leaving out this check would misalign
            // every field that follows.
            InjectionUtil.setField(PortfolioMetaModel::class.java, portfolioMetaModel, "amountCashValue", if (parcel.readInt() < 0) null else parcel.readDouble())
            InjectionUtil.setField(PortfolioMetaModel::class.java, portfolioMetaModel, "profitLossTodayPct", parcel.readString())
            InjectionUtil.setField(PortfolioMetaModel::class.java, portfolioMetaModel, "profitLossRealizedAbs", parcel.readString())
            InjectionUtil.setField(PortfolioMetaModel::class.java, portfolioMetaModel, "profitLossPotentialPct", parcel.readString())
            InjectionUtil.setField(PortfolioMetaModel::class.java, portfolioMetaModel, "profitLossTotalAbsValue", if (parcel.readInt() < 0) null else parcel.readDouble())
            InjectionUtil.setField(PortfolioMetaModel::class.java, portfolioMetaModel, "profitLossRealizedAbsValue", if (parcel.readInt() < 0) null else parcel.readDouble())
            InjectionUtil.setField(PortfolioMetaModel::class.java, portfolioMetaModel, "sumInvestments", parcel.readString())
            // Same marker check, but here the value is read as an Int, to match write.
            InjectionUtil.setField(PortfolioMetaModel::class.java, portfolioMetaModel, "idUserIdms", if (parcel.readInt() < 0) null else parcel.readInt())
            InjectionUtil.setField(PortfolioMetaModel::class.java, portfolioMetaModel, "nameDepotValue", parcel.readString())
            InjectionUtil.setField(PortfolioMetaModel::class.java, portfolioMetaModel, "profitLossPotentialPctValue", if (parcel.readInt() < 0) null else parcel.readDouble())
            InjectionUtil.setField(PortfolioMetaModel::class.java, portfolioMetaModel, "unit", parcel.readString())
            InjectionUtil.setField(PortfolioMetaModel::class.java, portfolioMetaModel, "profitLossPotentialAbs", parcel.readString())
            InjectionUtil.setField(PortfolioMetaModel::class.java, portfolioMetaModel, "sumPositions", parcel.readString())
            InjectionUtil.setField(PortfolioMetaModel::class.java, portfolioMetaModel, "valuePortfolioRaw", if (parcel.readInt() < 0) null else parcel.readDouble())
            InjectionUtil.setField(PortfolioMetaModel::class.java, portfolioMetaModel, "valuePortfolio", parcel.readString())
            InjectionUtil.setField(PortfolioMetaModel::class.java, portfolioMetaModel, "sumInvestmentsValue", if (parcel.readInt() < 0) null else parcel.readDouble())
            InjectionUtil.setField(PortfolioMetaModel::class.java, portfolioMetaModel, "profitLossTotalAbs", parcel.readString())
            InjectionUtil.setField(PortfolioMetaModel::class.java, portfolioMetaModel, "profitLossTodayPctValue", if (parcel.readInt() < 0) null else parcel.readDouble())
            InjectionUtil.setField(PortfolioMetaModel::class.java, portfolioMetaModel, "sumPositionsValue", if (parcel.readInt() < 0) null else parcel.readDouble())
            InjectionUtil.setField(PortfolioMetaModel::class.java, portfolioMetaModel, "profitLossTodayAbs", parcel.readString())
            InjectionUtil.setField(PortfolioMetaModel::class.java, portfolioMetaModel, "hash", parcel.readString())
            InjectionUtil.setField(PortfolioMetaModel::class.java, portfolioMetaModel, "profitLossPotentialAbsValue", if (parcel.readInt() < 0) null else parcel.readDouble())
            InjectionUtil.setField(PortfolioMetaModel::class.java, portfolioMetaModel, "profitLossTodayAbsValue", if (parcel.readInt() < 0) null else parcel.readDouble())
            // Read last, to match write, and set with WebapiModel as the declaring class.
            InjectionUtil.setField(WebapiModel::class.java, portfolioMetaModel, "modelType", parcel.readString())
            // Stores the finished object under the id taken from the parcel, so a later occurrence
            // of that id in this pass returns this same instance.
            identityCollection.put(id, portfolioMetaModel)
            return portfolioMetaModel
        }
    }
}
