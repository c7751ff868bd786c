// Stand-in for play-services-oss-licenses' OssLicensesMenuActivity (not served): a plain screen with the set title
// saying that the licences are those of the open-source libraries the build (pom.xml) declares.
package com.google.android.gms.oss.licenses;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class OssLicensesMenuActivity extends Activity {
    private static String activityTitle = "Open source licenses";

    public static void setActivityTitle(String title) { activityTitle = title; }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(activityTitle);
        TextView text = new TextView(this);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        text.setText(activityTitle + "\n\nThis app uses open source libraries under their own licences: "
                + "the libraries declared in the project's build file (pom.xml).");
        setContentView(text);
    }
}
