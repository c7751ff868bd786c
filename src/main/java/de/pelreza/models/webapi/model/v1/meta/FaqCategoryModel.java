/*
 * One FAQ category together with its question-answer pairs, which Gson reads from FAQ_LIST.
 */
package de.pelreza.models.webapi.model.v1.meta;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.WebapiModel;

import java.util.List;

/**
 * FAQs of one category; the category is stored as the model type
 */
public class FaqCategoryModel extends WebapiModel {

    @SerializedName("FAQ_LIST")
    private List<QuestionAnswerModel> questionAnswerList;

    /**
     * The category has no field of its own: it is read from and written to the model type
     * inherited from WebapiModel, so setting the category also changes the model type.
     */
    public String getCategory() {
        return getModelType();
    }

    public void setCategory(String category) {
        setModelType(category);
    }

    public List<QuestionAnswerModel> getQuestionAnswerList() {
        return questionAnswerList;
    }

    public void setQuestionAnswerList(List<QuestionAnswerModel> questionAnswerList) {
        this.questionAnswerList = questionAnswerList;
    }
}
