/*
 * Hosts the news summary screen for one instrument, identified by an ISIN and two optional extra
 * strings plus a flag for top AI news. Callers build the launch Intent with createIntent, which
 * writes every value under the keys in the companion object. onCreate reads them back under the
 * same keys and passes them to NewsSummaryScreen inside the app theme, so both sides must keep
 * using these keys.
 */
package de.pelreza.activity.news.summary

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import dagger.hilt.android.AndroidEntryPoint
import de.pelreza.compose.components.news.summary.NewsSummaryScreen
import de.pelreza.compose.theme.Finanzen100Theme

@AndroidEntryPoint
class NewsSummaryActivity: Hilt_NewsSummaryActivity() {

    companion object {


        /**
         * These keys are private, so createIntent is the only supported way to fill the extras
         * that onCreate reads.
         */
        private const val NEWS_SUMMARY_ISIN_KEY = "de.pelreza.key.extra.NEWS_SUMMARY_ISIN"
        private const val NEWS_SUMMARY_PL1_KEY = "de.pelreza.key.extra.NEWS_SUMMARY_PL1"
        private const val NEWS_SUMMARY_PL2_KEY = "de.pelreza.key.extra.NEWS_SUMMARY_PL2"
        private const val NEWS_SUMMARY_TOP_AI_KEY = "de.pelreza.key.extra.NEWS_SUMMARY_SHOW_TOP_AI_NEWS"

        /**
         * Helper function to create an intent for the news summary activity.
         */
        fun createIntent(context: Context, isin: String, pl1: String? = null, pl2: String? = null, showTopAiNews: Boolean = false): Intent {
            val intent = Intent(context, NewsSummaryActivity::class.java)
            intent.putExtra(NEWS_SUMMARY_ISIN_KEY, isin)
            // When pl1 or pl2 is left at its null default, a null String extra is still stored
            // under the key, and onCreate turns it into an empty string.
            intent.putExtra(NEWS_SUMMARY_PL1_KEY, pl1)
            intent.putExtra(NEWS_SUMMARY_PL2_KEY, pl2)
            intent.putExtra(NEWS_SUMMARY_TOP_AI_KEY, showTopAiNews)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing ISIN becomes an empty string rather than null, so NewsSummaryScreen always
        // gets a non-null value.
        val isin = intent.getStringExtra(NEWS_SUMMARY_ISIN_KEY) ?: ""
        // False matches the default in createIntent, so an Intent built elsewhere without this
        // extra behaves like the default call.
        val showTopAiNews = intent.getBooleanExtra(NEWS_SUMMARY_TOP_AI_KEY, false)
        val pl1 = intent.getStringExtra(NEWS_SUMMARY_PL1_KEY) ?: ""
        val pl2 = intent.getStringExtra(NEWS_SUMMARY_PL2_KEY) ?: ""

        setContent {
            Finanzen100Theme{
                NewsSummaryScreen(isin, showTopAiNews, pl1, pl2)
            }
         }
    }
}
