/*
 * Carries a single string under the JSON key AZID on top of the base wrapper fields, exposed
 * through a plain getter and setter.
 */
package de.pelreza.models.webapi.model.v1.device.web;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel;

public class AzidWrapperModel extends AbstractWebapiWrapperModel
{

    @SerializedName("AZID")
    private String azid;

    public String getAzid()
    {
        return azid;
    }

    public void setAzid(String azid)
    {
        this.azid = azid;
    }
}
