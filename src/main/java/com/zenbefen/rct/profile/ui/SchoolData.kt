/*
 * Holds one school name with a selection flag that can be changed.
 */
package com.zenbefen.rct.profile.ui

data class SchoolData(var schoolName: String, var isSelected: Boolean = false)
