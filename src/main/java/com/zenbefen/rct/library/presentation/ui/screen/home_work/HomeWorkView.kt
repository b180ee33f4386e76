/*
 * Draws a stateless home-work screen: a header with a back control and title, a scrollable panel
 * showing the HTML body of the given HomeWorkDetailsData, and a column of action buttons under it.
 * Every user action leaves the screen through the four callback parameters, so the caller owns
 * navigation, sending and marking the work done. Apart from the scroll position, this function
 * keeps no state of its own. It reads two fields from the data: html fills the panel, and
 * isCompleted picks between two looks of the done button. A preview renders the screen with
 * default data.
 */
package com.zenbefen.rct.library.presentation.ui.screen.home_work

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zenbefen.rct.R
import com.zenbefen.rct.base.custom_view.ToolbarWithIconAndText
import com.zenbefen.rct.home.data.dto.get_home_work_details.HomeWorkDetailsData
import com.zenbefen.rct.ui.theme.button.Button10MSPrimary
import com.zenbefen.rct.ui.theme.button.Button10MSSecondary
import com.zenbefen.rct.ui.theme.text.Text10MSBody2Medium
import com.zenbefen.rct.ui.theme.text.Text10MSTitleBold
import com.zenbefen.rct.ui.theme.text.HtmlText

/**
 * Every callback defaults to an empty lambda, so the preview and any caller can leave out the
 * actions they do not need.
 */
@Composable
fun HomeWorkView(
    data: HomeWorkDetailsData,
    onBackPress: () -> Unit = {},
    onFaq: () -> Unit = {},
    onSendHomeWork: () -> Unit = {},
    onDoneHomeWork: () -> Unit = {}
) {
    // The Scaffold's innerPadding is applied to the outer Column. Without it, content could sit
    // under areas the Scaffold reserves.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
    ) { innerPadding ->

        Column(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize()
                .paint(
                    painterResource(id = R.drawable.app_background),
                    contentScale = ContentScale.FillBounds
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // ----------------- [Header] --------------------------------------------
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The back control in the toolbar forwards its click straight to onBackPress.
                ToolbarWithIconAndText(onClick = onBackPress)
                Spacer(Modifier.width(8.dp))
                Text10MSTitleBold(
                    text = "বাড়ির কাজ",
                    color = Color.White
                )
                // A weighted spacer takes all the leftover width in the Row, which pushes the
                // home-work icon to the far end.
                Spacer(Modifier.weight(1f))
                Image(
                    painter = painterResource(id = R.drawable.ic_home_work),
                    contentDescription = ""
                )
            }

            // Small gap between the header row and the padded content column below it.
            Spacer(Modifier.height(4.dp))

            // ---------------------------- [Content rhythm] ------------------------------------------
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(20.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // ---------------------------- [home work view] ------------------------------------------
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(24.dp))
                        .fillMaxWidth()
                        .fillMaxSize(.5f)
                        .border(
                            width = 2.dp,
                            color = Color(0x0DFFFFFF),
                            shape = RoundedCornerShape(20.dp)
                        )
                        .background(Color(0xFF16123A))
                        .padding(20.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // This inner Column scrolls, while the Box around it has bounded height from
                    // fillMaxSize(.5f). Long HTML therefore scrolls inside the panel instead of
                    // pushing the buttons off screen.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .verticalScroll(rememberScrollState())
                    ) {
                        // Renders the raw html string from the data, tinted with the theme's text
                        // colour.
                        HtmlText(data.html, color = colorResource(R.color.text_color_200))
                    }
                }

                // Takes the height left over in the content column, which pins the FAQ row and
                // buttons toward the bottom. A weight like this needs a parent with a bounded
                // height, so making this column scrollable would change the layout.
                Spacer(Modifier.weight(1f))

                // ---------------------------- [Bottom actions] ------------------------------------------
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Both this text and the info icon next to it call onFaq, so either one opens
                    // the same help.
                    Text10MSBody2Medium(
                        text = "হোয়াটসঅ্যাপ গ্রুপ টা কি?",
                        color = Color.White,
                        modifier = Modifier
                            .wrapContentSize()
                            .clickable { onFaq() }
                    )

                    // Small gap between the question text and the info icon.
                    Spacer(Modifier.width(4.dp))

                    Image(
                        painter = painterResource(id = R.drawable.ic_info),
                        contentDescription = "",
                        modifier = Modifier.clickable { onFaq() }
                    )
                }

                Spacer(Modifier.height(16.dp))
                // The primary button always shows and hands its click to onSendHomeWork. It uses
                // the same size, shadow and corner values as the done button, so the two stay
                // visually matched.
                Button10MSPrimary(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 0.dp),
                    height = 58.dp,
                    shadowHeight = 6.dp,
                    cornerRadius = 12.dp,
                    text = "হোয়াটসঅ্যাপ গ্রুপে ছবি দেই",
                    textSize = 18.sp,
                    iconSize = 8.dp,
                    iconResource = R.drawable.ic_whatsapp_circular, isIconEnd = false,
                    onClick = onSendHomeWork
                )

                Spacer(Modifier.height(16.dp))

                // isCompleted chooses the done button's style. When true, it gets white text, a
                // checked icon and isEnabled = false. When false, it gets yellow text and an
                // unchecked icon, with no isEnabled argument. Both branches still pass
                // onDoneHomeWork.
                if (data.isCompleted) {
                    Button10MSSecondary(
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 0.dp),
                        height = 58.dp,
                        shadowHeight = 6.dp,
                        cornerRadius = 12.dp,
                        text = "বাড়ির কাজ শেষ করেছি!",
                        textSize = 18.sp,
                        textColor = colorResource(R.color.white),
                        iconSize = 8.dp,
                        iconResource = R.drawable.ic_check_box_checked_24, isIconEnd = false,
                        isEnabled = false,
                        onClick = onDoneHomeWork
                    )
                } else {
                    Button10MSSecondary(
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 0.dp),
                        height = 58.dp,
                        shadowHeight = 6.dp,
                        cornerRadius = 12.dp,
                        text = "বাড়ির কাজ শেষ করেছি!",
                        textSize = 18.sp,
                        textColor = colorResource(R.color.yellow_500),
                        iconSize = 8.dp,
                        iconResource = R.drawable.ic_check_box_unchecked_24, isIconEnd = false,
                        onClick = onDoneHomeWork
                    )
                }
                // Bottom gap that keeps the last button clear of the panel's edge.
                Spacer(Modifier.height(24.dp))
            }
        }
    }
}


// --------------------------------------------- [PREVIEW] -------------------------------------------
@Composable
@Preview(showBackground = true)
fun HomeWorkPreview() {
    // The preview needs HomeWorkDetailsData to be buildable with no arguments, and it only shows
    // whatever html and isCompleted values that default data holds.
    HomeWorkView(HomeWorkDetailsData())
}
