/*
 * Flattens a PriceModel into an Android Parcel and rebuilds it, including the fields it inherits
 * from InstrumentModel and WebapiModel, using Parceler's InjectionUtil to read and set private
 * fields by name. writeToParcel and CREATOR each start a fresh IdentityCollection and pass it to
 * the static write and read methods. Those methods hand the same collection on to the nested
 * IdentifierModel, CountryModel, InstrumentModel and CurrencyModel writers and readers, so an
 * instance met twice in one parcel is written once and rebuilt as one object. read must consume
 * values in exactly the order write produced them.
 */
package de.pelreza.models.webapi.model.v1;

import android.os.Parcel;
import android.os.Parcelable;

import de.pelreza.models.webapi.model.WebapiModel;
import de.pelreza.models.webapi.model.v1.identifier.IdentifierModel;
import de.pelreza.models.webapi.model.v1.identifier.IdentifierModel$$Parcelable;
import de.pelreza.models.webapi.model.v1.instrument.InstrumentModel;
import de.pelreza.models.webapi.model.v1.instrument.InstrumentModel$$Parcelable;
import de.pelreza.models.webapi.model.v1.xrate.CurrencyModel;
import de.pelreza.models.webapi.model.v1.xrate.CurrencyModel$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps one PriceModel so it can be passed wherever a Parcelable is accepted, and exposes it again
 * through getParcel.
 */
public class PriceModel$$Parcelable implements Parcelable, ParcelWrapper<PriceModel>
{

  /**
   * Set only by the constructor: either the object the caller wants to send or the one read
   * rebuilt from a parcel.
   */
  private PriceModel priceModel;

  public PriceModel$$Parcelable(PriceModel priceModel)
  {
    this.priceModel = priceModel;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    // A new IdentityCollection for each top-level write makes keys start afresh per parcel,
    // matching the fresh collection createFromParcel hands to read.
    write(priceModel, parcel, flags, new IdentityCollection());
  }

  /**
   * Always writes an int key first. Only the first time identityMap meets this instance does it
   * follow the key with every field; a later encounter writes the key alone, so the reader can
   * return the object it already built and one shared object stays shared.
   */
  public static void write(PriceModel priceModel, Parcel parcel, int flags, IdentityCollection identityMap)
  {
    // getKey gives -1 for an instance not yet in identityMap; any other value is the key it was
    // given earlier in this parcel.
    int key = identityMap.getKey(priceModel);
    if(key != -1)
    {
      parcel.writeInt(key);
    } else
    {
      // The instance is registered before its fields are written. The nested writers below share
      // identityMap, so a reference back to this same priceModel finds its key and writes only
      // that int.
      key = identityMap.put(priceModel);
      parcel.writeInt(key);
      // InjectionUtil finds the private field by its string name on the class passed as second
      // argument. Renaming a field without changing this string fails at run time, not at compile
      // time.
      parcel.writeString(InjectionUtil.getField(String.class, PriceModel.class, priceModel, "totalVolume"));
      // Nullable Double and Long fields use a presence marker: -1 alone for null, or 1 followed by
      // the value. For example, totalVolumeValue null writes just -1, while 2500.0 writes 1 and
      // then 2500.0.
      if(InjectionUtil.getField(Double.class, PriceModel.class, priceModel, "totalVolumeValue") == null)
      {
        parcel.writeInt(-1);
      } else
      {
        parcel.writeInt(1);
        parcel.writeDouble(InjectionUtil.getField(Double.class, PriceModel.class, priceModel, "totalVolumeValue").doubleValue());
      }
      // Plain String fields carry no marker, because Parcel.writeString records null itself and
      // readString returns it.
      parcel.writeString(InjectionUtil.getField(String.class, PriceModel.class, priceModel, "codeQualityPrice"));
      parcel.writeString(InjectionUtil.getField(String.class, PriceModel.class, priceModel, "codeMarket"));
      if(InjectionUtil.getField(Double.class, PriceModel.class, priceModel, "firstPriceValue") == null)
      {
        parcel.writeInt(-1);
      } else
      {
        parcel.writeInt(1);
        parcel.writeDouble(InjectionUtil.getField(Double.class, PriceModel.class, priceModel, "firstPriceValue").doubleValue());
      }
      parcel.writeString(InjectionUtil.getField(String.class, PriceModel.class, priceModel, "volumeUnit"));
      parcel.writeString(InjectionUtil.getField(String.class, PriceModel.class, priceModel, "priceUnitShort"));
      if(InjectionUtil.getField(Double.class, PriceModel.class, priceModel, "totalMoneyValue") == null)
      {
        parcel.writeInt(-1);
      } else
      {
        parcel.writeInt(1);
        parcel.writeDouble(InjectionUtil.getField(Double.class, PriceModel.class, priceModel, "totalMoneyValue").doubleValue());
      }
      if(InjectionUtil.getField(Double.class, PriceModel.class, priceModel, "previousLastPriceValue") == null)
      {
        parcel.writeInt(-1);
      } else
      {
        parcel.writeInt(1);
        parcel.writeDouble(InjectionUtil.getField(Double.class, PriceModel.class, priceModel, "previousLastPriceValue").doubleValue());
      }
      if(InjectionUtil.getField(Double.class, PriceModel.class, priceModel, "performanceAbsValue") == null)
      {
        parcel.writeInt(-1);
      } else
      {
        parcel.writeInt(1);
        parcel.writeDouble(InjectionUtil.getField(Double.class, PriceModel.class, priceModel, "performanceAbsValue").doubleValue());
      }
      // Long fields follow the same -1 / 1 marker scheme, with writeLong carrying the value.
      if(InjectionUtil.getField(Long.class, PriceModel.class, priceModel, "marketClosingTime") == null)
      {
        parcel.writeInt(-1);
      } else
      {
        parcel.writeInt(1);
        parcel.writeLong(InjectionUtil.getField(Long.class, PriceModel.class, priceModel, "marketClosingTime").longValue());
      }
      parcel.writeString(InjectionUtil.getField(String.class, PriceModel.class, priceModel, "lowPrice"));
      parcel.writeString(InjectionUtil.getField(String.class, PriceModel.class, priceModel, "price"));
      parcel.writeString(InjectionUtil.getField(String.class, PriceModel.class, priceModel, "highPrice"));
      parcel.writeString(InjectionUtil.getField(String.class, PriceModel.class, priceModel, "moneyUnitShort"));
      parcel.writeString(InjectionUtil.getField(String.class, PriceModel.class, priceModel, "performanceAbs"));
      parcel.writeString(InjectionUtil.getField(String.class, PriceModel.class, priceModel, "priceUnit"));
      if(InjectionUtil.getField(Double.class, PriceModel.class, priceModel, "volumeValue") == null)
      {
        parcel.writeInt(-1);
      } else
      {
        parcel.writeInt(1);
        parcel.writeDouble(InjectionUtil.getField(Double.class, PriceModel.class, priceModel, "volumeValue").doubleValue());
      }
      parcel.writeString(InjectionUtil.getField(String.class, PriceModel.class, priceModel, "previousLastPrice"));
      parcel.writeString(InjectionUtil.getField(String.class, PriceModel.class, priceModel, "volumeUnitShort"));
      if(InjectionUtil.getField(Double.class, PriceModel.class, priceModel, "highPriceValue") == null)
      {
        parcel.writeInt(-1);
      } else
      {
        parcel.writeInt(1);
        parcel.writeDouble(InjectionUtil.getField(Double.class, PriceModel.class, priceModel, "highPriceValue").doubleValue());
      }
      parcel.writeString(InjectionUtil.getField(String.class, PriceModel.class, priceModel, "performancePct"));
      parcel.writeString(InjectionUtil.getField(String.class, PriceModel.class, priceModel, "totalMoney"));
      parcel.writeString(InjectionUtil.getField(String.class, PriceModel.class, priceModel, "extributor"));
      if(InjectionUtil.getField(Double.class, PriceModel.class, priceModel, "priceValue") == null)
      {
        parcel.writeInt(-1);
      } else
      {
        parcel.writeInt(1);
        parcel.writeDouble(InjectionUtil.getField(Double.class, PriceModel.class, priceModel, "priceValue").doubleValue());
      }
      if(InjectionUtil.getField(Double.class, PriceModel.class, priceModel, "performancePctValue") == null)
      {
        parcel.writeInt(-1);
      } else
      {
        parcel.writeInt(1);
        parcel.writeDouble(InjectionUtil.getField(Double.class, PriceModel.class, priceModel, "performancePctValue").doubleValue());
      }
      if(InjectionUtil.getField(Double.class, PriceModel.class, priceModel, "lowPriceValue") == null)
      {
        parcel.writeInt(-1);
      } else
      {
        parcel.writeInt(1);
        parcel.writeDouble(InjectionUtil.getField(Double.class, PriceModel.class, priceModel, "lowPriceValue").doubleValue());
      }
      parcel.writeString(InjectionUtil.getField(String.class, PriceModel.class, priceModel, "firstPrice"));
      parcel.writeString(InjectionUtil.getField(String.class, PriceModel.class, priceModel, "volume"));
      if(InjectionUtil.getField(Long.class, PriceModel.class, priceModel, "datetimePriceValue") == null)
      {
        parcel.writeInt(-1);
      } else
      {
        parcel.writeInt(1);
        parcel.writeLong(InjectionUtil.getField(Long.class, PriceModel.class, priceModel, "datetimePriceValue").longValue());
      }
      parcel.writeString(InjectionUtil.getField(String.class, PriceModel.class, priceModel, "idNotation"));
      if(InjectionUtil.getField(Long.class, PriceModel.class, priceModel, "marketOpeningTime") == null)
      {
        parcel.writeInt(-1);
      } else
      {
        parcel.writeInt(1);
        parcel.writeLong(InjectionUtil.getField(Long.class, PriceModel.class, priceModel, "marketOpeningTime").longValue());
      }
      parcel.writeString(InjectionUtil.getField(String.class, PriceModel.class, priceModel, "moneyUnit"));
      parcel.writeString(InjectionUtil.getField(String.class, PriceModel.class, priceModel, "datetimePrice"));
      // From here on the fields are declared on InstrumentModel, so that class is named as the
      // place to look them up; the values still come from priceModel.
      parcel.writeString(InjectionUtil.getField(String.class, InstrumentModel.class, priceModel, "symbol"));
      parcel.writeString(InjectionUtil.getField(String.class, InstrumentModel.class, priceModel, "marketCap"));
      // Nested models are written by their own writers with the same flags and identityMap. Their
      // content, or only their key if they were seen before, lands inline at this point of the
      // stream.
      IdentifierModel$$Parcelable.write(InjectionUtil.getField(IdentifierModel.class, InstrumentModel.class, priceModel, "identifier"), parcel, flags, identityMap);
      CountryModel$$Parcelable.write(InjectionUtil.getField(CountryModel.class, InstrumentModel.class, priceModel, "country"), parcel, flags, identityMap);
      parcel.writeString(InjectionUtil.getField(String.class, InstrumentModel.class, priceModel, "usSymbol"));
      // indicationMapping is itself an InstrumentModel and goes through
      // InstrumentModel$$Parcelable with the shared identityMap.
      InstrumentModel$$Parcelable.write(InjectionUtil.getField(InstrumentModel.class, InstrumentModel.class, priceModel, "indicationMapping"), parcel, flags, identityMap);
      parcel.writeString(InjectionUtil.getField(String.class, InstrumentModel.class, priceModel, "indicationProvider"));
      parcel.writeString(InjectionUtil.getField(String.class, InstrumentModel.class, priceModel, "branch"));
      if(InjectionUtil.getField(Double.class, InstrumentModel.class, priceModel, "marketCapValue") == null)
      {
        parcel.writeInt(-1);
      } else
      {
        parcel.writeInt(1);
        parcel.writeDouble(InjectionUtil.getField(Double.class, InstrumentModel.class, priceModel, "marketCapValue").doubleValue());
      }
      // isIndication is a primitive boolean, fetched with Boolean.TYPE and written as 1 or 0 with
      // no null marker.
      parcel.writeInt(InjectionUtil.getField(Boolean.TYPE, InstrumentModel.class, priceModel, "isIndication").booleanValue() ? 1 : 0);
      parcel.writeString(InjectionUtil.getField(String.class, InstrumentModel.class, priceModel, "indicationProviderDisplayName"));
      parcel.writeString(InjectionUtil.getField(String.class, InstrumentModel.class, priceModel, "name"));
      parcel.writeString(InjectionUtil.getField(String.class, InstrumentModel.class, priceModel, "wkn"));
      CurrencyModel$$Parcelable.write(InjectionUtil.getField(CurrencyModel.class, InstrumentModel.class, priceModel, "currencyTo"), parcel, flags, identityMap);
      parcel.writeString(InjectionUtil.getField(String.class, InstrumentModel.class, priceModel, "isin"));
      CurrencyModel$$Parcelable.write(InjectionUtil.getField(CurrencyModel.class, InstrumentModel.class, priceModel, "currencyFrom"), parcel, flags, identityMap);
      parcel.writeString(InjectionUtil.getField(String.class, InstrumentModel.class, priceModel, "marketCapUnit"));
      // modelType is declared on WebapiModel and is the last value written; read ends with the
      // same field.
      parcel.writeString(InjectionUtil.getField(String.class, WebapiModel.class, priceModel, "modelType"));
    }
  }

  @Override
  public int describeContents()
  {
    // 0 reports that the parcel holds no special objects such as file descriptors.
    return 0;
  }

  @Override
  public PriceModel getParcel()
  {
    // Returns the wrapped instance: the one passed in, or the one rebuilt by createFromParcel.
    return priceModel;
  }

  /**
   * Android looks up this static CREATOR field by name when it unparcels a PriceModel$$Parcelable.
   */
  public static final Parcelable.Creator<PriceModel$$Parcelable> CREATOR = new Creator<PriceModel$$Parcelable>()
{
  @Override
  public PriceModel$$Parcelable createFromParcel(Parcel parcel)
  {
    // The fresh IdentityCollection mirrors the one writeToParcel started, so the keys read here
    // line up with the keys that were written.
    return new PriceModel$$Parcelable(read(parcel, new IdentityCollection()));
  }

  @Override
  public PriceModel$$Parcelable[] newArray(int size)
  {
    // Only allocates the array; every slot stays null.
    return new PriceModel$$Parcelable[size];
  }
}
;

  /**
   * Reads the leading key. If identityMap already holds it, the object was built earlier in this
   * parcel and is returned as is. Otherwise a new PriceModel is created and filled in the same
   * order write used. Any difference in order or marker handling shifts every later read onto the
   * wrong values.
   */
  public static PriceModel read(Parcel parcel, IdentityCollection identityMap)
  {
    int key = parcel.readInt();
    if(identityMap.containsKey(key))
    {
      // A reserved key stands for an object that has claimed a slot but is not yet available. That
      // object cannot be returned, so reading stops with ParcelerRuntimeException.
      if(identityMap.isReserved(key))
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      else
        return (PriceModel)identityMap.get(key);
    } else
    {
      // The new object replaces the reservation right after construction and before any field is
      // read. Nested readers that meet a back-reference to this price then get this partly filled
      // instance instead of the reserved-key error.
      int reservedKey = identityMap.reserve();
      PriceModel price = new PriceModel();
      identityMap.put(reservedKey, price);
      InjectionUtil.setField(PriceModel.class, price, "totalVolume", parcel.readString());
      int totalVolumeValueFlag = parcel.readInt();
      // Never assigned after this line; it supplies the null for marketCapValue when that marker
      // is negative.
      Double missingDouble = null;
      Double totalVolumeValue;
      // Any negative marker means null and no double follows. write only produces -1 or 1, and
      // after a 1 the next value is read as a double.
      if(totalVolumeValueFlag < 0)
        totalVolumeValue = null;
      else
        totalVolumeValue = Double.valueOf(parcel.readDouble());
      InjectionUtil.setField(PriceModel.class, price, "totalVolumeValue", totalVolumeValue);
      InjectionUtil.setField(PriceModel.class, price, "codeQualityPrice", parcel.readString());
      InjectionUtil.setField(PriceModel.class, price, "codeMarket", parcel.readString());
      int firstPriceValueFlag = parcel.readInt();
      Double firstPriceValue;
      if(firstPriceValueFlag < 0)
        firstPriceValue = null;
      else
        firstPriceValue = Double.valueOf(parcel.readDouble());
      InjectionUtil.setField(PriceModel.class, price, "firstPriceValue", firstPriceValue);
      InjectionUtil.setField(PriceModel.class, price, "volumeUnit", parcel.readString());
      InjectionUtil.setField(PriceModel.class, price, "priceUnitShort", parcel.readString());
      int totalMoneyValueFlag = parcel.readInt();
      Double totalMoneyValue;
      if(totalMoneyValueFlag < 0)
        totalMoneyValue = null;
      else
        totalMoneyValue = Double.valueOf(parcel.readDouble());
      InjectionUtil.setField(PriceModel.class, price, "totalMoneyValue", totalMoneyValue);
      int previousLastPriceValueFlag = parcel.readInt();
      Double previousLastPriceValue;
      if(previousLastPriceValueFlag < 0)
        previousLastPriceValue = null;
      else
        previousLastPriceValue = Double.valueOf(parcel.readDouble());
      InjectionUtil.setField(PriceModel.class, price, "previousLastPriceValue", previousLastPriceValue);
      int performanceAbsValueFlag = parcel.readInt();
      Double performanceAbsValue;
      if(performanceAbsValueFlag < 0)
        performanceAbsValue = null;
      else
        performanceAbsValue = Double.valueOf(parcel.readDouble());
      InjectionUtil.setField(PriceModel.class, price, "performanceAbsValue", performanceAbsValue);
      int marketClosingTimeFlag = parcel.readInt();
      Long marketClosingTime;
      if(marketClosingTimeFlag < 0)
        marketClosingTime = null;
      else
        marketClosingTime = Long.valueOf(parcel.readLong());
      InjectionUtil.setField(PriceModel.class, price, "marketClosingTime", marketClosingTime);
      // Strings are read directly, since readString returns the null that writeString recorded.
      InjectionUtil.setField(PriceModel.class, price, "lowPrice", parcel.readString());
      InjectionUtil.setField(PriceModel.class, price, "price", parcel.readString());
      InjectionUtil.setField(PriceModel.class, price, "highPrice", parcel.readString());
      InjectionUtil.setField(PriceModel.class, price, "moneyUnitShort", parcel.readString());
      InjectionUtil.setField(PriceModel.class, price, "performanceAbs", parcel.readString());
      InjectionUtil.setField(PriceModel.class, price, "priceUnit", parcel.readString());
      int volumeValueFlag = parcel.readInt();
      Double volumeValue;
      if(volumeValueFlag < 0)
        volumeValue = null;
      else
        volumeValue = Double.valueOf(parcel.readDouble());
      InjectionUtil.setField(PriceModel.class, price, "volumeValue", volumeValue);
      InjectionUtil.setField(PriceModel.class, price, "previousLastPrice", parcel.readString());
      InjectionUtil.setField(PriceModel.class, price, "volumeUnitShort", parcel.readString());
      int highPriceValueFlag = parcel.readInt();
      Double highPriceValue;
      if(highPriceValueFlag < 0)
        highPriceValue = null;
      else
        highPriceValue = Double.valueOf(parcel.readDouble());
      InjectionUtil.setField(PriceModel.class, price, "highPriceValue", highPriceValue);
      InjectionUtil.setField(PriceModel.class, price, "performancePct", parcel.readString());
      InjectionUtil.setField(PriceModel.class, price, "totalMoney", parcel.readString());
      InjectionUtil.setField(PriceModel.class, price, "extributor", parcel.readString());
      int priceValueFlag = parcel.readInt();
      Double priceValue;
      if(priceValueFlag < 0)
        priceValue = null;
      else
        priceValue = Double.valueOf(parcel.readDouble());
      InjectionUtil.setField(PriceModel.class, price, "priceValue", priceValue);
      int performancePctValueFlag = parcel.readInt();
      Double performancePctValue;
      if(performancePctValueFlag < 0)
        performancePctValue = null;
      else
        performancePctValue = Double.valueOf(parcel.readDouble());
      InjectionUtil.setField(PriceModel.class, price, "performancePctValue", performancePctValue);
      int lowPriceValueFlag = parcel.readInt();
      Double lowPriceValue;
      if(lowPriceValueFlag < 0)
        lowPriceValue = null;
      else
        lowPriceValue = Double.valueOf(parcel.readDouble());
      InjectionUtil.setField(PriceModel.class, price, "lowPriceValue", lowPriceValue);
      InjectionUtil.setField(PriceModel.class, price, "firstPrice", parcel.readString());
      InjectionUtil.setField(PriceModel.class, price, "volume", parcel.readString());
      int datetimePriceValueFlag = parcel.readInt();
      Long datetimePriceValue;
      if(datetimePriceValueFlag < 0)
        datetimePriceValue = null;
      else
        datetimePriceValue = Long.valueOf(parcel.readLong());
      InjectionUtil.setField(PriceModel.class, price, "datetimePriceValue", datetimePriceValue);
      InjectionUtil.setField(PriceModel.class, price, "idNotation", parcel.readString());
      int marketOpeningTimeFlag = parcel.readInt();
      Long marketOpeningTime;
      if(marketOpeningTimeFlag < 0)
        marketOpeningTime = null;
      else
        marketOpeningTime = Long.valueOf(parcel.readLong());
      InjectionUtil.setField(PriceModel.class, price, "marketOpeningTime", marketOpeningTime);
      InjectionUtil.setField(PriceModel.class, price, "moneyUnit", parcel.readString());
      InjectionUtil.setField(PriceModel.class, price, "datetimePrice", parcel.readString());
      // Inherited InstrumentModel fields are set with InstrumentModel.class as the declaring
      // class, in the same sequence write emitted them.
      InjectionUtil.setField(InstrumentModel.class, price, "symbol", parcel.readString());
      InjectionUtil.setField(InstrumentModel.class, price, "marketCap", parcel.readString());
      // Nested readers share identityMap, so a key they have seen before returns the instance
      // already built for it.
      InjectionUtil.setField(InstrumentModel.class, price, "identifier", IdentifierModel$$Parcelable.read(parcel, identityMap));
      InjectionUtil.setField(InstrumentModel.class, price, "country", CountryModel$$Parcelable.read(parcel, identityMap));
      InjectionUtil.setField(InstrumentModel.class, price, "usSymbol", parcel.readString());
      InjectionUtil.setField(InstrumentModel.class, price, "indicationMapping", InstrumentModel$$Parcelable.read(parcel, identityMap));
      InjectionUtil.setField(InstrumentModel.class, price, "indicationProvider", parcel.readString());
      InjectionUtil.setField(InstrumentModel.class, price, "branch", parcel.readString());
      int marketCapValueFlag = parcel.readInt();
      Double marketCapValue;
      if(marketCapValueFlag < 0)
        marketCapValue = missingDouble;
      else
        marketCapValue = Double.valueOf(parcel.readDouble());
      InjectionUtil.setField(InstrumentModel.class, price, "marketCapValue", marketCapValue);
      // Only 1 gives true; 0 or any other int gives false.
      boolean isIndication = parcel.readInt() == 1;
      InjectionUtil.setField(InstrumentModel.class, price, "isIndication", isIndication);
      InjectionUtil.setField(InstrumentModel.class, price, "indicationProviderDisplayName", parcel.readString());
      InjectionUtil.setField(InstrumentModel.class, price, "name", parcel.readString());
      InjectionUtil.setField(InstrumentModel.class, price, "wkn", parcel.readString());
      InjectionUtil.setField(InstrumentModel.class, price, "currencyTo", CurrencyModel$$Parcelable.read(parcel, identityMap));
      InjectionUtil.setField(InstrumentModel.class, price, "isin", parcel.readString());
      InjectionUtil.setField(InstrumentModel.class, price, "currencyFrom", CurrencyModel$$Parcelable.read(parcel, identityMap));
      InjectionUtil.setField(InstrumentModel.class, price, "marketCapUnit", parcel.readString());
      InjectionUtil.setField(WebapiModel.class, price, "modelType", parcel.readString());
      // Stores price under the key read from the stream, so later back-references that carry this
      // key resolve to this object.
      identityMap.put(key, price);
      return price;
    }
  }

}
