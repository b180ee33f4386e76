/*
 * Holds one selectable choice of a Field, labelled by name_bn and name_en.
 */
package com.zenbefen.rct.more.data.dto.survey.get_survey

data class Option(
    val name_bn: String,
    val name_en: String
)
