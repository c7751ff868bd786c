/*
 * Writes an IdentifierModel into an Android Parcel and rebuilds it, using Parceler's
 * IdentityCollection so that an instance met twice in one object graph is written once and
 * afterwards referred to by its id. writeToParcel and the CREATOR each start a fresh identity map
 * and then call the static write or read, and nested UrlModel values share that map through
 * UrlModel$$Parcelable. Fields are reached by their Java names through InjectionUtil, so write and
 * read must keep the same order: three strings, the URL list, two strings, the property list, and
 * last the model type inherited from WebapiModel.
 */
package de.pelreza.models.webapi.model.v1.identifier;

import android.os.Parcel;
import android.os.Parcelable;

import de.pelreza.models.webapi.enums.IdentifierProperty;
import de.pelreza.models.webapi.model.WebapiModel;
import de.pelreza.models.webapi.model.v1.UrlModel;
import de.pelreza.models.webapi.model.v1.UrlModel$$Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class IdentifierModel$$Parcelable
    implements Parcelable, ParcelWrapper<de.pelreza.models.webapi.model.v1.identifier.IdentifierModel>
{

    /**
     * The wrapped model, set by the constructor either from the caller or from read, and returned
     * unchanged by getParcel.
     */
    private de.pelreza.models.webapi.model.v1.identifier.IdentifierModel identifierModel$$0;
    /**
     * Android looks up this static field to rebuild instances, and each createFromParcel call
     * begins with a new identity map, so ids from one parcel are never resolved against another.
     */
    public final static Parcelable.Creator<IdentifierModel$$Parcelable> CREATOR = new Creator<IdentifierModel$$Parcelable>() {


        @Override
        public IdentifierModel$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new IdentifierModel$$Parcelable(IdentifierModel$$Parcelable.read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public IdentifierModel$$Parcelable[] newArray(int size) {
            return new IdentifierModel$$Parcelable[size] ;
        }

    }
    ;

    public IdentifierModel$$Parcelable(de.pelreza.models.webapi.model.v1.identifier.IdentifierModel identifierModel$$2) {
        identifierModel$$0 = identifierModel$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A new identity map for each top-level write makes the ids start over for every parcel
        // written.
        write(identifierModel$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Writes the model's identity int first, and the full field data follows only the first time
     * this instance is seen in the given identity map.
     */
    public static void write(de.pelreza.models.webapi.model.v1.identifier.IdentifierModel identifierModel$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
        int identity$$1 = identityMap$$1 .getKey(identifierModel$$1);
        // The instance was seen before, so only its existing id is written, and read returns the
        // instance it already built instead of making a copy.
        if (identity$$1 != (-1)) {
            parcel$$1 .writeInt(identity$$1);
        } else {
            // put registers the instance and returns its new id, which is written ahead of the
            // fields so that read can register the object under the same id.
            parcel$$1 .writeInt(identityMap$$1 .put(identifierModel$$1));
            parcel$$1 .writeString(InjectionUtil.getField(String.class, de.pelreza.models.webapi.model.v1.identifier.IdentifierModel.class, identifierModel$$1, "entityValue"));
            parcel$$1 .writeString(InjectionUtil.getField(String.class, de.pelreza.models.webapi.model.v1.identifier.IdentifierModel.class, identifierModel$$1, "productCode"));
            parcel$$1 .writeString(InjectionUtil.getField(String.class, de.pelreza.models.webapi.model.v1.identifier.IdentifierModel.class, identifierModel$$1, "description"));
            // A null list is written as -1 so that read can tell it apart from an empty list,
            // which is written as 0 with no elements. For example, two URLs give the count 2
            // followed by two nested records.
            if (InjectionUtil.getField(new InjectionUtil.GenericType<List<UrlModel>>(), de.pelreza.models.webapi.model.v1.identifier.IdentifierModel.class, identifierModel$$1, "urlList") == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<List<UrlModel>>(), de.pelreza.models.webapi.model.v1.identifier.IdentifierModel.class, identifierModel$$1, "urlList").size());
                for (UrlModel urlModel$$1 : InjectionUtil.getField(new InjectionUtil.GenericType<List<UrlModel>>(), de.pelreza.models.webapi.model.v1.identifier.IdentifierModel.class, identifierModel$$1, "urlList")) {
                    // Passing the same identity map means a UrlModel that appears more than once
                    // in the graph is stored only once.
                    UrlModel$$Parcelable.write(urlModel$$1, parcel$$1, flags, identityMap$$1);
                }
            }
            parcel$$1 .writeString(InjectionUtil.getField(String.class, de.pelreza.models.webapi.model.v1.identifier.IdentifierModel.class, identifierModel$$1, "customerIntegration"));
            parcel$$1 .writeString(InjectionUtil.getField(String.class, de.pelreza.models.webapi.model.v1.identifier.IdentifierModel.class, identifierModel$$1, "encodedIdentifier"));
            if (InjectionUtil.getField(new InjectionUtil.GenericType<List<de.pelreza.models.webapi.enums.IdentifierProperty>>(), de.pelreza.models.webapi.model.v1.identifier.IdentifierModel.class, identifierModel$$1, "properties") == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<List<de.pelreza.models.webapi.enums.IdentifierProperty>>(), de.pelreza.models.webapi.model.v1.identifier.IdentifierModel.class, identifierModel$$1, "properties").size());
                for (de.pelreza.models.webapi.enums.IdentifierProperty identifierProperty$$0 : InjectionUtil.getField(new InjectionUtil.GenericType<List<de.pelreza.models.webapi.enums.IdentifierProperty>>(), de.pelreza.models.webapi.model.v1.identifier.IdentifierModel.class, identifierModel$$1, "properties")) {
                    // Enum values are written by name(), and a null string stands for a null
                    // element, so renaming an IdentifierProperty constant stops parcels written
                    // with the old name from being read.
                    parcel$$1 .writeString(((identifierProperty$$0 == null)?null:identifierProperty$$0 .name()));
                }
            }
            // modelType is declared on WebapiModel, so it is looked up on that class rather than
            // on IdentifierModel.
            parcel$$1 .writeString(InjectionUtil.getField(String.class, WebapiModel.class, identifierModel$$1, "modelType"));
        }
    }

    @Override
    public de.pelreza.models.webapi.model.v1.identifier.IdentifierModel getParcel() {
        return identifierModel$$0;
    }

    /**
     * Reads in exactly the order that write used, and the first int is the identity that write
     * stored.
     */
    public static de.pelreza.models.webapi.model.v1.identifier.IdentifierModel read(Parcel parcel$$3, IdentityCollection identityMap$$2) {
        int identity$$2 = parcel$$3 .readInt();
        // A known id points either to a finished instance, which is returned as is, or to a
        // reserved one still being built. The reserved case is treated as a loop and stops with
        // ParcelerRuntimeException.
        if (identityMap$$2 .containsKey(identity$$2)) {
            if (identityMap$$2 .isReserved(identity$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((de.pelreza.models.webapi.model.v1.identifier.IdentifierModel) identityMap$$2 .get(identity$$2));
        } else {
            // The empty instance is put in the map before any of its fields are read. It is stored
            // again under the parcel's identity once all fields are set.
            int id$$0 = identityMap$$2 .reserve();
            de.pelreza.models.webapi.model.v1.identifier.IdentifierModel identifierModel$$3 = new de.pelreza.models.webapi.model.v1.identifier.IdentifierModel();
            identityMap$$2 .put(id$$0, identifierModel$$3);
            List<UrlModel> list$$2;
            InjectionUtil.setField(de.pelreza.models.webapi.model.v1.identifier.IdentifierModel.class, identifierModel$$3, "entityValue", parcel$$3 .readString());
            InjectionUtil.setField(de.pelreza.models.webapi.model.v1.identifier.IdentifierModel.class, identifierModel$$3, "productCode", parcel$$3 .readString());
            InjectionUtil.setField(de.pelreza.models.webapi.model.v1.identifier.IdentifierModel.class, identifierModel$$3, "description", parcel$$3 .readString());
            // A negative count restores null. Otherwise the list is presized and filled with one
            // nested read per element.
            int int$$4 = parcel$$3 .readInt();
            if (int$$4 < 0) {
                list$$2 = null;
            } else {
                list$$2 = new ArrayList<UrlModel>(int$$4);
                for (int $i$$0 = 0; ($i$$0 <int$$4); $i$$0 ++) {
                    list$$2 .add(UrlModel$$Parcelable.read(parcel$$3, identityMap$$2));
                }
            }
            InjectionUtil.setField(de.pelreza.models.webapi.model.v1.identifier.IdentifierModel.class, identifierModel$$3, "urlList", list$$2);
            InjectionUtil.setField(de.pelreza.models.webapi.model.v1.identifier.IdentifierModel.class, identifierModel$$3, "customerIntegration", parcel$$3 .readString());
            InjectionUtil.setField(de.pelreza.models.webapi.model.v1.identifier.IdentifierModel.class, identifierModel$$3, "encodedIdentifier", parcel$$3 .readString());
            int int$$6 = parcel$$3 .readInt();
            List<de.pelreza.models.webapi.enums.IdentifierProperty> list$$3;
            if (int$$6 < 0) {
                list$$3 = null;
            } else {
                list$$3 = new ArrayList<de.pelreza.models.webapi.enums.IdentifierProperty>(int$$6);
                for (int $i$$1 = 0; ($i$$1 <int$$6); $i$$1 ++) {
                    de.pelreza.models.webapi.enums.IdentifierProperty identifierProperty$$1;
                    // A null string gives a null element. Any other string must match an
                    // IdentifierProperty constant name exactly, or Enum.valueOf throws
                    // IllegalArgumentException.
                    String string$$0 = parcel$$3 .readString();
                    if (string$$0 == null) {
                        identifierProperty$$1 = null;
                    } else {
                        identifierProperty$$1 = ((de.pelreza.models.webapi.enums.IdentifierProperty)Enum.valueOf(de.pelreza.models.webapi.enums.IdentifierProperty.class, string$$0));
                    }
                    list$$3 .add(identifierProperty$$1);
                }
            }
            InjectionUtil.setField(de.pelreza.models.webapi.model.v1.identifier.IdentifierModel.class, identifierModel$$3, "properties", list$$3);
            InjectionUtil.setField(WebapiModel.class, identifierModel$$3, "modelType", parcel$$3 .readString());
            // From here on, later entries in the same parcel that carry this id get this same
            // object.
            identityMap$$2 .put(identity$$2, identifierModel$$3);
            return identifierModel$$3;
        }
    }

    @Override
    public int describeContents() {
        // 0 states that the parcel holds no file descriptors.
        return  0;
    }

}
