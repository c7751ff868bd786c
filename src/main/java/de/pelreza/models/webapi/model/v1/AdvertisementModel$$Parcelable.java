/*
 * Writes an AdvertisementModel into an Android Parcel and rebuilds it, getting and setting its
 * private fields by name through InjectionUtil. Both directions share an IdentityCollection, so an
 * instance seen before is encoded as just its integer key; this keeps shared references shared and
 * stops cycles. The nested HyscoreModel goes through its own wrapper with the same collection.
 * write and read must handle the fields in exactly the same order and encoding, so a field added
 * to the model needs matching lines in both.
 */
package de.pelreza.models.webapi.model.v1;

import android.os.Parcel;
import android.os.Parcelable;

import de.pelreza.models.webapi.model.WebapiModel;
import de.pelreza.models.webapi.model.v1.news.hyscore.HyscoreModel;
import de.pelreza.models.webapi.model.v1.news.hyscore.HyscoreModel$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AdvertisementModel$$Parcelable implements Parcelable, ParcelWrapper<AdvertisementModel> {

    /**
     * The wrapped instance, handed back unchanged by getParcel.
     */
    private AdvertisementModel advertisementModel;

    public AdvertisementModel$$Parcelable(AdvertisementModel advertisementModel) {
        this.advertisementModel = advertisementModel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each top-level write starts a fresh identity collection; nested writes reuse the
        // caller's collection instead.
        write(advertisementModel, parcel, flags, new IdentityCollection());
    }

    public static void write(AdvertisementModel advertisementModel, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey returns -1 for an instance not yet written. For a known instance only its key is
        // written, so read returns the earlier object instead of building a copy.
        int key = identityMap.getKey(advertisementModel);
        if (key != -1) {
            parcel.writeInt(key);
            return;
        } else {
            // The key returned by put goes out before the fields, because read inspects this int
            // first to tell back-references from new instances.
            parcel.writeInt(identityMap.put(advertisementModel));
        }
        parcel.writeString((String) InjectionUtil.getField(String.class, AdvertisementModel.class, advertisementModel, "publisherId"));
        // Booleans are written as int 1 or 0, and read treats only 1 as true.
        parcel.writeInt(((Boolean)(InjectionUtil.getField(boolean.class, AdvertisementModel.class, advertisementModel, "dfpEnabled"))).booleanValue() ? 1 : 0);
        HyscoreModel$$Parcelable.write((HyscoreModel) InjectionUtil.getField(HyscoreModel.class, AdvertisementModel.class, advertisementModel, "hyscore"), parcel, flags, identityMap);
        parcel.writeString((String) InjectionUtil.getField(String.class, AdvertisementModel.class, advertisementModel, "purchasedDatePartner"));
        // A nullable Long is encoded as the marker -1 for null, or as the marker 1 followed by the
        // long value; read tests for a negative marker.
        if ((Long) InjectionUtil.getField(Long.class, AdvertisementModel.class, advertisementModel, "purchasedDatePartnerValue") == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeLong(((Long)(InjectionUtil.getField(Long.class, AdvertisementModel.class, advertisementModel, "purchasedDatePartnerValue"))).longValue());
        }
        parcel.writeString((String) InjectionUtil.getField(String.class, AdvertisementModel.class, advertisementModel, "adUnit2"));
        parcel.writeString((String) InjectionUtil.getField(String.class, AdvertisementModel.class, advertisementModel, "dfpLabel"));
        parcel.writeString((String) InjectionUtil.getField(String.class, AdvertisementModel.class, advertisementModel, "techPartnerId"));
        parcel.writeString((String) InjectionUtil.getField(String.class, AdvertisementModel.class, advertisementModel, "dataProviderId"));
        parcel.writeString((String) InjectionUtil.getField(String.class, AdvertisementModel.class, advertisementModel, "contentType"));
        parcel.writeString((String) InjectionUtil.getField(String.class, AdvertisementModel.class, advertisementModel, "dfpKeyword"));
        parcel.writeString((String) InjectionUtil.getField(String.class, AdvertisementModel.class, advertisementModel, "contentPartnerId"));
        // modelType is declared in the superclass WebapiModel, so the field is looked up on that
        // class.
        parcel.writeString((String) InjectionUtil.getField(String.class, WebapiModel.class, advertisementModel, "modelType"));
    }

    @Override
    public AdvertisementModel getParcel() {
        return advertisementModel;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    public static final Creator<AdvertisementModel$$Parcelable> CREATOR = new Creator<AdvertisementModel$$Parcelable>() {

        @Override
        public AdvertisementModel$$Parcelable createFromParcel(Parcel parcel) {
            // Every top-level read starts its own identity collection for the whole object tree.
            return new AdvertisementModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public AdvertisementModel$$Parcelable[] newArray(int size) {
            return new AdvertisementModel$$Parcelable[size];
        }

    };

    public static AdvertisementModel read(Parcel parcel, IdentityCollection identityMap) {

        int key = parcel.readInt();
        // A key already in the collection marks a back-reference to an instance read earlier.
        if (identityMap.containsKey(key)) {
            Object obj = identityMap.get(key);
            // A key that is only reserved belongs to an instance whose construction has not
            // finished, so it cannot be returned and the read fails with an exception.
            if (identityMap.isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (AdvertisementModel)obj;
            }
        }
        // The new instance is registered under a freshly reserved slot before its fields are read.
        // Nested reads that point back to it then find this object.
        int key0 = identityMap.reserve();

        AdvertisementModel advertisementModel = new AdvertisementModel();
        identityMap.put(key0, advertisementModel);
        InjectionUtil.setField(AdvertisementModel.class, advertisementModel, "publisherId", parcel.readString());
        // Only 1 counts as true, which mirrors the 1 or 0 written by write.
        boolean dfpEnabledValue$0 = parcel.readInt() == 1;
        InjectionUtil.setField(AdvertisementModel.class, advertisementModel, "dfpEnabled", dfpEnabledValue$0);
        // The nested model reads with the same collection, so references it shares with the outer
        // graph resolve to the same instances.
        InjectionUtil.setField(AdvertisementModel.class, advertisementModel, "hyscore", HyscoreModel$$Parcelable.read(parcel, identityMap));
        InjectionUtil.setField(AdvertisementModel.class, advertisementModel, "purchasedDatePartner", parcel.readString());
        Long purchasedDatePartnerValue$0;
        // A negative marker means null and matches the -1 written for a null Long; any other
        // marker is followed by the long value.
        if (parcel.readInt() < 0) {
            purchasedDatePartnerValue$0 = null;
        } else {
            purchasedDatePartnerValue$0 = parcel.readLong();
        }
        InjectionUtil.setField(AdvertisementModel.class, advertisementModel, "purchasedDatePartnerValue", purchasedDatePartnerValue$0);
        // The remaining strings must be read in write's exact order; swapping two lines would
        // silently assign values to the wrong fields.
        InjectionUtil.setField(AdvertisementModel.class, advertisementModel, "adUnit2", parcel.readString());
        InjectionUtil.setField(AdvertisementModel.class, advertisementModel, "dfpLabel", parcel.readString());
        InjectionUtil.setField(AdvertisementModel.class, advertisementModel, "techPartnerId", parcel.readString());
        InjectionUtil.setField(AdvertisementModel.class, advertisementModel, "dataProviderId", parcel.readString());
        InjectionUtil.setField(AdvertisementModel.class, advertisementModel, "contentType", parcel.readString());
        InjectionUtil.setField(AdvertisementModel.class, advertisementModel, "dfpKeyword", parcel.readString());
        InjectionUtil.setField(AdvertisementModel.class, advertisementModel, "contentPartnerId", parcel.readString());
        InjectionUtil.setField(WebapiModel.class, advertisementModel, "modelType", parcel.readString());
        // The instance is also registered under the key read from the parcel, so later
        // back-references that carry that key return this object.
        identityMap.put(key, advertisementModel);

        return advertisementModel;
    }

}
