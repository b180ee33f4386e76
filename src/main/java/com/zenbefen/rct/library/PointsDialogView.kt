/*
 * Renders a fixed reward card: a transparent Scaffold hosts a centred column holding a rounded,
 * bordered, dark-filled box with a heading, a coin image, a large points figure, a supporting line
 * and a full-width primary button. PointsDialogView supplies the Scaffold and hands all content to
 * PointsDialogUI, and the preview just calls PointsDialogView. No state is read or held, and every
 * text, size and colour is a constant, so the card looks the same on every composition.
 */
package com.zenbefen.rct.library

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zenbefen.rct.R
import com.zenbefen.rct.ui.theme.button.Button10MSPrimary
import com.zenbefen.rct.ui.theme.text.Text10MS
import com.zenbefen.rct.ui.theme.text.Text10MSBody1Medium
import com.zenbefen.rct.ui.theme.text.Text10MSSubTitle2SemiBold

@Composable
fun PointsDialogView() {
    Scaffold(modifier = Modifier.fillMaxWidth().background(Color.Transparent)) {
        PointsDialogUI()
    }
}

@Composable
fun PointsDialogUI(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxWidth().background(Color.Transparent),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Modifier order matters here: padding comes before clip and border, so the 12/16 dp gap
        // lies outside the rounded outline, and clipping before background keeps the fill inside
        // the 24 dp corners, with the border using the same shape so its edge matches.
        Box(
            modifier = Modifier
                .padding(vertical = 12.dp, horizontal = 16.dp)
                .clip(RoundedCornerShape(24.dp))
                .fillMaxWidth()
                .border(2.dp, Color(0x0DFFFFFF), RoundedCornerShape(24.dp))
                .background(Color(0xFF16123A)),
            contentAlignment = Alignment.TopStart
        ) {
            // This 20 dp padding keeps content off the rounded border; added to the outer 16 dp
            // horizontal padding, content sits 36 dp in from each side.
            Column(
                modifier = Modifier.fillMaxWidth().padding(20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text10MSSubTitle2SemiBold(text = "ইয়ে! \uD83E\uDD73 তুমি পেয়েছ", color = Color.White)
                Spacer(modifier = Modifier.height(24.dp))
                Image(painter = painterResource(R.drawable.ic_coin), contentDescription = "")
                Spacer(modifier = Modifier.height(8.dp))
                Text10MS(
                    modifier = Modifier,
                    text = "100 পয়েন্ট",
                    fontWeight = 700,
                    fontSize = 40.sp,
                    textAlign = TextAlign.Center,
                    color = Color.White
                )
                Spacer(modifier = Modifier.height(4.dp))
                // The 32 dp horizontal padding narrows this centred line, so it wraps well before
                // the card's inner edges.
                Text10MSBody1Medium(
                    text = "প্রথম সপ্তাহের এই লেসনটি সফলভাবে সম্পন্ন করা হয়েছে",
                    textAlign = TextAlign.Center, modifier = Modifier.padding(horizontal = 32.dp), color = Color(0xB2FFFFFF)
                )
                Spacer(modifier = Modifier.height(24.dp))
                Button10MSPrimary(
                    modifier = Modifier.fillMaxWidth(),
                    56.dp,
                    6.dp,
                    14.dp,
                    iconResource = R.drawable.ic_arrow_right,
                    iconSize = 36.dp,
                    isEnabled = true,
                    onClick = {})
            }
        }
    }
}

@Preview
@Composable
fun PointsDialogPreview() {
    PointsDialogView()
}
