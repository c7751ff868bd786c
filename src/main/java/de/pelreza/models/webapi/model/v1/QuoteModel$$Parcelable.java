/*
 * Converts a QuoteModel to and from an Android Parcel by wrapping it in a Parcelable.
 * writeToParcel and the CREATOR each start a fresh IdentityCollection and hand off to the static
 * write and read methods. Those methods walk the quote's own fields first, then the ones declared
 * on PriceModel, InstrumentModel and WebapiModel, always in one fixed order. Nested identifier,
 * country, instrument and currency objects go through their own wrapper classes with the same
 * collection, so every object in the graph draws ids from one shared space. write and read must
 * keep exactly the same field order and encoding, because the parcel carries no field names.
 */
package de.pelreza.models.webapi.model.v1;

import android.os.Parcelable;

import de.pelreza.models.webapi.model.v1.xrate.CurrencyModel$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Holds one QuoteModel and exposes it to Android as a Parcelable and to Parceler as a
 * ParcelWrapper. The wrapper carries no parcel state beyond that one reference.
 */
public class QuoteModel$$Parcelable implements Parcelable, ParcelWrapper<de.pelreza.models.webapi.model.v1.QuoteModel> {

    /**
     * The wrapped model. It is set once by the constructor, serialized by writeToParcel and
     * returned unchanged by getParcel.
     */
    private de.pelreza.models.webapi.model.v1.QuoteModel quoteModel$$0;

    /**
     * Stores the given reference as is, with no copy. Any change made to the model before
     * writeToParcel runs is what ends up in the parcel.
     */
    public QuoteModel$$Parcelable(de.pelreza.models.webapi.model.v1.QuoteModel quoteModel$$2) {
        quoteModel$$0 = quoteModel$$2;
    }

    /**
     * Android calls this when flattening the wrapper. A new IdentityCollection per call means the
     * ids numbered here only have meaning within this one parcel write, which matches the fresh
     * collection createFromParcel uses on the reading side. flags is passed through untouched to
     * every nested writer.
     */
    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        write(quoteModel$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
    }

    /**
     * Serializes one quote into the parcel and reuses the caller's identity collection, so other
     * wrapper classes can call it while writing a larger graph. The first int written is always
     * the object's id, and field data follows only the first time an object is seen. Each boxed
     * Double or Long is preceded by a flag int, strings are written directly, and nested models
     * are delegated to their own static write methods.
     */
    public static void write(de.pelreza.models.webapi.model.v1.QuoteModel quoteModel$$3, android.os.Parcel parcel$$1, int flags, org.parceler.IdentityCollection identitys$$0) {
        // getKey gives -1 for an object not yet written. Any other value means this exact instance
        // was already serialized earlier in the same parcel, so only its id goes out and the field
        // data is skipped. read later resolves that id back to the same instance, which preserves
        // shared references and stops a cycle from recursing without end.
        int id$$0 = identitys$$0.getKey(quoteModel$$3);
        if (id$$0 != -1) {
            parcel$$1.writeInt(id$$0);
            return;
        }
        // The object is registered before any field is written. If a nested writer reaches this
        // same quote again, it finds the id and writes only that int instead of re-entering the
        // full field list.
        int id$$1 = identitys$$0.put(quoteModel$$3);
        parcel$$1.writeInt(id$$1);
        // From here the order of writes is the wire format. Fields are fetched by reflection
        // through InjectionUtil, naming the class that declares them, because they are private.
        // This first group comes from QuoteModel itself. Android's writeString accepts null, so
        // string fields need no flag.
        parcel$$1.writeString(InjectionUtil.getField(String.class, de.pelreza.models.webapi.model.v1.QuoteModel.class, quoteModel$$3, "highPriceOneYear"));
        // Every boxed number uses the same null-flag encoding: -1 for null, otherwise 1 followed
        // by the value. For example, askValue = null adds one int (-1), while askValue = 12.5 adds
        // the int 1 and then the double 12.5. The field is fetched twice, once for the check and
        // once for the write.
        if (InjectionUtil.getField(Double.class, de.pelreza.models.webapi.model.v1.QuoteModel.class, quoteModel$$3, "askValue") == null) {
            parcel$$1.writeInt(-1);
        } else {
            parcel$$1.writeInt(1);
            parcel$$1.writeDouble(InjectionUtil.getField(Double.class, de.pelreza.models.webapi.model.v1.QuoteModel.class, quoteModel$$3, "askValue"));
        }
        parcel$$1.writeString(InjectionUtil.getField(String.class, de.pelreza.models.webapi.model.v1.QuoteModel.class, quoteModel$$3, "lowPriceOneYear"));
        parcel$$1.writeString(InjectionUtil.getField(String.class, de.pelreza.models.webapi.model.v1.QuoteModel.class, quoteModel$$3, "performanceAbsOneYear"));
        parcel$$1.writeString(InjectionUtil.getField(String.class, de.pelreza.models.webapi.model.v1.QuoteModel.class, quoteModel$$3, "performancePctOneYear"));
        parcel$$1.writeString(InjectionUtil.getField(String.class, de.pelreza.models.webapi.model.v1.QuoteModel.class, quoteModel$$3, "datetimeAsk"));
        if (InjectionUtil.getField(Double.class, de.pelreza.models.webapi.model.v1.QuoteModel.class, quoteModel$$3, "volumeAskValue") == null) {
            parcel$$1.writeInt(-1);
        } else {
            parcel$$1.writeInt(1);
            parcel$$1.writeDouble(InjectionUtil.getField(Double.class, de.pelreza.models.webapi.model.v1.QuoteModel.class, quoteModel$$3, "volumeAskValue"));
        }
        if (InjectionUtil.getField(Double.class, de.pelreza.models.webapi.model.v1.QuoteModel.class, quoteModel$$3, "volume4WeeksValue") == null) {
            parcel$$1.writeInt(-1);
        } else {
            parcel$$1.writeInt(1);
            parcel$$1.writeDouble(InjectionUtil.getField(Double.class, de.pelreza.models.webapi.model.v1.QuoteModel.class, quoteModel$$3, "volume4WeeksValue"));
        }
        if (InjectionUtil.getField(Double.class, de.pelreza.models.webapi.model.v1.QuoteModel.class, quoteModel$$3, "bidValue") == null) {
            parcel$$1.writeInt(-1);
        } else {
            parcel$$1.writeInt(1);
            parcel$$1.writeDouble(InjectionUtil.getField(Double.class, de.pelreza.models.webapi.model.v1.QuoteModel.class, quoteModel$$3, "bidValue"));
        }
        parcel$$1.writeString(InjectionUtil.getField(String.class, de.pelreza.models.webapi.model.v1.QuoteModel.class, quoteModel$$3, "volumeAsk"));
        if (InjectionUtil.getField(Double.class, de.pelreza.models.webapi.model.v1.QuoteModel.class, quoteModel$$3, "performanceAbsOneYearValue") == null) {
            parcel$$1.writeInt(-1);
        } else {
            parcel$$1.writeInt(1);
            parcel$$1.writeDouble(InjectionUtil.getField(Double.class, de.pelreza.models.webapi.model.v1.QuoteModel.class, quoteModel$$3, "performanceAbsOneYearValue"));
        }
        if (InjectionUtil.getField(Double.class, de.pelreza.models.webapi.model.v1.QuoteModel.class, quoteModel$$3, "highPriceOneYearValue") == null) {
            parcel$$1.writeInt(-1);
        } else {
            parcel$$1.writeInt(1);
            parcel$$1.writeDouble(InjectionUtil.getField(Double.class, de.pelreza.models.webapi.model.v1.QuoteModel.class, quoteModel$$3, "highPriceOneYearValue"));
        }
        parcel$$1.writeString(InjectionUtil.getField(String.class, de.pelreza.models.webapi.model.v1.QuoteModel.class, quoteModel$$3, "datetimeLowPriceOneYear"));
        // Long fields use the same flag scheme with writeLong in place of writeDouble. read must
        // call readLong at this exact position, not readDouble.
        if (InjectionUtil.getField(Long.class, de.pelreza.models.webapi.model.v1.QuoteModel.class, quoteModel$$3, "datetimeBidValue") == null) {
            parcel$$1.writeInt(-1);
        } else {
            parcel$$1.writeInt(1);
            parcel$$1.writeLong(InjectionUtil.getField(Long.class, de.pelreza.models.webapi.model.v1.QuoteModel.class, quoteModel$$3, "datetimeBidValue"));
        }
        parcel$$1.writeString(InjectionUtil.getField(String.class, de.pelreza.models.webapi.model.v1.QuoteModel.class, quoteModel$$3, "datetimeHighPriceOneYear"));
        parcel$$1.writeString(InjectionUtil.getField(String.class, de.pelreza.models.webapi.model.v1.QuoteModel.class, quoteModel$$3, "volumeBid"));
        if (InjectionUtil.getField(Long.class, de.pelreza.models.webapi.model.v1.QuoteModel.class, quoteModel$$3, "datetimeLowPriceOneYearValue") == null) {
            parcel$$1.writeInt(-1);
        } else {
            parcel$$1.writeInt(1);
            parcel$$1.writeLong(InjectionUtil.getField(Long.class, de.pelreza.models.webapi.model.v1.QuoteModel.class, quoteModel$$3, "datetimeLowPriceOneYearValue"));
        }
        if (InjectionUtil.getField(Long.class, de.pelreza.models.webapi.model.v1.QuoteModel.class, quoteModel$$3, "datetimeAskValue") == null) {
            parcel$$1.writeInt(-1);
        } else {
            parcel$$1.writeInt(1);
            parcel$$1.writeLong(InjectionUtil.getField(Long.class, de.pelreza.models.webapi.model.v1.QuoteModel.class, quoteModel$$3, "datetimeAskValue"));
        }
        parcel$$1.writeString(InjectionUtil.getField(String.class, de.pelreza.models.webapi.model.v1.QuoteModel.class, quoteModel$$3, "datetimeBid"));
        if (InjectionUtil.getField(Double.class, de.pelreza.models.webapi.model.v1.QuoteModel.class, quoteModel$$3, "lowPriceOneYearValue") == null) {
            parcel$$1.writeInt(-1);
        } else {
            parcel$$1.writeInt(1);
            parcel$$1.writeDouble(InjectionUtil.getField(Double.class, de.pelreza.models.webapi.model.v1.QuoteModel.class, quoteModel$$3, "lowPriceOneYearValue"));
        }
        if (InjectionUtil.getField(Double.class, de.pelreza.models.webapi.model.v1.QuoteModel.class, quoteModel$$3, "performancePctOneYearValue") == null) {
            parcel$$1.writeInt(-1);
        } else {
            parcel$$1.writeInt(1);
            parcel$$1.writeDouble(InjectionUtil.getField(Double.class, de.pelreza.models.webapi.model.v1.QuoteModel.class, quoteModel$$3, "performancePctOneYearValue"));
        }
        parcel$$1.writeString(InjectionUtil.getField(String.class, de.pelreza.models.webapi.model.v1.QuoteModel.class, quoteModel$$3, "ask"));
        if (InjectionUtil.getField(Long.class, de.pelreza.models.webapi.model.v1.QuoteModel.class, quoteModel$$3, "datetimeHighPriceOneYearValue") == null) {
            parcel$$1.writeInt(-1);
        } else {
            parcel$$1.writeInt(1);
            parcel$$1.writeLong(InjectionUtil.getField(Long.class, de.pelreza.models.webapi.model.v1.QuoteModel.class, quoteModel$$3, "datetimeHighPriceOneYearValue"));
        }
        parcel$$1.writeString(InjectionUtil.getField(String.class, de.pelreza.models.webapi.model.v1.QuoteModel.class, quoteModel$$3, "bid"));
        parcel$$1.writeString(InjectionUtil.getField(String.class, de.pelreza.models.webapi.model.v1.QuoteModel.class, quoteModel$$3, "volume4Weeks"));
        if (InjectionUtil.getField(Double.class, de.pelreza.models.webapi.model.v1.QuoteModel.class, quoteModel$$3, "volumeBidValue") == null) {
            parcel$$1.writeInt(-1);
        } else {
            parcel$$1.writeInt(1);
            parcel$$1.writeDouble(InjectionUtil.getField(Double.class, de.pelreza.models.webapi.model.v1.QuoteModel.class, quoteModel$$3, "volumeBidValue"));
        }
        // Switches to fields declared on PriceModel, still read from the same quote object.
        // Passing PriceModel.class as the declaring class is what lets reflection reach these
        // private fields, which are not declared on QuoteModel.
        parcel$$1.writeString(InjectionUtil.getField(String.class, de.pelreza.models.webapi.model.v1.PriceModel.class, quoteModel$$3, "totalVolume"));
        if (InjectionUtil.getField(Double.class, de.pelreza.models.webapi.model.v1.PriceModel.class, quoteModel$$3, "totalVolumeValue") == null) {
            parcel$$1.writeInt(-1);
        } else {
            parcel$$1.writeInt(1);
            parcel$$1.writeDouble(InjectionUtil.getField(Double.class, de.pelreza.models.webapi.model.v1.PriceModel.class, quoteModel$$3, "totalVolumeValue"));
        }
        parcel$$1.writeString(InjectionUtil.getField(String.class, de.pelreza.models.webapi.model.v1.PriceModel.class, quoteModel$$3, "codeQualityPrice"));
        parcel$$1.writeString(InjectionUtil.getField(String.class, de.pelreza.models.webapi.model.v1.PriceModel.class, quoteModel$$3, "codeMarket"));
        if (InjectionUtil.getField(Double.class, de.pelreza.models.webapi.model.v1.PriceModel.class, quoteModel$$3, "firstPriceValue") == null) {
            parcel$$1.writeInt(-1);
        } else {
            parcel$$1.writeInt(1);
            parcel$$1.writeDouble(InjectionUtil.getField(Double.class, de.pelreza.models.webapi.model.v1.PriceModel.class, quoteModel$$3, "firstPriceValue"));
        }
        parcel$$1.writeString(InjectionUtil.getField(String.class, de.pelreza.models.webapi.model.v1.PriceModel.class, quoteModel$$3, "volumeUnit"));
        parcel$$1.writeString(InjectionUtil.getField(String.class, de.pelreza.models.webapi.model.v1.PriceModel.class, quoteModel$$3, "priceUnitShort"));
        if (InjectionUtil.getField(Double.class, de.pelreza.models.webapi.model.v1.PriceModel.class, quoteModel$$3, "totalMoneyValue") == null) {
            parcel$$1.writeInt(-1);
        } else {
            parcel$$1.writeInt(1);
            parcel$$1.writeDouble(InjectionUtil.getField(Double.class, de.pelreza.models.webapi.model.v1.PriceModel.class, quoteModel$$3, "totalMoneyValue"));
        }
        if (InjectionUtil.getField(Double.class, de.pelreza.models.webapi.model.v1.PriceModel.class, quoteModel$$3, "previousLastPriceValue") == null) {
            parcel$$1.writeInt(-1);
        } else {
            parcel$$1.writeInt(1);
            parcel$$1.writeDouble(InjectionUtil.getField(Double.class, de.pelreza.models.webapi.model.v1.PriceModel.class, quoteModel$$3, "previousLastPriceValue"));
        }
        if (InjectionUtil.getField(Double.class, de.pelreza.models.webapi.model.v1.PriceModel.class, quoteModel$$3, "performanceAbsValue") == null) {
            parcel$$1.writeInt(-1);
        } else {
            parcel$$1.writeInt(1);
            parcel$$1.writeDouble(InjectionUtil.getField(Double.class, de.pelreza.models.webapi.model.v1.PriceModel.class, quoteModel$$3, "performanceAbsValue"));
        }
        // marketClosingTime, like marketOpeningTime further down, is a Long, so it is flagged and
        // written with writeLong.
        if (InjectionUtil.getField(Long.class, de.pelreza.models.webapi.model.v1.PriceModel.class, quoteModel$$3, "marketClosingTime") == null) {
            parcel$$1.writeInt(-1);
        } else {
            parcel$$1.writeInt(1);
            parcel$$1.writeLong(InjectionUtil.getField(Long.class, de.pelreza.models.webapi.model.v1.PriceModel.class, quoteModel$$3, "marketClosingTime"));
        }
        parcel$$1.writeString(InjectionUtil.getField(String.class, de.pelreza.models.webapi.model.v1.PriceModel.class, quoteModel$$3, "lowPrice"));
        parcel$$1.writeString(InjectionUtil.getField(String.class, de.pelreza.models.webapi.model.v1.PriceModel.class, quoteModel$$3, "price"));
        parcel$$1.writeString(InjectionUtil.getField(String.class, de.pelreza.models.webapi.model.v1.PriceModel.class, quoteModel$$3, "highPrice"));
        parcel$$1.writeString(InjectionUtil.getField(String.class, de.pelreza.models.webapi.model.v1.PriceModel.class, quoteModel$$3, "moneyUnitShort"));
        parcel$$1.writeString(InjectionUtil.getField(String.class, de.pelreza.models.webapi.model.v1.PriceModel.class, quoteModel$$3, "performanceAbs"));
        parcel$$1.writeString(InjectionUtil.getField(String.class, de.pelreza.models.webapi.model.v1.PriceModel.class, quoteModel$$3, "priceUnit"));
        if (InjectionUtil.getField(Double.class, de.pelreza.models.webapi.model.v1.PriceModel.class, quoteModel$$3, "volumeValue") == null) {
            parcel$$1.writeInt(-1);
        } else {
            parcel$$1.writeInt(1);
            parcel$$1.writeDouble(InjectionUtil.getField(Double.class, de.pelreza.models.webapi.model.v1.PriceModel.class, quoteModel$$3, "volumeValue"));
        }
        parcel$$1.writeString(InjectionUtil.getField(String.class, de.pelreza.models.webapi.model.v1.PriceModel.class, quoteModel$$3, "previousLastPrice"));
        parcel$$1.writeString(InjectionUtil.getField(String.class, de.pelreza.models.webapi.model.v1.PriceModel.class, quoteModel$$3, "volumeUnitShort"));
        if (InjectionUtil.getField(Double.class, de.pelreza.models.webapi.model.v1.PriceModel.class, quoteModel$$3, "highPriceValue") == null) {
            parcel$$1.writeInt(-1);
        } else {
            parcel$$1.writeInt(1);
            parcel$$1.writeDouble(InjectionUtil.getField(Double.class, de.pelreza.models.webapi.model.v1.PriceModel.class, quoteModel$$3, "highPriceValue"));
        }
        parcel$$1.writeString(InjectionUtil.getField(String.class, de.pelreza.models.webapi.model.v1.PriceModel.class, quoteModel$$3, "performancePct"));
        parcel$$1.writeString(InjectionUtil.getField(String.class, de.pelreza.models.webapi.model.v1.PriceModel.class, quoteModel$$3, "totalMoney"));
        parcel$$1.writeString(InjectionUtil.getField(String.class, de.pelreza.models.webapi.model.v1.PriceModel.class, quoteModel$$3, "extributor"));
        if (InjectionUtil.getField(Double.class, de.pelreza.models.webapi.model.v1.PriceModel.class, quoteModel$$3, "priceValue") == null) {
            parcel$$1.writeInt(-1);
        } else {
            parcel$$1.writeInt(1);
            parcel$$1.writeDouble(InjectionUtil.getField(Double.class, de.pelreza.models.webapi.model.v1.PriceModel.class, quoteModel$$3, "priceValue"));
        }
        if (InjectionUtil.getField(Double.class, de.pelreza.models.webapi.model.v1.PriceModel.class, quoteModel$$3, "performancePctValue") == null) {
            parcel$$1.writeInt(-1);
        } else {
            parcel$$1.writeInt(1);
            parcel$$1.writeDouble(InjectionUtil.getField(Double.class, de.pelreza.models.webapi.model.v1.PriceModel.class, quoteModel$$3, "performancePctValue"));
        }
        if (InjectionUtil.getField(Double.class, de.pelreza.models.webapi.model.v1.PriceModel.class, quoteModel$$3, "lowPriceValue") == null) {
            parcel$$1.writeInt(-1);
        } else {
            parcel$$1.writeInt(1);
            parcel$$1.writeDouble(InjectionUtil.getField(Double.class, de.pelreza.models.webapi.model.v1.PriceModel.class, quoteModel$$3, "lowPriceValue"));
        }
        parcel$$1.writeString(InjectionUtil.getField(String.class, de.pelreza.models.webapi.model.v1.PriceModel.class, quoteModel$$3, "firstPrice"));
        parcel$$1.writeString(InjectionUtil.getField(String.class, de.pelreza.models.webapi.model.v1.PriceModel.class, quoteModel$$3, "volume"));
        if (InjectionUtil.getField(Long.class, de.pelreza.models.webapi.model.v1.PriceModel.class, quoteModel$$3, "datetimePriceValue") == null) {
            parcel$$1.writeInt(-1);
        } else {
            parcel$$1.writeInt(1);
            parcel$$1.writeLong(InjectionUtil.getField(Long.class, de.pelreza.models.webapi.model.v1.PriceModel.class, quoteModel$$3, "datetimePriceValue"));
        }
        parcel$$1.writeString(InjectionUtil.getField(String.class, de.pelreza.models.webapi.model.v1.PriceModel.class, quoteModel$$3, "idNotation"));
        if (InjectionUtil.getField(Long.class, de.pelreza.models.webapi.model.v1.PriceModel.class, quoteModel$$3, "marketOpeningTime") == null) {
            parcel$$1.writeInt(-1);
        } else {
            parcel$$1.writeInt(1);
            parcel$$1.writeLong(InjectionUtil.getField(Long.class, de.pelreza.models.webapi.model.v1.PriceModel.class, quoteModel$$3, "marketOpeningTime"));
        }
        parcel$$1.writeString(InjectionUtil.getField(String.class, de.pelreza.models.webapi.model.v1.PriceModel.class, quoteModel$$3, "moneyUnit"));
        parcel$$1.writeString(InjectionUtil.getField(String.class, de.pelreza.models.webapi.model.v1.PriceModel.class, quoteModel$$3, "datetimePrice"));
        // Fields declared on InstrumentModel follow, mixing plain strings, flagged numbers, one
        // primitive boolean and nested models.
        parcel$$1.writeString(InjectionUtil.getField(String.class, de.pelreza.models.webapi.model.v1.instrument.InstrumentModel.class, quoteModel$$3, "symbol"));
        parcel$$1.writeString(InjectionUtil.getField(String.class, de.pelreza.models.webapi.model.v1.instrument.InstrumentModel.class, quoteModel$$3, "marketCap"));
        // Nested models are not flattened inline. Their own wrapper's static write is called with
        // the same parcel, flags and identity collection, so they number objects in the same id
        // space as this quote.
        de.pelreza.models.webapi.model.v1.identifier.IdentifierModel$$Parcelable.write(InjectionUtil.getField(de.pelreza.models.webapi.model.v1.identifier.IdentifierModel.class, de.pelreza.models.webapi.model.v1.instrument.InstrumentModel.class, quoteModel$$3, "identifier"), parcel$$1, flags, identitys$$0);
        de.pelreza.models.webapi.model.v1.CountryModel$$Parcelable.write(InjectionUtil.getField(de.pelreza.models.webapi.model.v1.CountryModel.class, de.pelreza.models.webapi.model.v1.instrument.InstrumentModel.class, quoteModel$$3, "country"), parcel$$1, flags, identitys$$0);
        parcel$$1.writeString(InjectionUtil.getField(String.class, de.pelreza.models.webapi.model.v1.instrument.InstrumentModel.class, quoteModel$$3, "usSymbol"));
        // indicationMapping holds another InstrumentModel and goes through that class's wrapper
        // with the same identity collection. This quote is already registered in that collection
        // by this point.
        de.pelreza.models.webapi.model.v1.instrument.InstrumentModel$$Parcelable.write(InjectionUtil.getField(de.pelreza.models.webapi.model.v1.instrument.InstrumentModel.class, de.pelreza.models.webapi.model.v1.instrument.InstrumentModel.class, quoteModel$$3, "indicationMapping"), parcel$$1, flags, identitys$$0);
        parcel$$1.writeString(InjectionUtil.getField(String.class, de.pelreza.models.webapi.model.v1.instrument.InstrumentModel.class, quoteModel$$3, "indicationProvider"));
        parcel$$1.writeString(InjectionUtil.getField(String.class, de.pelreza.models.webapi.model.v1.instrument.InstrumentModel.class, quoteModel$$3, "branch"));
        if (InjectionUtil.getField(Double.class, de.pelreza.models.webapi.model.v1.instrument.InstrumentModel.class, quoteModel$$3, "marketCapValue") == null) {
            parcel$$1.writeInt(-1);
        } else {
            parcel$$1.writeInt(1);
            parcel$$1.writeDouble(InjectionUtil.getField(Double.class, de.pelreza.models.webapi.model.v1.instrument.InstrumentModel.class, quoteModel$$3, "marketCapValue"));
        }
        // The primitive boolean has no null case. It is written as a plain int, 1 for true and 0
        // for false, with no flag in front.
        parcel$$1.writeInt(InjectionUtil.getField(boolean.class, de.pelreza.models.webapi.model.v1.instrument.InstrumentModel.class, quoteModel$$3, "isIndication") ? 1 : 0);
        parcel$$1.writeString(InjectionUtil.getField(String.class, de.pelreza.models.webapi.model.v1.instrument.InstrumentModel.class, quoteModel$$3, "indicationProviderDisplayName"));
        parcel$$1.writeString(InjectionUtil.getField(String.class, de.pelreza.models.webapi.model.v1.instrument.InstrumentModel.class, quoteModel$$3, "name"));
        parcel$$1.writeString(InjectionUtil.getField(String.class, de.pelreza.models.webapi.model.v1.instrument.InstrumentModel.class, quoteModel$$3, "wkn"));
        // currencyTo and currencyFrom both use CurrencyModel's writer, with isin written between
        // them. The reader must keep that same interleaving.
        CurrencyModel$$Parcelable.write(InjectionUtil.getField(de.pelreza.models.webapi.model.v1.xrate.CurrencyModel.class, de.pelreza.models.webapi.model.v1.instrument.InstrumentModel.class, quoteModel$$3, "currencyTo"), parcel$$1, flags, identitys$$0);
        parcel$$1.writeString(InjectionUtil.getField(String.class, de.pelreza.models.webapi.model.v1.instrument.InstrumentModel.class, quoteModel$$3, "isin"));
        CurrencyModel$$Parcelable.write(InjectionUtil.getField(de.pelreza.models.webapi.model.v1.xrate.CurrencyModel.class, de.pelreza.models.webapi.model.v1.instrument.InstrumentModel.class, quoteModel$$3, "currencyFrom"), parcel$$1, flags, identitys$$0);
        parcel$$1.writeString(InjectionUtil.getField(String.class, de.pelreza.models.webapi.model.v1.instrument.InstrumentModel.class, quoteModel$$3, "marketCapUnit"));
        // modelType, declared on WebapiModel, is always the last value written, so it is also the
        // last one read. Any new field must be added at the same position in both write and read.
        parcel$$1.writeString(InjectionUtil.getField(String.class, de.pelreza.models.webapi.model.WebapiModel.class, quoteModel$$3, "modelType"));
    }

    /**
     * Returns 0 because nothing written holds a file descriptor, only ints, longs, doubles and
     * strings.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Gives Parceler's unwrap path the model held by this wrapper. After createFromParcel, this is
     * the instance rebuilt by read.
     */
    @Override
    public de.pelreza.models.webapi.model.v1.QuoteModel getParcel() {
        return quoteModel$$0;
    }

    /**
     * Android finds this public static field by its name when recreating the wrapper from a
     * parcel. It must therefore keep the name CREATOR and stay static.
     */
    public static final android.os.Parcelable.Creator<de.pelreza.models.webapi.model.v1.QuoteModel$$Parcelable> CREATOR = new Creator<de.pelreza.models.webapi.model.v1.QuoteModel$$Parcelable>() {
        @Override
        public de.pelreza.models.webapi.model.v1.QuoteModel$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
            // Starts reading with a new, empty IdentityCollection, mirroring writeToParcel. It
            // wraps the rebuilt quote so callers get the wrapper type Android expects.
            return new QuoteModel$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public de.pelreza.models.webapi.model.v1.QuoteModel$$Parcelable[] newArray(int size) {
            return new QuoteModel$$Parcelable[size];
        }
    };

    /**
     * Rebuilds a quote from the parcel's current position, consuming exactly the ints, doubles,
     * longs and strings that write produced, in the same order. A mismatch of even one value
     * shifts every later read onto the wrong data. The identity collection is shared with nested
     * readers so that ids line up with how write numbered them.
     */
    public static de.pelreza.models.webapi.model.v1.QuoteModel read(android.os.Parcel parcel$$3, org.parceler.IdentityCollection identitys$$1) {
        // The leading int is the id written by write. If the collection already holds it, this
        // object was rebuilt earlier in the same parcel and no field data follows for it, so the
        // stored instance is returned.
        int identity$$0 = parcel$$3.readInt();
        if (identitys$$1.containsKey(identity$$0)) {
            // A reserved id with no instance means the object was still being built when it was
            // referenced again. There is nothing to return, so reading stops with an exception.
            if (identitys$$1.isReserved(identity$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (de.pelreza.models.webapi.model.v1.QuoteModel) identitys$$1.get(identity$$0);
        } else {
            // Reserves an id and stores the new empty instance under it straight away, before any
            // field is read. Nested readers that meet a reference back to this quote then get this
            // same, partly filled object instead of starting an endless rebuild.
            int id$$2 = identitys$$1.reserve();
            de.pelreza.models.webapi.model.v1.QuoteModel quoteModel$$1 = new de.pelreza.models.webapi.model.v1.QuoteModel();
            identitys$$1.put(id$$2, quoteModel$$1);
            // Fields are set by reflection in the exact order write emitted them. Each call names
            // the declaring class so that private superclass fields can be reached.
            InjectionUtil.setField(de.pelreza.models.webapi.model.v1.QuoteModel.class, quoteModel$$1, "highPriceOneYear", parcel$$3.readString());
            // The flag is read before each boxed value. Any negative flag gives null and consumes
            // no value; otherwise the next value is read. Tracing the write example, -1 yields
            // null, and 1 followed by 12.5 yields 12.5.
            Double double$$0 = null;
            if (parcel$$3.readInt() < 0) {
                double$$0 = null;
            } else {
                double$$0 = parcel$$3.readDouble();
            }
            InjectionUtil.setField(de.pelreza.models.webapi.model.v1.QuoteModel.class, quoteModel$$1, "askValue", double$$0);
            InjectionUtil.setField(de.pelreza.models.webapi.model.v1.QuoteModel.class, quoteModel$$1, "lowPriceOneYear", parcel$$3.readString());
            InjectionUtil.setField(de.pelreza.models.webapi.model.v1.QuoteModel.class, quoteModel$$1, "performanceAbsOneYear", parcel$$3.readString());
            InjectionUtil.setField(de.pelreza.models.webapi.model.v1.QuoteModel.class, quoteModel$$1, "performancePctOneYear", parcel$$3.readString());
            InjectionUtil.setField(de.pelreza.models.webapi.model.v1.QuoteModel.class, quoteModel$$1, "datetimeAsk", parcel$$3.readString());
            Double double$$1 = null;
            if (parcel$$3.readInt() < 0) {
                double$$1 = null;
            } else {
                double$$1 = parcel$$3.readDouble();
            }
            InjectionUtil.setField(de.pelreza.models.webapi.model.v1.QuoteModel.class, quoteModel$$1, "volumeAskValue", double$$1);
            Double double$$2 = null;
            if (parcel$$3.readInt() < 0) {
                double$$2 = null;
            } else {
                double$$2 = parcel$$3.readDouble();
            }
            InjectionUtil.setField(de.pelreza.models.webapi.model.v1.QuoteModel.class, quoteModel$$1, "volume4WeeksValue", double$$2);
            Double double$$3 = null;
            if (parcel$$3.readInt() < 0) {
                double$$3 = null;
            } else {
                double$$3 = parcel$$3.readDouble();
            }
            InjectionUtil.setField(de.pelreza.models.webapi.model.v1.QuoteModel.class, quoteModel$$1, "bidValue", double$$3);
            InjectionUtil.setField(de.pelreza.models.webapi.model.v1.QuoteModel.class, quoteModel$$1, "volumeAsk", parcel$$3.readString());
            Double double$$4 = null;
            if (parcel$$3.readInt() < 0) {
                double$$4 = null;
            } else {
                double$$4 = parcel$$3.readDouble();
            }
            InjectionUtil.setField(de.pelreza.models.webapi.model.v1.QuoteModel.class, quoteModel$$1, "performanceAbsOneYearValue", double$$4);
            Double double$$5 = null;
            if (parcel$$3.readInt() < 0) {
                double$$5 = null;
            } else {
                double$$5 = parcel$$3.readDouble();
            }
            InjectionUtil.setField(de.pelreza.models.webapi.model.v1.QuoteModel.class, quoteModel$$1, "highPriceOneYearValue", double$$5);
            InjectionUtil.setField(de.pelreza.models.webapi.model.v1.QuoteModel.class, quoteModel$$1, "datetimeLowPriceOneYear", parcel$$3.readString());
            // The datetime values stored as Long are read with readLong behind the same flag.
            Long long$$0 = null;
            if (parcel$$3.readInt() < 0) {
                long$$0 = null;
            } else {
                long$$0 = parcel$$3.readLong();
            }
            InjectionUtil.setField(de.pelreza.models.webapi.model.v1.QuoteModel.class, quoteModel$$1, "datetimeBidValue", long$$0);
            InjectionUtil.setField(de.pelreza.models.webapi.model.v1.QuoteModel.class, quoteModel$$1, "datetimeHighPriceOneYear", parcel$$3.readString());
            InjectionUtil.setField(de.pelreza.models.webapi.model.v1.QuoteModel.class, quoteModel$$1, "volumeBid", parcel$$3.readString());
            Long long$$1 = null;
            if (parcel$$3.readInt() < 0) {
                long$$1 = null;
            } else {
                long$$1 = parcel$$3.readLong();
            }
            InjectionUtil.setField(de.pelreza.models.webapi.model.v1.QuoteModel.class, quoteModel$$1, "datetimeLowPriceOneYearValue", long$$1);
            Long long$$2 = null;
            if (parcel$$3.readInt() < 0) {
                long$$2 = null;
            } else {
                long$$2 = parcel$$3.readLong();
            }
            InjectionUtil.setField(de.pelreza.models.webapi.model.v1.QuoteModel.class, quoteModel$$1, "datetimeAskValue", long$$2);
            InjectionUtil.setField(de.pelreza.models.webapi.model.v1.QuoteModel.class, quoteModel$$1, "datetimeBid", parcel$$3.readString());
            Double double$$6 = null;
            if (parcel$$3.readInt() < 0) {
                double$$6 = null;
            } else {
                double$$6 = parcel$$3.readDouble();
            }
            InjectionUtil.setField(de.pelreza.models.webapi.model.v1.QuoteModel.class, quoteModel$$1, "lowPriceOneYearValue", double$$6);
            Double double$$7 = null;
            if (parcel$$3.readInt() < 0) {
                double$$7 = null;
            } else {
                double$$7 = parcel$$3.readDouble();
            }
            InjectionUtil.setField(de.pelreza.models.webapi.model.v1.QuoteModel.class, quoteModel$$1, "performancePctOneYearValue", double$$7);
            InjectionUtil.setField(de.pelreza.models.webapi.model.v1.QuoteModel.class, quoteModel$$1, "ask", parcel$$3.readString());
            Long long$$3 = null;
            if (parcel$$3.readInt() < 0) {
                long$$3 = null;
            } else {
                long$$3 = parcel$$3.readLong();
            }
            InjectionUtil.setField(de.pelreza.models.webapi.model.v1.QuoteModel.class, quoteModel$$1, "datetimeHighPriceOneYearValue", long$$3);
            InjectionUtil.setField(de.pelreza.models.webapi.model.v1.QuoteModel.class, quoteModel$$1, "bid", parcel$$3.readString());
            InjectionUtil.setField(de.pelreza.models.webapi.model.v1.QuoteModel.class, quoteModel$$1, "volume4Weeks", parcel$$3.readString());
            Double double$$8 = null;
            if (parcel$$3.readInt() < 0) {
                double$$8 = null;
            } else {
                double$$8 = parcel$$3.readDouble();
            }
            InjectionUtil.setField(de.pelreza.models.webapi.model.v1.QuoteModel.class, quoteModel$$1, "volumeBidValue", double$$8);
            // The PriceModel fields begin here, matching the switch in write. The object is still
            // the QuoteModel created above.
            InjectionUtil.setField(de.pelreza.models.webapi.model.v1.PriceModel.class, quoteModel$$1, "totalVolume", parcel$$3.readString());
            Double double$$9 = null;
            if (parcel$$3.readInt() < 0) {
                double$$9 = null;
            } else {
                double$$9 = parcel$$3.readDouble();
            }
            InjectionUtil.setField(de.pelreza.models.webapi.model.v1.PriceModel.class, quoteModel$$1, "totalVolumeValue", double$$9);
            InjectionUtil.setField(de.pelreza.models.webapi.model.v1.PriceModel.class, quoteModel$$1, "codeQualityPrice", parcel$$3.readString());
            InjectionUtil.setField(de.pelreza.models.webapi.model.v1.PriceModel.class, quoteModel$$1, "codeMarket", parcel$$3.readString());
            Double double$$10 = null;
            if (parcel$$3.readInt() < 0) {
                double$$10 = null;
            } else {
                double$$10 = parcel$$3.readDouble();
            }
            InjectionUtil.setField(de.pelreza.models.webapi.model.v1.PriceModel.class, quoteModel$$1, "firstPriceValue", double$$10);
            InjectionUtil.setField(de.pelreza.models.webapi.model.v1.PriceModel.class, quoteModel$$1, "volumeUnit", parcel$$3.readString());
            InjectionUtil.setField(de.pelreza.models.webapi.model.v1.PriceModel.class, quoteModel$$1, "priceUnitShort", parcel$$3.readString());
            Double double$$11 = null;
            if (parcel$$3.readInt() < 0) {
                double$$11 = null;
            } else {
                double$$11 = parcel$$3.readDouble();
            }
            InjectionUtil.setField(de.pelreza.models.webapi.model.v1.PriceModel.class, quoteModel$$1, "totalMoneyValue", double$$11);
            Double double$$12 = null;
            if (parcel$$3.readInt() < 0) {
                double$$12 = null;
            } else {
                double$$12 = parcel$$3.readDouble();
            }
            InjectionUtil.setField(de.pelreza.models.webapi.model.v1.PriceModel.class, quoteModel$$1, "previousLastPriceValue", double$$12);
            Double double$$13 = null;
            if (parcel$$3.readInt() < 0) {
                double$$13 = null;
            } else {
                double$$13 = parcel$$3.readDouble();
            }
            InjectionUtil.setField(de.pelreza.models.webapi.model.v1.PriceModel.class, quoteModel$$1, "performanceAbsValue", double$$13);
            Long long$$4 = null;
            if (parcel$$3.readInt() < 0) {
                long$$4 = null;
            } else {
                long$$4 = parcel$$3.readLong();
            }
            InjectionUtil.setField(de.pelreza.models.webapi.model.v1.PriceModel.class, quoteModel$$1, "marketClosingTime", long$$4);
            InjectionUtil.setField(de.pelreza.models.webapi.model.v1.PriceModel.class, quoteModel$$1, "lowPrice", parcel$$3.readString());
            InjectionUtil.setField(de.pelreza.models.webapi.model.v1.PriceModel.class, quoteModel$$1, "price", parcel$$3.readString());
            InjectionUtil.setField(de.pelreza.models.webapi.model.v1.PriceModel.class, quoteModel$$1, "highPrice", parcel$$3.readString());
            InjectionUtil.setField(de.pelreza.models.webapi.model.v1.PriceModel.class, quoteModel$$1, "moneyUnitShort", parcel$$3.readString());
            InjectionUtil.setField(de.pelreza.models.webapi.model.v1.PriceModel.class, quoteModel$$1, "performanceAbs", parcel$$3.readString());
            InjectionUtil.setField(de.pelreza.models.webapi.model.v1.PriceModel.class, quoteModel$$1, "priceUnit", parcel$$3.readString());
            Double double$$14 = null;
            if (parcel$$3.readInt() < 0) {
                double$$14 = null;
            } else {
                double$$14 = parcel$$3.readDouble();
            }
            InjectionUtil.setField(de.pelreza.models.webapi.model.v1.PriceModel.class, quoteModel$$1, "volumeValue", double$$14);
            InjectionUtil.setField(de.pelreza.models.webapi.model.v1.PriceModel.class, quoteModel$$1, "previousLastPrice", parcel$$3.readString());
            InjectionUtil.setField(de.pelreza.models.webapi.model.v1.PriceModel.class, quoteModel$$1, "volumeUnitShort", parcel$$3.readString());
            Double double$$15 = null;
            if (parcel$$3.readInt() < 0) {
                double$$15 = null;
            } else {
                double$$15 = parcel$$3.readDouble();
            }
            InjectionUtil.setField(de.pelreza.models.webapi.model.v1.PriceModel.class, quoteModel$$1, "highPriceValue", double$$15);
            InjectionUtil.setField(de.pelreza.models.webapi.model.v1.PriceModel.class, quoteModel$$1, "performancePct", parcel$$3.readString());
            InjectionUtil.setField(de.pelreza.models.webapi.model.v1.PriceModel.class, quoteModel$$1, "totalMoney", parcel$$3.readString());
            InjectionUtil.setField(de.pelreza.models.webapi.model.v1.PriceModel.class, quoteModel$$1, "extributor", parcel$$3.readString());
            Double double$$16 = null;
            if (parcel$$3.readInt() < 0) {
                double$$16 = null;
            } else {
                double$$16 = parcel$$3.readDouble();
            }
            InjectionUtil.setField(de.pelreza.models.webapi.model.v1.PriceModel.class, quoteModel$$1, "priceValue", double$$16);
            Double double$$17 = null;
            if (parcel$$3.readInt() < 0) {
                double$$17 = null;
            } else {
                double$$17 = parcel$$3.readDouble();
            }
            InjectionUtil.setField(de.pelreza.models.webapi.model.v1.PriceModel.class, quoteModel$$1, "performancePctValue", double$$17);
            Double double$$18 = null;
            if (parcel$$3.readInt() < 0) {
                double$$18 = null;
            } else {
                double$$18 = parcel$$3.readDouble();
            }
            InjectionUtil.setField(de.pelreza.models.webapi.model.v1.PriceModel.class, quoteModel$$1, "lowPriceValue", double$$18);
            InjectionUtil.setField(de.pelreza.models.webapi.model.v1.PriceModel.class, quoteModel$$1, "firstPrice", parcel$$3.readString());
            InjectionUtil.setField(de.pelreza.models.webapi.model.v1.PriceModel.class, quoteModel$$1, "volume", parcel$$3.readString());
            Long long$$5 = null;
            if (parcel$$3.readInt() < 0) {
                long$$5 = null;
            } else {
                long$$5 = parcel$$3.readLong();
            }
            InjectionUtil.setField(de.pelreza.models.webapi.model.v1.PriceModel.class, quoteModel$$1, "datetimePriceValue", long$$5);
            InjectionUtil.setField(de.pelreza.models.webapi.model.v1.PriceModel.class, quoteModel$$1, "idNotation", parcel$$3.readString());
            Long long$$6 = null;
            if (parcel$$3.readInt() < 0) {
                long$$6 = null;
            } else {
                long$$6 = parcel$$3.readLong();
            }
            InjectionUtil.setField(de.pelreza.models.webapi.model.v1.PriceModel.class, quoteModel$$1, "marketOpeningTime", long$$6);
            InjectionUtil.setField(de.pelreza.models.webapi.model.v1.PriceModel.class, quoteModel$$1, "moneyUnit", parcel$$3.readString());
            InjectionUtil.setField(de.pelreza.models.webapi.model.v1.PriceModel.class, quoteModel$$1, "datetimePrice", parcel$$3.readString());
            InjectionUtil.setField(de.pelreza.models.webapi.model.v1.instrument.InstrumentModel.class, quoteModel$$1, "symbol", parcel$$3.readString());
            InjectionUtil.setField(de.pelreza.models.webapi.model.v1.instrument.InstrumentModel.class, quoteModel$$1, "marketCap", parcel$$3.readString());
            // Nested models are read through their wrappers' static read with the same identity
            // collection, in the positions write gave them.
            InjectionUtil.setField(de.pelreza.models.webapi.model.v1.instrument.InstrumentModel.class, quoteModel$$1, "identifier", de.pelreza.models.webapi.model.v1.identifier.IdentifierModel$$Parcelable.read(parcel$$3, identitys$$1));
            InjectionUtil.setField(de.pelreza.models.webapi.model.v1.instrument.InstrumentModel.class, quoteModel$$1, "country", de.pelreza.models.webapi.model.v1.CountryModel$$Parcelable.read(parcel$$3, identitys$$1));
            InjectionUtil.setField(de.pelreza.models.webapi.model.v1.instrument.InstrumentModel.class, quoteModel$$1, "usSymbol", parcel$$3.readString());
            // indicationMapping is rebuilt by InstrumentModel's reader, which receives the
            // collection in which this quote is already registered.
            InjectionUtil.setField(de.pelreza.models.webapi.model.v1.instrument.InstrumentModel.class, quoteModel$$1, "indicationMapping", de.pelreza.models.webapi.model.v1.instrument.InstrumentModel$$Parcelable.read(parcel$$3, identitys$$1));
            InjectionUtil.setField(de.pelreza.models.webapi.model.v1.instrument.InstrumentModel.class, quoteModel$$1, "indicationProvider", parcel$$3.readString());
            InjectionUtil.setField(de.pelreza.models.webapi.model.v1.instrument.InstrumentModel.class, quoteModel$$1, "branch", parcel$$3.readString());
            Double double$$19 = null;
            if (parcel$$3.readInt() < 0) {
                double$$19 = null;
            } else {
                double$$19 = parcel$$3.readDouble();
            }
            InjectionUtil.setField(de.pelreza.models.webapi.model.v1.instrument.InstrumentModel.class, quoteModel$$1, "marketCapValue", double$$19);
            // The boolean was written as 1 or 0 without a flag. Only the exact value 1 becomes
            // true, so any other int reads as false.
            boolean boolean$$0 = parcel$$3.readInt() == 1;
            InjectionUtil.setField(de.pelreza.models.webapi.model.v1.instrument.InstrumentModel.class, quoteModel$$1, "isIndication", boolean$$0);
            InjectionUtil.setField(de.pelreza.models.webapi.model.v1.instrument.InstrumentModel.class, quoteModel$$1, "indicationProviderDisplayName", parcel$$3.readString());
            InjectionUtil.setField(de.pelreza.models.webapi.model.v1.instrument.InstrumentModel.class, quoteModel$$1, "name", parcel$$3.readString());
            InjectionUtil.setField(de.pelreza.models.webapi.model.v1.instrument.InstrumentModel.class, quoteModel$$1, "wkn", parcel$$3.readString());
            // Two CurrencyModel reads surround the isin string, in the order write used.
            InjectionUtil.setField(de.pelreza.models.webapi.model.v1.instrument.InstrumentModel.class, quoteModel$$1, "currencyTo", CurrencyModel$$Parcelable.read(parcel$$3, identitys$$1));
            InjectionUtil.setField(de.pelreza.models.webapi.model.v1.instrument.InstrumentModel.class, quoteModel$$1, "isin", parcel$$3.readString());
            InjectionUtil.setField(de.pelreza.models.webapi.model.v1.instrument.InstrumentModel.class, quoteModel$$1, "currencyFrom", CurrencyModel$$Parcelable.read(parcel$$3, identitys$$1));
            InjectionUtil.setField(de.pelreza.models.webapi.model.v1.instrument.InstrumentModel.class, quoteModel$$1, "marketCapUnit", parcel$$3.readString());
            // modelType is the last value consumed. After it, the parcel position sits just past
            // this quote's data, where a caller reading a larger graph carries on.
            InjectionUtil.setField(de.pelreza.models.webapi.model.WebapiModel.class, quoteModel$$1, "modelType", parcel$$3.readString());
            de.pelreza.models.webapi.model.v1.QuoteModel quoteModel$$0 = quoteModel$$1;
            // Stores the finished instance under the id read at the start, which is the key the
            // containsKey check at the top tests. A later reference to that id then returns this
            // object instead of reading again.
            identitys$$1.put(identity$$0, quoteModel$$0);
            return quoteModel$$1;
        }
    }

}
