/*
 * Gson binding for one tool entry; the "TOOL_TYPE" string is matched against the constants of the
 * Tool enum when the JSON is read.
 */
package de.pelreza.models.webapi.model.v1;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.enums.Tool;
import de.pelreza.models.webapi.model.WebapiModel;

public class ToolModel extends WebapiModel {

    @SerializedName("TOOL_TYPE")
    private Tool toolType;

    public Tool getToolType() {
        return toolType;
    }

    public void setToolType(Tool toolType) {
        this.toolType = toolType;
    }
}
