/*
 * Parcels a UrlModel: write emits an identity key and, on the first write of the instance in the
 * map, target, url and modelType in that order; read takes them back in the same order and sets
 * them reflectively. The IdentityCollection lets one instance appear several times in a stream yet
 * be written once and rebuilt as a single object. CREATOR begins each unparcel with a fresh map,
 * so back references reach only within one read.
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
 * Parceler wrapper for UrlModel. read consumes the fields in the order write produced them.
 */
public class UrlModel$$Parcelable implements Parcelable, ParcelWrapper<UrlModel> {

    /**
     * The URL model this wrapper carries; getParcel returns it after unparcelling.
     */
    private UrlModel urlModel;

    public UrlModel$$Parcelable(UrlModel urlModel) {
        this.urlModel = urlModel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(urlModel, parcel, flags, new IdentityCollection());
    }

    public static void write(UrlModel urlModel, Parcel parcel, int flags, IdentityCollection identityMap) {
        int key = identityMap.getKey(urlModel);
        // When the map already has the instance, its key is the whole record and no strings
        // follow.
        if (key != -1) {
            parcel.writeInt(key);
            return;
        }
        parcel.writeInt(identityMap.put(urlModel));
        // Example: target "PDF" with some url and modelType appends the key, "PDF", the url, then
        // the modelType; writing the same instance again with that map appends only the key.
        parcel.writeString((String) InjectionUtil.getField(String.class, UrlModel.class, urlModel, "target"));
        parcel.writeString((String) InjectionUtil.getField(String.class, UrlModel.class, urlModel, "url"));
        parcel.writeString((String) InjectionUtil.getField(String.class, WebapiModel.class, urlModel, "modelType"));
    }

    @Override
    public UrlModel getParcel() {
        return urlModel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UrlModel$$Parcelable> CREATOR = new Creator<UrlModel$$Parcelable>() {

        @Override
        public UrlModel$$Parcelable createFromParcel(Parcel parcel) {
            return new UrlModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public UrlModel$$Parcelable[] newArray(int size) {
            return new UrlModel$$Parcelable[size];
        }

    };

    public static UrlModel read(Parcel parcel, IdentityCollection identityMap) {
        int key = parcel.readInt();
        // A known key resolves to the UrlModel read earlier in this map instead of building a
        // second one.
        if (identityMap.containsKey(key)) {
            if (identityMap.isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (UrlModel) identityMap.get(key);
        }
        // Reserving the key flags the new object as under construction until its three fields are
        // read.
        int reservedKey = identityMap.reserve();
        UrlModel urlModel = new UrlModel();
        identityMap.put(reservedKey, urlModel);
        // The read order target, url, modelType must match write exactly; each readString takes
        // the next string in the stream.
        InjectionUtil.setField(UrlModel.class, urlModel, "target", parcel.readString());
        InjectionUtil.setField(UrlModel.class, urlModel, "url", parcel.readString());
        InjectionUtil.setField(WebapiModel.class, urlModel, "modelType", parcel.readString());
        // The stream key is bound to the finished object for later back references.
        identityMap.put(key, urlModel);
        return urlModel;
    }

}
