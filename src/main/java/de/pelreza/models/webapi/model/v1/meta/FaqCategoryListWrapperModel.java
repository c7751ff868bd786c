/*
 * Holds the FAQs of one page: Gson reads FAQ_CATEGORY_LIST into FaqCategoryModel entries, each
 * naming its category through the model type and carrying its own question-answer list.
 */
package de.pelreza.models.webapi.model.v1.meta;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel;

import java.util.List;

/**
 * FAQs for one page, divided into categories
 */
public class FaqCategoryListWrapperModel extends AbstractWebapiWrapperModel {

    @SerializedName("FAQ_CATEGORY_LIST")
    private List<FaqCategoryModel> faqCategoryList;

    public List<FaqCategoryModel> getFaqCategoryList() {
        return faqCategoryList;
    }

    public void setFaqCategoryList(List<FaqCategoryModel> faqCategoryList) {
        this.faqCategoryList = faqCategoryList;
    }
}
