/*
 * Wraps the PERFORMANCE object for Gson, alongside the wrapper base fields. The nested
 * PerformanceModel is null if the response has no PERFORMANCE key.
 */
package de.pelreza.models.webapi.model.v1;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel;

public class PerformanceWrapperModel extends AbstractWebapiWrapperModel {

    @SerializedName("PERFORMANCE")
    private PerformanceModel performance;

    public PerformanceModel getPerformance() {
        return performance;
    }

    public void setPerformance(PerformanceModel performance) {
        this.performance = performance;
    }
}
