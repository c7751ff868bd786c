/*
 * Writes a CountryModel to an Android Parcel and rebuilds it from one; CountryModel declares no
 * field of its own, so the stream after the key holds only the inherited modelType. CREATOR calls
 * read with a fresh IdentityCollection, while the static write and read take the map from the
 * caller so nested models can share one.
 */
package de.pelreza.models.webapi.model.v1;

import android.os.Parcel;
import android.os.Parcelable;
import de.pelreza.models.webapi.model.WebapiModel;
import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parceler wrapper for CountryModel. read consumes the fields in the order write produced them.
 */
public class CountryModel$$Parcelable implements Parcelable, ParcelWrapper<CountryModel> {

    /**
     * The model given to the constructor or produced by createFromParcel.
     */
    private CountryModel countryModel;

    public CountryModel$$Parcelable(CountryModel countryModel) {
        this.countryModel = countryModel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(countryModel, parcel, flags, new IdentityCollection());
    }

    public static void write(CountryModel countryModel, Parcel parcel, int flags, IdentityCollection identityMap) {
        int key = identityMap.getKey(countryModel);
        // The instance was already written with this map, so its key alone stands in for it and no
        // fields follow.
        if (key != -1) {
            parcel.writeInt(key);
            return;
        }
        // put registers the instance and returns its new key, which read later uses to register
        // the rebuilt object.
        parcel.writeInt(identityMap.put(countryModel));
        // WebapiModel.class is named because modelType is declared there, not in CountryModel.
        parcel.writeString((String) InjectionUtil.getField(String.class, WebapiModel.class, countryModel, "modelType"));
    }

    @Override
    public CountryModel getParcel() {
        return countryModel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CountryModel$$Parcelable> CREATOR = new Creator<CountryModel$$Parcelable>() {

        @Override
        public CountryModel$$Parcelable createFromParcel(Parcel parcel) {
            return new CountryModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public CountryModel$$Parcelable[] newArray(int size) {
            return new CountryModel$$Parcelable[size];
        }

    };

    public static CountryModel read(Parcel parcel, IdentityCollection identityMap) {
        int key = parcel.readInt();
        // A known key is a back reference to an instance built earlier in the same read.
        if (identityMap.containsKey(key)) {
            if (identityMap.isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (CountryModel) identityMap.get(key);
        }
        // The reserved key marks the object as being built while its field is read.
        int reservedKey = identityMap.reserve();
        CountryModel countryModel = new CountryModel();
        identityMap.put(reservedKey, countryModel);
        InjectionUtil.setField(WebapiModel.class, countryModel, "modelType", parcel.readString());
        // Stored under the stream key so later references to it resolve to this object.
        identityMap.put(key, countryModel);
        return countryModel;
    }

}
