/*
 * Flattens a PortfolioPositionModel into an Android Parcel and rebuilds it, using Parceler's
 * runtime helpers. The wrapper passes its model to write, which emits an identity key and then
 * every property declared in PortfolioPositionModel. After those come three fields of
 * DepotPositionModel and modelType of WebapiModel, all fetched by field name through
 * InjectionUtil. CREATOR calls read, which consumes the same sequence and sets each field by name
 * on a new instance. Nested DepotLimitModel and IdentifierModel values go through their own
 * wrappers with the shared IdentityCollection. Write and read must list the same fields in the
 * same order with the same types, or every value after the first mismatch is misread.
 */
package de.pelreza.models.webapi.model.v1.depot.portfolio

import android.os.Parcel
import android.os.Parcelable

import de.pelreza.models.webapi.model.WebapiModel
import de.pelreza.models.webapi.model.v1.depot.DepotLimitModel
import de.pelreza.models.webapi.model.v1.depot.`DepotLimitModel$$Parcelable`
import de.pelreza.models.webapi.model.v1.depot.DepotPositionModel
import de.pelreza.models.webapi.model.v1.identifier.IdentifierModel
import de.pelreza.models.webapi.model.v1.identifier.`IdentifierModel$$Parcelable`

import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/**
 * Wraps one model so it can go where Android expects a Parcelable. getParcel hands back the
 * instance given to the constructor, whether it came from application code or from CREATOR after a
 * read.
 */
class `PortfolioPositionModel$$Parcelable`(private val portfolioPositionModel: PortfolioPositionModel) : Parcelable, ParcelWrapper<PortfolioPositionModel> {

    /**
     * Returns the wrapped reference itself. Any change made to that model before writeToParcel
     * runs is what gets written.
     */
    override fun getParcel(): PortfolioPositionModel {
        return this.portfolioPositionModel
    }

    /**
     * Starts a fresh IdentityCollection for each top-level write, so key sharing covers only
     * objects reached from this one model in this call. The flags are passed on to the nested
     * writers unchanged.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(portfolioPositionModel, dest, flags, IdentityCollection())
    }

    /**
     * Returns 0 because nothing written here is a file descriptor, which is the special content
     * this method reports.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`PortfolioPositionModel$$Parcelable`> = object : Parcelable.Creator<`PortfolioPositionModel$$Parcelable`> {
            // Reads with a new IdentityCollection, mirroring writeToParcel, so the keys written in
            // that call resolve against the objects rebuilt in this one.
            override fun createFromParcel(source: Parcel): `PortfolioPositionModel$$Parcelable` {
                return `PortfolioPositionModel$$Parcelable`(`PortfolioPositionModel$$Parcelable`.read(source, IdentityCollection()))
            }

            // Returns an array of nulls of the requested size for Android to fill. A size of 0
            // gives an empty array.
            override fun newArray(size: Int): Array<`PortfolioPositionModel$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        // Nullable values are preceded by a marker: 1 if present, -1 if null.
        @JvmStatic
        fun write(portfolioPositionModel: PortfolioPositionModel, parcel: Parcel, flags: Int, identity: IdentityCollection) {
            // The identity key always comes first. If this instance is already registered in the
            // collection, only its key is emitted and the method returns, so the reader hands back
            // the object it rebuilt earlier instead of reading fields.
            val existingKey = identity.getKey(portfolioPositionModel)
            if (existingKey != -1) {
                parcel.writeInt(existingKey)
                return
            }
            // A new instance is registered and its key written before any field. This lets read
            // tell a first occurrence, which is followed by field data, from a back reference,
            // which is not.
            val key = identity.put(portfolioPositionModel)
            parcel.writeInt(key)
            // From here the fields follow an order unrelated to their declaration in the model,
            // and read repeats this exact order. A field added, removed or moved here must change
            // there at the same position. Each value is fetched by its string name, so renaming a
            // property without updating the string fails at run time rather than at compile time.
            parcel.writeString(InjectionUtil.getField(String::class.java, PortfolioPositionModel::class.java, portfolioPositionModel, "profitLossTodayPct"))
            parcel.writeString(InjectionUtil.getField(String::class.java, PortfolioPositionModel::class.java, portfolioPositionModel, "numberSharesUnit"))
            parcel.writeString(InjectionUtil.getField(String::class.java, PortfolioPositionModel::class.java, portfolioPositionModel, "highPriceOneYear"))
            // Worked example of the marker: weightValue = 2.5 writes 1 and then 2.5, while null
            // writes only -1. A null costs one 4-byte int and a present value costs 4 plus 8
            // bytes.
            if (InjectionUtil.getField(Double::class.javaObjectType, PortfolioPositionModel::class.java, portfolioPositionModel, "weightValue") == null) {
                parcel.writeInt(-1)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(InjectionUtil.getField(Double::class.javaObjectType, PortfolioPositionModel::class.java, portfolioPositionModel, "weightValue") as Double)
            }
            // Strings need no marker because Parcel.writeString encodes a null string itself and
            // readString returns it as null.
            parcel.writeString(InjectionUtil.getField(String::class.java, PortfolioPositionModel::class.java, portfolioPositionModel, "depotIdentifierValue"))
            parcel.writeString(InjectionUtil.getField(String::class.java, PortfolioPositionModel::class.java, portfolioPositionModel, "high"))
            parcel.writeString(InjectionUtil.getField(String::class.java, PortfolioPositionModel::class.java, portfolioPositionModel, "price"))
            parcel.writeString(InjectionUtil.getField(String::class.java, PortfolioPositionModel::class.java, portfolioPositionModel, "depotUnit"))
            // The nested limit is written inline at this point by DepotLimitModel's own writer,
            // with the same identity collection and flags. If that same instance appears again in
            // this parcel, it is sent only as a key.
            `DepotLimitModel$$Parcelable`.write(InjectionUtil.getField(DepotLimitModel::class.java, PortfolioPositionModel::class.java, portfolioPositionModel, "limit"), parcel, flags, identity)
            if (InjectionUtil.getField(Double::class.javaObjectType, PortfolioPositionModel::class.java, portfolioPositionModel, "profitLossTodayPctValue") == null) {
                parcel.writeInt(-1)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(InjectionUtil.getField(Double::class.javaObjectType, PortfolioPositionModel::class.java, portfolioPositionModel, "profitLossTodayPctValue") as Double)
            }
            parcel.writeString(InjectionUtil.getField(String::class.java, PortfolioPositionModel::class.java, portfolioPositionModel, "wkn"))
            parcel.writeString(InjectionUtil.getField(String::class.java, PortfolioPositionModel::class.java, portfolioPositionModel, "performanceAbs"))
            parcel.writeString(InjectionUtil.getField(String::class.java, PortfolioPositionModel::class.java, portfolioPositionModel, "profitLossTodayAbs"))
            // numberSharesValue gets its own marker even though the surrounding strings do not.
            // Read checks a marker at exactly this position.
            if (InjectionUtil.getField(Double::class.javaObjectType, PortfolioPositionModel::class.java, portfolioPositionModel, "numberSharesValue") == null) {
                parcel.writeInt(-1)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(InjectionUtil.getField(Double::class.javaObjectType, PortfolioPositionModel::class.java, portfolioPositionModel, "numberSharesValue") as Double)
            }
            // The identifier is nested the same way. Read must call IdentifierModel's reader at
            // the matching position, or the bytes that follow are misaligned.
            `IdentifierModel$$Parcelable`.write(InjectionUtil.getField(IdentifierModel::class.java, PortfolioPositionModel::class.java, portfolioPositionModel, "identifier"), parcel, flags, identity)
            parcel.writeString(InjectionUtil.getField(String::class.java, PortfolioPositionModel::class.java, portfolioPositionModel, "profitLossPotentialPct"))
            parcel.writeString(InjectionUtil.getField(String::class.java, PortfolioPositionModel::class.java, portfolioPositionModel, "numberShares"))
            parcel.writeString(InjectionUtil.getField(String::class.java, PortfolioPositionModel::class.java, portfolioPositionModel, "priceBuy"))
            parcel.writeString(InjectionUtil.getField(String::class.java, PortfolioPositionModel::class.java, portfolioPositionModel, "volumeBid"))
            parcel.writeString(InjectionUtil.getField(String::class.java, PortfolioPositionModel::class.java, portfolioPositionModel, "valueBuy"))
            parcel.writeString(InjectionUtil.getField(String::class.java, PortfolioPositionModel::class.java, portfolioPositionModel, "performancePct"))
            parcel.writeString(InjectionUtil.getField(String::class.java, PortfolioPositionModel::class.java, portfolioPositionModel, "weight"))
            if (InjectionUtil.getField(Double::class.javaObjectType, PortfolioPositionModel::class.java, portfolioPositionModel, "performancePctValue") == null) {
                parcel.writeInt(-1)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(InjectionUtil.getField(Double::class.javaObjectType, PortfolioPositionModel::class.java, portfolioPositionModel, "performancePctValue") as Double)
            }
            // differenceUpperLimitPctValue is a non-null Double. It is fetched with the primitive
            // type java.lang.Double.TYPE and written as a bare 8-byte double with no marker, and
            // read takes it with readDouble directly.
            parcel.writeDouble(InjectionUtil.getField(java.lang.Double.TYPE, PortfolioPositionModel::class.java, portfolioPositionModel, "differenceUpperLimitPctValue") as Double)
            // datetimePriceValue is a nullable Long: a marker, then writeLong. The reader must use
            // readLong here, not readDouble, to stay aligned.
            if (InjectionUtil.getField(Long::class.javaObjectType, PortfolioPositionModel::class.java, portfolioPositionModel, "datetimePriceValue") == null) {
                parcel.writeInt(-1)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(InjectionUtil.getField(Long::class.javaObjectType, PortfolioPositionModel::class.java, portfolioPositionModel, "datetimePriceValue") as Long)
            }
            if (InjectionUtil.getField(Double::class.javaObjectType, PortfolioPositionModel::class.java, portfolioPositionModel, "profitLossPotentialPctValue") == null) {
                parcel.writeInt(-1)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(InjectionUtil.getField(Double::class.javaObjectType, PortfolioPositionModel::class.java, portfolioPositionModel, "profitLossPotentialPctValue") as Double)
            }
            parcel.writeString(InjectionUtil.getField(String::class.java, PortfolioPositionModel::class.java, portfolioPositionModel, "unit"))
            parcel.writeString(InjectionUtil.getField(String::class.java, PortfolioPositionModel::class.java, portfolioPositionModel, "datetimeBidAsk"))
            parcel.writeString(InjectionUtil.getField(String::class.java, PortfolioPositionModel::class.java, portfolioPositionModel, "charges"))
            parcel.writeString(InjectionUtil.getField(String::class.java, PortfolioPositionModel::class.java, portfolioPositionModel, "datetimeBid"))
            parcel.writeString(InjectionUtil.getField(String::class.java, PortfolioPositionModel::class.java, portfolioPositionModel, "profitLossPotentialAbs"))
            parcel.writeString(InjectionUtil.getField(String::class.java, PortfolioPositionModel::class.java, portfolioPositionModel, "name"))
            // Consecutive nullable numbers each carry their own marker. A null priceBuyValue
            // followed by a performanceAbsRaw of 3.0 comes out as -1, 1, 3.0.
            if (InjectionUtil.getField(Double::class.javaObjectType, PortfolioPositionModel::class.java, portfolioPositionModel, "priceBuyValue") == null) {
                parcel.writeInt(-1)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(InjectionUtil.getField(Double::class.javaObjectType, PortfolioPositionModel::class.java, portfolioPositionModel, "priceBuyValue") as Double)
            }
            if (InjectionUtil.getField(Double::class.javaObjectType, PortfolioPositionModel::class.java, portfolioPositionModel, "performanceAbsRaw") == null) {
                parcel.writeInt(-1)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(InjectionUtil.getField(Double::class.javaObjectType, PortfolioPositionModel::class.java, portfolioPositionModel, "performanceAbsRaw") as Double)
            }
            parcel.writeString(InjectionUtil.getField(String::class.java, PortfolioPositionModel::class.java, portfolioPositionModel, "codeMarket"))
            if (InjectionUtil.getField(Double::class.javaObjectType, PortfolioPositionModel::class.java, portfolioPositionModel, "askValue") == null) {
                parcel.writeInt(-1)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(InjectionUtil.getField(Double::class.javaObjectType, PortfolioPositionModel::class.java, portfolioPositionModel, "askValue") as Double)
            }
            parcel.writeString(InjectionUtil.getField(String::class.java, PortfolioPositionModel::class.java, portfolioPositionModel, "lowPriceOneYear"))
            parcel.writeString(InjectionUtil.getField(String::class.java, PortfolioPositionModel::class.java, portfolioPositionModel, "volumeUnit"))
            parcel.writeString(InjectionUtil.getField(String::class.java, PortfolioPositionModel::class.java, portfolioPositionModel, "differenceUpperLimitPct"))
            parcel.writeString(InjectionUtil.getField(String::class.java, PortfolioPositionModel::class.java, portfolioPositionModel, "previousLast"))
            parcel.writeString(InjectionUtil.getField(String::class.java, PortfolioPositionModel::class.java, portfolioPositionModel, "datetimeAsk"))
            parcel.writeString(InjectionUtil.getField(String::class.java, PortfolioPositionModel::class.java, portfolioPositionModel, "lowerPriceAlerting"))
            parcel.writeString(InjectionUtil.getField(String::class.java, PortfolioPositionModel::class.java, portfolioPositionModel, "low"))
            if (InjectionUtil.getField(Double::class.javaObjectType, PortfolioPositionModel::class.java, portfolioPositionModel, "bidValue") == null) {
                parcel.writeInt(-1)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(InjectionUtil.getField(Double::class.javaObjectType, PortfolioPositionModel::class.java, portfolioPositionModel, "bidValue") as Double)
            }
            parcel.writeString(InjectionUtil.getField(String::class.java, PortfolioPositionModel::class.java, portfolioPositionModel, "volumeAsk"))
            if (InjectionUtil.getField(Double::class.javaObjectType, PortfolioPositionModel::class.java, portfolioPositionModel, "upperPriceAlertingValue") == null) {
                parcel.writeInt(-1)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(InjectionUtil.getField(Double::class.javaObjectType, PortfolioPositionModel::class.java, portfolioPositionModel, "upperPriceAlertingValue") as Double)
            }
            parcel.writeString(InjectionUtil.getField(String::class.java, PortfolioPositionModel::class.java, portfolioPositionModel, "differenceLowerLimitPct"))
            // This is the second non-null Double, also written bare. The two limit differences are
            // the only Doubles here without a marker.
            parcel.writeDouble(InjectionUtil.getField(java.lang.Double.TYPE, PortfolioPositionModel::class.java, portfolioPositionModel, "differenceLowerLimitPctValue") as Double)
            if (InjectionUtil.getField(Double::class.javaObjectType, PortfolioPositionModel::class.java, portfolioPositionModel, "profitLossTodayAbsValue") == null) {
                parcel.writeInt(-1)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(InjectionUtil.getField(Double::class.javaObjectType, PortfolioPositionModel::class.java, portfolioPositionModel, "profitLossTodayAbsValue") as Double)
            }
            if (InjectionUtil.getField(Double::class.javaObjectType, PortfolioPositionModel::class.java, portfolioPositionModel, "lowerPriceAlertingValue") == null) {
                parcel.writeInt(-1)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(InjectionUtil.getField(Double::class.javaObjectType, PortfolioPositionModel::class.java, portfolioPositionModel, "lowerPriceAlertingValue") as Double)
            }
            parcel.writeString(InjectionUtil.getField(String::class.java, PortfolioPositionModel::class.java, portfolioPositionModel, "volumeUnitShort"))
            parcel.writeString(InjectionUtil.getField(String::class.java, PortfolioPositionModel::class.java, portfolioPositionModel, "upperPriceAlerting"))
            parcel.writeString(InjectionUtil.getField(String::class.java, PortfolioPositionModel::class.java, portfolioPositionModel, "extributor"))
            if (InjectionUtil.getField(Double::class.javaObjectType, PortfolioPositionModel::class.java, portfolioPositionModel, "priceValue") == null) {
                parcel.writeInt(-1)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(InjectionUtil.getField(Double::class.javaObjectType, PortfolioPositionModel::class.java, portfolioPositionModel, "priceValue") as Double)
            }
            parcel.writeString(InjectionUtil.getField(String::class.java, PortfolioPositionModel::class.java, portfolioPositionModel, "valueInCurrencyPortfolio"))
            parcel.writeString(InjectionUtil.getField(String::class.java, PortfolioPositionModel::class.java, portfolioPositionModel, "depotIdentifierType"))
            parcel.writeString(InjectionUtil.getField(String::class.java, PortfolioPositionModel::class.java, portfolioPositionModel, "unitShort"))
            if (InjectionUtil.getField(Double::class.javaObjectType, PortfolioPositionModel::class.java, portfolioPositionModel, "valueBuyValue") == null) {
                parcel.writeInt(-1)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(InjectionUtil.getField(Double::class.javaObjectType, PortfolioPositionModel::class.java, portfolioPositionModel, "valueBuyValue") as Double)
            }
            parcel.writeString(InjectionUtil.getField(String::class.java, PortfolioPositionModel::class.java, portfolioPositionModel, "ask"))
            parcel.writeString(InjectionUtil.getField(String::class.java, PortfolioPositionModel::class.java, portfolioPositionModel, "comment"))
            // valueInCurrencyPortfolioValue is fetched under its property name, though its JSON
            // key is VALUE_R. Gson keys play no part in parceling.
            if (InjectionUtil.getField(Double::class.javaObjectType, PortfolioPositionModel::class.java, portfolioPositionModel, "valueInCurrencyPortfolioValue") == null) {
                parcel.writeInt(-1)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(InjectionUtil.getField(Double::class.javaObjectType, PortfolioPositionModel::class.java, portfolioPositionModel, "valueInCurrencyPortfolioValue") as Double)
            }
            parcel.writeString(InjectionUtil.getField(String::class.java, PortfolioPositionModel::class.java, portfolioPositionModel, "bid"))
            parcel.writeString(InjectionUtil.getField(String::class.java, PortfolioPositionModel::class.java, portfolioPositionModel, "datetimePrice"))
            parcel.writeString(InjectionUtil.getField(String::class.java, PortfolioPositionModel::class.java, portfolioPositionModel, "isin"))
            parcel.writeString(InjectionUtil.getField(String::class.java, PortfolioPositionModel::class.java, portfolioPositionModel, "first"))
            if (InjectionUtil.getField(Double::class.javaObjectType, PortfolioPositionModel::class.java, portfolioPositionModel, "profitLossPotentialAbsValue") == null) {
                parcel.writeInt(-1)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(InjectionUtil.getField(Double::class.javaObjectType, PortfolioPositionModel::class.java, portfolioPositionModel, "profitLossPotentialAbsValue") as Double)
            }
            // The fields from here on are declared in parent classes, so InjectionUtil is given
            // DepotPositionModel or WebapiModel as the declaring class. A reflective lookup of
            // declared fields on PortfolioPositionModel would not reach them.
            parcel.writeString(InjectionUtil.getField(String::class.java, DepotPositionModel::class.java, portfolioPositionModel, "orderKey"))
            // idPosition is a nullable Int: a marker, then writeInt. An idPosition of -1 is
            // written as 1, -1 and still reads back as -1, because only the marker decides null.
            if (InjectionUtil.getField(Int::class.javaObjectType, DepotPositionModel::class.java, portfolioPositionModel, "idPosition") == null) {
                parcel.writeInt(-1)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(InjectionUtil.getField(Int::class.javaObjectType, DepotPositionModel::class.java, portfolioPositionModel, "idPosition") as Int)
            }
            parcel.writeString(InjectionUtil.getField(String::class.java, DepotPositionModel::class.java, portfolioPositionModel, "idNotation"))
            // modelType closes the record. It is also the last value read takes for this object.
            parcel.writeString(InjectionUtil.getField(String::class.java, WebapiModel::class.java, portfolioPositionModel, "modelType"))
        }

        /**
         * Consumes exactly what write produced and returns the model. The result is either newly
         * built or an instance already rebuilt earlier from this parcel.
         */
        @JvmStatic
        fun read(parcel: Parcel, identity: IdentityCollection): PortfolioPositionModel {
            // The first int is the identity key that write emitted for this object.
            val key = parcel.readInt()
            // A known key means write sent only a back reference. No field data follows it, so
            // nothing more is read for this object.
            if (identity.containsKey(key)) {
                // A key that is still reserved makes read throw ParcelerRuntimeException with a
                // message about an instance loop, which ends deserialization.
                return if (identity.isReserved(key)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else {
                    // Otherwise the earlier instance is returned as is, so two references to one
                    // object in the written graph come back as one shared object.
                    identity.get(key) as PortfolioPositionModel
                }
            }
            // The model is built with its no-argument constructor, so every field starts at its
            // Kotlin default before being overwritten from the parcel.
            val model = PortfolioPositionModel()
            // A slot is reserved and the empty model registered under it before any nested read
            // runs. The DepotLimitModel and IdentifierModel readers below share this identity
            // collection.
            val reserve = identity.reserve()
            identity.put(reserve, model)
            // Fields are set by name through InjectionUtil in the same order write used. Each
            // readString here pairs with one writeString there.
            InjectionUtil.setField(PortfolioPositionModel::class.java, model, "profitLossTodayPct", parcel.readString())
            InjectionUtil.setField(PortfolioPositionModel::class.java, model, "numberSharesUnit", parcel.readString())
            InjectionUtil.setField(PortfolioPositionModel::class.java, model, "highPriceOneYear", parcel.readString())

            // `val` holds each presence marker in turn. It is reassigned before every nullable
            // number and used for nothing else.
            var `val` = parcel.readInt()
            // A negative marker means no value was written, so nothing more is read and the field
            // becomes null; otherwise one double follows. For example, the bytes 1, 2.5 give
            // weightValue = 2.5, while -1 alone gives null and the next readString starts at the
            // following int.
            InjectionUtil.setField(PortfolioPositionModel::class.java, model, "weightValue", if (`val` < 0) null else parcel.readDouble() as Any)
            InjectionUtil.setField(PortfolioPositionModel::class.java, model, "depotIdentifierValue", parcel.readString())
            InjectionUtil.setField(PortfolioPositionModel::class.java, model, "high", parcel.readString())
            InjectionUtil.setField(PortfolioPositionModel::class.java, model, "price", parcel.readString())
            InjectionUtil.setField(PortfolioPositionModel::class.java, model, "depotUnit", parcel.readString())
            // The nested reader runs at the same point where write called its counterpart. It may
            // return an instance already rebuilt earlier in this parcel.
            InjectionUtil.setField(PortfolioPositionModel::class.java, model, "limit", `DepotLimitModel$$Parcelable`.read(parcel, identity) as Any?)

            `val` = parcel.readInt()
            InjectionUtil.setField(PortfolioPositionModel::class.java, model, "profitLossTodayPctValue", if (`val` < 0) null else parcel.readDouble() as Any)
            InjectionUtil.setField(PortfolioPositionModel::class.java, model, "wkn", parcel.readString())
            InjectionUtil.setField(PortfolioPositionModel::class.java, model, "performanceAbs", parcel.readString())
            InjectionUtil.setField(PortfolioPositionModel::class.java, model, "profitLossTodayAbs", parcel.readString())

            `val` = parcel.readInt()
            InjectionUtil.setField(PortfolioPositionModel::class.java, model, "numberSharesValue", if (`val` < 0) null else parcel.readDouble() as Any)
            // IdentifierModel's reader likewise consumes its inline block here, using the shared
            // identity collection.
            InjectionUtil.setField(PortfolioPositionModel::class.java, model, "identifier", `IdentifierModel$$Parcelable`.read(parcel, identity) as Any?)
            InjectionUtil.setField(PortfolioPositionModel::class.java, model, "profitLossPotentialPct", parcel.readString())
            InjectionUtil.setField(PortfolioPositionModel::class.java, model, "numberShares", parcel.readString())
            InjectionUtil.setField(PortfolioPositionModel::class.java, model, "priceBuy", parcel.readString())
            InjectionUtil.setField(PortfolioPositionModel::class.java, model, "volumeBid", parcel.readString())
            InjectionUtil.setField(PortfolioPositionModel::class.java, model, "valueBuy", parcel.readString())
            InjectionUtil.setField(PortfolioPositionModel::class.java, model, "performancePct", parcel.readString())
            InjectionUtil.setField(PortfolioPositionModel::class.java, model, "weight", parcel.readString())

            `val` = parcel.readInt()
            InjectionUtil.setField(PortfolioPositionModel::class.java, model, "performancePctValue", if (`val` < 0) null else parcel.readDouble() as Any)
            // No marker is read here. The next 8 bytes are the upper limit difference, which write
            // always emits.
            InjectionUtil.setField(PortfolioPositionModel::class.java, model, "differenceUpperLimitPctValue", parcel.readDouble() as Any)

            `val` = parcel.readInt()
            // A marker, then readLong for datetimePriceValue, matching writeLong. Reading a double
            // here would shift every later field.
            InjectionUtil.setField(PortfolioPositionModel::class.java, model, "datetimePriceValue", if (`val` < 0) null else parcel.readLong() as Any)

            `val` = parcel.readInt()
            InjectionUtil.setField(PortfolioPositionModel::class.java, model, "profitLossPotentialPctValue", if (`val` < 0) null else parcel.readDouble() as Any)
            InjectionUtil.setField(PortfolioPositionModel::class.java, model, "unit", parcel.readString())
            InjectionUtil.setField(PortfolioPositionModel::class.java, model, "datetimeBidAsk", parcel.readString())
            InjectionUtil.setField(PortfolioPositionModel::class.java, model, "charges", parcel.readString())
            InjectionUtil.setField(PortfolioPositionModel::class.java, model, "datetimeBid", parcel.readString())
            InjectionUtil.setField(PortfolioPositionModel::class.java, model, "profitLossPotentialAbs", parcel.readString())
            InjectionUtil.setField(PortfolioPositionModel::class.java, model, "name", parcel.readString())

            `val` = parcel.readInt()
            InjectionUtil.setField(PortfolioPositionModel::class.java, model, "priceBuyValue", if (`val` < 0) null else parcel.readDouble() as Any)

            `val` = parcel.readInt()
            InjectionUtil.setField(PortfolioPositionModel::class.java, model, "performanceAbsRaw", if (`val` < 0) null else parcel.readDouble() as Any)
            InjectionUtil.setField(PortfolioPositionModel::class.java, model, "codeMarket", parcel.readString())

            `val` = parcel.readInt()
            InjectionUtil.setField(PortfolioPositionModel::class.java, model, "askValue", if (`val` < 0) null else parcel.readDouble() as Any)
            InjectionUtil.setField(PortfolioPositionModel::class.java, model, "lowPriceOneYear", parcel.readString())
            InjectionUtil.setField(PortfolioPositionModel::class.java, model, "volumeUnit", parcel.readString())
            InjectionUtil.setField(PortfolioPositionModel::class.java, model, "differenceUpperLimitPct", parcel.readString())
            InjectionUtil.setField(PortfolioPositionModel::class.java, model, "previousLast", parcel.readString())
            InjectionUtil.setField(PortfolioPositionModel::class.java, model, "datetimeAsk", parcel.readString())
            InjectionUtil.setField(PortfolioPositionModel::class.java, model, "lowerPriceAlerting", parcel.readString())
            InjectionUtil.setField(PortfolioPositionModel::class.java, model, "low", parcel.readString())

            `val` = parcel.readInt()
            InjectionUtil.setField(PortfolioPositionModel::class.java, model, "bidValue", if (`val` < 0) null else parcel.readDouble() as Any)
            InjectionUtil.setField(PortfolioPositionModel::class.java, model, "volumeAsk", parcel.readString())

            `val` = parcel.readInt()
            InjectionUtil.setField(PortfolioPositionModel::class.java, model, "upperPriceAlertingValue", if (`val` < 0) null else parcel.readDouble() as Any)
            InjectionUtil.setField(PortfolioPositionModel::class.java, model, "differenceLowerLimitPct", parcel.readString())
            // The lower limit difference is also taken with a bare readDouble, without a marker,
            // matching how write sent it.
            InjectionUtil.setField(PortfolioPositionModel::class.java, model, "differenceLowerLimitPctValue", parcel.readDouble() as Any)

            `val` = parcel.readInt()
            InjectionUtil.setField(PortfolioPositionModel::class.java, model, "profitLossTodayAbsValue", if (`val` < 0) null else parcel.readDouble() as Any)

            `val` = parcel.readInt()
            InjectionUtil.setField(PortfolioPositionModel::class.java, model, "lowerPriceAlertingValue", if (`val` < 0) null else parcel.readDouble() as Any)
            InjectionUtil.setField(PortfolioPositionModel::class.java, model, "volumeUnitShort", parcel.readString())
            InjectionUtil.setField(PortfolioPositionModel::class.java, model, "upperPriceAlerting", parcel.readString())
            InjectionUtil.setField(PortfolioPositionModel::class.java, model, "extributor", parcel.readString())

            `val` = parcel.readInt()
            InjectionUtil.setField(PortfolioPositionModel::class.java, model, "priceValue", if (`val` < 0) null else parcel.readDouble() as Any)
            InjectionUtil.setField(PortfolioPositionModel::class.java, model, "valueInCurrencyPortfolio", parcel.readString())
            InjectionUtil.setField(PortfolioPositionModel::class.java, model, "depotIdentifierType", parcel.readString())
            InjectionUtil.setField(PortfolioPositionModel::class.java, model, "unitShort", parcel.readString())

            `val` = parcel.readInt()
            InjectionUtil.setField(PortfolioPositionModel::class.java, model, "valueBuyValue", if (`val` < 0) null else parcel.readDouble() as Any)
            InjectionUtil.setField(PortfolioPositionModel::class.java, model, "ask", parcel.readString())
            InjectionUtil.setField(PortfolioPositionModel::class.java, model, "comment", parcel.readString())

            `val` = parcel.readInt()
            InjectionUtil.setField(PortfolioPositionModel::class.java, model, "valueInCurrencyPortfolioValue", if (`val` < 0) null else parcel.readDouble() as Any)
            InjectionUtil.setField(PortfolioPositionModel::class.java, model, "bid", parcel.readString())
            InjectionUtil.setField(PortfolioPositionModel::class.java, model, "datetimePrice", parcel.readString())
            InjectionUtil.setField(PortfolioPositionModel::class.java, model, "isin", parcel.readString())
            InjectionUtil.setField(PortfolioPositionModel::class.java, model, "first", parcel.readString())

            `val` = parcel.readInt()
            InjectionUtil.setField(PortfolioPositionModel::class.java, model, "profitLossPotentialAbsValue", if (`val` < 0) null else parcel.readDouble() as Any)
            // orderKey, idPosition and idNotation are set through DepotPositionModel, the class
            // that declares them, the same way write fetched them.
            InjectionUtil.setField(DepotPositionModel::class.java, model, "orderKey", parcel.readString())

            `val` = parcel.readInt()
            // idPosition uses readInt after its marker, and a marker of -1 leaves it null.
            InjectionUtil.setField(DepotPositionModel::class.java, model, "idPosition", if (`val` < 0) null else parcel.readInt() as Any)
            InjectionUtil.setField(DepotPositionModel::class.java, model, "idNotation", parcel.readString())
            // modelType is the last value this object owns in the parcel. Whatever follows belongs
            // to the caller.
            InjectionUtil.setField(WebapiModel::class.java, model, "modelType", parcel.readString())
            // Once all fields are set, the model is stored under the writer's key. Later back
            // references carrying that key then return this instance through the containsKey
            // branch above.
            identity.put(key, model)
            // The returned model is fully populated, and createFromParcel wraps it in a new
            // wrapper.
            return model
        }
    }
}
