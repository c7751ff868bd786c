/*
 * Shows the notification rationale screen in a full-screen window and reports RESULT_OK to the
 * caller when its button is pressed. The button is the intended exit, because the back key handler
 * is overridden with an empty body.
 */
package de.pelreza.activity.permission

import android.app.Activity
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.remember
import androidx.core.view.WindowCompat

@Deprecated("legacy")
class PostPushRationaleActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Content is drawn behind the system bars instead of being inset below them.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen's decor limits, adding to
        // the edge-to-edge layout above.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )

        setContent {
            val activity = this

            // Keyed on the activity, the same lambda instance is kept across recompositions.
            val buttonCallback = remember(activity) {
                {
                    // The result is set before finish so that it is delivered to the caller.
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                }
            }

            PostPushRationale(buttonCallback)
        }
    }

    /**
     * With an empty body and no super call, a back press neither finishes the activity nor sets a
     * result.
     */
    @Suppress("DeprecatedCallableAddReplaceWith")
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        //do nothing
    }
}
