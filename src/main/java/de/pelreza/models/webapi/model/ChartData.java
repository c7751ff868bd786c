/*
 * Gson-mapped chart series for one notation and instrument over a chart period, held as a list of
 * timestamps and a list of values. Getters and setters pass the lists through without copying. A
 * key missing from the JSON leaves its field null.
 */
package de.pelreza.models.webapi.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChartData {

    @SerializedName("idNotation")
    private String idNotation;

    @SerializedName("idInstrument")
    private String idInstrument;

    @SerializedName("chartPeriod")
    private String chartPeriod;

    /**
     * Nothing here ties the lengths of timestamps and values together, so callers that pair them
     * by index must check both sizes.
     */
    @SerializedName("timestamps")
    private List<Long> timestamps;

    @SerializedName("values")
    private List<Double> values;

    public String getIdNotation() {
        return idNotation;
    }

    public void setIdNotation(String idNotation) {
        this.idNotation = idNotation;
    }

    public String getIdInstrument() {
        return idInstrument;
    }

    public void setIdInstrument(String idInstrument) {
        this.idInstrument = idInstrument;
    }

    public String getChartPeriod() {
        return chartPeriod;
    }

    public void setChartPeriod(String chartPeriod) {
        this.chartPeriod = chartPeriod;
    }

    public List<Long> getTimestamps() {
        return timestamps;
    }

    public void setTimestamps(List<Long> timestamps) {
        this.timestamps = timestamps;
    }

    public List<Double> getValues() {
        return values;
    }

    public void setValues(List<Double> values) {
        this.values = values;
    }
}
