// Stand-in for the Outbrain SDK (com.outbrain.outbrainsdk:outbrainsdk, not served; Outbrain is not called): the recommendations widget under an article: a list of the recommendations fetched
// for the page (see Outbrain), each row its title and source. An organic row goes to the click listener, a paid one
// opens in the browser.
package com.outbrain.OBSDK.SFWebView;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.outbrain.OBSDK.Entities.OBRecommendation;
import com.outbrain.OBSDK.Entities.OBRecommendationsResponse;
import com.outbrain.OBSDK.FetchRecommendations.OBRequest;
import com.outbrain.OBSDK.FetchRecommendations.RecommendationsListener;
import com.outbrain.OBSDK.Outbrain;

public class SFWebViewWidget extends LinearLayout {
    private static SFWebViewParamsDelegate paramsDelegate;
    private final SFWebViewClickListener clickListener;
    private final boolean darkMode;

    public static void setParamsDelegate(SFWebViewParamsDelegate delegate) { paramsDelegate = delegate; }

    /**
     * This stub ignores widgetIndex and partnerKey and lists recommendations as plain text rows
     * fetched from the app's own API, while the Outbrain SDK's widget is a web view that loads its
     * feed from Outbrain.
     */
    public SFWebViewWidget(ViewGroup parent, String url, String widgetId, int widgetIndex, String partnerKey,
                           SFWebViewClickListener clickListener, boolean darkMode) {
        super(parent.getContext());
        this.clickListener = clickListener;
        this.darkMode = darkMode;
        setOrientation(VERTICAL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        OBRequest request = new OBRequest(url, widgetId);
        if (paramsDelegate != null && paramsDelegate.getExternalId() != null && !paramsDelegate.getExternalId().isEmpty()) {
            request.setExternalID(paramsDelegate.getExternalId());
        }
        Outbrain.fetchRecommendations(request, new RecommendationsListener() {
            @Override
            public void onOutbrainRecommendationsSuccess(OBRecommendationsResponse response) { show(response); }

            @Override
            public void onOutbrainRecommendationsFailure(Exception exception) { removeAllViews(); }
        });
    }

    private void show(OBRecommendationsResponse response) {
        removeAllViews();
        Context context = getContext();
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        for (OBRecommendation recommendation : response.getAll()) {
            TextView row = new TextView(context);
            row.setText(recommendation.getContent() + "\n" + recommendation.getSourceName());
            row.setTextColor(darkMode ? Color.WHITE : Color.BLACK);
            row.setPadding(pad, pad, pad, pad);
            row.setOnClickListener(v -> {
                String url = Outbrain.getUrl(recommendation);
                if (!recommendation.isPaid() && clickListener != null) clickListener.onOrganicClick(url);
                else context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            });
            addView(row);
        }
    }
}
