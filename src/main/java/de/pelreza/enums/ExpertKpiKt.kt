/*
 * Returns the first KPI whose name equals the constant's name, else null.
 */
package de.pelreza.enums

import de.pelreza.model.experts.KPI

fun List<KPI>.byType(kpi: ExpertKpi): KPI? = find { it.name == kpi.name }
