/*
 * Flattens a CatIABModel into an Android Parcel and rebuilds it from one through the Parceler
 * runtime. write and read walk the five fields in one fixed order, and each nullable number is
 * preceded by an int marker. One IdentityCollection is shared across a single write or read pass
 * and maps each instance to an int key, so an object met twice is written once and afterwards
 * referred to by key. The wrapper holds the model for writeToParcel and hands it back through
 * getParcel.
 */
package de.pelreza.models.webapi.model.v1.news.hyscore;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CatIABModel$$Parcelable
    implements Parcelable, ParcelWrapper<CatIABModel>
{

    /**
     * Android looks up this static field to rebuild the wrapper. Each createFromParcel starts a
     * fresh identity map, so instance sharing is only kept within one parcel read.
     */
    public static final android.os.Parcelable.Creator<CatIABModel$$Parcelable> CREATOR = new Creator<CatIABModel$$Parcelable>() {


        public CatIABModel$$Parcelable createFromParcel(Parcel parcel) {
            return new CatIABModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public CatIABModel$$Parcelable[] newArray(int size) {
            return new CatIABModel$$Parcelable[size] ;
        }

    }
    ;
    private CatIABModel catIABModel;

    public CatIABModel$$Parcelable(CatIABModel model) {
        catIABModel = model;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(catIABModel, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes the instance key first. When identityMap already knows the object, only that key is
     * written and the fields are skipped, so a repeated reference costs one int. Otherwise each
     * nullable number is written as -1 for null, or as 1 followed by its value: weight 0.5 becomes
     * 1 then 0.5, and a null v2 becomes just -1.
     */
    public static void write(CatIABModel catIABModel, Parcel parcel, int flags, IdentityCollection identityMap) {
        int key = identityMap .getKey(catIABModel);
        if (key != -1) {
            parcel .writeInt(key);
        } else {
            parcel .writeInt(identityMap .put(catIABModel));
            if (((Integer) InjectionUtil.getField(java.lang.Integer.class, CatIABModel.class, catIABModel, "v2Parent")) == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(1);
                parcel .writeInt(((Integer) InjectionUtil.getField(java.lang.Integer.class, CatIABModel.class, catIABModel, "v2Parent")).intValue());
            }
            if (((Double) InjectionUtil.getField(java.lang.Double.class, CatIABModel.class, catIABModel, "weight")) == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(1);
                parcel .writeDouble(((Double) InjectionUtil.getField(java.lang.Double.class, CatIABModel.class, catIABModel, "weight")).doubleValue());
            }
            parcel .writeString(((String) InjectionUtil.getField(java.lang.String.class, CatIABModel.class, catIABModel, "v1")));
            parcel .writeString(((String) InjectionUtil.getField(java.lang.String.class, CatIABModel.class, catIABModel, "category")));
            if (((Integer) InjectionUtil.getField(java.lang.Integer.class, CatIABModel.class, catIABModel, "v2")) == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(1);
                parcel .writeInt(((Integer) InjectionUtil.getField(java.lang.Integer.class, CatIABModel.class, catIABModel, "v2")).intValue());
            }
        }
    }

    public CatIABModel getParcel() {
        return catIABModel;
    }

    /**
     * Mirrors write step for step. A known id returns the instance already built. A new id gets a
     * reserved slot holding the empty object before any field is read, so an id that is still
     * reserved means the object reached itself mid-build, and reading stops with an exception. Any
     * negative marker yields null; otherwise the value follows.
     */
    public static CatIABModel read(Parcel parcel, IdentityCollection identityMap) {
        int id = parcel .readInt();
        if (identityMap .containsKey(id)) {
            if (identityMap .isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((CatIABModel) identityMap .get(id));
        } else {
            int reservation = identityMap .reserve();
            CatIABModel catIABModel = new CatIABModel();
            identityMap .put(reservation, catIABModel);
            java.lang.Integer v2Parent = parcel .readInt() < 0 ? null: parcel .readInt();
            InjectionUtil.setField(CatIABModel.class, catIABModel, "v2Parent", v2Parent);
            java.lang.Double weight = parcel .readInt() < 0 ? null: parcel .readDouble();
            InjectionUtil.setField(CatIABModel.class, catIABModel, "weight", weight);
            InjectionUtil.setField(CatIABModel.class, catIABModel, "v1", parcel .readString());
            InjectionUtil.setField(CatIABModel.class, catIABModel, "category", parcel .readString());
            java.lang.Integer v2 = parcel .readInt() < 0 ? null: parcel .readInt();
            InjectionUtil.setField(CatIABModel.class, catIABModel, "v2", v2);
            // Registers the finished object under the parcel's id so later back-references in the
            // same read resolve to this instance.
            identityMap .put(id, catIABModel);
            return catIABModel;
        }
    }

    public int describeContents() {
        return 0;
    }

}
