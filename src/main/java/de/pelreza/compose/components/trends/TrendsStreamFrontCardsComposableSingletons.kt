/*
 * Holds twelve composable lambdas as object fields. Each is created once, on first access to the
 * object, by invoking a TrendsStreamFrontCards constructor, so callers reuse one instance instead
 * of allocating a lambda per composition.
 */
package de.pelreza.compose.components.trends

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal object TrendsStreamFrontCardsComposableSingletons {
  internal val lambda1: @Composable BoxScope.() -> Unit = TrendsStreamFrontCards1()

  internal val lambda2: @Composable () -> Unit = TrendsStreamFrontCards5()

  internal val lambda3: @Composable () -> Unit = TrendsStreamFrontCards6()

  internal val lambda4: @Composable () -> Unit = TrendsStreamFrontCards7()

  internal val lambda5: @Composable ColumnScope.() -> Unit = TrendsStreamFrontCards8()

  internal val lambda6: @Composable () -> Unit = TrendsStreamFrontCards9()

  internal val lambda7: @Composable () -> Unit = TrendsStreamFrontCards10()

  internal val lambda8: @Composable () -> Unit = TrendsStreamFrontCards11()

  internal val lambda9: @Composable ColumnScope.() -> Unit = TrendsStreamFrontCards12()

  /**
   * Field numbers and constructor numbers differ: lambda2 to lambda9 use constructors 5 to 12, and
   * lambda10 to lambda12 use 2 to 4.
   */
  internal val lambda10: @Composable () -> Unit = TrendsStreamFrontCards2()

  internal val lambda11: @Composable () -> Unit = TrendsStreamFrontCards3()

  internal val lambda12: @Composable () -> Unit = TrendsStreamFrontCards4()
}
