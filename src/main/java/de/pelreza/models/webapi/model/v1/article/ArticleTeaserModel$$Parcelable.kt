/*
 * Flattens an ArticleTeaserModel into an Android Parcel and rebuilds it from one. Parceler's
 * IdentityCollection makes sure each instance is written in full only once; later occurrences are
 * written as a back-reference. writeToParcel and CREATOR are the Parcelable entry points, and both
 * hand off to the static write and read. Those two walk the model's fields in one fixed order
 * through InjectionUtil reflection, and they pass nested models to their own $$Parcelable helpers
 * together with the same identity map. The parcel stores no field names, so read must take values
 * in exactly the order write put them down.
 */
package de.pelreza.models.webapi.model.v1.article

import android.os.Parcel
import android.os.Parcelable

import de.pelreza.models.commons.enums.NewsContentType
import de.pelreza.models.webapi.model.WebapiModel
import de.pelreza.models.webapi.model.v1.CustomerModel
import de.pelreza.models.webapi.model.v1.`CustomerModel$$Parcelable`
import de.pelreza.models.webapi.model.v1.CustomerPresentationModel
import de.pelreza.models.webapi.model.v1.`CustomerPresentationModel$$Parcelable`
import de.pelreza.models.webapi.model.v1.UrlModel
import de.pelreza.models.webapi.model.v1.`UrlModel$$Parcelable`
import de.pelreza.models.webapi.model.v1.identifier.IdentifierModel
import de.pelreza.models.webapi.model.v1.identifier.`IdentifierModel$$Parcelable`
import de.pelreza.models.webapi.model.v1.photo.PhotoModel
import de.pelreza.models.webapi.model.v1.photo.`PhotoModel$$Parcelable`
import de.pelreza.models.webapi.model.v1.video.VideoUrlModel
import de.pelreza.models.webapi.model.v1.video.`VideoUrlModel$$Parcelable`

import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

// Parceler wrapper that writes and reads the private fields of ArticleTeaserModel by reflection
open class `ArticleTeaserModel$$Parcelable`(private val articleTeaserModel: ArticleTeaserModel?) : Parcelable, ParcelWrapper<ArticleTeaserModel> {

    /**
     * Returns the wrapped model unchanged; for a wrapper built by CREATOR this is the instance
     * rebuilt by read.
     */
    override fun getParcel(): ArticleTeaserModel? {
        return articleTeaserModel
    }

    /**
     * Each top-level write starts with an empty IdentityCollection, so back-references only reach
     * objects written earlier in this same call.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        `ArticleTeaserModel$$Parcelable`.write(articleTeaserModel, dest, flags, IdentityCollection())
    }

    /**
     * Zero tells Android the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object {

        @JvmField @Suppress("unused")
        val CREATOR: Parcelable.Creator<`ArticleTeaserModel$$Parcelable`> =
                object : Parcelable.Creator<`ArticleTeaserModel$$Parcelable`> {
                    override fun createFromParcel(source: Parcel): `ArticleTeaserModel$$Parcelable`
                            = `ArticleTeaserModel$$Parcelable`(`ArticleTeaserModel$$Parcelable`.read(source, IdentityCollection()))

                    // Android fills the returned slots itself, so null entries are enough here.
                    override fun newArray(size: Int): Array<`ArticleTeaserModel$$Parcelable`?> = arrayOfNulls(size)
                }

        @JvmStatic
        fun write(articleTeaserModel: ArticleTeaserModel?, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
            // getKey gives -1 for an instance not yet seen; any other value means it was already
            // written, so only its key goes into the parcel.
            val key = identityMap.getKey(articleTeaserModel)
            if (key != -1) {
                parcel.writeInt(key)
            } else {
                // put registers the instance and returns its new key, which becomes the
                // serialization id that read picks up first.
                parcel.writeInt(identityMap.put(articleTeaserModel))
                // From here on the order of fields is a contract with read: inserting, removing or
                // reordering a write without mirroring it in read shifts every later value.
                parcel.writeString(InjectionUtil.getField<String>(String::class.java, ArticleTeaserModel::class.java, articleTeaserModel, "sourceId"))
                `IdentifierModel$$Parcelable`.write(InjectionUtil.getField<IdentifierModel>(IdentifierModel::class.java, ArticleTeaserModel::class.java, articleTeaserModel, "identifier"), parcel, flags, identityMap)
                parcel.writeString(InjectionUtil.getField<String>(String::class.java, ArticleTeaserModel::class.java, articleTeaserModel, "vmsID"))
                parcel.writeString(InjectionUtil.getField<String>(String::class.java, ArticleTeaserModel::class.java, articleTeaserModel, "teaserAbstract"))
                `PhotoModel$$Parcelable`.write(InjectionUtil.getField<PhotoModel>(PhotoModel::class.java, ArticleTeaserModel::class.java, articleTeaserModel, "teaserPhoto"), parcel, flags, identityMap)
                // Booleans travel as ints, true as 1 and false as 0; read turns them back with ==
                // 1.
                parcel.writeInt(if (InjectionUtil.getField<Boolean>(Boolean::class.javaPrimitiveType, ArticleTeaserModel::class.java, articleTeaserModel, "isPersonalized")) 1 else 0)
                `CustomerPresentationModel$$Parcelable`.write(InjectionUtil.getField<CustomerPresentationModel>(CustomerPresentationModel::class.java, ArticleTeaserModel::class.java, articleTeaserModel, "customerPresentation"), parcel, flags, identityMap)
                `VideoUrlModel$$Parcelable`.write(InjectionUtil.getField<VideoUrlModel>(VideoUrlModel::class.java, ArticleTeaserModel::class.java, articleTeaserModel, "videoUrlMp4"), parcel, flags, identityMap)
                parcel.writeInt(if (InjectionUtil.getField<Boolean>(Boolean::class.javaPrimitiveType, ArticleTeaserModel::class.java, articleTeaserModel, "isShowFullText")) 1 else 0)
                parcel.writeString(InjectionUtil.getField<String>(String::class.java, ArticleTeaserModel::class.java, articleTeaserModel, "sourceUrl"))
                parcel.writeString(InjectionUtil.getField<String>(String::class.java, ArticleTeaserModel::class.java, articleTeaserModel, "ctfIdentifierValue"))
                parcel.writeString(InjectionUtil.getField<String>(String::class.java, ArticleTeaserModel::class.java, articleTeaserModel, "datetime"))
                // The enum is written by constant name, so renaming a NewsContentType constant
                // makes older parcels fail in Enum.valueOf on read.
                val `field`: NewsContentType? = InjectionUtil.getField<NewsContentType>(NewsContentType::class.java, ArticleTeaserModel::class.java, articleTeaserModel, "newsContentType")
                parcel.writeString(if (`field` == null) null else `field`.name)
                // A nullable Long is written as a marker int followed by the value: null writes
                // only -1, while 42 writes 1 and then 42L.
                if (InjectionUtil.getField<Long>(Long::class.javaObjectType, ArticleTeaserModel::class.java, articleTeaserModel, "datetimeValue") == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(1)
                    parcel.writeLong(InjectionUtil.getField<Long>(Long::class.javaObjectType, ArticleTeaserModel::class.java, articleTeaserModel, "datetimeValue")!!.toLong())
                }
                parcel.writeInt(if (InjectionUtil.getField<Boolean>(Boolean::class.javaPrimitiveType, ArticleTeaserModel::class.java, articleTeaserModel, "isCtf")) 1 else 0)
                // The list uses the same marker scheme: null writes -1, and a list of two writes 2
                // followed by two UrlModel records, each of which may itself be a back-reference.
                if (InjectionUtil.getField(InjectionUtil.GenericType<List<UrlModel>>(), ArticleTeaserModel::class.java, articleTeaserModel, "urlList") == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(InjectionUtil.getField(InjectionUtil.GenericType<List<UrlModel>>(), ArticleTeaserModel::class.java, articleTeaserModel, "urlList").size)
                    val iterator: Iterator<*> = InjectionUtil.getField(InjectionUtil.GenericType<List<UrlModel>>(), ArticleTeaserModel::class.java, articleTeaserModel, "urlList").iterator()
                    while (iterator.hasNext()) {
                        val listItem: UrlModel? = iterator.next() as UrlModel?
                        `UrlModel$$Parcelable`.write(listItem, parcel, flags, identityMap)
                    }
                }
                parcel.writeString(InjectionUtil.getField<String>(String::class.java, ArticleTeaserModel::class.java, articleTeaserModel, "sourceName"))
                parcel.writeString(InjectionUtil.getField<String>(String::class.java, ArticleTeaserModel::class.java, articleTeaserModel, "headline"))
                parcel.writeString(InjectionUtil.getField<String>(String::class.java, ArticleTeaserModel::class.java, articleTeaserModel, "kicker"))
                `CustomerModel$$Parcelable`.write(InjectionUtil.getField<CustomerModel>(CustomerModel::class.java, ArticleTeaserModel::class.java, articleTeaserModel, "customer"), parcel, flags, identityMap)
                // modelType is looked up on WebapiModel rather than ArticleTeaserModel, because
                // that is the class the reflective access targets for this field.
                parcel.writeString(InjectionUtil.getField<String>(String::class.java, WebapiModel::class.java, articleTeaserModel, "modelType"))
            }
        }

        /**
         * Returns the instance already in the identity map when the id was seen before; otherwise
         * it builds a new model and fills it field by field.
         */
        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): ArticleTeaserModel? {
            var articleTeaserModel: ArticleTeaserModel?
            val serializationId: Int = parcel.readInt()
            if (identityMap.containsKey(serializationId)) {
                // An id that is known but only reserved means the object is still being built
                // further up the call chain, and Parceler treats this as a loop it cannot resolve.
                if (identityMap.isReserved(serializationId)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                articleTeaserModel = identityMap.get(serializationId) as ArticleTeaserModel?
            } else {
                var listItem: UrlModel?
                val id: Int = identityMap.reserve()
                // The empty model is registered under the reserved id before any field is read, so
                // a nested reader that meets a reference back to this teaser gets this same
                // instance.
                articleTeaserModel = ArticleTeaserModel()
                identityMap.put(id, articleTeaserModel)
                InjectionUtil.setField(ArticleTeaserModel::class.java, articleTeaserModel, "sourceId", parcel.readString())
                InjectionUtil.setField(ArticleTeaserModel::class.java, articleTeaserModel, "identifier", `IdentifierModel$$Parcelable`.read(parcel, identityMap))
                InjectionUtil.setField(ArticleTeaserModel::class.java, articleTeaserModel, "vmsID", parcel.readString())
                InjectionUtil.setField(ArticleTeaserModel::class.java, articleTeaserModel, "teaserAbstract", parcel.readString())
                InjectionUtil.setField(ArticleTeaserModel::class.java, articleTeaserModel, "teaserPhoto", `PhotoModel$$Parcelable`.read(parcel, identityMap))
                InjectionUtil.setField(ArticleTeaserModel::class.java, articleTeaserModel, "isPersonalized", parcel.readInt() == 1)
                InjectionUtil.setField(ArticleTeaserModel::class.java, articleTeaserModel, "customerPresentation", `CustomerPresentationModel$$Parcelable`.read(parcel, identityMap))
                InjectionUtil.setField(ArticleTeaserModel::class.java, articleTeaserModel, "videoUrlMp4", `VideoUrlModel$$Parcelable`.read(parcel, identityMap))
                InjectionUtil.setField(ArticleTeaserModel::class.java, articleTeaserModel, "isShowFullText", parcel.readInt() == 1)
                InjectionUtil.setField(ArticleTeaserModel::class.java, articleTeaserModel, "sourceUrl", parcel.readString())
                InjectionUtil.setField(ArticleTeaserModel::class.java, articleTeaserModel, "ctfIdentifierValue", parcel.readString())
                InjectionUtil.setField(ArticleTeaserModel::class.java, articleTeaserModel, "datetime", parcel.readString())
                val newsContentTypeName: String? = parcel.readString()
                // A null name restores a null enum; any other name must match a current
                // NewsContentType constant exactly.
                InjectionUtil.setField(ArticleTeaserModel::class.java, articleTeaserModel, "newsContentType", if (newsContentTypeName == null) null else java.lang.Enum.valueOf(NewsContentType::class.java, newsContentTypeName))
                // The marker int is read first and decides whether a long follows, mirroring the
                // -1/1 scheme in write.
                InjectionUtil.setField(ArticleTeaserModel::class.java, articleTeaserModel, "datetimeValue", if (parcel.readInt() < 0) null else parcel.readLong())
                InjectionUtil.setField(ArticleTeaserModel::class.java, articleTeaserModel, "isCtf", parcel.readInt() == 1)
                // A negative size stands for a null list; otherwise the loop counts size down and
                // reads that many UrlModel records, so 2 reads two items and stops at 0.
                var size: Int = parcel.readInt()
                val urlList: ArrayList<UrlModel?>?
                if (size < 0) {
                    urlList = null
                } else {
                    urlList = ArrayList(size)
                    while (size > 0) {
                        listItem = `UrlModel$$Parcelable`.read(parcel, identityMap)
                        urlList.add(listItem)
                        size--
                    }
                }

                InjectionUtil.setField(ArticleTeaserModel::class.java, articleTeaserModel, "urlList", urlList)
                InjectionUtil.setField(ArticleTeaserModel::class.java, articleTeaserModel, "sourceName", parcel.readString())
                InjectionUtil.setField(ArticleTeaserModel::class.java, articleTeaserModel, "headline", parcel.readString())
                InjectionUtil.setField(ArticleTeaserModel::class.java, articleTeaserModel, "kicker", parcel.readString())
                InjectionUtil.setField(ArticleTeaserModel::class.java, articleTeaserModel, "customer", `CustomerModel$$Parcelable`.read(parcel, identityMap))
                InjectionUtil.setField(WebapiModel::class.java, articleTeaserModel, "modelType", parcel.readString())
                // The finished model is stored again under the id read from the parcel, so later
                // back-references with that id resolve to it.
                identityMap.put(serializationId, articleTeaserModel)
            }

            return articleTeaserModel
        }
    }
}
