/*
 * Opens the stockreport purchase flow: it sets a data-bound layout and closes at once when the
 * launching intent has no "params" extra. Otherwise, on first creation only, it passes that extra
 * to a new StockreportPurchaseFragment in R.id.fragmentContainer.
 */
package de.pelreza.activity.stockreport

import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import de.pelreza.R
import de.pelreza.fragment.stockreport.purchase.StockreportPurchaseFragment

class StockreportPurchaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_stockreport_purchase)

        val params = intent?.extras?.get("params")
        // finish() does not end this method, so the return is what keeps the fragment from being
        // added.
        if (params == null) {
            finish()
            Log.e("F100", "Can not start stockreport purchase without params!")
            return
        }

        if (savedInstanceState == null) {
            val fragment = StockreportPurchaseFragment().apply {
                arguments = Bundle().apply {
                    // The parcelable is copied under the same "params" key it arrived with.
                    intent?.extras?.let { bundle ->
                        putParcelable("params", bundle.getParcelable("params"))
                    }
                }
            }

            supportFragmentManager.beginTransaction().apply {
                add(R.id.fragmentContainer, fragment)
                commit()
            }
        }
    }

}
