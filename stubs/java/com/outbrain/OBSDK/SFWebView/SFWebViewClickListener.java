// Stand-in for the Outbrain SDK (com.outbrain.outbrainsdk:outbrainsdk, not served; Outbrain is not called): clicks on organic (non-paid) recommendations of a widget.
package com.outbrain.OBSDK.SFWebView;

public interface SFWebViewClickListener {
    void onOrganicClick(String url);
}
