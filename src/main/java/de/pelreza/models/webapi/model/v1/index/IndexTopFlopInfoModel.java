/*
 * Top/flop summary for an index as Gson maps it from a response: a min and max value, counts of
 * constituents, top, flop and equal entries, one nested instrument, and a benchmark price and
 * position. All numbers use boxed types, so a key missing from the JSON leaves the field null
 * rather than 0. Getters hand these values back as they are.
 */
package de.pelreza.models.webapi.model.v1.index;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.WebapiModel;
import de.pelreza.models.webapi.model.v1.PriceModel;
import de.pelreza.models.webapi.model.v1.instrument.InstrumentModel;

public class IndexTopFlopInfoModel extends WebapiModel {

    /**
     * Because the type is Double and not double, a missing MIN_VALUE shows up as null, not as 0.0.
     */
    @SerializedName("MIN_VALUE")
    private Double minValue;

    @SerializedName("MAX_VALUE")
    private Double maxValue;

    /**
     * Unboxing a null count, as in int n = getNumberConstituents(), throws NullPointerException,
     * so compare with null first.
     */
    @SerializedName("NUMBER_CONSTITUENTS")
    private Integer numberConstituents;

    @SerializedName("NUMBER_TOP")
    private Integer numberTop;

    @SerializedName("NUMBER_FLOP")
    private Integer numberFlop;

    @SerializedName("NUMBER_EQUAL")
    private Integer numberEqual;

    /**
     * Nested object that Gson maps with its own key names. It stays null if INSTRUMENT is missing.
     */
    @SerializedName("INSTRUMENT")
    private InstrumentModel instrument;

    @SerializedName("BENCHMARK_PRICE")
    private PriceModel benchmarkPrice;

    /**
     * Boxed like the counts, so a missing BENCHMARK_POSITION stays null instead of turning into
     * position 0.
     */
    @SerializedName("BENCHMARK_POSITION")
    private Integer benchmarkPosition;

    public IndexTopFlopInfoModel() {
    }

    public Integer getNumberConstituents() {
        return numberConstituents;
    }

    public void setNumberConstituents(Integer numberConstituents) {
        this.numberConstituents = numberConstituents;
    }

    public Integer getNumberTop() {
        return numberTop;
    }

    public void setNumberTop(Integer numberTop) {
        this.numberTop = numberTop;
    }

    public Integer getNumberFlop() {
        return numberFlop;
    }

    public void setNumberFlop(Integer numberFlop) {
        this.numberFlop = numberFlop;
    }

    public Integer getNumberEqual() {
        return numberEqual;
    }

    public void setNumberEqual(Integer numberEqual) {
        this.numberEqual = numberEqual;
    }

    public Double getMinValue() {
        return minValue;
    }

    public void setMinValue(Double minValue) {
        this.minValue = minValue;
    }

    public Double getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(Double maxValue) {
        this.maxValue = maxValue;
    }

    public InstrumentModel getInstrument() {
        return instrument;
    }

    public void setInstrument(InstrumentModel instrument) {
        this.instrument = instrument;
    }

    public PriceModel getBenchmarkPrice() {
        return benchmarkPrice;
    }

    public void setBenchmarkPrice(PriceModel benchmarkPrice) {
        this.benchmarkPrice = benchmarkPrice;
    }

    public Integer getBenchmarkPosition() {
        return benchmarkPosition;
    }

    public void setBenchmarkPosition(Integer benchmarkPosition) {
        this.benchmarkPosition = benchmarkPosition;
    }
}
