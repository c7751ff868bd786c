/*
 * Flattens an InstrumentModel into an Android Parcel and rebuilds it, so the model can pass
 * through Parcelable-based APIs. The wrapper holds one model. writeToParcel hands it to the static
 * write with a new identity map, and CREATOR.createFromParcel hands the parcel to the static read
 * with another. write and read walk the same fields in the same order. They reach private fields
 * by reflection through InjectionUtil and pass nested identifier, country and currency models to
 * those models' own parcel classes with the shared identity map. Each instance is written once,
 * and later references to it are written as its identity key alone, which read turns back into the
 * same object.
 */
package de.pelreza.models.webapi.model.v1.instrument;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class InstrumentModel$$Parcelable
    implements Parcelable, ParcelWrapper<de.pelreza.models.webapi.model.v1.instrument.InstrumentModel>
{

  /**
   * The model this wrapper carries. The constructor sets it once, and getParcel returns it.
   */
  private de.pelreza.models.webapi.model.v1.instrument.InstrumentModel instrumentModel;

  public InstrumentModel$$Parcelable(de.pelreza.models.webapi.model.v1.instrument.InstrumentModel instrumentModel) {
    this.instrumentModel = instrumentModel;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Because each call starts a new IdentityCollection, identity keys are shared only within one
    // parcel write, across this model and everything nested in it.
    write(instrumentModel, parcel, flags, new IdentityCollection());
  }

  /**
   * Writes an identity int first, and then all fields, but only the first time the instance is
   * seen. The field order here is the wire format, because read consumes values by position. Any
   * added, removed or reordered line must be mirrored in read, or later fields are read from the
   * wrong bytes.
   */
  public static void write(de.pelreza.models.webapi.model.v1.instrument.InstrumentModel instrumentModel, Parcel parcel, int flags, IdentityCollection identityMap) {
    // If this instance was already written earlier in the same parcel, only its existing key is
    // written and the fields are skipped. This also ends the recursion through indicationMapping
    // when two instruments point at each other.
    int identity = identityMap.getKey(instrumentModel);
    if (identity != -1) {
      parcel.writeInt(identity);
      return;
    }
    // On first sighting, registers the instance and writes the key it receives before any field,
    // so nested references back to it find it already written.
    parcel.writeInt(identityMap.put(instrumentModel));
    parcel.writeString(InjectionUtil.getField(java.lang.String.class, de.pelreza.models.webapi.model.v1.instrument.InstrumentModel.class, instrumentModel, "symbol"));
    parcel.writeString(InjectionUtil.getField(java.lang.String.class, de.pelreza.models.webapi.model.v1.instrument.InstrumentModel.class, instrumentModel, "marketCap"));
    de.pelreza.models.webapi.model.v1.identifier.IdentifierModel$$Parcelable.write(InjectionUtil.getField(de.pelreza.models.webapi.model.v1.identifier.IdentifierModel.class, de.pelreza.models.webapi.model.v1.instrument.InstrumentModel.class, instrumentModel, "identifier"), parcel, flags, identityMap);
    de.pelreza.models.webapi.model.v1.CountryModel$$Parcelable.write(InjectionUtil.getField(de.pelreza.models.webapi.model.v1.CountryModel.class, de.pelreza.models.webapi.model.v1.instrument.InstrumentModel.class, instrumentModel, "country"), parcel, flags, identityMap);
    parcel.writeString(InjectionUtil.getField(java.lang.String.class, de.pelreza.models.webapi.model.v1.instrument.InstrumentModel.class, instrumentModel, "usSymbol"));
    // indicationMapping is itself an InstrumentModel, so this recurses into write with the same
    // identity map and flags.
    write(InjectionUtil.getField(de.pelreza.models.webapi.model.v1.instrument.InstrumentModel.class, de.pelreza.models.webapi.model.v1.instrument.InstrumentModel.class, instrumentModel, "indicationMapping"), parcel, flags, identityMap);
    parcel.writeString(InjectionUtil.getField(java.lang.String.class, de.pelreza.models.webapi.model.v1.instrument.InstrumentModel.class, instrumentModel, "indicationProvider"));
    parcel.writeString(InjectionUtil.getField(java.lang.String.class, de.pelreza.models.webapi.model.v1.instrument.InstrumentModel.class, instrumentModel, "branch"));
    // The nullable Double is framed by a marker int. For example, null writes only -1, while 12.5
    // writes 1 followed by the double 12.5; read tests the marker with >= 0.
    if (InjectionUtil.getField(java.lang.Double.class, de.pelreza.models.webapi.model.v1.instrument.InstrumentModel.class, instrumentModel, "marketCapValue") == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeDouble(InjectionUtil.getField(java.lang.Double.class, de.pelreza.models.webapi.model.v1.instrument.InstrumentModel.class, instrumentModel, "marketCapValue"));
    }
    // The primitive boolean is written as 1 for true and 0 for false.
    parcel.writeInt(InjectionUtil.getField(boolean.class, de.pelreza.models.webapi.model.v1.instrument.InstrumentModel.class, instrumentModel, "isIndication") ? 1 : 0);
    parcel.writeString(InjectionUtil.getField(java.lang.String.class, de.pelreza.models.webapi.model.v1.instrument.InstrumentModel.class, instrumentModel, "indicationProviderDisplayName"));
    parcel.writeString(InjectionUtil.getField(java.lang.String.class, de.pelreza.models.webapi.model.v1.instrument.InstrumentModel.class, instrumentModel, "name"));
    parcel.writeString(InjectionUtil.getField(java.lang.String.class, de.pelreza.models.webapi.model.v1.instrument.InstrumentModel.class, instrumentModel, "wkn"));
    de.pelreza.models.webapi.model.v1.xrate.CurrencyModel$$Parcelable.write(InjectionUtil.getField(de.pelreza.models.webapi.model.v1.xrate.CurrencyModel.class, de.pelreza.models.webapi.model.v1.instrument.InstrumentModel.class, instrumentModel, "currencyTo"), parcel, flags, identityMap);
    parcel.writeString(InjectionUtil.getField(java.lang.String.class, de.pelreza.models.webapi.model.v1.instrument.InstrumentModel.class, instrumentModel, "isin"));
    de.pelreza.models.webapi.model.v1.xrate.CurrencyModel$$Parcelable.write(InjectionUtil.getField(de.pelreza.models.webapi.model.v1.xrate.CurrencyModel.class, de.pelreza.models.webapi.model.v1.instrument.InstrumentModel.class, instrumentModel, "currencyFrom"), parcel, flags, identityMap);
    parcel.writeString(InjectionUtil.getField(java.lang.String.class, de.pelreza.models.webapi.model.v1.instrument.InstrumentModel.class, instrumentModel, "marketCapUnit"));
    // modelType is declared on WebapiModel, so the reflective lookup names that class rather than
    // InstrumentModel.
    parcel.writeString(InjectionUtil.getField(java.lang.String.class, de.pelreza.models.webapi.model.WebapiModel.class, instrumentModel, "modelType"));
  }

  @Override
  public de.pelreza.models.webapi.model.v1.instrument.InstrumentModel getParcel() {
    return instrumentModel;
  }

  public static final Parcelable.Creator<de.pelreza.models.webapi.model.v1.instrument.InstrumentModel$$Parcelable> CREATOR = new Parcelable.Creator<de.pelreza.models.webapi.model.v1.instrument.InstrumentModel$$Parcelable>() {


    @Override
    public de.pelreza.models.webapi.model.v1.instrument.InstrumentModel$$Parcelable createFromParcel(Parcel parcel) {
      // Each top-level unparcel starts with an empty identity map, matching the new map used by
      // writeToParcel.
      return new de.pelreza.models.webapi.model.v1.instrument.InstrumentModel$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public de.pelreza.models.webapi.model.v1.instrument.InstrumentModel$$Parcelable[] newArray(int size) {
      // Required by Parcelable.Creator for typed arrays; every slot starts as null.
      return new de.pelreza.models.webapi.model.v1.instrument.InstrumentModel$$Parcelable[size];
    }
  };

  /**
   * Reads the identity int that write put first. If the key is already in the map, the existing
   * instance is returned, so shared or cyclic references come back as the same object. If the key
   * is known but still only reserved, it throws ParcelerRuntimeException.
   */
  public static de.pelreza.models.webapi.model.v1.instrument.InstrumentModel read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (de.pelreza.models.webapi.model.v1.instrument.InstrumentModel) identityMap.get(identity);
    }
    // Otherwise, creates a new instance with the no-argument constructor and enters it into the
    // map under a newly reserved key before any field is read.
    int reservedKey = identityMap.reserve();
    de.pelreza.models.webapi.model.v1.instrument.InstrumentModel instrumentModel = new de.pelreza.models.webapi.model.v1.instrument.InstrumentModel();
    identityMap.put(reservedKey, instrumentModel);
    InjectionUtil.setField(de.pelreza.models.webapi.model.v1.instrument.InstrumentModel.class, instrumentModel, "symbol", parcel.readString());
    InjectionUtil.setField(de.pelreza.models.webapi.model.v1.instrument.InstrumentModel.class, instrumentModel, "marketCap", parcel.readString());
    InjectionUtil.setField(de.pelreza.models.webapi.model.v1.instrument.InstrumentModel.class, instrumentModel, "identifier", de.pelreza.models.webapi.model.v1.identifier.IdentifierModel$$Parcelable.read(parcel, identityMap));
    InjectionUtil.setField(de.pelreza.models.webapi.model.v1.instrument.InstrumentModel.class, instrumentModel, "country", de.pelreza.models.webapi.model.v1.CountryModel$$Parcelable.read(parcel, identityMap));
    InjectionUtil.setField(de.pelreza.models.webapi.model.v1.instrument.InstrumentModel.class, instrumentModel, "usSymbol", parcel.readString());
    // Recursive read for the nested InstrumentModel. If the stream carries a key already in the
    // map, the call returns that object instead of building a copy.
    InjectionUtil.setField(de.pelreza.models.webapi.model.v1.instrument.InstrumentModel.class, instrumentModel, "indicationMapping", read(parcel, identityMap));
    InjectionUtil.setField(de.pelreza.models.webapi.model.v1.instrument.InstrumentModel.class, instrumentModel, "indicationProvider", parcel.readString());
    InjectionUtil.setField(de.pelreza.models.webapi.model.v1.instrument.InstrumentModel.class, instrumentModel, "branch", parcel.readString());
    // Mirrors the marker written for marketCapValue: -1 leaves it null, and any non-negative
    // marker means a double follows.
    java.lang.Double marketCapValue = null;
    if (parcel.readInt() >= 0) {
      marketCapValue = parcel.readDouble();
    }
    InjectionUtil.setField(de.pelreza.models.webapi.model.v1.instrument.InstrumentModel.class, instrumentModel, "marketCapValue", marketCapValue);
    // Only 1 reads as true; 0 or any other value gives false.
    boolean isIndication = parcel.readInt() == 1;
    InjectionUtil.setField(de.pelreza.models.webapi.model.v1.instrument.InstrumentModel.class, instrumentModel, "isIndication", isIndication);
    InjectionUtil.setField(de.pelreza.models.webapi.model.v1.instrument.InstrumentModel.class, instrumentModel, "indicationProviderDisplayName", parcel.readString());
    InjectionUtil.setField(de.pelreza.models.webapi.model.v1.instrument.InstrumentModel.class, instrumentModel, "name", parcel.readString());
    InjectionUtil.setField(de.pelreza.models.webapi.model.v1.instrument.InstrumentModel.class, instrumentModel, "wkn", parcel.readString());
    InjectionUtil.setField(de.pelreza.models.webapi.model.v1.instrument.InstrumentModel.class, instrumentModel, "currencyTo", de.pelreza.models.webapi.model.v1.xrate.CurrencyModel$$Parcelable.read(parcel, identityMap));
    InjectionUtil.setField(de.pelreza.models.webapi.model.v1.instrument.InstrumentModel.class, instrumentModel, "isin", parcel.readString());
    InjectionUtil.setField(de.pelreza.models.webapi.model.v1.instrument.InstrumentModel.class, instrumentModel, "currencyFrom", de.pelreza.models.webapi.model.v1.xrate.CurrencyModel$$Parcelable.read(parcel, identityMap));
    InjectionUtil.setField(de.pelreza.models.webapi.model.v1.instrument.InstrumentModel.class, instrumentModel, "marketCapUnit", parcel.readString());
    InjectionUtil.setField(de.pelreza.models.webapi.model.WebapiModel.class, instrumentModel, "modelType", parcel.readString());
    // Stores the finished instance under the identity read from the stream, so later references
    // carrying that key resolve to it.
    identityMap.put(identity, instrumentModel);
    return instrumentModel;
  }

  @Override
  public int describeContents() {
    // Returning 0 declares no special contents, such as file descriptors, in this parcel.
    return 0;
  }
}
