/*
 * Flattens a ProfileInfo into an Android Parcel and rebuilds it, so a profile with its tags,
 * stats, social platforms and content tags can be put into Bundles or Intents. Each field is read
 * and written by name through InjectionUtil. Nested objects are handed to the matching Parcelable
 * helpers along with the same IdentityCollection. That collection gives each object a key, so an
 * instance met twice in one parcel is written once and read back as one object. The read order
 * must match the write order exactly.
 */
package de.pelreza.model.experts

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/**
 * Wraps one ProfileInfo, which may be null, for the Android Parcelable API. getParcel hands back
 * the wrapped instance.
 */
class `ProfileInfo$$Parcelable`(
        private var profileInfo: ProfileInfo?
) : Parcelable, ParcelWrapper<ProfileInfo> {

    override fun getParcel(): ProfileInfo? = profileInfo

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Starts a fresh IdentityCollection for each top-level write, so instances are shared only
     * within this one parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        `ProfileInfo$$Parcelable`.write(profileInfo, dest, flags, IdentityCollection())
    }

    @Suppress("UNCHECKED_CAST", "FunctionName")
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`ProfileInfo$$Parcelable`> = object : Parcelable.Creator<`ProfileInfo$$Parcelable`> {
            override fun newArray(size: Int): Array<`ProfileInfo$$Parcelable`?> {
                return arrayOfNulls(size)
            }

            // Mirrors writeToParcel and reads with its own new IdentityCollection, so keys line up
            // with those written in the same pass.
            override fun createFromParcel(source: Parcel): `ProfileInfo$$Parcelable` {
                return `ProfileInfo$$Parcelable`(read(source, IdentityCollection()))
            }
        }

        // Fields are written by reflection; read() must consume them in the same order.
        @JvmStatic
        fun write(value: ProfileInfo?, parcel: Parcel, parcelFlags: Int, identity: IdentityCollection) {
            // A key other than -1 means this instance was already written earlier in the parcel.
            // Only its key is written, and read() will return that earlier object. For example, a
            // second reference to the same ProfileInfo costs a single int.
            val id = identity.getKey(value)
            if (id != -1) {
                parcel.writeInt(id)
                return
            }

            // Registers the instance and writes its new key ahead of the fields. read() expects
            // this leading int before every record.
            parcel.writeInt(identity.put(value))
            parcel.writeString(InjectionUtil.getField(String::class.java, ProfileInfo::class.java, value, "idProfile"))
            parcel.writeInt(InjectionUtil.getField(Integer.TYPE, ProfileInfo::class.java, value, "numDepots") as Int)
            parcel.writeString(InjectionUtil.getField(String::class.java, ProfileInfo::class.java, value, "role"))
            // Writes the list with Java serialization instead of the list scheme used below, so
            // each KPI element must be Serializable or the write fails.
            parcel.writeSerializable(InjectionUtil.getField(InjectionUtil.GenericType<ArrayList<KPI>>(), ProfileInfo::class.java, value, "kpi"))
            parcel.writeString(InjectionUtil.getField(String::class.java, ProfileInfo::class.java, value, "shareableLink"))
            parcel.writeString(InjectionUtil.getField(String::class.java, ProfileInfo::class.java, value, "description"))
            parcel.writeInt(InjectionUtil.getField(Integer.TYPE, ProfileInfo::class.java, value, "f100IdUser") as Int)
            parcel.writeString(InjectionUtil.getField(String::class.java, ProfileInfo::class.java, value, "activatedAtISODate"))
            parcel.writeString(InjectionUtil.getField(String::class.java, ProfileInfo::class.java, value, "title"))
            // Booleans are stored as 1 or 0. read() treats only 1 as true.
            parcel.writeInt(if ((InjectionUtil.getField(java.lang.Boolean.TYPE, ProfileInfo::class.java, value, "isFollowed") as Boolean)) 1 else 0)
            // Lists use a size prefix. A null list writes -1 and nothing else, an empty list
            // writes 0, and a list of 2 tags writes 2 followed by two ExpertDetailTags records.
            // Each record shares the identity map.
            if (InjectionUtil.getField(InjectionUtil.GenericType<MutableList<ExpertDetailTags>>(), ProfileInfo::class.java, value, "tags") == null) {
                parcel.writeInt(-1)
            } else {
                parcel.writeInt((InjectionUtil.getField(InjectionUtil.GenericType<MutableList<ExpertDetailTags>>(), ProfileInfo::class.java, value, "tags") as MutableList<*>).size)
                for (item in InjectionUtil.getField(InjectionUtil.GenericType<MutableList<ExpertDetailTags>>(), ProfileInfo::class.java, value, "tags") as MutableList<*>) {
                    `ExpertDetailTags$$Parcelable`.write(item as ExpertDetailTags, parcel, parcelFlags, identity)
                }
            }
            // Stats is written inline through its own helper, which takes care of a null or
            // repeated stats object using the same identity map.
            `Stats$$Parcelable`.write(InjectionUtil.getField(Stats::class.java, ProfileInfo::class.java, value, "stats"), parcel, parcelFlags, identity)
            parcel.writeInt(InjectionUtil.getField(Integer.TYPE, ProfileInfo::class.java, value, "activatedAtTimestamp") as Int)
            parcel.writeString(InjectionUtil.getField(String::class.java, ProfileInfo::class.java, value, "profileSummaryPdfUrl"))
            parcel.writeInt(if ((InjectionUtil.getField(java.lang.Boolean.TYPE, ProfileInfo::class.java, value, "disabled") as Boolean)) 1 else 0)
            if (InjectionUtil.getField(InjectionUtil.GenericType<MutableList<SocialPlatform>>(), ProfileInfo::class.java, value, "socialPlatforms") == null) {
                parcel.writeInt(-1)
            } else {
                parcel.writeInt((InjectionUtil.getField(InjectionUtil.GenericType<MutableList<SocialPlatform>>(), ProfileInfo::class.java, value, "socialPlatforms") as MutableList<*>).size)
                for (item in InjectionUtil.getField(InjectionUtil.GenericType<MutableList<SocialPlatform>>(), ProfileInfo::class.java, value, "socialPlatforms") as MutableList<*>) {
                    `SocialPlatform$$Parcelable`.write(item as SocialPlatform, parcel, parcelFlags, identity)
                }
            }
            parcel.writeString(InjectionUtil.getField(String::class.java, ProfileInfo::class.java, value, "profileImageUrl"))
            // contentTags is the last field, so returning after its -1 marker skips nothing.
            if (InjectionUtil.getField(InjectionUtil.GenericType<List<TagDTO>>(), ProfileInfo::class.java, value, "contentTags") == null) {
                parcel.writeInt(-1)
                return
            }
            parcel.writeInt((InjectionUtil.getField(InjectionUtil.GenericType<List<TagDTO>>(), ProfileInfo::class.java, value, "contentTags") as List<*>).size)
            for (item in InjectionUtil.getField(InjectionUtil.GenericType<List<TagDTO>>(), ProfileInfo::class.java, value, "contentTags") as List<*>) {
                `TagDTO$$Parcelable`.write(item as TagDTO, parcel, parcelFlags, identity)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identity: IdentityCollection): ProfileInfo? {
            // Reads the key written by write(). A key already in the collection means this object
            // was fully or partly built earlier in the parcel.
            val id = parcel.readInt()
            // A key that is still only reserved points to an object whose fields are still being
            // read. It cannot be handed out, so reading stops with an exception.
            if (identity.containsKey(id)) {
                if (identity.isReserved(id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identity.get(id) as ProfileInfo?
            }

            // Reserves a slot and stores the empty instance there before any field is read. Nested
            // reads that run afterwards then see this object as registered.
            val reservation = identity.reserve()
            val profileInfo = ProfileInfo()

            identity.put(reservation, profileInfo)
            InjectionUtil.setField(ProfileInfo::class.java, profileInfo, "idProfile", parcel.readString())
            InjectionUtil.setField(ProfileInfo::class.java, profileInfo, "numDepots", parcel.readInt())
            InjectionUtil.setField(ProfileInfo::class.java, profileInfo, "role", parcel.readString())
            // Holds whatever readSerializable returns, so a list written as null reads back as
            // null.
            InjectionUtil.setField(ProfileInfo::class.java, profileInfo, "kpi", parcel.readSerializable() as ArrayList<*>?)
            InjectionUtil.setField(ProfileInfo::class.java, profileInfo, "shareableLink", parcel.readString())
            InjectionUtil.setField(ProfileInfo::class.java, profileInfo, "description", parcel.readString())
            InjectionUtil.setField(ProfileInfo::class.java, profileInfo, "f100IdUser", parcel.readInt())
            InjectionUtil.setField(ProfileInfo::class.java, profileInfo, "activatedAtISODate", parcel.readString())
            InjectionUtil.setField(ProfileInfo::class.java, profileInfo, "title", parcel.readString())
            // Any int other than 1 reads back as false, matching the 1 or 0 written above.
            InjectionUtil.setField(ProfileInfo::class.java, profileInfo, "isFollowed", parcel.readInt() == 1)
            val tagsSize: Int = parcel.readInt()
            val tmpTags: MutableList<ExpertDetailTags?>?
            tmpTags = if (tagsSize < 0) {
                null
            } else {
                // Pre-sizes the list from the written count and reads exactly that many records.
                // This keeps the parcel position in step for the fields that follow.
                val list = java.util.ArrayList<ExpertDetailTags?>(tagsSize)
                var i = 0
                while (i < tagsSize) {
                    list.add(`ExpertDetailTags$$Parcelable`.read(parcel, identity))
                    i++
                }
                list
            }
            InjectionUtil.setField(ProfileInfo::class.java, profileInfo, "tags", tmpTags)
            // Must come after the tags list and before activatedAtTimestamp, because that is the
            // order write() uses.
            InjectionUtil.setField(ProfileInfo::class.java, profileInfo, "stats", `Stats$$Parcelable`.read(parcel, identity))
            InjectionUtil.setField(ProfileInfo::class.java, profileInfo, "activatedAtTimestamp", parcel.readInt())
            InjectionUtil.setField(ProfileInfo::class.java, profileInfo, "profileSummaryPdfUrl", parcel.readString())
            InjectionUtil.setField(ProfileInfo::class.java, profileInfo, "disabled", parcel.readInt() == 1)
            val socialPlatformsSize: Int = parcel.readInt()
            val tmpSocialPlatforms: MutableList<SocialPlatform?>?
            tmpSocialPlatforms = if (socialPlatformsSize < 0) {
                null
            } else {
                val list = java.util.ArrayList<SocialPlatform?>(socialPlatformsSize)
                var i = 0
                while (i < socialPlatformsSize) {
                    list.add(`SocialPlatform$$Parcelable`.read(parcel, identity))
                    i++
                }
                list
            }
            InjectionUtil.setField(ProfileInfo::class.java, profileInfo, "socialPlatforms", tmpSocialPlatforms)
            InjectionUtil.setField(ProfileInfo::class.java, profileInfo, "profileImageUrl", parcel.readString())
            val contentTagsSize: Int = parcel.readInt()
            val tmpContentTags: MutableList<TagDTO?>?
            tmpContentTags = if (contentTagsSize < 0) {
                null
            } else {
                val list = java.util.ArrayList<TagDTO?>(contentTagsSize)
                var i = 0
                while (i < contentTagsSize) {
                    list.add(`TagDTO$$Parcelable`.read(parcel, identity))
                    i++
                }
                list
            }
            InjectionUtil.setField(ProfileInfo::class.java, profileInfo, "contentTags", tmpContentTags)
            // Stores the finished instance under the key from the parcel, so later references to
            // that key resolve to this object.
            identity.put(id, profileInfo)
            return profileInfo

        }
    }
}
