/*
 * Parcels a CustomerModel as an identity key followed, on the first write of the instance, by its
 * code and then its inherited modelType; read rebuilds it in that order. Each field is set
 * reflectively through the class that declares it, code through CustomerModel and modelType
 * through WebapiModel. The IdentityCollection lets one instance met twice in the same map come
 * back as one object.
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
 * Parceler wrapper for CustomerModel. read consumes the fields in the order write produced them.
 */
public class CustomerModel$$Parcelable implements Parcelable, ParcelWrapper<CustomerModel> {

    /**
     * The wrapped customer; getParcel returns it after unparcelling.
     */
    private CustomerModel customerModel;

    public CustomerModel$$Parcelable(CustomerModel customerModel) {
        this.customerModel = customerModel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(customerModel, parcel, flags, new IdentityCollection());
    }

    public static void write(CustomerModel customerModel, Parcel parcel, int flags, IdentityCollection identityMap) {
        int key = identityMap.getKey(customerModel);
        // Seen before in this map: only the key is written and the method returns without fields.
        if (key != -1) {
            parcel.writeInt(key);
            return;
        }
        parcel.writeInt(identityMap.put(customerModel));
        // Stream layout on a first write: key, code, modelType. Example: code "X" and modelType
        // "Y" give the key, then "X", then "Y".
        parcel.writeString((String) InjectionUtil.getField(String.class, CustomerModel.class, customerModel, "code"));
        parcel.writeString((String) InjectionUtil.getField(String.class, WebapiModel.class, customerModel, "modelType"));
    }

    @Override
    public CustomerModel getParcel() {
        return customerModel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CustomerModel$$Parcelable> CREATOR = new Creator<CustomerModel$$Parcelable>() {

        @Override
        public CustomerModel$$Parcelable createFromParcel(Parcel parcel) {
            return new CustomerModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public CustomerModel$$Parcelable[] newArray(int size) {
            return new CustomerModel$$Parcelable[size];
        }

    };

    public static CustomerModel read(Parcel parcel, IdentityCollection identityMap) {
        int key = parcel.readInt();
        // The key refers to a customer already read through this map, so that instance is
        // returned.
        if (identityMap.containsKey(key)) {
            if (identityMap.isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (CustomerModel) identityMap.get(key);
        }
        // Reserving before reading fields marks the customer as under construction, which the loop
        // check above relies on.
        int reservedKey = identityMap.reserve();
        CustomerModel customerModel = new CustomerModel();
        identityMap.put(reservedKey, customerModel);
        // These reads must mirror the writes: swapping them would put the modelType string into
        // code and the code string into modelType.
        InjectionUtil.setField(CustomerModel.class, customerModel, "code", parcel.readString());
        InjectionUtil.setField(WebapiModel.class, customerModel, "modelType", parcel.readString());
        // The stream key is bound to the finished object for any later back reference.
        identityMap.put(key, customerModel);
        return customerModel;
    }

}
