/*
 * Mutable entry of key, title and drawable id; title defaults empty.
 */
package com.zenbefen.rct.more

import com.zenbefen.rct.R

data class MoreData(
    var key: String,
    var title: String = "",
    var icon: Int = R.drawable.ic_policy_circular,
)
