/*
 * Wraps the device favorites: the JSON array under the key VALUES is bound to favoriteItemList, a
 * list typed with the WebapiModel base class. The getter returns that list itself, which is null
 * if the key was absent.
 */
package de.pelreza.models.webapi.model.v1.device;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel;
import de.pelreza.models.webapi.model.WebapiModel;

import java.util.List;

public class DeviceFavoriteListWrapperModel extends AbstractWebapiWrapperModel
{
    @SerializedName("VALUES")
    private List<WebapiModel> favoriteItemList;

    public List<WebapiModel> getFavoriteItemList()
    {
        return favoriteItemList;
    }

    public void setFavoriteItemList(List<WebapiModel> favoriteItemList)
    {
        this.favoriteItemList = favoriteItemList;
    }
}
