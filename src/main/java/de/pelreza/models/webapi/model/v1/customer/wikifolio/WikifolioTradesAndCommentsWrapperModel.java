/*
 * Holds one mixed ITEM_LIST typed as WebapiModel. Under Gson's default reflection each element is
 * built as a plain WebapiModel. Trade or comment fields are filled only if an adapter registered
 * for WebapiModel chooses the concrete class.
 */
package de.pelreza.models.webapi.model.v1.customer.wikifolio;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel;
import de.pelreza.models.webapi.model.WebapiModel;

import java.util.List;

public class WikifolioTradesAndCommentsWrapperModel extends AbstractWebapiWrapperModel
{
    @SerializedName("ITEM_LIST")
    private List<WebapiModel> itemList;

    /**
     * @return itemList
     */
    public List<WebapiModel> getItemList()
    {
        return itemList;
    }

    /**
     * @param itemList
     */
    public void setItemList(List<WebapiModel> itemList)
    {
        this.itemList = itemList;
    }

}
