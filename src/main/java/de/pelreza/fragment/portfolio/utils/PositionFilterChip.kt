/*
 * A Material chip that carries a string id next to its shown label.
 */
package de.pelreza.fragment.portfolio.utils

import android.content.Context

import com.google.android.material.chip.Chip

class PositionFilterChip(val internalId: String, context: Context?) :
    Chip(context)
