/*
 * Holds a customer review as Gson maps it from JSON: reviewer name, age class, investor type,
 * photo, rating, date and text.
 */
package de.pelreza.models.webapi.model.v1.premium.landingpage;

import com.google.gson.annotations.SerializedName;
import de.pelreza.models.webapi.model.WebapiModel;
import de.pelreza.models.webapi.model.v1.photo.PhotoModel;

/**
 * A customer review on a premium landing page.
 */
public class PremiumReviewModel extends WebapiModel {
    @SerializedName("AGE_CLASS")
    private String ageClass;
    /**
     * Kept as the raw String from the response; nothing here parses it.
     */
    @SerializedName("DATE")
    private String date;
    @SerializedName("INVESTOR_TYPE")
    private String investorType;
    @SerializedName("NAME")
    private String name;
    @SerializedName("PHOTO")
    private PhotoModel photo;
    /**
     * A boxed Double, so a review without RATING gives null rather than 0.0. Callers that unbox it
     * must check for null first.
     */
    @SerializedName("RATING")
    private Double rating;
    @SerializedName("TEXT")
    private String text;

    public String getAgeClass() {
        return ageClass;
    }

    public String getDate() {
        return date;
    }

    public String getInvestorType() {
        return investorType;
    }

    public String getName() {
        return name;
    }

    public PhotoModel getPhoto() {
        return photo;
    }

    public Double getRating() {
        return rating;
    }

    public String getText() {
        return text;
    }
}
