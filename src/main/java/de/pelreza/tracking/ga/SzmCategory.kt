/*
 * Maps each of four categories to a fixed code string, exposed as code.
 */
package de.pelreza.tracking.ga

enum class SzmCategory(val code: String) {
    COMMON("f100_boerse_aa_1-1-1-2-2-1-2-14"),
    HOME("f100_boerse_aa_1-1-1-1-2-1-2-14"),
    INFO("f100_boerse_aa_1-1-1-2-2-1-2-20"),
    SEARCH("f100_boerse_aa_1-1-1-2-2-1-2-34")
}
