/*
 * Lays out child composables left to right in rows, and starts a new row when the next child would
 * pass the maximum width, up to numberOfRows rows. A measure policy is kept across recompositions
 * and rebuilt when a spacing, the row limit or the alignment changes. It first measures the
 * children in order and groups them into rows, then places each row from its aligned start.
 */
package de.pelreza.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Dp

import de.pelreza.compose.theme.dist05x
import de.pelreza.compose.theme.dist1x

@Composable
fun WrappingTagsRow(
    modifier: Modifier = Modifier,
    verticalSpacing: Dp = dist1x,
    horizontalSpacing: Dp = dist05x,
    numberOfRows: Int = Int.MAX_VALUE,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    content: @Composable () -> Unit
) {
    val measurePolicy = remember(numberOfRows, horizontalSpacing, verticalSpacing, horizontalAlignment) {
        MeasurePolicy { measurables, constraints ->
            val rows = mutableListOf<List<Placeable>>()
            var currentRow = mutableListOf<Placeable>()

            var contentHeight = 0
            var currentRowWidth = 0
            var currentRowHeight = 0

            var numRows = 0

            var placedItems = 0
            // A row is counted only when a later item forces a break. Once numRows reaches
            // numberOfRows, the loop stops, and the row just opened by that item is never added.
            // With no children or a limit of zero, the height is 0.
            while (placedItems < measurables.size && numRows < numberOfRows) {
                val measurable = measurables[placedItems]
                // Each child is measured against the parent's full constraints, not against the
                // width left in the row.
                val placeable = measurable.measure(constraints)
                // An item that does not fit starts a new row, unless the current row is still empty
                if (currentRow.isEmpty() ||
                    currentRowWidth + placeable.width <= constraints.maxWidth
                ) {
                    currentRow.add(placeable)
                    // The width keeps one trailing spacing after every item, including the first
                    // item of a new row, so the fit check above adds only the new item's width.
                    currentRowWidth += placeable.width + horizontalSpacing.roundToPx()
                    currentRowHeight = maxOf(currentRowHeight, placeable.height)
                } else {
                    // With maxWidth 300 and 8 px spacing, three 100 px items give widths of 108
                    // and then 216. Since 216 + 100 = 316 > 300, the third item opens a new row
                    // here.
                    rows.add(currentRow)
                    currentRow = mutableListOf(placeable)

                    contentHeight += currentRowHeight + verticalSpacing.roundToPx()
                    currentRowWidth = placeable.width + horizontalSpacing.roundToPx()
                    currentRowHeight = placeable.height

                    numRows++
                }

                // The open row is committed only after the last child; otherwise it waits for a
                // break.
                if (placedItems == measurables.size - 1 && numRows < numberOfRows) {
                    rows.add(currentRow)
                    contentHeight += currentRowHeight
                }

                placedItems++
            }

            val layoutHeight = contentHeight
            // The layout always takes the full maximum width, and the alignment offsets are
            // measured against it.
            val layoutWidth = constraints.maxWidth

            layout(layoutWidth, layoutHeight) {
                var yPosition = 0

                rows.forEach { row ->
                    val rowWidth = row.sumOf { it.width }

                    val xPosition = when {
                        // Alignment is matched by equality, so any other horizontal alignment
                        // starts at 0.
                        horizontalAlignment == Alignment.Start -> 0
                        horizontalAlignment == Alignment.CenterHorizontally -> {
                            // At width 300, with items of 80 and 100 and 8 px spacing, x = (300 -
                            // 180 - 8) / 2 = 56. For a single item, both branches give the same
                            // value.
                            if (row.size > 1) {
                                (layoutWidth - rowWidth - horizontalSpacing.roundToPx() * (row.size - 1)) / 2
                            } else {
                                (layoutWidth - rowWidth) / 2
                            }
                        }
                        // In the same example, end alignment starts at 300 - 180 - 8 = 112, so the
                        // last item is flush right.
                        horizontalAlignment == Alignment.End -> layoutWidth - rowWidth - horizontalSpacing.roundToPx() * (row.size - 1)
                        else -> 0
                    }

                    var currentXPosition = xPosition

                    // placeRelative mirrors x in right-to-left layouts.
                    row.forEach { placeable: Placeable ->
                        placeable.placeRelative(currentXPosition, yPosition)
                        currentXPosition += placeable.width + horizontalSpacing.roundToPx()
                    }
                    yPosition += row.maxOf { it.height } + verticalSpacing.roundToPx()
                }
            }
        }
    }
    Layout(
        content = content,
        modifier = modifier,
        measurePolicy = measurePolicy
    )
}
