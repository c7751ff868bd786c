/*
 * Parcels a CustomerPresentationModel: write emits an identity key and, the first time an instance
 * is met in the map, its label followed by the inherited modelType; read takes the key, returns an
 * already known instance, or else builds a new one and fills label then modelType. A new field
 * added to CustomerPresentationModel needs a write and a read at the same position in both
 * sequences. CREATOR starts each unparcel with a fresh IdentityCollection.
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
 * Parceler wrapper for CustomerPresentationModel. read consumes the fields in the order write produced them.
 */
public class CustomerPresentationModel$$Parcelable implements Parcelable, ParcelWrapper<CustomerPresentationModel> {

    /**
     * The presentation model carried by this wrapper.
     */
    private CustomerPresentationModel customerPresentationModel;

    public CustomerPresentationModel$$Parcelable(CustomerPresentationModel customerPresentationModel) {
        this.customerPresentationModel = customerPresentationModel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(customerPresentationModel, parcel, flags, new IdentityCollection());
    }

    /**
     * Static so a wrapper of an enclosing object can pass its own IdentityCollection and keep
     * shared instances shared.
     */
    public static void write(CustomerPresentationModel customerPresentationModel, Parcel parcel, int flags, IdentityCollection identityMap) {
        int key = identityMap.getKey(customerPresentationModel);
        // Known instance: the key alone is written, and read resolves it to the object already
        // rebuilt.
        if (key != -1) {
            parcel.writeInt(key);
            return;
        }
        parcel.writeInt(identityMap.put(customerPresentationModel));
        // label is read reflectively through CustomerPresentationModel, where it is declared;
        // modelType on the next line goes through WebapiModel.
        parcel.writeString((String) InjectionUtil.getField(String.class, CustomerPresentationModel.class, customerPresentationModel, "label"));
        parcel.writeString((String) InjectionUtil.getField(String.class, WebapiModel.class, customerPresentationModel, "modelType"));
    }

    @Override
    public CustomerPresentationModel getParcel() {
        return customerPresentationModel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CustomerPresentationModel$$Parcelable> CREATOR = new Creator<CustomerPresentationModel$$Parcelable>() {

        @Override
        public CustomerPresentationModel$$Parcelable createFromParcel(Parcel parcel) {
            return new CustomerPresentationModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public CustomerPresentationModel$$Parcelable[] newArray(int size) {
            return new CustomerPresentationModel$$Parcelable[size];
        }

    };

    public static CustomerPresentationModel read(Parcel parcel, IdentityCollection identityMap) {
        // The first int is always a key, either a back reference or the key write assigned to a
        // new instance.
        int key = parcel.readInt();
        if (identityMap.containsKey(key)) {
            if (identityMap.isReserved(key)) {
                // Thrown when the key is known but only reserved, meaning the stream refers to an
                // instance that is still being built.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (CustomerPresentationModel) identityMap.get(key);
        }
        // The reserved key holds the place of the new object while its fields are read.
        int reservedKey = identityMap.reserve();
        CustomerPresentationModel customerPresentationModel = new CustomerPresentationModel();
        identityMap.put(reservedKey, customerPresentationModel);
        // Example: a stream of key, "Label", "T" sets label to "Label" and modelType to "T"; any
        // other order mixes the two strings.
        InjectionUtil.setField(CustomerPresentationModel.class, customerPresentationModel, "label", parcel.readString());
        InjectionUtil.setField(WebapiModel.class, customerPresentationModel, "modelType", parcel.readString());
        // Binding the stream key last lets later back references in the same map find this
        // finished instance.
        identityMap.put(key, customerPresentationModel);
        return customerPresentationModel;
    }

}
