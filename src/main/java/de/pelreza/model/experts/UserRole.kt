/*
 * User roles, with NONE as the fallback for unrecognised role strings.
 */
package de.pelreza.model.experts

enum class UserRole {
    ADMIN, USER, BASIC_CREATOR, STANDARD_CREATOR, PREMIUM_CREATOR, GOLD_CREATOR, NONE;

    companion object {
        /**
         * Matches constant names exactly and case-sensitively, so "ADMIN" gives ADMIN, but "admin"
         * or any unknown string gives NONE.
         */
        fun getExpertRole(role: String) =
            when (role) {
                USER.name -> USER
                ADMIN.name -> ADMIN
                BASIC_CREATOR.name -> BASIC_CREATOR
                STANDARD_CREATOR.name -> STANDARD_CREATOR
                PREMIUM_CREATOR.name -> PREMIUM_CREATOR
                GOLD_CREATOR.name -> GOLD_CREATOR
                else -> NONE
            }
    }
}
