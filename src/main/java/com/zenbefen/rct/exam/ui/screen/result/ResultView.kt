/*
 * Builds the whole result screen: a scrolling list holding the picture, the headline texts and a
 * card with score and time, with a finish button pinned below the list. The caller passes nullable
 * results plus two callbacks. The arrow card inside the list fires onNext and the bottom button
 * fires onFinish; the view itself calls neither on its own. Null inputs are given fallback values
 * before they are displayed.
 */
package com.zenbefen.rct.exam.ui.screen.result

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Card
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.zenbefen.rct.R
import com.zenbefen.rct.ui.theme.button.Button10MSPrimary
import com.zenbefen.rct.ui.theme.text.Text10MSSubTitle2Medium

@Composable
fun ResultView(
    score: String?,
    timeTaken: Int?,
    isPassed: Boolean?,
    onNext: () -> Unit,
    onFinish: () -> Unit
) {
    // The Scaffold insets are applied first, so the background colour covers only the area inside
    // them. The extra padding then sits inside the coloured area.
    Scaffold(modifier = Modifier.fillMaxSize()) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .background(Color(0xFF181442))
                .padding(start = 16.dp, top = 40.dp, end = 16.dp, bottom = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(horizontal = 16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                item {
                    ResultItemImage(isPassed)
                }
                item {
                    ResultItemText(isPassed)
                }
                // Score, time taken and the next action
                item {
                    Card(modifier = Modifier.fillMaxWidth()) {
                        Text10MSSubTitle2Medium(
                            text = score.orEmpty(),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(16.dp),
                            color = Color.White,
                            textAlign = TextAlign.Center
                        )
                        Text10MSSubTitle2Medium(
                            text = (timeTaken ?: 0).toString(),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(16.dp),
                            color = Color.White,
                            textAlign = TextAlign.Center
                        )
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                    Card(modifier = Modifier.fillMaxWidth()) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_arrow_right),
                            contentDescription = "",
                            modifier = Modifier
                                .padding(16.dp)
                                .clickable { onNext() }
                        )
                    }
                }
            }

            // Sits outside the LazyColumn, so it does not scroll with the results.
            Button10MSPrimary(
                height = 62.dp,
                shadowHeight = 6.dp,
                iconPadding = 6.dp,
                cornerRadius = 14.dp,
                iconResource = R.drawable.ic_arrow_right,
                onClick = { onFinish() }
            )

        }

    }
}
@Preview
@Composable
fun ResultScreenPreview() {
    // Previews the failure layout with an empty score and a time of 0.
    ResultView(
        score = "",
        timeTaken = 0,
        isPassed = false,
        onNext = {},
        onFinish = {}
    )
}
