package com.zenbefen.rct.more

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The terms and conditions as one scrolling text item (termsTextItem). modifier comes first, so the
 * caller's background and padding wrap the 16dp inset.
 */
@Composable
fun TermsScreen(modifier: Modifier) {
    LazyColumn(modifier = modifier.padding(16.dp)) {
        items(1, itemContent = termsTextItem)
    }
}
