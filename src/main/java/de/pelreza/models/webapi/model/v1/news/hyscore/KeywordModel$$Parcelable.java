/*
 * Moves a KeywordModel through an Android Parcel. KeywordModel has no fields, so the parcel holds
 * only one int key per instance. write and read share an IdentityCollection, so an instance met
 * twice in one pass is written once and later referred to by its key, and read hands back the same
 * object for that key. writeToParcel and CREATOR each start a fresh IdentityCollection, so this
 * sharing holds only within one parcel pass.
 */
package de.pelreza.models.webapi.model.v1.news.hyscore;

import android.os.Parcel;
import android.os.Parcelable;
import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parceler wrapper for KeywordModel. read consumes the fields in the order write produced them.
 */
public class KeywordModel$$Parcelable implements Parcelable, ParcelWrapper<KeywordModel> {

    private KeywordModel keywordModel;

    public KeywordModel$$Parcelable(KeywordModel keywordModel) {
        this.keywordModel = keywordModel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(keywordModel, parcel, flags, new IdentityCollection());
    }

    /**
     * getKey gives -1 for an instance not yet written. Any other value is written on its own and
     * the method returns. Otherwise put registers the instance and its new key is written.
     */
    public static void write(KeywordModel keywordModel, Parcel parcel, int flags, IdentityCollection identityMap) {
        int key = identityMap.getKey(keywordModel);
        if (key != -1) {
            parcel.writeInt(key);
            return;
        }
        parcel.writeInt(identityMap.put(keywordModel));
    }

    @Override
    public KeywordModel getParcel() {
        return keywordModel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<KeywordModel$$Parcelable> CREATOR = new Creator<KeywordModel$$Parcelable>() {

        @Override
        public KeywordModel$$Parcelable createFromParcel(Parcel parcel) {
            return new KeywordModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public KeywordModel$$Parcelable[] newArray(int size) {
            return new KeywordModel$$Parcelable[size];
        }

    };

    /**
     * Reads a key. A key already in identityMap returns the stored instance, but one still marked
     * reserved throws. A new key gets a fresh KeywordModel, stored under a reserved key and under
     * the read key.
     */
    public static KeywordModel read(Parcel parcel, IdentityCollection identityMap) {
        int key = parcel.readInt();
        if (identityMap.containsKey(key)) {
            if (identityMap.isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (KeywordModel) identityMap.get(key);
        }
        int reservedKey = identityMap.reserve();
        KeywordModel keywordModel = new KeywordModel();
        identityMap.put(reservedKey, keywordModel);
        identityMap.put(key, keywordModel);
        return keywordModel;
    }

}
