// Stand-in for the Outbrain SDK (com.outbrain.outbrainsdk:outbrainsdk, not served; Outbrain is not called): ids the app adds to a widget's request.
package com.outbrain.OBSDK.SFWebView;

public interface SFWebViewParamsDelegate {
    String getExternalId();
    String getExternalSecondaryId();
    String getPubImpId();
}
