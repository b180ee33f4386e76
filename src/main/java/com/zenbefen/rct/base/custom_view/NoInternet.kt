/*
 * Draws a full-screen column that centres a 160dp illustration and, 16dp below it, one line of
 * centred white text. It takes no parameters and holds no state.
 */
package com.zenbefen.rct.base.custom_view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.zenbefen.rct.R
import com.zenbefen.rct.ui.theme.text.Text10MSSubTitle2Bold

/**
 * Shown in place of a screen's content while there is no connection.
 */
@Composable
fun NoInternet() {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null content description makes accessibility services skip the image, so the text
        // below is the only content they announce.
        Image(painter = painterResource(R.drawable.no_internet), contentDescription = null, modifier = Modifier.size(160.dp))
        Spacer(modifier = Modifier.height(16.dp))
        // The column sets no background of its own, so this white text relies on a dark background
        // from whatever is drawn behind it.
        Text10MSSubTitle2Bold(text = "No internet connection", color = Color.White, isCenter = true)
    }
}
