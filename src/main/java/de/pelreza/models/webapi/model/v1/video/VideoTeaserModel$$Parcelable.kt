/*
 * Copies a VideoTeaserModel to and from an Android Parcel through Parceler, reading and writing
 * its fields by name with InjectionUtil reflection. writeToParcel and CREATOR.createFromParcel are
 * the platform entry points. Each starts a fresh IdentityCollection and hands it to the static
 * write or read, which pass that same collection into the nested model writers and readers. The
 * collection gives every instance an integer key, so an object met again is written as its key
 * alone. write and read must walk the fields in exactly the same order, because the parcel carries
 * no field names.
 */
package de.pelreza.models.webapi.model.v1.video

import android.os.Parcel
import android.os.Parcelable
import de.pelreza.models.webapi.model.WebapiModel
import de.pelreza.models.webapi.model.v1.AdvertisementModel
import de.pelreza.models.webapi.model.v1.`AdvertisementModel$$Parcelable`
import de.pelreza.models.webapi.model.v1.CustomerPresentationModel
import de.pelreza.models.webapi.model.v1.`CustomerPresentationModel$$Parcelable`
import de.pelreza.models.webapi.model.v1.UrlModel
import de.pelreza.models.webapi.model.v1.`UrlModel$$Parcelable`
import de.pelreza.models.webapi.model.v1.identifier.IdentifierModel
import de.pelreza.models.webapi.model.v1.identifier.`IdentifierModel$$Parcelable`
import de.pelreza.models.webapi.model.v1.photo.PhotoModel
import de.pelreza.models.webapi.model.v1.photo.`PhotoModel$$Parcelable`
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/**
 * Holds either the model to be parcelled or the one rebuilt from a parcel, and getParcel hands it
 * back unchanged. It may be null.
 */
class `VideoTeaserModel$$Parcelable`(private var videoTeaserModel: VideoTeaserModel?) : Parcelable,
    ParcelWrapper<VideoTeaserModel> {

    /**
     * The flags are passed unchanged to every nested writer. The new IdentityCollection per call
     * means shared instances are detected only within this one model graph.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(videoTeaserModel, dest, flags, IdentityCollection())
    }

    override fun getParcel(): VideoTeaserModel? {
        return videoTeaserModel
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`VideoTeaserModel$$Parcelable`> = object : Parcelable.Creator<`VideoTeaserModel$$Parcelable`> {

            override fun createFromParcel(source: Parcel): `VideoTeaserModel$$Parcelable` {
                // Mirrors writeToParcel, which also starts from an empty collection, so the keys
                // read back follow the same numbering the writer used.
                return `VideoTeaserModel$$Parcelable`(read(source, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`VideoTeaserModel$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Writes the key first and then, only for an instance not yet in the collection, every
         * field. The caller's IdentityCollection is shared with the nested writers, so a model
         * reachable twice is serialised once.
         */
        @JvmStatic
        fun write(videoTeaserModel: VideoTeaserModel?, parcel: Parcel, flags: Int, identityCollection: IdentityCollection) {
            // An instance written before is only referenced by its identity key
            val key = identityCollection.getKey(videoTeaserModel)
            if (key != -1) {
                parcel.writeInt(key)
                return
            }
            // put registers the instance and returns its new key, which read uses to tell a fresh
            // instance from a repeated one.
            parcel.writeInt(identityCollection.put(videoTeaserModel))
            // From here the field order is the wire format: identifier, teaserAbstract,
            // teaserPhoto, customerPresentation, videoUrlMp4, videoUrlIframe, datetime,
            // videoSource, adModel, datetimeValue, urlList, sourceName, category, headline,
            // modelType. Field names are plain strings, so renaming a property in VideoTeaserModel
            // must be matched here and in read.
            `IdentifierModel$$Parcelable`.write(InjectionUtil.getField<IdentifierModel>(IdentifierModel::class.java as Class<IdentifierModel>, VideoTeaserModel::class.java as Class<Any>, videoTeaserModel, "identifier"), parcel, flags, identityCollection)
            parcel.writeString(InjectionUtil.getField<String>(String::class.java as Class<String>, VideoTeaserModel::class.java as Class<Any>, videoTeaserModel, "teaserAbstract"))
            `PhotoModel$$Parcelable`.write(InjectionUtil.getField<PhotoModel>(PhotoModel::class.java as Class<PhotoModel>, VideoTeaserModel::class.java as Class<Any>, videoTeaserModel, "teaserPhoto"), parcel, flags, identityCollection)
            `CustomerPresentationModel$$Parcelable`.write(InjectionUtil.getField<CustomerPresentationModel>(CustomerPresentationModel::class.java as Class<CustomerPresentationModel>, VideoTeaserModel::class.java as Class<Any>, videoTeaserModel, "customerPresentation"), parcel, flags, identityCollection)
            `VideoUrlModel$$Parcelable`.write(InjectionUtil.getField<VideoUrlModel>(VideoUrlModel::class.java as Class<VideoUrlModel>, VideoTeaserModel::class.java as Class<Any>, videoTeaserModel, "videoUrlMp4"), parcel, flags, identityCollection)
            `VideoUrlModel$$Parcelable`.write(InjectionUtil.getField<VideoUrlModel>(VideoUrlModel::class.java as Class<VideoUrlModel>, VideoTeaserModel::class.java as Class<Any>, videoTeaserModel, "videoUrlIframe"), parcel, flags, identityCollection)
            parcel.writeString(InjectionUtil.getField<String>(String::class.java as Class<String>, VideoTeaserModel::class.java as Class<Any>, videoTeaserModel, "datetime"))
            parcel.writeString(InjectionUtil.getField<String>(String::class.java as Class<String>, VideoTeaserModel::class.java as Class<Any>, videoTeaserModel, "videoSource"))
            `AdvertisementModel$$Parcelable`.write(InjectionUtil.getField<AdvertisementModel>(AdvertisementModel::class.java as Class<AdvertisementModel>, VideoTeaserModel::class.java as Class<Any>, videoTeaserModel, "adModel"), parcel, flags, identityCollection)
            // datetimeValue is looked up with the primitive long class, because a non-null Kotlin
            // Long property compiles to a primitive field.
            parcel.writeLong(InjectionUtil.getField<Long>(Long::class.javaPrimitiveType as Class<Long>, VideoTeaserModel::class.java as Class<Any>, videoTeaserModel, "datetimeValue"))
            // A null list is written as size -1, so read can restore null rather than an empty
            // list. Otherwise the size comes before the elements; for example, two URLs give 2
            // followed by two UrlModel entries.
            if (InjectionUtil.getField(InjectionUtil.GenericType<List<UrlModel>>(), VideoTeaserModel::class.java as Class<Any>, videoTeaserModel, "urlList") == null) {
                parcel.writeInt(-1)
            } else {
                parcel.writeInt(InjectionUtil.getField(InjectionUtil.GenericType<List<UrlModel>>(), VideoTeaserModel::class.java as Class<Any>, videoTeaserModel, "urlList").size)
                for (next in InjectionUtil.getField(InjectionUtil.GenericType<List<UrlModel>>(), VideoTeaserModel::class.java as Class<Any>, videoTeaserModel, "urlList")) {
                    `UrlModel$$Parcelable`.write(next, parcel, flags, identityCollection)
                }
            }
            parcel.writeString(InjectionUtil.getField<String>(String::class.java as Class<String>, VideoTeaserModel::class.java as Class<Any>, videoTeaserModel, "sourceName"))
            parcel.writeString(InjectionUtil.getField<String>(String::class.java as Class<String>, VideoTeaserModel::class.java as Class<Any>, videoTeaserModel, "category"))
            parcel.writeString(InjectionUtil.getField<String>(String::class.java as Class<String>, VideoTeaserModel::class.java as Class<Any>, videoTeaserModel, "headline"))
            // modelType is declared on WebapiModel, so it is looked up on that class instead of
            // VideoTeaserModel.
            parcel.writeString(InjectionUtil.getField<String>(String::class.java as Class<String>, WebapiModel::class.java as Class<Any>, videoTeaserModel, "modelType"))
        }

        /**
         * Returns the instance already built for this parcel when the key is known. Otherwise it
         * creates a new VideoTeaserModel and fills it field by field in the order write used.
         * Since it always creates a VideoTeaserModel, a subclass instance passed to write comes
         * back as a VideoTeaserModel.
         */
        @JvmStatic
        fun read(parcel: Parcel, identityCollection: IdentityCollection): VideoTeaserModel? {
            val readInt = parcel.readInt()
            if (identityCollection.containsKey(readInt)) {
                // A reserved key whose instance is still being built means a reference cycle
                return if (!identityCollection.isReserved(readInt)) {
                    identityCollection.get(readInt) as VideoTeaserModel?
                } else throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
            }
            // The empty model takes its slot in the collection before any nested model is read.
            // Its slot therefore comes ahead of theirs, matching the order in which write assigned
            // keys.
            val reserve = identityCollection.reserve()
            val videoTeaserModel = VideoTeaserModel()
            identityCollection.put(reserve, videoTeaserModel)
            // Each nested reader consumes exactly what its writer produced, so any mismatch here
            // shifts every later field.
            InjectionUtil.setField(VideoTeaserModel::class.java as Class<Any>, videoTeaserModel, "identifier", `IdentifierModel$$Parcelable`.read(parcel, identityCollection))
            InjectionUtil.setField(VideoTeaserModel::class.java as Class<Any>, videoTeaserModel, "teaserAbstract", parcel.readString())
            InjectionUtil.setField(VideoTeaserModel::class.java as Class<Any>, videoTeaserModel, "teaserPhoto", `PhotoModel$$Parcelable`.read(parcel, identityCollection))
            InjectionUtil.setField(VideoTeaserModel::class.java as Class<Any>, videoTeaserModel, "customerPresentation", `CustomerPresentationModel$$Parcelable`.read(parcel, identityCollection))
            InjectionUtil.setField(VideoTeaserModel::class.java as Class<Any>, videoTeaserModel, "videoUrlMp4", `VideoUrlModel$$Parcelable`.read(parcel, identityCollection))
            InjectionUtil.setField(VideoTeaserModel::class.java as Class<Any>, videoTeaserModel, "videoUrlIframe", `VideoUrlModel$$Parcelable`.read(parcel, identityCollection))
            InjectionUtil.setField(VideoTeaserModel::class.java as Class<Any>, videoTeaserModel, "datetime", parcel.readString())
            InjectionUtil.setField(VideoTeaserModel::class.java as Class<Any>, videoTeaserModel, "videoSource", parcel.readString())
            InjectionUtil.setField(VideoTeaserModel::class.java as Class<Any>, videoTeaserModel, "adModel", `AdvertisementModel$$Parcelable`.read(parcel, identityCollection))
            InjectionUtil.setField(VideoTeaserModel::class.java as Class<Any>, videoTeaserModel, "datetimeValue", parcel.readLong())
            // A negative size restores null, and any other size reads that many UrlModel entries;
            // a size of 0 gives an empty list.
            val listSize = parcel.readInt()
            val arrayList: ArrayList<UrlModel>?
            if (listSize < 0) {
                arrayList = null
            } else {
                arrayList = ArrayList(listSize)
                for (i in 0 until listSize) {
                    arrayList.add(`UrlModel$$Parcelable`.read(parcel, identityCollection))
                }
            }
            InjectionUtil.setField(VideoTeaserModel::class.java as Class<Any>, videoTeaserModel, "urlList", arrayList)
            InjectionUtil.setField(VideoTeaserModel::class.java as Class<Any>, videoTeaserModel, "sourceName", parcel.readString())
            InjectionUtil.setField(VideoTeaserModel::class.java as Class<Any>, videoTeaserModel, "category", parcel.readString())
            InjectionUtil.setField(VideoTeaserModel::class.java as Class<Any>, videoTeaserModel, "headline", parcel.readString())
            InjectionUtil.setField(WebapiModel::class.java as Class<Any>, videoTeaserModel, "modelType", parcel.readString())
            // Stores the finished model under the key taken from the parcel, so a later occurrence
            // of that key in this parcel returns this same object.
            identityCollection.put(readInt, videoTeaserModel)
            return videoTeaserModel
        }
    }
}
