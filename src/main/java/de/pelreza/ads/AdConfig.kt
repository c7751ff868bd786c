/*
 * Holds the serializable settings for one ad slot: unit, type, optional position, an enabled flag,
 * a list of sizes, custom key-value dimensions, two labels taken from an advertisement model, and
 * four margins. Every setter changes this same instance and returns it, so calls chain after
 * construction, e.g. AdConfig(unit, type).adSizes(a).marginTop(8). equals and hashCode cover every
 * field, private ones included. Because the object stays mutable, changing it after it is used as
 * a hash key changes its hash.
 */
package de.pelreza.ads

import de.pelreza.models.webapi.model.v1.AdvertisementModel

import java.io.Serializable

class AdConfig(
    val adUnit: AdUnit,
    val adType: AdType,
    val adPosition: AdPosition? = null,
   val enabled: Boolean = true
) : Serializable {
    val adSizes: ArrayList<AdSize> = arrayListOf()
    /**
     * Each key maps to a one-element list holding the value's string form.
     */
    val dimensions: HashMap<String, List<String?>> = hashMapOf();
    private var dfpLabel: String? = null;
    private var dfpKeyword: String? = null;
    var adMarginStart = 0
        private set
    var adMarginEnd = 0
        private set
    var adMarginTop = 0
        private set
    var adMarginBottom = 0
        private set

    /**
     * Appends rather than replaces, so repeated calls accumulate sizes, duplicates included; nulls
     * are dropped, e.g. adSizes(A, null, B) adds A and B.
     */
    fun adSizes(vararg adSizes: AdSize?): AdConfig {
        this.adSizes.addAll(adSizes.filterNotNull())
        return this
    }

    /**
     * A null model resets both labels to null, overwriting any earlier values.
     */
    fun adModel(adModel: AdvertisementModel?): AdConfig {
        dfpLabel = adModel?.dfpLabel;
        dfpKeyword = adModel?.dfpKeyword;
        return this;
    }

    fun marginStart(margin: Int): AdConfig {
        adMarginStart = margin
        return this
    }

    fun marginEnd(margin: Int): AdConfig {
        adMarginEnd = margin
        return this
    }

    fun marginTop(margin: Int): AdConfig {
        adMarginTop = margin
        return this
    }

    fun marginBottom(margin: Int): AdConfig {
        adMarginBottom = margin
        return this
    }

    /**
     * A null value is ignored and keeps any existing entry for the key; a non-null value replaces
     * it, e.g. 5 is stored as ["5"].
     */
    fun addCustomDimension(key: String, value: Any?): AdConfig {
        if (value != null) dimensions[key] = listOf(value.toString());
        return this;
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Rejects null and any object of a different runtime class, subclasses included.
        if (javaClass != other?.javaClass) return false

        other as AdConfig

        if (adUnit != other.adUnit) return false
        if (adType != other.adType) return false
        if (adPosition != other.adPosition) return false
        if (enabled != other.enabled) return false
        // List equality depends on order, so the same sizes added in a different order compare
        // unequal.
        if (adSizes != other.adSizes) return false
        if (dimensions != other.dimensions) return false
        if (dfpLabel != other.dfpLabel) return false
        if (dfpKeyword != other.dfpKeyword) return false
        if (adMarginStart != other.adMarginStart) return false
        if (adMarginEnd != other.adMarginEnd) return false
        if (adMarginTop != other.adMarginTop) return false
        if (adMarginBottom != other.adMarginBottom) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the same fields as equals with multiplier 31, and nulls count as 0, so equal
        // configs hash equally.
        var result = adUnit.hashCode()
        result = 31 * result + adType.hashCode()
        result = 31 * result + (adPosition?.hashCode() ?: 0)
        result = 31 * result + enabled.hashCode()
        result = 31 * result + adSizes.hashCode()
        result = 31 * result + dimensions.hashCode()
        result = 31 * result + (dfpLabel?.hashCode() ?: 0)
        result = 31 * result + (dfpKeyword?.hashCode() ?: 0)
        result = 31 * result + adMarginStart
        result = 31 * result + adMarginEnd
        result = 31 * result + adMarginTop
        result = 31 * result + adMarginBottom
        return result
    }

}
