// Stand-in for the Outbrain SDK (com.outbrain.outbrainsdk:outbrainsdk, not served; Outbrain is not called): the list row that holds the widget.
package com.outbrain.OBSDK.SFWebView;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class SFWebViewWidgetViewHolder extends RecyclerView.ViewHolder {
    public SFWebViewWidgetViewHolder(SFWebViewWidget widget) {
        super(detached(widget));
    }

    private static SFWebViewWidget detached(SFWebViewWidget widget) {
        if (widget != null && widget.getParent() instanceof ViewGroup) ((ViewGroup) widget.getParent()).removeView(widget);
        return widget;
    }
}
