/*
 * Lets a CurrencyModel cross an Android Parcel through Parceler. write puts an identity key first
 * and then the isoCode and modelType fields, and read takes them back in that exact order. CREATOR
 * is what Android calls to rebuild the wrapper. write and read take the IdentityCollection as a
 * parameter, so an outer wrapper can pass its own and an instance reached twice is written only
 * once.
 */
package de.pelreza.models.webapi.model.v1.xrate;

import android.os.Parcel;
import android.os.Parcelable;
import de.pelreza.models.webapi.model.WebapiModel;
import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parceler wrapper for CurrencyModel. read consumes the fields in the order write produced them.
 */
public class CurrencyModel$$Parcelable implements Parcelable, ParcelWrapper<CurrencyModel> {

    private CurrencyModel currencyModel;

    public CurrencyModel$$Parcelable(CurrencyModel currencyModel) {
        this.currencyModel = currencyModel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(currencyModel, parcel, flags, new IdentityCollection());
    }

    public static void write(CurrencyModel currencyModel, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey gives -1 for an instance not yet in this parcel; any other value means it was
        // already written, so only its key goes out and the fields are skipped.
        int key = identityMap.getKey(currencyModel);
        if (key != -1) {
            parcel.writeInt(key);
            return;
        }
        // put registers the instance and returns its new key, written first so read can match it.
        // The fields are then read by reflection, and modelType is taken from WebapiModel, where
        // it is declared.
        parcel.writeInt(identityMap.put(currencyModel));
        parcel.writeString((String) InjectionUtil.getField(String.class, CurrencyModel.class, currencyModel, "isoCode"));
        parcel.writeString((String) InjectionUtil.getField(String.class, WebapiModel.class, currencyModel, "modelType"));
    }

    @Override
    public CurrencyModel getParcel() {
        return currencyModel;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written into the parcel, so no content flags are reported.
        return 0;
    }

    public static final Creator<CurrencyModel$$Parcelable> CREATOR = new Creator<CurrencyModel$$Parcelable>() {

        @Override
        public CurrencyModel$$Parcelable createFromParcel(Parcel parcel) {
            return new CurrencyModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public CurrencyModel$$Parcelable[] newArray(int size) {
            return new CurrencyModel$$Parcelable[size];
        }

    };

    public static CurrencyModel read(Parcel parcel, IdentityCollection identityMap) {
        int key = parcel.readInt();
        // A key already in the map refers back to an instance read earlier from the same parcel.
        if (identityMap.containsKey(key)) {
            // A reserved key belongs to an instance still being built, which means a reference
            // cycle that this read cannot resolve.
            if (identityMap.isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (CurrencyModel) identityMap.get(key);
        }
        // The instance is stored under a reserved key before its fields are read, and only at the
        // end under the key from the parcel that write's lookups match.
        int reservedKey = identityMap.reserve();
        CurrencyModel currencyModel = new CurrencyModel();
        identityMap.put(reservedKey, currencyModel);
        // The order matches write: isoCode, then modelType. Swapping either side would put each
        // string into the other field.
        InjectionUtil.setField(CurrencyModel.class, currencyModel, "isoCode", parcel.readString());
        InjectionUtil.setField(WebapiModel.class, currencyModel, "modelType", parcel.readString());
        identityMap.put(key, currencyModel);
        return currencyModel;
    }

}
