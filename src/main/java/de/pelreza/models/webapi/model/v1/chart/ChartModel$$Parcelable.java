/*
 * Wraps a ChartModel so it can travel through an Android Parcel, with writeToParcel and CREATOR
 * both handing off to the static write and read methods. Each top-level call starts a fresh
 * IdentityCollection that maps integer handles to instances already seen in this parcel, so an
 * object reached twice is stored once and read back as one instance. Nested identifier, instrument
 * and price models go through their own wrappers and share that same collection. The read method
 * must consume values in exactly the order write emits them, and every field is reached by its
 * name through InjectionUtil reflection.
 */
package de.pelreza.models.webapi.model.v1.chart;

import android.os.Parcel;
import android.os.Parcelable;

import de.pelreza.models.webapi.model.WebapiModel;
import de.pelreza.models.webapi.model.v1.PriceModel;
import de.pelreza.models.webapi.model.v1.PriceModel$$Parcelable;
import de.pelreza.models.webapi.model.v1.identifier.IdentifierModel;
import de.pelreza.models.webapi.model.v1.identifier.IdentifierModel$$Parcelable;
import de.pelreza.models.webapi.model.v1.instrument.InstrumentModel;
import de.pelreza.models.webapi.model.v1.instrument.InstrumentModel$$Parcelable;

import java.util.HashSet;
import java.util.Set;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for ChartModel; the fields are copied by reflection.
 */
public class ChartModel$$Parcelable implements Parcelable, ParcelWrapper<ChartModel> {
    /**
     * The wrapped model, handed back unchanged by getParcel and written by writeToParcel.
     */
    private ChartModel chartModel;

    public ChartModel$$Parcelable(ChartModel chartModel) {
        this.chartModel = chartModel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A new IdentityCollection per top-level write keeps handles local to this one parcel.
        write(chartModel, dest, flags, new IdentityCollection());
    }

    @Override
    public ChartModel getParcel() {
        return chartModel;
    }

    public static final Parcelable.Creator<ChartModel$$Parcelable> CREATOR = new Parcelable.Creator<ChartModel$$Parcelable>() {
        @Override
        public ChartModel$$Parcelable createFromParcel(Parcel source) {
            // Reading starts at the parcel's current position with an empty identity map,
            // mirroring writeToParcel.
            return new ChartModel$$Parcelable(read(source, new IdentityCollection()));
        }

        @Override
        public ChartModel$$Parcelable[] newArray(int size) {
            return new ChartModel$$Parcelable[size];
        }
    };

    /**
     * Rebuilds a ChartModel from the parcel, or returns an instance already read under the same
     * handle within this identity collection.
     */
    public static ChartModel read(Parcel src, IdentityCollection identity) {
        // Every record begins with the handle that write put first.
        int handle = src.readInt();
        if (identity.containsKey(handle)) {
            // A handle that is present but only reserved has no finished instance yet, so the read
            // stops with a ParcelerRuntimeException instead of returning an incomplete object.
            if (identity.isReserved(handle)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (ChartModel) identity.get(handle);
            }
        } else {
            // The new instance is registered under a reserved key before any nested read, so
            // nested reads that look up an existing handle can find it; it is registered again
            // under the written handle at the end.
            int o = identity.reserve();
            ChartModel model = new ChartModel();
            identity.put(o, model);
            // From here on the order must match write value for value; a single swapped line
            // shifts every later value into the wrong field.
            InjectionUtil.setField(ChartModel.class, model, "identifier", IdentifierModel$$Parcelable.read(src, identity));
            InjectionUtil.setField(ChartModel.class, model, "week", src.readString());
            InjectionUtil.setField(ChartModel.class, model, "m1", src.readString());
            InjectionUtil.setField(ChartModel.class, model, "max", src.readString());
            InjectionUtil.setField(ChartModel.class, model, "m3", src.readString());
            InjectionUtil.setField(ChartModel.class, model, "codeMarket", src.readString());
            InjectionUtil.setField(ChartModel.class, model, "m6", src.readString());
            InjectionUtil.setField(ChartModel.class, model, "instrument", InstrumentModel$$Parcelable.read(src, identity));
            InjectionUtil.setField(ChartModel.class, model, "title", src.readString());
            InjectionUtil.setField(ChartModel.class, model, "d1", src.readString());
            // A negative size stands for a null set, since write emits -1 for null; for example,
            // size 2 is followed by two strings, and size 0 gives an empty set.
            int setSize = src.readInt();
            HashSet<String> set = null;
            if (setSize < 0) {
                set = null;
            } else {
                set = new HashSet<String>(setSize);
                for (int i = 0; i < setSize; i++) {
                    set.add(src.readString());
                }
            }
            // The set is rebuilt as a HashSet, so element order from the source set is not kept.
            InjectionUtil.setField(ChartModel.class, model, "reasonablePeriods", set);
            InjectionUtil.setField(ChartModel.class, model, "intraday", src.readString());
            InjectionUtil.setField(ChartModel.class, model, "hist", src.readString());
            InjectionUtil.setField(ChartModel.class, model, "price", PriceModel$$Parcelable.read(src, identity));
            InjectionUtil.setField(ChartModel.class, model, "y1", src.readString());
            InjectionUtil.setField(ChartModel.class, model, "w1", src.readString());
            InjectionUtil.setField(ChartModel.class, model, "defaultPeriod", src.readString());
            InjectionUtil.setField(ChartModel.class, model, "y5", src.readString());
            // modelType is declared on WebapiModel, so the field lookup names that class rather
            // than ChartModel.
            InjectionUtil.setField(WebapiModel.class, model, "modelType", src.readString());
            // Maps the handle read from the parcel to the finished model for any later reference
            // to it.
            identity.put(handle, model);
            return model;
        }
    }

    /**
     * Writes the model's handle followed by all of its fields, or only the handle if this identity
     * collection has already seen the model.
     */
    public static void write(ChartModel chartModel, Parcel dest, int parcelFlags, IdentityCollection identity) {
        int handle = identity.getKey(chartModel);
        // The model was already written into this parcel, so only its handle goes out and read
        // returns the earlier instance.
        if (handle != -1) {
            dest.writeInt(handle);
            return;
        }
        // put assigns the model a new key, which becomes the handle written first.
        dest.writeInt(identity.put(chartModel));
        IdentifierModel$$Parcelable.write(InjectionUtil.getField(IdentifierModel.class, ChartModel.class, chartModel, "identifier"), dest, parcelFlags, identity);
        dest.writeString(InjectionUtil.getField(String.class, ChartModel.class, chartModel, "week"));
        dest.writeString(InjectionUtil.getField(String.class, ChartModel.class, chartModel, "m1"));
        dest.writeString(InjectionUtil.getField(String.class, ChartModel.class, chartModel, "max"));
        dest.writeString(InjectionUtil.getField(String.class, ChartModel.class, chartModel, "m3"));
        dest.writeString(InjectionUtil.getField(String.class, ChartModel.class, chartModel, "codeMarket"));
        dest.writeString(InjectionUtil.getField(String.class, ChartModel.class, chartModel, "m6"));
        InstrumentModel$$Parcelable.write(InjectionUtil.getField(InstrumentModel.class, ChartModel.class, chartModel, "instrument"), dest, parcelFlags, identity);
        dest.writeString(InjectionUtil.getField(String.class, ChartModel.class, chartModel, "title"));
        dest.writeString(InjectionUtil.getField(String.class, ChartModel.class, chartModel, "d1"));
        // A null set is written as size -1, which read turns back into null.
        if (InjectionUtil.getField(new InjectionUtil.GenericType<Set<String>>(), ChartModel.class, chartModel, "reasonablePeriods") == null) {
            dest.writeInt(-1);
        } else {
            // The size comes first, then each element, which is the layout read expects.
            dest.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<Set<String>>(), ChartModel.class, chartModel, "reasonablePeriods").size());
            for (String element : InjectionUtil.getField(new InjectionUtil.GenericType<Set<String>>(), ChartModel.class, chartModel, "reasonablePeriods")) {
                dest.writeString(element);
            }
        }
        dest.writeString(InjectionUtil.getField(String.class, ChartModel.class, chartModel, "intraday"));
        dest.writeString(InjectionUtil.getField(String.class, ChartModel.class, chartModel, "hist"));
        PriceModel$$Parcelable.write(InjectionUtil.getField(PriceModel.class, ChartModel.class, chartModel, "price"), dest, parcelFlags, identity);
        dest.writeString(InjectionUtil.getField(String.class, ChartModel.class, chartModel, "y1"));
        dest.writeString(InjectionUtil.getField(String.class, ChartModel.class, chartModel, "w1"));
        dest.writeString(InjectionUtil.getField(String.class, ChartModel.class, chartModel, "defaultPeriod"));
        dest.writeString(InjectionUtil.getField(String.class, ChartModel.class, chartModel, "y5"));
        // modelType is the last value, matching the final read.
        dest.writeString(InjectionUtil.getField(String.class, WebapiModel.class, chartModel, "modelType"));
    }
}
