/*
 * Wraps the list of times-and-sales rows from one web API response, which Gson reads from
 * TIMES_AND_SALES_ENTRY_LIST.
 */
package de.pelreza.models.webapi.model.v1.instrument;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel;

import java.util.List;

public class TimesAndSalesListWrapperModel extends AbstractWebapiWrapperModel {

    /**
     * The element type TimesAndSalesEntryModel tells Gson how to build each row. The list is null
     * when the key is absent.
     */
    @SerializedName("TIMES_AND_SALES_ENTRY_LIST")
    private List<TimesAndSalesEntryModel> timesAndSalesEntryList;

    public TimesAndSalesListWrapperModel() {
        super();
    }

    public List<TimesAndSalesEntryModel> getTimesAndSalesEntryList() {
        return timesAndSalesEntryList;
    }

    public void setTimesAndSalesEntryList(List<TimesAndSalesEntryModel> timesAndSalesEntryList) {
        this.timesAndSalesEntryList = timesAndSalesEntryList;
    }

}
