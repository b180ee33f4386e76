/*
 * Shows the pass or fail picture at the top of the result list, followed by a fixed gap. It
 * extends LazyItemScope, so it can only be called inside a LazyColumn item.
 */
package com.zenbefen.rct.exam.ui.screen.result

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.zenbefen.rct.R

@Composable
fun LazyItemScope.ResultItemImage(
    isPassed: Boolean?
) {
    // Only true picks the victory picture. False and null both fall through to the crying picture,
    // so an unknown result shows the failure art.
    if (isPassed == true) {
        Image(
            painter = painterResource(id = R.drawable.ic_astronaut_victory),
            contentDescription = "",
            modifier = Modifier
                .height(166.dp)
                .width(150.dp)
        )
    } else {
        Image(
            painter = painterResource(id = R.drawable.ic_astronaut_crying2),
            contentDescription = "",
            modifier = Modifier
                .height(166.dp)
                .width(150.dp)
        )
    }
    Spacer(modifier = Modifier.height(16.dp))
}
