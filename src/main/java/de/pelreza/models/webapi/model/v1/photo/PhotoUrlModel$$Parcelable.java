/*
 * Moves a PhotoUrlModel through an Android Parcel as a key followed by url, width and the
 * modelType inherited from WebapiModel. read must consume these in the order write produced them:
 * string, int, string. Any mismatch shifts every later value. Fields are reached by name through
 * InjectionUtil. PhotoModel$$Parcelable calls write and read for each rendition with its own
 * IdentityCollection, so a rendition already seen in that pass travels as its key alone.
 */
package de.pelreza.models.webapi.model.v1.photo;

import android.os.Parcel;
import android.os.Parcelable;
import de.pelreza.models.webapi.model.WebapiModel;
import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parceler wrapper for PhotoUrlModel. read consumes the fields in the order write produced them.
 */
public class PhotoUrlModel$$Parcelable implements Parcelable, ParcelWrapper<PhotoUrlModel> {

    private PhotoUrlModel photoUrlModel;

    public PhotoUrlModel$$Parcelable(PhotoUrlModel photoUrlModel) {
        this.photoUrlModel = photoUrlModel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(photoUrlModel, parcel, flags, new IdentityCollection());
    }

    public static void write(PhotoUrlModel photoUrlModel, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey gives -1 for an instance not yet written. Any other key is written alone and the
        // method returns.
        int key = identityMap.getKey(photoUrlModel);
        if (key != -1) {
            parcel.writeInt(key);
            return;
        }
        parcel.writeInt(identityMap.put(photoUrlModel));
        parcel.writeString((String) InjectionUtil.getField(String.class, PhotoUrlModel.class, photoUrlModel, "url"));
        // width is a primitive int, so the field value comes back boxed and the Integer cast
        // unboxes it for writeInt.
        parcel.writeInt((Integer) InjectionUtil.getField(int.class, PhotoUrlModel.class, photoUrlModel, "width"));
        parcel.writeString((String) InjectionUtil.getField(String.class, WebapiModel.class, photoUrlModel, "modelType"));
    }

    @Override
    public PhotoUrlModel getParcel() {
        return photoUrlModel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PhotoUrlModel$$Parcelable> CREATOR = new Creator<PhotoUrlModel$$Parcelable>() {

        @Override
        public PhotoUrlModel$$Parcelable createFromParcel(Parcel parcel) {
            return new PhotoUrlModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public PhotoUrlModel$$Parcelable[] newArray(int size) {
            return new PhotoUrlModel$$Parcelable[size];
        }

    };

    /**
     * For an unseen key, builds a new PhotoUrlModel, registers it under a reserved key, fills its
     * three fields, then maps the read key to it. A key already mapped returns that instance
     * unless it is still reserved, which throws.
     */
    public static PhotoUrlModel read(Parcel parcel, IdentityCollection identityMap) {
        int key = parcel.readInt();
        if (identityMap.containsKey(key)) {
            if (identityMap.isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (PhotoUrlModel) identityMap.get(key);
        }
        int reservedKey = identityMap.reserve();
        PhotoUrlModel photoUrlModel = new PhotoUrlModel();
        identityMap.put(reservedKey, photoUrlModel);
        InjectionUtil.setField(PhotoUrlModel.class, photoUrlModel, "url", parcel.readString());
        InjectionUtil.setField(PhotoUrlModel.class, photoUrlModel, "width", parcel.readInt());
        InjectionUtil.setField(WebapiModel.class, photoUrlModel, "modelType", parcel.readString());
        identityMap.put(key, photoUrlModel);
        return photoUrlModel;
    }

}
