/*
 * Emits the headline and the explanatory line for the result. Both strings are picked from string
 * resources by the same pass check, and each is followed by a 12 dp spacer.
 */
package com.zenbefen.rct.exam.ui.screen.result

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zenbefen.rct.R
import com.zenbefen.rct.ui.theme.text.Text10MS
import com.zenbefen.rct.ui.theme.text.Text10MSSubTitle2Medium

@Composable
fun LazyItemScope.ResultItemText(isPassed: Boolean?) {
    Text10MS(
        modifier = Modifier,
        text = stringResource(
            if (isPassed == true) R.string.congratulations_ else R.string.ahha_
        ),
        fontSize = 28.sp,
        color = Color.White
    )

    Spacer(modifier = Modifier.height(12.dp))

    Text10MSSubTitle2Medium(
        text = stringResource(
            if (isPassed == true) R.string.you_did_well else R.string.you_need_to_improve
        ),
        modifier = Modifier.padding(start = 48.dp, top = 0.dp, end = 48.dp, bottom = 0.dp),
        color = Color(0xFFB2B2B2),
        textAlign = TextAlign.Center
    )

    Spacer(modifier = Modifier.height(12.dp))
}
