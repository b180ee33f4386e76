/*
 * Builds a skills checklist screen in Compose. SkillsInfoView layers a toolbar, a centered title
 * and a fixed list of SkillsData rows over a stretched background image, and puts a primary button
 * near the bottom. Each row is drawn by SkillsUI, which keeps its selection in remembered state
 * seeded from the item. Toggling a row changes only that row's local state; SkillsUI never writes
 * it back to the list, and onSubmit receives nothing. The caller supplies the back and submit
 * callbacks.
 */
package com.zenbefen.rct.auth.presentation.ui.screen.skill

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zenbefen.rct.R
import com.zenbefen.rct.base.custom_view.ToolbarWithIconAndText
import com.zenbefen.rct.ui.theme.button.Button10MSPrimary
import com.zenbefen.rct.ui.theme.text.Text10MSSubTitle2Bold
import com.zenbefen.rct.ui.theme.text.Text10MSTitleSemiBold

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun SkillsInfoView(
    onBack: () -> Unit,
    onSubmit: () -> Unit
) {

    Box(
        Modifier
            .fillMaxSize()
            .navigationBarsPadding(), contentAlignment = Alignment.TopStart
    ) {
        // The Column below paints this image with FillBounds, so it is stretched to the column's
        // full size without keeping its aspect ratio.
        val image: Painter = painterResource(id = R.drawable.app_background)
        Column(
            modifier = Modifier
                .fillMaxSize()
                .paint(
                    painter = image,
                    contentScale = ContentScale.FillBounds
                ),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start,
        ) {
            ToolbarWithIconAndText(onClick = onBack)
            Spacer(Modifier.height(20.dp))
            Column(
                modifier = Modifier
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text10MSTitleSemiBold(
                    modifier = Modifier.padding(horizontal = 36.dp),
                    text = "Rimi এখন নিচের কোন কোন বিষয়গুলো করতে পারে?",
                    textAlign = TextAlign.Center,
                    color = Color.White
                )
                Spacer(Modifier.height(8.dp))
                // The list is rebuilt on every recomposition. Row state survives anyway because
                // SkillsUI remembers it by call position. Reordering or inserting items would
                // leave each selection with its old position rather than its item. Only the first
                // entry starts selected.
                val datas = listOf(
                    SkillsData("১ থেকে ১০০ পর্যন্ত বলতে পারে", true),
                    SkillsData("ইংরেজি তে নিজের নাম লিখতে পারে", false),
                    SkillsData("যোগ বিয়োগ করতে পারে", false),
                    SkillsData("A-Z পর্যন্ত  বলতে পারে", false),
                )
                datas.forEach { item ->
                    SkillsUI(item)
                }
                // The weighted spacer takes all height the title and rows leave over. This pushes
                // the button down so that only the 40dp spacer sits below it.
                Spacer(Modifier.weight(1f))

                // The click forwards straight to onSubmit. The row selections are not collected or
                // passed along.
                Button10MSPrimary(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(62.dp)
                        .padding(horizontal = 16.dp),
                    height = 62.dp,
                    shadowHeight = 6.dp,
                    cornerRadius = 14.dp,
                    text = "এগিয়ে যাই",
                    textSize = 20.sp,
                    fontWeight = 700,
                    iconResource = R.drawable.ic_arrow_right,
                    iconTint = R.color.brown_400,
                    iconPadding = 8.dp,
                    onClick = {
                        onSubmit()
                    }
                )
                Spacer(Modifier.height(40.dp))
            }
        }
    }
}

@Composable
fun SkillsUI(
    data: SkillsData
) {
    // remember has no key, so data.isSelected is read only on the first composition at this
    // position. A different SkillsData passed later keeps the old flag.
    var isSelected by remember { mutableStateOf(data.isSelected) }
    var isPressed by remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()

    // The outer box paints the selection color and then pads 6dp at the bottom. The dark button
    // inside leaves a colored strip showing below it, and that strip switches between purple tones
    // with isSelected.
    Box(
        modifier = Modifier
            .padding(vertical = 8.dp, horizontal = 16.dp)
            .background(
                if (isSelected) Color(0xFF744BE7) else Color(0xFF3B3467),
                RoundedCornerShape(14.dp)
            )
            .padding(bottom = 6.dp)

    ) {
        Button(
            onClick = {
                isPressed = true
                scope.launch {
                    // The flip happens at once inside the launched coroutine; the delay holds back
                    // only the isPressed reset. Each tap launches its own coroutine, so two taps
                    // within 300ms flip twice and leave the row as it was.
                    isSelected = !isSelected // Change button color
                    delay(300) // 300ms delay
                    isPressed = false // Reset press state
                }
            },
            modifier = Modifier
                .padding(1.dp)
                .fillMaxWidth()
                .height(58.dp)
                .background(
                    Color(0xFF181442),
                    RoundedCornerShape(14.dp)
                ),
            shape = RoundedCornerShape(14.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = Color.Transparent,
            )
        ) {
            Row(
                modifier = Modifier.fillMaxSize(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // The checkbox icon follows isSelected. Because the state is read here, toggling
                // recomposes the row with the other drawable.
                val painter = if (isSelected) {
                    painterResource(id = R.drawable.ic_check_box_checked_24)
                } else {
                    painterResource(id = R.drawable.ic_check_box_unchecked_24)
                }
                Image(painter = painter, contentDescription = "")
                Spacer(Modifier.width(10.dp))
                // The text color follows the selection too, purple when checked and white
                // otherwise, to match the background strip.
                Text10MSSubTitle2Bold(
                    Modifier.fillMaxWidth(),
                    true,
                    true,
                    text = data.skill,
                    color = if (isSelected) Color(0xFF744BE7) else Color.White,
                )
            }

        }
    }
}

@Preview
@Composable
fun SkillAssessmentPreview() {
    // The preview passes empty callbacks, so the back icon and the submit button do nothing here.
    SkillsInfoView(onBack = { }, onSubmit = { })
}
