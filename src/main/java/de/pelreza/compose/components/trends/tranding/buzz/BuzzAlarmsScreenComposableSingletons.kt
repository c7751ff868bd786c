package de.pelreza.compose.components.trends.tranding.buzz

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import de.pelreza.R
import de.pelreza.compose.components.EmptyDataError
import de.pelreza.compose.theme.dist1x
import androidx.compose.ui.Modifier

/**
 * Shared composable lambda instances used by the buzz alarms screen.
 */
object BuzzAlarmsScreenComposableSingletons {
  /**
   * Empty state shown when there is no buzz alarm data.
   */
  internal var noBuzzAlarmDataError: @Composable () -> Unit = @Composable {
    // Takes no arguments, so every caller gets the same title, subtitle and image. Changing any of
    // these resource ids changes the empty state everywhere this shared lambda is used.
    EmptyDataError(
      title = R.string.trends_no_buzz_alarm_data_title,
      subtitle = R.string.trends_no_buzz_alarm_data_subtitle,
      image = R.drawable.buzz_alarm_error
    )
  }

  /**
   * List item spacer.
   */
  internal var spacerItem1: @Composable LazyItemScope.() -> Unit = @Composable { Spacer(Modifier.height(dist1x)) }

  /**
   * List item spacer.
   */
  internal var spacerItem2: @Composable LazyItemScope.() -> Unit = @Composable { Spacer(Modifier.height(dist1x)) }
}
