/*
 * Writes a PortfolioTransactionModel into an Android Parcel and rebuilds it from one. Parceler's
 * InjectionUtil gets and sets each field by name through reflection, so the model needs no
 * accessors of its own. writeToParcel and the CREATOR each start a fresh IdentityCollection and
 * hand it to the static write or read, which pass the same collection on to
 * IdentifierModel$$Parcelable for the nested identifier. The collection maps each instance to an
 * integer key, so an instance met a second time is written as its key alone. read must consume
 * values in exactly the order write produces them, since the Parcel carries no field names.
 */
package de.pelreza.models.webapi.model.v1.depot.portfolio

import android.os.Parcel
import android.os.Parcelable
import de.pelreza.models.webapi.model.WebapiModel
import de.pelreza.models.webapi.model.v1.identifier.IdentifierModel
import de.pelreza.models.webapi.model.v1.identifier.`IdentifierModel$$Parcelable`
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/**
 * Parcelable wrapper writing and reading the fields of a [PortfolioTransactionModel] by reflection.
 *
 * @see de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioTransactionModel
 */
class `PortfolioTransactionModel$$Parcelable`(private val portfolioTransactionModel: PortfolioTransactionModel) : Parcelable, ParcelWrapper<PortfolioTransactionModel> {

    /**
     * Returns the wrapped model unchanged, which is how a ParcelWrapper hands back its content
     * after the Parcel round trip.
     */
    override fun getParcel(): PortfolioTransactionModel = portfolioTransactionModel

    override fun writeToParcel(parcel: Parcel, i: Int) {
        // A new IdentityCollection per call means key sharing only spans this one top-level write,
        // and the flags argument i is passed on unchanged to nested writers.
        `PortfolioTransactionModel$$Parcelable`.write(portfolioTransactionModel, parcel, i, IdentityCollection())
    }

    /**
     * Only numbers and strings are written, never file descriptors, so the content mask is 0.
     */
    override fun describeContents() = 0

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<`PortfolioTransactionModel$$Parcelable`> =
                object : Parcelable.Creator<`PortfolioTransactionModel$$Parcelable`> {
                    override fun createFromParcel(parcel: Parcel): `PortfolioTransactionModel$$Parcelable`? {
                        // Each call starts its own IdentityCollection, mirroring writeToParcel, so
                        // keys are resolved only within the matching read.
                        return `PortfolioTransactionModel$$Parcelable`(read(parcel, IdentityCollection()))
                    }

                    override fun newArray(size: Int): Array<`PortfolioTransactionModel$$Parcelable`?> {
                        // Returns size empty slots, or an empty array for size 0.
                        return arrayOfNulls(size)
                    }
                }

        @JvmStatic
        fun write(reference: PortfolioTransactionModel, parcel: Parcel, flags: Int, identityCollection: IdentityCollection) {
            // getKey yields -1 when this instance has not been written yet in the current
            // collection. Any other value means it was, so only that key is emitted and no fields
            // follow, which also keeps a repeated or cyclic reference from being written again.
            val parcelableId = identityCollection.getKey(reference)
            if (parcelableId != -1) {
                parcel.writeInt(parcelableId)
                return
            }
            // put assigns a new key, and the key is written ahead of the field block so that read
            // can tell a new instance from a back-reference.
            parcel.writeInt(identityCollection.put(reference))
            // From here the order is the wire format. A field added to the model must be written
            // and read at the same position in both methods, or every later value is read as the
            // wrong type.
            parcel.writeDouble(InjectionUtil.getField(Double::class.javaPrimitiveType, PortfolioTransactionModel::class.java, reference, "valueValue"))
            parcel.writeString(InjectionUtil.getField(String::class.java, PortfolioTransactionModel::class.java, reference, "idTypeTransaction"))
            parcel.writeString(InjectionUtil.getField(String::class.java, PortfolioTransactionModel::class.java, reference, "numberSharesUnit"))
            parcel.writeString(InjectionUtil.getField(String::class.java, PortfolioTransactionModel::class.java, reference, "codeMarket"))
            parcel.writeString(InjectionUtil.getField(String::class.java, PortfolioTransactionModel::class.java, reference, "datetimeTransaction"))
            parcel.writeLong(InjectionUtil.getField(Long::class.javaPrimitiveType, PortfolioTransactionModel::class.java, reference, "datetimeTransactionValue"))
            parcel.writeDouble(InjectionUtil.getField(Double::class.javaPrimitiveType, PortfolioTransactionModel::class.java, reference, "chargesValue"))
            parcel.writeString(InjectionUtil.getField(String::class.java, PortfolioTransactionModel::class.java, reference, "price"))
            parcel.writeString(InjectionUtil.getField(String::class.java, PortfolioTransactionModel::class.java, reference, "nameTypeTransaction"))
            parcel.writeString(InjectionUtil.getField(String::class.java, PortfolioTransactionModel::class.java, reference, "wkn"))
            parcel.writeString(InjectionUtil.getField(String::class.java, PortfolioTransactionModel::class.java, reference, "nameInstrument"))
            parcel.writeString(InjectionUtil.getField(String::class.java, PortfolioTransactionModel::class.java, reference, "value"))
            // Nullable Doubles get an int marker first: -1 for null, or 1 followed by the value.
            // For numberSharesValue = 12.5 the Parcel holds 1 then 12.5, and for null it holds
            // just -1 with no double after it.
            if (InjectionUtil.getField(Double::class.javaObjectType, PortfolioTransactionModel::class.java, reference, "numberSharesValue") == null) {
                parcel.writeInt(-1)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(InjectionUtil.getField(Double::class.javaObjectType, PortfolioTransactionModel::class.java, reference, "numberSharesValue"))
            }
            // The nested identifier is written inline at this position with the same
            // identityCollection and flags, so an IdentifierModel already written in this call is
            // stored only as its key.
            `IdentifierModel$$Parcelable`.write(InjectionUtil.getField(IdentifierModel::class.java, PortfolioTransactionModel::class.java, reference, "identifier"), parcel, flags, identityCollection)
            parcel.writeString(InjectionUtil.getField(String::class.java, PortfolioTransactionModel::class.java, reference, "numberShares"))
            parcel.writeString(InjectionUtil.getField(String::class.java, PortfolioTransactionModel::class.java, reference, "extributor"))
            if (InjectionUtil.getField(Double::class.javaObjectType, PortfolioTransactionModel::class.java, reference, "priceValue") == null) {
                parcel.writeInt(-1)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(InjectionUtil.getField(Double::class.javaObjectType, PortfolioTransactionModel::class.java, reference, "priceValue"))
            }
            if (InjectionUtil.getField(Double::class.javaObjectType, PortfolioTransactionModel::class.java, reference, "exchangeRateValue") == null) {
                parcel.writeInt(-1)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(InjectionUtil.getField(Double::class.javaObjectType, PortfolioTransactionModel::class.java, reference, "exchangeRateValue"))
            }
            parcel.writeString(InjectionUtil.getField(String::class.java, PortfolioTransactionModel::class.java, reference, "idTypePayout"))
            parcel.writeString(InjectionUtil.getField(String::class.java, PortfolioTransactionModel::class.java, reference, "dateTransaction"))
            parcel.writeString(InjectionUtil.getField(String::class.java, PortfolioTransactionModel::class.java, reference, "idTransaction"))
            parcel.writeString(InjectionUtil.getField(String::class.java, PortfolioTransactionModel::class.java, reference, "charges"))
            parcel.writeString(InjectionUtil.getField(String::class.java, PortfolioTransactionModel::class.java, reference, "unit"))
            parcel.writeString(InjectionUtil.getField(String::class.java, PortfolioTransactionModel::class.java, reference, "unitShort"))
            parcel.writeString(InjectionUtil.getField(String::class.java, PortfolioTransactionModel::class.java, reference, "isoCurrencyPortfolio"))
            parcel.writeString(InjectionUtil.getField(String::class.java, PortfolioTransactionModel::class.java, reference, "idNotation"))
            parcel.writeString(InjectionUtil.getField(String::class.java, PortfolioTransactionModel::class.java, reference, "comment"))
            parcel.writeString(InjectionUtil.getField(String::class.java, PortfolioTransactionModel::class.java, reference, "idPayout"))
            // modelType is declared on the superclass WebapiModel, so the field is looked up on
            // that class. It is the last value written, and read takes it last.
            parcel.writeString(InjectionUtil.getField(String::class.java, WebapiModel::class.java, reference, "modelType"))

        }

        @JvmStatic
        fun read(parcel: Parcel, identityCollection: IdentityCollection): PortfolioTransactionModel {
            // The first int is either the key of an instance already read or the key written ahead
            // of a new field block.
            val reference: Int = parcel.readInt()
            val identity: Int
            if (identityCollection.containsKey(reference)) {
                // If the collection reports the key as reserved, the read throws
                // ParcelerRuntimeException instead of returning an instance.
                if (identityCollection.isReserved(reference))
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization " +
                            "cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                identity = reference
            } else {
                // The empty instance is registered under a freshly reserved key before any field
                // is read, so it is already in the collection while nested reads run.
                identity = identityCollection.reserve()
                // The no-argument constructor supplies defaults, and every field set below is then
                // overwritten from the Parcel.
                val instance = PortfolioTransactionModel()
                identityCollection.put(identity, instance)
                InjectionUtil.setField(PortfolioTransactionModel::class.java, instance, "valueValue", parcel.readDouble());
                InjectionUtil.setField(PortfolioTransactionModel::class.java, instance, "idTypeTransaction", parcel.readString());
                InjectionUtil.setField(PortfolioTransactionModel::class.java, instance, "numberSharesUnit", parcel.readString());
                InjectionUtil.setField(PortfolioTransactionModel::class.java, instance, "codeMarket", parcel.readString());
                InjectionUtil.setField(PortfolioTransactionModel::class.java, instance, "datetimeTransaction", parcel.readString());
                InjectionUtil.setField(PortfolioTransactionModel::class.java, instance, "datetimeTransactionValue", parcel.readLong());
                InjectionUtil.setField(PortfolioTransactionModel::class.java, instance, "chargesValue", parcel.readDouble());
                InjectionUtil.setField(PortfolioTransactionModel::class.java, instance, "price", parcel.readString());
                InjectionUtil.setField(PortfolioTransactionModel::class.java, instance, "nameTypeTransaction", parcel.readString());
                InjectionUtil.setField(PortfolioTransactionModel::class.java, instance, "wkn", parcel.readString());
                InjectionUtil.setField(PortfolioTransactionModel::class.java, instance, "nameInstrument", parcel.readString());
                InjectionUtil.setField(PortfolioTransactionModel::class.java, instance, "value", parcel.readString());
                // Mirrors the marker from write: a negative int such as -1 leaves cast null and
                // consumes no double, while 0 or more means a double follows.
                var cast: Double? = null
                if (parcel.readInt() >= 0)
                    cast = parcel.readDouble()

                InjectionUtil.setField(PortfolioTransactionModel::class.java, instance, "numberSharesValue", cast);
                // The identifier is read recursively at the position write placed it, using this
                // same identityCollection.
                InjectionUtil.setField(PortfolioTransactionModel::class.java, instance, "identifier", `IdentifierModel$$Parcelable`.read(parcel, identityCollection));
                InjectionUtil.setField(PortfolioTransactionModel::class.java, instance, "numberShares", parcel.readString());
                InjectionUtil.setField(PortfolioTransactionModel::class.java, instance, "extributor", parcel.readString());
                // cast is reset before each nullable Double so that a value read for one field
                // does not carry over when the next marker is negative.
                cast = null;
                if (parcel.readInt() >= 0)
                    cast = parcel.readDouble()

                InjectionUtil.setField(PortfolioTransactionModel::class.java, instance, "priceValue", cast)
                cast = null
                if (parcel.readInt() >= 0)
                    cast = parcel.readDouble()

                InjectionUtil.setField(PortfolioTransactionModel::class.java, instance, "exchangeRateValue", cast);
                InjectionUtil.setField(PortfolioTransactionModel::class.java, instance, "idTypePayout", parcel.readString());
                InjectionUtil.setField(PortfolioTransactionModel::class.java, instance, "dateTransaction", parcel.readString());
                InjectionUtil.setField(PortfolioTransactionModel::class.java, instance, "idTransaction", parcel.readString());
                InjectionUtil.setField(PortfolioTransactionModel::class.java, instance, "charges", parcel.readString());
                InjectionUtil.setField(PortfolioTransactionModel::class.java, instance, "unit", parcel.readString());
                InjectionUtil.setField(PortfolioTransactionModel::class.java, instance, "unitShort", parcel.readString());
                InjectionUtil.setField(PortfolioTransactionModel::class.java, instance, "isoCurrencyPortfolio", parcel.readString());
                InjectionUtil.setField(PortfolioTransactionModel::class.java, instance, "idNotation", parcel.readString());
                InjectionUtil.setField(PortfolioTransactionModel::class.java, instance, "comment", parcel.readString());
                InjectionUtil.setField(PortfolioTransactionModel::class.java, instance, "idPayout", parcel.readString());
                // setField on WebapiModel targets the superclass's modelType field, which matches
                // the last value written.
                InjectionUtil.setField(WebapiModel::class.java, instance, "modelType", parcel.readString());

                // Registering the instance under the key read from the Parcel as well lets a later
                // back-reference that carries that key resolve to it.
                identityCollection.put(reference, instance)
            }
            // Both branches end here. A known key returns the stored instance, and a new key
            // returns the instance just filled. The cast assumes the key maps to a
            // PortfolioTransactionModel.
            return identityCollection.get(identity) as PortfolioTransactionModel
        }
    }
}
