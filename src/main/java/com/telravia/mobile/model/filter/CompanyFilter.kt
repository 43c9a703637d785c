/*
 * Holds two optional company criteria, a main flag and a name, both null by default.
 */
package com.telravia.mobile.model.filter

data class CompanyFilter(
    val isMain: Boolean? = null,
    val name: String? = null,
)
