/*
 * Moves a PhotoModel and its list of PhotoUrlModel renditions through an Android Parcel. write
 * puts out a key, then credit, the list size and each rendition, then title and the modelType of
 * WebapiModel. read takes them back in that same order, so adding or moving a field means changing
 * both methods alike. Fields are reached by name through InjectionUtil, so the strings must match
 * the field names of PhotoModel and WebapiModel. One IdentityCollection spans the photo and its
 * renditions, so a shared instance is written in full only once.
 */
package de.pelreza.models.webapi.model.v1.photo;

import android.os.Parcel;
import android.os.Parcelable;
import de.pelreza.models.webapi.model.WebapiModel;
import java.util.ArrayList;
import java.util.List;
import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parceler wrapper for PhotoModel. read consumes the fields in the order write produced them.
 */
public class PhotoModel$$Parcelable implements Parcelable, ParcelWrapper<PhotoModel> {

    private PhotoModel photoModel;

    public PhotoModel$$Parcelable(PhotoModel photoModel) {
        this.photoModel = photoModel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(photoModel, parcel, flags, new IdentityCollection());
    }

    public static void write(PhotoModel photoModel, Parcel parcel, int flags, IdentityCollection identityMap) {
        int key = identityMap.getKey(photoModel);
        if (key != -1) {
            parcel.writeInt(key);
            return;
        }
        // The photo is registered before its fields are written, so any later sighting of it in
        // the same pass writes only the key.
        parcel.writeInt(identityMap.put(photoModel));
        parcel.writeString((String) InjectionUtil.getField(String.class, PhotoModel.class, photoModel, "credit"));
        List<PhotoUrlModel> photoUrlList = InjectionUtil.getField(new InjectionUtil.GenericType<List<PhotoUrlModel>>(), PhotoModel.class, photoModel, "photoUrlList");
        // A null list is written as size -1 and an empty one as 0, so read can tell them apart.
        // For two renditions, the parcel gets 2 followed by both items.
        if (photoUrlList == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(photoUrlList.size());
            for (PhotoUrlModel item : photoUrlList) {
                // Passes on the same identityMap, so a rendition that appears twice is written in
                // full once and then as its key alone.
                PhotoUrlModel$$Parcelable.write(item, parcel, flags, identityMap);
            }
        }
        parcel.writeString((String) InjectionUtil.getField(String.class, PhotoModel.class, photoModel, "title"));
        parcel.writeString((String) InjectionUtil.getField(String.class, WebapiModel.class, photoModel, "modelType"));
    }

    @Override
    public PhotoModel getParcel() {
        return photoModel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PhotoModel$$Parcelable> CREATOR = new Creator<PhotoModel$$Parcelable>() {

        @Override
        public PhotoModel$$Parcelable createFromParcel(Parcel parcel) {
            return new PhotoModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public PhotoModel$$Parcelable[] newArray(int size) {
            return new PhotoModel$$Parcelable[size];
        }

    };

    public static PhotoModel read(Parcel parcel, IdentityCollection identityMap) {
        int key = parcel.readInt();
        if (identityMap.containsKey(key)) {
            if (identityMap.isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (PhotoModel) identityMap.get(key);
        }
        // The new photo is registered under a reserved key before its fields are read. The read
        // key is mapped to it only after all fields are set.
        int reservedKey = identityMap.reserve();
        PhotoModel photoModel = new PhotoModel();
        identityMap.put(reservedKey, photoModel);
        InjectionUtil.setField(PhotoModel.class, photoModel, "credit", parcel.readString());
        int photoUrlListSize = parcel.readInt();
        List<PhotoUrlModel> photoUrlList = null;
        // Size -1 leaves the list null, 0 gives an empty ArrayList, and any other count n reads
        // exactly n renditions.
        if (photoUrlListSize >= 0) {
            photoUrlList = new ArrayList<>(photoUrlListSize);
            for (int i = 0; i < photoUrlListSize; i++) {
                photoUrlList.add(PhotoUrlModel$$Parcelable.read(parcel, identityMap));
            }
        }
        InjectionUtil.setField(PhotoModel.class, photoModel, "photoUrlList", photoUrlList);
        InjectionUtil.setField(PhotoModel.class, photoModel, "title", parcel.readString());
        InjectionUtil.setField(WebapiModel.class, photoModel, "modelType", parcel.readString());
        identityMap.put(key, photoModel);
        return photoModel;
    }

}
