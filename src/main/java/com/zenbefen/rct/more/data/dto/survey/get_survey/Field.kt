/*
 * Describes one survey question: how it is shown, whether it is required, its score and order, and
 * its choices.
 */
package com.zenbefen.rct.more.data.dto.survey.get_survey

data class Field(
    val _id: String,
    val conditions: List<Any>,
    val field_type: String,
    val is_hidden: Boolean,
    val name: String,
    val options: List<Option>,
    val order_idx: Int,
    val placeholder_bn: String,
    val required: Boolean,
    val score: Int,
    val type: Any
)
