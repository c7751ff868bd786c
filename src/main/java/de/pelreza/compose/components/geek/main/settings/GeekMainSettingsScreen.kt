/*
 * Renders a scrollable developer-settings menu from a fixed list of entries, each row showing its
 * own title and color. Tapping a row passes that entry's route destination string to the caller's
 * onNavigate callback, so the screen holds no navigation state of its own.
 */
package de.pelreza.compose.components.geek.main.settings

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import de.pelreza.compose.components.geek.GeekMenuTextItem
import de.pelreza.compose.components.geek.GeekRoute
import de.pelreza.compose.theme.blueDark
import de.pelreza.compose.theme.blueRegular15
import de.pelreza.compose.theme.cream
import de.pelreza.compose.theme.lightBlue600
import de.pelreza.compose.theme.redRegular
import de.pelreza.compose.theme.wikifolioGreen

/**
 * List order is the on-screen order; the divider check reads the list size, so adding or removing
 * entries needs no other change.
 */
private val geekMainSettingsItems = listOf(
    GeekMainSettingsItem(blueRegular15, "Network", GeekRoute.Main.Network),
    GeekMainSettingsItem(Color(0xFFED7937), "Firebase", GeekRoute.Main.Firebase),
    GeekMainSettingsItem(Color(0xFFEDD5E8), "Tealium", GeekRoute.Main.Tealium),
    GeekMainSettingsItem(cream, "Advertisement Settings", GeekRoute.Main.AdsSettings),
    GeekMainSettingsItem(Color(0xFFFFD4F6), "Trends", GeekRoute.Main.Trends),
    GeekMainSettingsItem(Color(0xFF208D00), "Experts", GeekRoute.Main.Experts),
    GeekMainSettingsItem(Color.Black, "CleverPush", GeekRoute.Main.CleverPush),
    GeekMainSettingsItem(blueDark, "Premium Settings", GeekRoute.Main.Premium),
    GeekMainSettingsItem(Color(0xFFCC7722), "Login Settings", GeekRoute.Main.LoginSettings),
    GeekMainSettingsItem(redRegular, "Article Tools", GeekRoute.Main.ArticleTools),
    GeekMainSettingsItem(wikifolioGreen, "SourcePoint Consent", GeekRoute.Main.SourcePoint),
    GeekMainSettingsItem(lightBlue600, "Game Tools", GeekRoute.Main.GameTools),
    GeekMainSettingsItem(blueDark, "Company Logo Settings", GeekRoute.Main.CompanyLogoSettings)
)

@Composable
internal fun GeekMainSettingsScreen(
    onNavigate: (String) -> Unit
) {
    LazyColumn {
        // Rows are read by index so each position can be compared with the last index.
        items(geekMainSettingsItems.size) { index ->
            val item = geekMainSettingsItems[index]
            GeekMenuTextItem(text = item.title, color = item.color) {
                onNavigate(item.route.dest)
            }

            // Dividers go only between rows: with 13 entries, indices 0 to 11 get one and index 12
            // does not.
            if (index < geekMainSettingsItems.size - 1) {
                Divider()
            }
        }
    }
}
