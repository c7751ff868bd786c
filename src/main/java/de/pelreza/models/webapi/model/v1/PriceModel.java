/*
 * Holds an instrument's price data as Gson decodes it from the web API. @SerializedName ties each
 * JSON key to a field, and Lombok's @Getter and @Setter supply the accessors. Most quantities come
 * twice: as a String and as a Double or Long whose key adds _R. PriceModel$$Parcelable creates
 * instances with the no-argument constructor and reaches these private fields by name.
 */
package de.pelreza.models.webapi.model.v1;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.v1.instrument.InstrumentModel;

import lombok.Getter;
import lombok.Setter;

/**
 * Price data of an instrument as delivered by the web API.
 */

@Getter
@Setter
public class PriceModel extends InstrumentModel {

    /**
     * Renaming a field here also needs the matching string in PriceModel$$Parcelable, which looks
     * fields up by name. The JSON key stays tied to the annotation, not the field name.
     */
    @SerializedName("PRICE")
    private String price;

    /**
     * A Double rather than a double, so a missing PRICE_R stays null instead of 0.0; the parcel
     * code writes a -1 marker for it.
     */
    @SerializedName("PRICE_R")
    private Double priceValue;

    @SerializedName("FIRST")
    private String firstPrice;

    @SerializedName("FIRST_R")
    private Double firstPriceValue;

    @SerializedName("HIGH")
    private String highPrice;

    @SerializedName("HIGH_R")
    private Double highPriceValue;

    @SerializedName("LOW")
    private String lowPrice;

    @SerializedName("LOW_R")
    private Double lowPriceValue;

    @SerializedName("PREVIOUS_LAST")
    private String previousLastPrice;

    @SerializedName("PREVIOUS_LAST_R")
    private Double previousLastPriceValue;

    @SerializedName("TOTAL_VOLUME")
    private String totalVolume;

    @SerializedName("TOTAL_VOLUME_R")
    private Double totalVolumeValue;

    @SerializedName("TOTAL_MONEY")
    private String totalMoney;

    @SerializedName("TOTAL_MONEY_R")
    private Double totalMoneyValue;

    @SerializedName("PERFORMANCE_PCT")
    private String performancePct;

    @SerializedName("PERFORMANCE_PCT_R")
    private Double performancePctValue;

    @SerializedName("PERFORMANCE_ABS")
    private String performanceAbs;

    @SerializedName("PERFORMANCE_ABS_R")
    private Double performanceAbsValue;

    @SerializedName("CODE_QUALITY_PRICE")
    private String codeQualityPrice;

    @SerializedName("CODE_MARKET")
    private String codeMarket;

    @SerializedName("UNIT")
    private String priceUnit;

    @SerializedName("UNIT_SHORT")
    private String priceUnitShort;

    @SerializedName("MONEY_UNIT")
    private String moneyUnit;

    @SerializedName("MONEY_UNIT_SHORT")
    private String moneyUnitShort;

    @SerializedName("VOLUME")
    private String volume;

    @SerializedName("VOLUME_R")
    private Double volumeValue;

    @SerializedName("VOLUME_UNIT")
    private String volumeUnit;

    @SerializedName("VOLUME_UNIT_SHORT")
    private String volumeUnitShort;

    @SerializedName("ID_NOTATION")
    private String idNotation;

    @SerializedName("EXTRIBUTOR")
    private String extributor;

    @SerializedName("DATETIME_PRICE")
    private String datetimePrice;

    /**
     * A Long, carried through parcels with writeLong behind the same -1 / 1 marker.
     */
    @SerializedName("DATETIME_PRICE_R")
    private Long datetimePriceValue;

    /**
     * These two keys are camelCase, unlike the upper-case keys used elsewhere in this class.
     */
    @SerializedName("marketOpeningTime")
    private Long marketOpeningTime;

    @SerializedName("marketClosingTime")
    private Long marketClosingTime;

    /**
     * Used by PriceModel$$Parcelable to create instances.
     */
    public PriceModel() {
    }
}
