/*
 * Shows a stock report web page for one instrument in a fragment chosen by ISIN. onPreInit copies
 * the name, WKN and ISIN extras from the launching intent into fields, and decodes a Base64 ISIN
 * when no plain one is given. onCreate then builds StockReportProWebviewFragment from whatever
 * isin holds at that moment.
 */
package de.pelreza.activity.stockreport

import android.content.Intent
import android.os.Bundle
import android.util.Base64

import de.pelreza.activity.AbstractRootActivity
import de.pelreza.activity.ActivityConfig
import de.pelreza.activity.NavigationItem
import de.pelreza.fragment.StockReportProWebviewFragment

class StockReportWebviewActivity : AbstractRootActivity() {
  private val viewCount = 4

  private var name: String? = null
  private var wkn: String? = null
  private var isin: String? = null
  /**
   * Holds the Base64 form of the ISIN; it is only used as a fallback source for isin.
   */
  private var hashedIsin: String? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    this.toolBarHelper.setLogo(de.pelreza.R.drawable.arp_logo)
    // replace swaps out any fragment already in the pane, so the placeholder never ends up holding
    // two report fragments.
    supportFragmentManager.beginTransaction()
      .replace(
        de.pelreza.R.id.pane_placeholder,
        StockReportProWebviewFragment.create(isin)
      )
      .commit()
  }

  override fun onPreInit(intent: Intent?) {
    intent?.let {
      if (it.hasExtra("de.pelreza.key.extra.NAME")) {
        name = it.getStringExtra("de.pelreza.key.extra.NAME")
      }
      if (it.hasExtra("de.pelreza.key.extra.WKN")) {
        wkn = it.getStringExtra("de.pelreza.key.extra.WKN")
      }
      // Read without a hasExtra check, so a missing ISIN extra leaves isin null and lets the
      // Base64 fallback below apply.
      isin = it.getStringExtra("de.pelreza.key.extra.ISIN")

      hashedIsin = it.getStringExtra("de.pelreza.key.extra.KEY_EXTRA_HASHED_ISIN")
      // Fall back to the Base64-encoded ISIN when no plain ISIN was passed
      if (isin.isNullOrBlank() && !hashedIsin.isNullOrBlank()) {
        hashedIsin?.let { base64 ->
          val asBytes = Base64.decode(base64.toByteArray(), Base64.NO_WRAP)
          this.isin = String(asBytes)
        }
      }
    }
  }

  override fun getNavigationItem(): NavigationItem? {
    return null
  }

  override fun getActionBarTitleResId(): Int {
    return 0
  }

  override fun getContentViewResId(): Int {
    return de.pelreza.R.layout.activity_stock_report_webview
  }

  override fun getThemeResId(): Int {
    return de.pelreza.R.style.F100_Theme_stock_report
  }

  override fun getActivityConfig(): Int {
    return ActivityConfig.ORIENTATION_CHECK_BY_RESOURCE or ActivityConfig.THEME_BY_RES_ID or ActivityConfig.ACTIONBAR_UP_TO_FINISH
  }

  companion object
}
