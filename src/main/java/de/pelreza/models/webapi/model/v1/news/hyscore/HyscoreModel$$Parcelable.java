/*
 * Parcels and unparcels a HyscoreModel, including its three nested lists and its status object, by
 * passing each element to the matching $$Parcelable write or read together with the same
 * IdentityCollection. Because that identity map is shared across the nested calls, an element that
 * appears in two lists, or twice in one, is written once and restored as the same instance. The
 * field order in write is the wire format: read consumes the ten fields in exactly that order, so
 * adding, removing or reordering a field means changing both methods together.
 */
package de.pelreza.models.webapi.model.v1.news.hyscore;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class HyscoreModel$$Parcelable
    implements Parcelable, ParcelWrapper<HyscoreModel>
{

    private HyscoreModel hyscoreModel;
    /**
     * Android uses this static field to rebuild the wrapper. A fresh identity map per
     * createFromParcel call limits instance sharing to one parcel.
     */
    public final static android.os.Parcelable.Creator<HyscoreModel$$Parcelable> CREATOR = new Creator<HyscoreModel$$Parcelable>() {


        public HyscoreModel$$Parcelable createFromParcel(Parcel parcel) {
            return new HyscoreModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public HyscoreModel$$Parcelable[] newArray(int size) {
            return new HyscoreModel$$Parcelable[size] ;
        }

    }
    ;

    public HyscoreModel$$Parcelable(HyscoreModel model) {
        hyscoreModel = model;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(hyscoreModel, parcel, flags, new IdentityCollection());
    }

    /**
     * Emits the object's key first and stops there if the object was already written in this pass.
     * Nullable numbers use the marker rule: -1 for null, or 1 followed by the value. Lists write
     * -1 for null, or their size followed by each element, so an empty list writes 0 with no
     * elements and comes back as an empty list rather than null.
     */
    public static void write(HyscoreModel hyscoreModel, Parcel parcel, int flags, IdentityCollection identityMap) {
        int key = identityMap .getKey(hyscoreModel);
        if (key != -1) {
            parcel .writeInt(key);
        } else {
            parcel .writeInt(identityMap .put(hyscoreModel));
            if (((Double) InjectionUtil.getField(java.lang.Double.class, HyscoreModel.class, hyscoreModel, "sentiment")) == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(1);
                parcel .writeDouble(((Double) InjectionUtil.getField(java.lang.Double.class, HyscoreModel.class, hyscoreModel, "sentiment")).doubleValue());
            }
            // A list of three NamedWeightModel entries writes 3, followed by each entry's own key
            // and fields in list order.
            if (((List<NamedWeightModel> ) InjectionUtil.getField(new org.parceler.InjectionUtil.GenericType<List<NamedWeightModel>>(), HyscoreModel.class, hyscoreModel, "catHS")) == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(((List<NamedWeightModel> ) InjectionUtil.getField(new org.parceler.InjectionUtil.GenericType<List<NamedWeightModel>>(), HyscoreModel.class, hyscoreModel, "catHS")).size());
                for (de.pelreza.models.webapi.model.v1.news.hyscore.NamedWeightModel namedWeightModel : ((List<NamedWeightModel> ) InjectionUtil.getField(new org.parceler.InjectionUtil.GenericType<List<NamedWeightModel>>(), HyscoreModel.class, hyscoreModel, "catHS"))) {
                    NamedWeightModel$$Parcelable.write(namedWeightModel, parcel, flags, identityMap);
                }
            }
            // Strings need no marker because Parcel.writeString itself encodes null and readString
            // restores it.
            parcel .writeString(((String) InjectionUtil.getField(java.lang.String.class, HyscoreModel.class, hyscoreModel, "metaKeywords")));
            if (((List<KeywordModel> ) InjectionUtil.getField(new org.parceler.InjectionUtil.GenericType<List<KeywordModel>>(), HyscoreModel.class, hyscoreModel, "keywords")) == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(((List<KeywordModel> ) InjectionUtil.getField(new org.parceler.InjectionUtil.GenericType<List<KeywordModel>>(), HyscoreModel.class, hyscoreModel, "keywords")).size());
                for (de.pelreza.models.webapi.model.v1.news.hyscore.KeywordModel keywordModel : ((List<KeywordModel> ) InjectionUtil.getField(new org.parceler.InjectionUtil.GenericType<List<KeywordModel>>(), HyscoreModel.class, hyscoreModel, "keywords"))) {
                    KeywordModel$$Parcelable.write(keywordModel, parcel, flags, identityMap);
                }
            }
            if (((List<CatIABModel> ) InjectionUtil.getField(new org.parceler.InjectionUtil.GenericType<List<CatIABModel>>(), HyscoreModel.class, hyscoreModel, "catIAB")) == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(((List<CatIABModel> ) InjectionUtil.getField(new org.parceler.InjectionUtil.GenericType<List<CatIABModel>>(), HyscoreModel.class, hyscoreModel, "catIAB")).size());
                for (de.pelreza.models.webapi.model.v1.news.hyscore.CatIABModel catIABModel : ((List<CatIABModel> ) InjectionUtil.getField(new org.parceler.InjectionUtil.GenericType<List<CatIABModel>>(), HyscoreModel.class, hyscoreModel, "catIAB"))) {
                    CatIABModel$$Parcelable.write(catIABModel, parcel, flags, identityMap);
                }
            }
            parcel .writeString(((String) InjectionUtil.getField(java.lang.String.class, HyscoreModel.class, hyscoreModel, "description")));
            if (((Integer) InjectionUtil.getField(java.lang.Integer.class, HyscoreModel.class, hyscoreModel, "textLength")) == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(1);
                parcel .writeInt(((Integer) InjectionUtil.getField(java.lang.Integer.class, HyscoreModel.class, hyscoreModel, "textLength")).intValue());
            }
            parcel .writeString(((String) InjectionUtil.getField(java.lang.String.class, HyscoreModel.class, hyscoreModel, "language")));
            parcel .writeString(((String) InjectionUtil.getField(java.lang.String.class, HyscoreModel.class, hyscoreModel, "tld")));
            // status is written after every other field, through StatusModel$$Parcelable with the
            // shared identity map, so read must take it last.
            StatusModel$$Parcelable.write(((StatusModel) InjectionUtil.getField(de.pelreza.models.webapi.model.v1.news.hyscore.StatusModel.class, HyscoreModel.class, hyscoreModel, "status")), parcel, flags, identityMap);
        }
    }

    public HyscoreModel getParcel() {
        return hyscoreModel;
    }

    /**
     * Reads the key first. An id already built returns that instance. An id that is still reserved
     * means the object is reached again while its own fields are being read; that cannot be
     * resolved, so an exception is thrown. A new id reserves a slot holding the empty model before
     * any nested read begins.
     */
    public static HyscoreModel read(Parcel parcel, IdentityCollection identityMap) {
        int id = parcel .readInt();
        if (identityMap .containsKey(id)) {
            if (identityMap .isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((HyscoreModel) identityMap .get(id));
        } else {
            int reservation = identityMap .reserve();
            HyscoreModel hyscoreModel = new HyscoreModel();
            identityMap .put(reservation, hyscoreModel);
            // The marker int is read before the double, matching the write order; reading them the
            // other way round would misalign every later field.
            java.lang.Double sentiment = parcel .readInt() < 0 ? null: parcel .readDouble();
            InjectionUtil.setField(HyscoreModel.class, hyscoreModel, "sentiment", sentiment);
            List<NamedWeightModel> catHS ;
            // A negative size restores null. Otherwise the list is presized and filled by reading
            // exactly that many elements, and any of them may be a back-reference to an instance
            // built earlier in this read.
            int catHSSize = parcel .readInt();
            if (catHSSize < 0) {
                catHS  = null;
            } else {
                catHS  = new ArrayList<NamedWeightModel>(catHSSize);
                for (int index = 0; (index <catHSSize); index ++) {
                    catHS .add(NamedWeightModel$$Parcelable.read(parcel , identityMap));
                }
            }
            InjectionUtil.setField(HyscoreModel.class, hyscoreModel, "catHS", catHS );
            InjectionUtil.setField(HyscoreModel.class, hyscoreModel, "metaKeywords", parcel .readString());
            List<KeywordModel> keywords ;
            int keywordsSize = parcel .readInt();
            if (keywordsSize < 0) {
                keywords = null;
            } else {
                keywords = new ArrayList<KeywordModel>(keywordsSize);
                for (int index = 0; (index <keywordsSize); index ++) {
                    keywords .add(KeywordModel$$Parcelable.read(parcel , identityMap));
                }
            }
            InjectionUtil.setField(HyscoreModel.class, hyscoreModel, "keywords", keywords);
            List<CatIABModel> catIAB ;
            int catIABSize = parcel .readInt();
            if (catIABSize < 0) {
                catIAB  = null;
            } else {
                catIAB  = new ArrayList<CatIABModel>(catIABSize);
                for (int index = 0; (index <catIABSize); index ++) {
                    catIAB .add(CatIABModel$$Parcelable.read(parcel , identityMap));
                }
            }
            InjectionUtil.setField(HyscoreModel.class, hyscoreModel, "catIAB", catIAB );
            InjectionUtil.setField(HyscoreModel.class, hyscoreModel, "description", parcel .readString());
            // Same marker rule as sentiment: any negative int means null; otherwise the int value
            // follows.
            java.lang.Integer textLength = parcel .readInt() < 0 ? null: parcel .readInt();
            InjectionUtil.setField(HyscoreModel.class, hyscoreModel, "textLength", textLength);
            InjectionUtil.setField(HyscoreModel.class, hyscoreModel, "language", parcel .readString());
            InjectionUtil.setField(HyscoreModel.class, hyscoreModel, "tld", parcel .readString());
            InjectionUtil.setField(HyscoreModel.class, hyscoreModel, "status", StatusModel$$Parcelable.read(parcel , identityMap));
            // Stores the built model under the parcel's id so back-references later in the same
            // read return it.
            identityMap .put(id, hyscoreModel);
            return hyscoreModel;
        }
    }

    /**
     * Returns 0 to tell Android the flattened contents hold no file descriptors.
     */
    public int describeContents() {
        return  0;
    }

}
