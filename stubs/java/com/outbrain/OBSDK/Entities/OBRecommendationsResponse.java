// Stand-in for the Outbrain SDK (com.outbrain.outbrainsdk:outbrainsdk, not served; Outbrain is not called): the recommendations of one request.
package com.outbrain.OBSDK.Entities;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

public class OBRecommendationsResponse {
    private final ArrayList<OBRecommendation> all = new ArrayList<>();

    /** Reads {"recommendations": [ {...}, ... ]}. */
    public OBRecommendationsResponse(JSONObject json) {
        JSONArray list = json.optJSONArray("recommendations");
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject item = list.optJSONObject(i);
            if (item != null) all.add(new OBRecommendation(item));
        }
    }

    public ArrayList<OBRecommendation> getAll() { return all; }
}
