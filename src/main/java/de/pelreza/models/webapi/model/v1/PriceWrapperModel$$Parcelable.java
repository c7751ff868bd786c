/*
 * Moves a PriceWrapperModel through an Android Parcel using the Parceler library. The constructor
 * wraps a model, writeToParcel hands it to the static write, and CREATOR rebuilds it through the
 * static read. InjectionUtil reaches fields by name through reflection, including productionTime
 * and modelType from the base classes, so write and read must handle them in the same order. An
 * IdentityCollection tracks instances, so a model seen twice is stored once and rebuilt as one
 * object.
 */
package de.pelreza.models.webapi.model.v1;

import android.os.Parcel;
import android.os.Parcelable;

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel;
import de.pelreza.models.webapi.model.WebapiModel;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PriceWrapperModel$$Parcelable implements Parcelable, ParcelWrapper<PriceWrapperModel> {

    private PriceWrapperModel priceWrapperModel;

    public PriceWrapperModel$$Parcelable(PriceWrapperModel priceWrapperModel) {
        this.priceWrapperModel = priceWrapperModel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(priceWrapperModel, parcel, flags, new IdentityCollection());
    }

    public static void write(PriceWrapperModel priceWrapperModel, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey gives -1 for a model not yet written. Otherwise only its key goes out, so repeats
        // and cycles are not written again.
        int hashCode = identityMap.getKey(priceWrapperModel);
        if (hashCode != -1) {
            parcel.writeInt(hashCode);
            return;
        } else {
            parcel.writeInt(identityMap.put(priceWrapperModel));
        }
        // The field order is price, productionTime, then modelType, and read consumes them in
        // exactly this order.
        PriceModel$$Parcelable.write(InjectionUtil.getField(PriceModel.class, PriceWrapperModel.class, priceWrapperModel, "price"), parcel, flags, identityMap);
        // For the nullable Long, an int marker comes first: -1 for null, or 1 followed by the
        // long. For example, 5000 is written as 1 then 5000.
        if (InjectionUtil.getField(Long.class, AbstractWebapiWrapperModel.class, priceWrapperModel, "productionTime") == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeLong(InjectionUtil.getField(Long.class, AbstractWebapiWrapperModel.class, priceWrapperModel, "productionTime").longValue());
        }
        parcel.writeString(InjectionUtil.getField(String.class, WebapiModel.class, priceWrapperModel, "modelType"));
    }

    @Override
    public PriceWrapperModel getParcel() {
        return priceWrapperModel;
    }

    public static final Parcelable.Creator<PriceWrapperModel$$Parcelable> CREATOR = new Parcelable.Creator<PriceWrapperModel$$Parcelable>() {
        @Override
        public PriceWrapperModel$$Parcelable createFromParcel(Parcel parcel) {
            return new PriceWrapperModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public PriceWrapperModel$$Parcelable[] newArray(int size) {
            return new PriceWrapperModel$$Parcelable[size];
        }
    };

    public static PriceWrapperModel read(Parcel parcel, IdentityCollection identityMap) {
        PriceWrapperModel priceWrapperModel;
        int handle = parcel.readInt();
        if (identityMap.containsKey(handle)) {
            if (identityMap.isReserved(handle)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (PriceWrapperModel) identityMap.get(handle);
        }
        // The instance is registered under a reserved id before its fields are read, so a nested
        // reference back to it resolves to this object.
        int id = identityMap.reserve();
        priceWrapperModel = new PriceWrapperModel();
        identityMap.put(id, priceWrapperModel);
        InjectionUtil.setField(PriceWrapperModel.class, priceWrapperModel, "price", PriceModel$$Parcelable.read(parcel, identityMap));
        Long productionTime = null;
        // a negative marker means the value was written as null
        int productionTimeMarker = parcel.readInt();
        // The written marker is only ever -1 or 1, so only 1 leads to reading the long.
        if (productionTimeMarker >= 0) {
            productionTime = parcel.readLong();
        }
        InjectionUtil.setField(AbstractWebapiWrapperModel.class, priceWrapperModel, "productionTime", productionTime);
        InjectionUtil.setField(WebapiModel.class, priceWrapperModel, "modelType", parcel.readString());
        // Registering the model again under the handle from the stream makes later references with
        // that handle return this instance.
        identityMap.put(handle, priceWrapperModel);
        return priceWrapperModel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
