// Stand-in for the Outbrain SDK (com.outbrain.outbrainsdk:outbrainsdk, not served; Outbrain is not called): the heading text of a widget.
package com.outbrain.OBSDK.Viewability;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.outbrain.OBSDK.FetchRecommendations.OBRequest;

public class OBTextView extends TextView {
    private OBRequest obRequest;

    public OBTextView(Context context) { super(context); }

    public OBTextView(Context context, AttributeSet attrs) { super(context, attrs); }

    public OBRequest getObRequest() { return obRequest; }
    public void setObRequest(OBRequest request) { obRequest = request; }
}
