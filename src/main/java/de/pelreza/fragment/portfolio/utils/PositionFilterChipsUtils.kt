/*
 * Builds one filter chip per distinct position category in a chip group and keeps a shared
 * observable list of selected category ids in step with the chips' checked state. refreshChips
 * turns the positions into (id, label) pairs, replaces all chips, restores earlier selections from
 * currentFilterIds, and wires each chip so that checking it adds its id to filters and closing it
 * removes the id. currentCheckedChips reads the selection back from the group's checked ids.
 */
package de.pelreza.fragment.portfolio.utils

import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton

import androidx.core.view.children

import com.github.mikephil.charting.utils.Utils
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipDrawable
import com.google.android.material.chip.ChipGroup

import de.pelreza.R
import de.pelreza.enums.DepotPositionType
import de.pelreza.model.Identifier
import de.pelreza.models.webapi.model.WebapiModel
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioPositionModel
import de.pelreza.models.webapi.model.v1.instrument.InstrumentModel
import de.pelreza.utils.ObservableList
import de.pelreza.utils.models.certificateTypes

object PositionFilterChipsUtils {
    /**
     * Positions of other kinds, and portfolio positions without an identifier, produce no pair; a
     * null positions list leaves the group's existing chips untouched.
     */
    fun refreshChips(
        chipGroup: ChipGroup,
        positions: List<WebapiModel>?,
        currentFilterIds: List<String?>,
        currentSortingIsCustom: Boolean,
        filters: ObservableList<String>
    ) {
        val context = chipGroup.context
        // The chain maps each position, collapses duplicates with toSet (Pairs compare both id and
        // label), drops the null results with filterIsInstance and sorts by label, so chips appear
        // in alphabetical label order.
        val filterSet = positions?.map { model ->
            if (DepotPositionType.getBy(model.modelType) == DepotPositionType.PORTFOLIO) {
                val portfolioPosition = model as PortfolioPositionModel
                val identifier = portfolioPosition.identifier
                if (identifier != null) {
                    val specificFilterIdentifier = Identifier.create(portfolioPosition.identifier.entityType, identifier.entityValue)
                    // All certificate entity types share the single id CERTIFICATE_ALL, so two
                    // positions of different certificate types still yield one chip.
                    if (certificateTypes.contains(portfolioPosition.identifier.entityType)) {
                        val pluralNameResId: Int =
                            Identifier.create("CERTIFICATE_ALL", identifier.entityValue).type.pluralNameResId
                        return@map Pair("CERTIFICATE_ALL", context?.getString(pluralNameResId))
                    } else if (specificFilterIdentifier != null) {
                        val pluralNameResId =
                            Identifier.create(portfolioPosition.identifier.entityType, identifier.entityValue).type.pluralNameResId
                        return@map Pair(identifier.entityType, context?.getString(pluralNameResId))
                    } else {
                        return@map Pair(identifier.entityType, context?.getString(R.string.expired_securities))
                    }
                } else return@map null
            } else if (DepotPositionType.getBy(model.modelType) == DepotPositionType.COMMENT && currentSortingIsCustom) {
                return@map Pair(model.modelType, context?.getString(R.string.comments))
            } else if (model is InstrumentModel) {
                val pluralNameResId =
                    Identifier.create(model.identifier.entityType, model.identifier.entityValue)?.type?.pluralNameResId
                        ?: R.string.expired_securities
                return@map Pair(model.identifier.entityType, context?.getString(pluralNameResId))
            } else return@map null
        }?.toSet()?.filterIsInstance<Pair<String, String>>()
            ?.sortedBy { it.second } // Toggle filter only if there are atleast two different instrument types
        if (filterSet != null) {
            chipGroup.removeAllViews()
            // Example: two stock positions and one bond give two pairs and two chips; stock
            // positions alone give one pair, so the group stays empty after removeAllViews.
            if (filterSet.size > 1) {
                for ((i, pair) in filterSet.withIndex()) {
                    val chip = PositionFilterChip(pair.first, context)
                    chip.setChipDrawable(ChipDrawable.createFromAttributes(context, null, 0, R.style.FilterChip))
                    chip.text = pair.second
                    chip.setTextAppearance(R.style.FilterChipTextAppearance)
                    chipGroup.addView(chip)
                    chipGroup.invalidate()
                    // Margins are read after addView because the group assigns the chip its layout
                    // params there; only the first chip gets the 16 dp left margin and only the
                    // last gets the 16 dp right margin, and with at least two chips these are
                    // different chips.
                    if (i == 0 || i == filterSet.size - 1) {
                        val layoutParams = chip.layoutParams as? ViewGroup.MarginLayoutParams
                        if (layoutParams != null) {
                            if (i == 0) {
                                layoutParams.setMargins(
                                    Utils.convertDpToPixel(16f).toInt(), layoutParams.topMargin, layoutParams.rightMargin, layoutParams.bottomMargin
                                )
                            } else {
                                layoutParams.setMargins(
                                    layoutParams.leftMargin, layoutParams.topMargin, Utils.convertDpToPixel(16f).toInt(), layoutParams.bottomMargin
                                )
                            }
                        }
                    }
                    // A checked chip is not clickable, so the close icon, which unchecks it below,
                    // is the way to clear the filter; every change is mirrored into filters by
                    // internalId.
                    chip.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
                        (buttonView as? PositionFilterChip)?.let { filterChip ->
                            filterChip.isCloseIconVisible = isChecked
                            filterChip.isCheckedIconVisible = false
                            when (isChecked) {
                                true -> {
                                    chip.isClickable = false
                                    filters.add(filterChip.internalId)
                                }
                                else -> {
                                    chip.isClickable = true
                                    filters.remove(filterChip.internalId)
                                }
                            }
                        }
                    }
                    chip.setOnCloseIconClickListener { v: View? -> (v as Chip?)!!.isChecked = false }
                    // The check is restored after the listener is attached, so the listener runs
                    // and a restored chip also shows its close icon and has its id added to
                    // filters.
                    if (currentFilterIds.contains(chip.internalId)) {
                        chip.isChecked = true
                    }
                }
            }
        }
    }

    /**
     * Keeps child order, so ids come back in label order; every child is cast to
     * PositionFilterChip, so the group must hold only chips created by refreshChips.
     */
    fun currentCheckedChips(chipGroup: ChipGroup): List<String> {
        return chipGroup.children
            .filter { chipGroup.checkedChipIds.contains(it.id) }
            .map { (it as PositionFilterChip).internalId }
            .toList()
    }
}
