/*
 * Moves a StatusModel through an Android Parcel. The model has no fields, so each instance is a
 * single int key. write and read keep that key in an IdentityCollection, so a StatusModel seen
 * twice in one pass goes out once and comes back as one shared object. Each top-level
 * writeToParcel or createFromParcel starts a new collection.
 */
package de.pelreza.models.webapi.model.v1.news.hyscore;

import android.os.Parcel;
import android.os.Parcelable;
import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parceler wrapper for StatusModel. read consumes the fields in the order write produced them.
 */
public class StatusModel$$Parcelable implements Parcelable, ParcelWrapper<StatusModel> {

    private StatusModel statusModel;

    public StatusModel$$Parcelable(StatusModel statusModel) {
        this.statusModel = statusModel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(statusModel, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes only the known key when getKey does not return -1. Otherwise put assigns a new key
     * and writes it.
     */
    public static void write(StatusModel statusModel, Parcel parcel, int flags, IdentityCollection identityMap) {
        int key = identityMap.getKey(statusModel);
        if (key != -1) {
            parcel.writeInt(key);
            return;
        }
        parcel.writeInt(identityMap.put(statusModel));
    }

    @Override
    public StatusModel getParcel() {
        return statusModel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<StatusModel$$Parcelable> CREATOR = new Creator<StatusModel$$Parcelable>() {

        @Override
        public StatusModel$$Parcelable createFromParcel(Parcel parcel) {
            return new StatusModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public StatusModel$$Parcelable[] newArray(int size) {
            return new StatusModel$$Parcelable[size];
        }

    };

    /**
     * For a known key, returns the stored instance, or throws if that key is still reserved. For a
     * new key, reserves a slot, creates the StatusModel and maps both keys to it.
     */
    public static StatusModel read(Parcel parcel, IdentityCollection identityMap) {
        int key = parcel.readInt();
        if (identityMap.containsKey(key)) {
            if (identityMap.isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (StatusModel) identityMap.get(key);
        }
        int reservedKey = identityMap.reserve();
        StatusModel statusModel = new StatusModel();
        identityMap.put(reservedKey, statusModel);
        identityMap.put(key, statusModel);
        return statusModel;
    }

}
