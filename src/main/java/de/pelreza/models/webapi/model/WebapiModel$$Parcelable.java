/*
 * Moves a WebapiModel through an Android Parcel: write stores an identity key and, the first time
 * an instance is met, its modelType; read rebuilds the model from that stream, and CREATOR is
 * where Android starts unparcelling. The IdentityCollection maps each instance to a key, so an
 * object met twice within one map is written once and read back as the same instance.
 */
package de.pelreza.models.webapi.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parceler wrapper for WebapiModel. Only modelType is written, so a subclass parcelled through
 * this wrapper reads back as a plain WebapiModel.
 */
public class WebapiModel$$Parcelable implements Parcelable, ParcelWrapper<WebapiModel> {

    /**
     * The wrapped model; getParcel hands it back after unparcelling.
     */
    private WebapiModel webapiModel;

    public WebapiModel$$Parcelable(WebapiModel webapiModel) {
        this.webapiModel = webapiModel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(webapiModel, parcel, flags, new IdentityCollection());
    }

    public static void write(WebapiModel webapiModel, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A key of -1 means this map has not seen the instance; otherwise only its key goes out,
        // as a back reference.
        int key = identityMap.getKey(webapiModel);
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            parcel.writeInt(identityMap.put(webapiModel));
            // The private field is read reflectively through WebapiModel, the class that declares
            // it.
            parcel.writeString((String) InjectionUtil.getField(String.class, WebapiModel.class, webapiModel, "modelType"));
        }
    }

    @Override
    public WebapiModel getParcel() {
        return webapiModel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WebapiModel$$Parcelable> CREATOR = new Creator<WebapiModel$$Parcelable>() {

        @Override
        public WebapiModel$$Parcelable createFromParcel(Parcel parcel) {
            return new WebapiModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public WebapiModel$$Parcelable[] newArray(int size) {
            return new WebapiModel$$Parcelable[size];
        }

    };

    public static WebapiModel read(Parcel parcel, IdentityCollection identityMap) {
        int key = parcel.readInt();
        if (identityMap.containsKey(key)) {
            if (identityMap.isReserved(key)) {
                // Reached when the stream points back at an instance whose key is still reserved,
                // meaning it is referenced while still being built.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (WebapiModel) identityMap.get(key);
        }
        // Reserving first marks the instance as under construction before any field is read.
        int key0 = identityMap.reserve();
        WebapiModel webapiModel = new WebapiModel();
        identityMap.put(key0, webapiModel);
        InjectionUtil.setField(WebapiModel.class, webapiModel, "modelType", parcel.readString());
        // Registered under the key from the stream so that later back references in the same map
        // resolve to this instance.
        identityMap.put(key, webapiModel);
        return webapiModel;
    }

}
