/*
 * Wrapper response whose "BOOK_LIST" array Gson turns into customer book models, one per array
 * element and in the same order; a missing key means a null list, not an empty one.
 */
package de.pelreza.models.webapi.model.v1.customer;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel;

import java.util.List;

public class CustomerBookListWrapperModel extends AbstractWebapiWrapperModel {

    @SerializedName("BOOK_LIST")
    private List<CustomerBookModel> bookList;

    public List<CustomerBookModel> getBookList() {
        return bookList;
    }

    public void setBookList(List<CustomerBookModel> bookList) {
        this.bookList = bookList;
    }
}
