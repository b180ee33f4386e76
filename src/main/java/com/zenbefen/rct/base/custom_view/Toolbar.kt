/*
 * Draws a back-navigation header row: a padded left-arrow image, then bold white title text when
 * it is present. The row and the arrow are both clickable and both call the same onClick, so one
 * handler covers a tap anywhere on the header.
 */
package com.zenbefen.rct.base.custom_view

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.zenbefen.rct.R
import com.zenbefen.rct.ui.theme.text.Text10MSTitleBold

@Composable
fun ToolbarWithIconAndText(
    text:String?= "",
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier.clickable {

            onClick.invoke()
        },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_arrow_left_32),
            contentDescription = "",
            modifier = Modifier
                .padding(16.dp)
                .clickable {

                    onClick.invoke()
                },
            alignment = Alignment.TopStart
        )

        //text
        if(!text.isNullOrEmpty()){
            Text10MSTitleBold(
                text = text,
                color = Color.White,
            )
        }
    }
}
