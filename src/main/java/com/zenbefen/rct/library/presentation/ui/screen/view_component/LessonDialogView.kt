/*
 * Renders a lesson prompt card with a title row and close icon, an optional duration line, and a
 * full-width start button that shows the point value. The view keeps no state and is drawn only
 * from its parameters. The close icon passes its clicks to onDismissRequest, and the button passes
 * its clicks to onNextClick.
 */
package com.zenbefen.rct.library.presentation.ui.screen.view_component

import android.text.TextUtils
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zenbefen.rct.R
import com.zenbefen.rct.ui.theme.button.Button10MSPrimary
import com.zenbefen.rct.ui.theme.text.Text10MSBody1Medium
import com.zenbefen.rct.ui.theme.text.Text10MSSubTitle1Bold

/**
 * Both callbacks default to no-ops, so the view can render without any wiring, as the preview
 * shows. The time and point values are placed into the text exactly as given.
 */
@Composable
fun LessonDialogView(
    name: String,
    time: String,
    point: String,
    onNextClick: () -> Unit = {},
    onDismissRequest: () -> Unit = {},
) {
    Column(
        modifier = Modifier
            .padding(8.dp)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {

        // Padding comes before clip and border, so the 16/12 dp margin sits outside the rounded
        // outline. Clip comes before background, so the dark fill follows the 24 dp corners. The
        // border is white at alpha 0x0D, about 5%, which gives a faint rim.
        Box(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 12.dp)
                .clip(RoundedCornerShape(24.dp))
                .fillMaxWidth()
                .border(2.dp, Color(0x0DFFFFFF), RoundedCornerShape(24.dp))
                .background(Color(0xFF16123A))

        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(20.dp),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    // The title takes 90% of the row width and leaves the rest for the 28 dp close
                    // icon. SpaceBetween pushes the icon to the right edge, and long names wrap
                    // inside that 90%.
                    Text10MSSubTitle1Bold(
                        modifier = Modifier.fillMaxWidth(0.9f), text = name, color = Color.White
                    )
                    // Only the 28 dp icon itself is clickable. Its tint is white at alpha 0x80,
                    // about 50%.
                    Image(
                        painter = painterResource(id = R.drawable.ic_close_32),
                        contentDescription = "",
                        modifier = Modifier
                            .size(28.dp)
                            .clickable { onDismissRequest() },
                        colorFilter = ColorFilter.tint(Color(0x80FFFFFF))
                    )
                }

                Spacer(modifier = Modifier.height(4.dp))

                // TextUtils.isEmpty is true only for null or zero length, so a whitespace-only
                // time such as " " still shows this line. When the line is skipped, the 4 dp and
                // 24 dp spacers still both apply.
                if (!TextUtils.isEmpty(time)) {
                    Text10MSBody1Medium(
                        text = "$time মিনিট",
                        color = Color(0x99FFFFFF),
                        textAlign = TextAlign.Center
                    )
                }

                Spacer(modifier = Modifier.height(24.dp))

                // The button is always enabled. An empty point still produces the fixed label,
                // just with a blank value.
                Button10MSPrimary(modifier = Modifier.fillMaxWidth(),
                    text = "শুরু করি - $point পয়েন্ট",
                    onClick = { onNextClick() },
                    textColor = colorResource(id = R.color.brown_400),
                    textSize = 18.sp,
                    shadowHeight = 6.dp,
                    cornerRadius = 14.dp,
                    height = 56.dp,
                    fontWeight = 700,
                    isEnabled = true
                )
            }
        }


    }
}

/**
 * The preview passes empty strings, so the title is blank and the duration line is hidden.
 */
@Preview
@Composable
fun ContentDetailsDialogPreview() {
    LessonDialogView(
        name = "",
        time = "",
        point = "",
        onNextClick = {},
        onDismissRequest = {},
    )
}
