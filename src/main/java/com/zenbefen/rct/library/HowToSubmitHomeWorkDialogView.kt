/*
 * Renders the body of a homework-submission dialog: a dark rounded card with a title row, three
 * numbered Bengali instruction lines and a primary button. The card decides nothing itself; the
 * close icon only calls onDismiss and the button only calls onConfirm, so the caller owns showing
 * and hiding the dialog. The instruction list is rebuilt from hardcoded text plus currentUser.name
 * each time the card's content runs, and each entry is drawn by RulesUIItem. The preview renders
 * the dialog with the default no-op callbacks.
 */
package com.zenbefen.rct.library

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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zenbefen.rct.R
import com.zenbefen.rct.base.utils.currentUser
import com.zenbefen.rct.ui.theme.button.Button10MSPrimary
import com.zenbefen.rct.ui.theme.text.Text10MSBody1Medium
import com.zenbefen.rct.ui.theme.text.Text10MSSubTitle1Bold

/**
 * Both callbacks default to no-ops, which is what lets the preview call this with no arguments.
 */
@Composable
fun HowToSubmitHomeWorkDialogUI(
    onDismiss: () -> Unit = {},
    onConfirm: () -> Unit = {}
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.Transparent),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Modifier order matters: padding comes before clip so the 16dp/12dp margin stays outside
        // the rounded shape, and clip comes before background so the fill follows the 24dp
        // corners. The border is white with alpha 0x0D, about 5% opacity.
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
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    // Taking 0.9 of the row width leaves the remainder for the 28dp close icon,
                    // which SpaceBetween pushes to the far end.
                    Text10MSSubTitle1Bold(
                        text = "হোয়াটসঅ্যাপ গ্রুপে বাড়ির কাজ জমা দেয়া",
                        modifier = Modifier.fillMaxWidth(0.9f),
                        color = Color.White
                    )

                    // The tint is white with alpha 0x80, about 50% opacity.
                    Image(
                        painter = painterResource(R.drawable.ic_close_32),
                        contentDescription = "",
                        modifier = Modifier
                            .size(28.dp)
                            .clickable {
                                onDismiss()
                            }, colorFilter = ColorFilter.tint(Color(0x80FFFFFF))
                    )
                }
                Spacer(modifier = Modifier.height(4.dp))
                // The list is rebuilt and currentUser.name is read each time this block runs, so
                // the names shown reflect the user at that moment.
                val rules = ArrayList<RulesData>()
                rules.add(
                    RulesData(
                        index = 1,
                        title = "${currentUser.name} এর শিক্ষা \uD83E\uDDE0 যাচাই করতে আমরা হোয়াটসঅ্যাপ অ্যাপের মাধ্যমে বাড়ির কাজ গুলো জমা নিবো।"
                    )
                )
                rules.add(
                    RulesData(
                        index = 2,
                        title = "আপনার \uD83D\uDCF1 ফোন এ হোয়াটসঅ্যাপ না থাকলে আমরা সরাসরি হোয়াটসঅ্যাপ ডাউনলোড এ নিয়ে যাবো।"
                    )
                )

                rules.add(
                    RulesData(
                        index = 3,
                        title = "অ্যাপ টি  ⬇\uFE0F  ডাউনলোড করে গ্রুপে জয়েন করে ${currentUser.name}এর  বাড়ির কাজটি দেয়ার সাহায্য অনুগ্রহ রইল",
                    )
                )
                // Rules are numbered by their position in the list, not by RulesData.index.
                // Reordering the add calls renumbers them.
                rules.forEachIndexed { index, item ->
                    RulesUIItem(index, item)
                }
                Spacer(modifier = Modifier.height(24.dp))
                // The button always starts enabled because isEnabled is passed as true, and a tap
                // does nothing beyond calling onConfirm.
                Button10MSPrimary(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(56.dp),
                    text = stringResource(R.string.go_ahead),
                    height = 62.dp,
                    shadowHeight = 6.dp,
                    cornerRadius = 14.dp,
                    isEnabled = true,
                    textSize = 20.sp,
                    textColor = colorResource(R.color.brown_400),
                    fontWeight = 700,
                ) {
                    onConfirm()
                }

            }
        }
    }
}

@Composable
fun RulesUIItem(index: Int, data: RulesData) {
    // Top alignment keeps the number level with the first line when a long title wraps.
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top
    ) {
        Text10MSBody1Medium(
            text = "${index + 1}.",
            textAlign = TextAlign.Start,
            color = Color(0x99FFFFFF)
        )
        // The 4dp gap is the only space between the number and the title.
        Spacer(modifier = Modifier.width(4.dp))
        Text10MSBody1Medium(
            text = data.title,
            textAlign = TextAlign.Start,
            color = Color(0xFFE5E7EB)
        )
    }
}

@Preview
@Composable
fun HowToSubmitHomeWorkDialogPreview() {
    // Because the dialog reads currentUser.name directly, the preview also depends on that value
    // being readable.
    HowToSubmitHomeWorkDialogUI()
}
