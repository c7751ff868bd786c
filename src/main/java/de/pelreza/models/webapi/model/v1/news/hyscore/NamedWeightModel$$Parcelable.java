/*
 * Moves a NamedWeightModel through an Android Parcel. The model has no fields, so each instance
 * costs only an int key. The key comes from an IdentityCollection that both write and read use. A
 * repeated instance within one pass is therefore written as the same key and read back as one
 * shared object. Both writeToParcel and createFromParcel begin with an empty collection.
 */
package de.pelreza.models.webapi.model.v1.news.hyscore;

import android.os.Parcel;
import android.os.Parcelable;
import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parceler wrapper for NamedWeightModel. read consumes the fields in the order write produced them.
 */
public class NamedWeightModel$$Parcelable implements Parcelable, ParcelWrapper<NamedWeightModel> {

    private NamedWeightModel namedWeightModel;

    public NamedWeightModel$$Parcelable(NamedWeightModel namedWeightModel) {
        this.namedWeightModel = namedWeightModel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(namedWeightModel, parcel, flags, new IdentityCollection());
    }

    /**
     * A key other than -1 means this instance was already written in the pass, so only that key
     * goes out. Otherwise put registers it and the new key is written.
     */
    public static void write(NamedWeightModel namedWeightModel, Parcel parcel, int flags, IdentityCollection identityMap) {
        int key = identityMap.getKey(namedWeightModel);
        if (key != -1) {
            parcel.writeInt(key);
            return;
        }
        parcel.writeInt(identityMap.put(namedWeightModel));
    }

    @Override
    public NamedWeightModel getParcel() {
        return namedWeightModel;
    }

    /**
     * 0 marks no special contents such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NamedWeightModel$$Parcelable> CREATOR = new Creator<NamedWeightModel$$Parcelable>() {

        @Override
        public NamedWeightModel$$Parcelable createFromParcel(Parcel parcel) {
            return new NamedWeightModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public NamedWeightModel$$Parcelable[] newArray(int size) {
            return new NamedWeightModel$$Parcelable[size];
        }

    };

    /**
     * A key seen before returns the stored instance, but one still marked reserved throws.
     * Otherwise a new, empty NamedWeightModel is stored under a reserved key and then under the
     * read key.
     */
    public static NamedWeightModel read(Parcel parcel, IdentityCollection identityMap) {
        int key = parcel.readInt();
        if (identityMap.containsKey(key)) {
            if (identityMap.isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (NamedWeightModel) identityMap.get(key);
        }
        int reservedKey = identityMap.reserve();
        NamedWeightModel namedWeightModel = new NamedWeightModel();
        identityMap.put(reservedKey, namedWeightModel);
        identityMap.put(key, namedWeightModel);
        return namedWeightModel;
    }

}
