/*
 * Lets a VideoUrlModel travel through an Android Parcel as an identity int followed by three
 * strings: mimeType, url and the inherited modelType. writeToParcel and CREATOR each create a
 * fresh IdentityCollection and call the companion write and read. When the same instance was
 * already written to this parcel, write emits only its id, and read returns the earlier instance
 * for that id.
 */
package de.pelreza.models.webapi.model.v1.video

import android.os.Parcel
import android.os.Parcelable

import de.pelreza.models.webapi.model.WebapiModel

import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

open class `VideoUrlModel$$Parcelable`(private val videoUrlModel: VideoUrlModel?) : Parcelable, ParcelWrapper<VideoUrlModel> {

    override fun getParcel(): VideoUrlModel? {
        return videoUrlModel
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(videoUrlModel, dest, flags, IdentityCollection())
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<`VideoUrlModel$$Parcelable`> = object : Parcelable.Creator<`VideoUrlModel$$Parcelable`> {

            override fun createFromParcel(source: Parcel): `VideoUrlModel$$Parcelable` {
                return `VideoUrlModel$$Parcelable`(`VideoUrlModel$$Parcelable`.read(source, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`VideoUrlModel$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun write(videoUrlModel: VideoUrlModel?, parcel: Parcel, flags: Int, identityCollection: IdentityCollection) {
            // -1 means not yet written; any other id is written alone as a back reference.
            val id = identityCollection.getKey(videoUrlModel)
            if (id != -1) {
                parcel.writeInt(id)
                return
            }
            parcel.writeInt(identityCollection.put(videoUrlModel))
            // The string order here must match read exactly: mimeType, url, modelType.
            parcel.writeString(InjectionUtil.getField(String::class.java, VideoUrlModel::class.java, videoUrlModel, "mimeType"))
            parcel.writeString(InjectionUtil.getField(String::class.java, VideoUrlModel::class.java, videoUrlModel, "url"))
            parcel.writeString(InjectionUtil.getField(String::class.java, WebapiModel::class.java, videoUrlModel, "modelType"))
        }


        @JvmStatic
        fun read(parcel: Parcel, identityCollection: IdentityCollection): VideoUrlModel? {
            val key = parcel.readInt()
            if (identityCollection.containsKey(key)) {
                // A key that is reserved but not yet filled signals an instance loop, so reading
                // stops with an exception.
                if (identityCollection.isReserved(key)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityCollection.get(key) as VideoUrlModel?
            } else {
                // The new instance is registered under a reserved id before its strings are read,
                // then stored again under the stream's key once it is complete.
                val id = identityCollection.reserve()
                val videoUrlModel = VideoUrlModel()
                identityCollection.put(id, videoUrlModel)
                InjectionUtil.setField(VideoUrlModel::class.java, videoUrlModel, "mimeType", parcel.readString())
                InjectionUtil.setField(VideoUrlModel::class.java, videoUrlModel, "url", parcel.readString())
                InjectionUtil.setField(WebapiModel::class.java, videoUrlModel, "modelType", parcel.readString())
                identityCollection.put(key, videoUrlModel)
                return videoUrlModel
            }
        }
    }
}
