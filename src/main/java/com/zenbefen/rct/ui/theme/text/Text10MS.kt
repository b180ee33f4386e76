/*
 * Defines the app's text composables. One private function, Text10MSStyled, builds every Material3
 * Text. The named wrappers differ only in the fixed size and weight they pass it, while Text10MS
 * takes both as arguments. The flags for leading icon, line count, centring and overflow are
 * turned into padding, alignment, maxLines and overflow in that one place, so a change there
 * reaches every style.
 */
package com.zenbefen.rct.ui.theme.text

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zenbefen.rct.R

/**
 * The app's text styles: one font family, Baloo Da 2, in the sizes and weights the names give
 * (Title 20sp, SubTitle1 18, SubTitle2 16, Body1 14, Body2 12, OverLine 10; Bold 700, SemiBold 600,
 * Medium 500, Regular 400). A null text draws as empty.
 */
val BalooDa2 = FontFamily(
    Font(R.font.baloo_da2_regular, FontWeight.Normal),
    Font(R.font.baloo_da2_medium, FontWeight.Medium),
    Font(R.font.baloo_da2_semibold, FontWeight.SemiBold),
    Font(R.font.baloo_da2_bold, FontWeight.Bold),
    Font(R.font.baloo_da2_extrabold, FontWeight.ExtraBold),
)

/**
 * Takes size and weight from the caller and fixes every flag: no leading padding, several lines,
 * no centring and no ellipsis. Text therefore gets unlimited lines and Clip. fontWeight goes
 * through FontWeight(Int), which throws for values outside 1..1000.
 */
@Composable
fun Text10MS(
    modifier: Modifier = Modifier,
    text: String?,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = 14.sp,
    fontWeight: Int = 400,
    textAlign: TextAlign? = null,
) = Text10MSStyled(modifier, false, true, text, color, textAlign, false, false, false, fontSize, fontWeight)

/**
 * isLeadingIcon: the text follows an icon, so it keeps a small gap from it.
 * isMultipleLine false: one line. isCenter: centred unless textAlign says otherwise.
 * isAutoOverflow: a cut text ends with an ellipsis; with isOverflowNew as well it keeps to one line.
 */
@Composable
private fun Text10MSStyled(
    modifier: Modifier,
    isLeadingIcon: Boolean,
    isMultipleLine: Boolean,
    text: String?,
    color: Color,
    textAlign: TextAlign?,
    isCenter: Boolean,
    isAutoOverflow: Boolean,
    isOverflowNew: Boolean,
    fontSize: TextUnit,
    fontWeight: Int,
) {
    // Some worked cases. With the defaults (multi-line, no auto overflow), maxLines is
    // Int.MAX_VALUE and overflow is Clip. With isMultipleLine false, maxLines is 1 and overflow is
    // Ellipsis, whatever the other flags. With isAutoOverflow alone, the text keeps unlimited
    // lines but ends in an ellipsis if its height is bounded. A textAlign and isCenter both left
    // unset pass null, and Text falls back to its default alignment.
    Text(
        text = text ?: "",
        modifier = if (isLeadingIcon) modifier.padding(start = 4.dp) else modifier,
        color = color,
        fontSize = fontSize,
        fontWeight = FontWeight(fontWeight),
        fontFamily = BalooDa2,
        textAlign = textAlign ?: if (isCenter) TextAlign.Center else null,
        maxLines = if (!isMultipleLine || (isAutoOverflow && isOverflowNew)) 1 else Int.MAX_VALUE,
        overflow = if (isAutoOverflow || !isMultipleLine) TextOverflow.Ellipsis else TextOverflow.Clip,
    )
}

/**
 * With the defaults, a long title wraps over as many lines as it needs and is clipped, not
 * ellipsized. Passing isMultipleLine = false gives one line that ends in an ellipsis.
 */
@Composable
fun Text10MSTitleBold(
    modifier: Modifier = Modifier,
    isLeadingIcon: Boolean = false,
    isMultipleLine: Boolean = true,
    text: String?,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    isCenter: Boolean = false,
    isAutoOverflow: Boolean = false,
    isOverflowNew: Boolean = false,
) = Text10MSStyled(modifier, isLeadingIcon, isMultipleLine, text, color, textAlign, isCenter, isAutoOverflow, isOverflowNew, 20.sp, 700)

/**
 * A textAlign given explicitly wins over isCenter. isCenter = true together with TextAlign.Start
 * draws start-aligned.
 */
@Composable
fun Text10MSTitleSemiBold(
    modifier: Modifier = Modifier,
    isLeadingIcon: Boolean = false,
    isMultipleLine: Boolean = true,
    text: String?,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    isCenter: Boolean = false,
    isAutoOverflow: Boolean = false,
    isOverflowNew: Boolean = false,
) = Text10MSStyled(modifier, isLeadingIcon, isMultipleLine, text, color, textAlign, isCenter, isAutoOverflow, isOverflowNew, 20.sp, 600)

/**
 * OtpTextField draws each code digit with this style, passing only the text and the colour.
 */
@Composable
fun Text10MSSubTitle1Bold(
    modifier: Modifier = Modifier,
    isLeadingIcon: Boolean = false,
    isMultipleLine: Boolean = true,
    text: String?,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    isCenter: Boolean = false,
    isAutoOverflow: Boolean = false,
    isOverflowNew: Boolean = false,
) = Text10MSStyled(modifier, isLeadingIcon, isMultipleLine, text, color, textAlign, isCenter, isAutoOverflow, isOverflowNew, 18.sp, 700)

/**
 * isLeadingIcon adds its 4 dp start padding after the caller's modifier. If that modifier fixes a
 * width, the padding is taken inside that width.
 */
@Composable
fun Text10MSSubTitle1SemiBold(
    modifier: Modifier = Modifier,
    isLeadingIcon: Boolean = false,
    isMultipleLine: Boolean = true,
    text: String?,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    isCenter: Boolean = false,
    isAutoOverflow: Boolean = false,
    isOverflowNew: Boolean = false,
) = Text10MSStyled(modifier, isLeadingIcon, isMultipleLine, text, color, textAlign, isCenter, isAutoOverflow, isOverflowNew, 18.sp, 600)

/**
 * isAutoOverflow alone still allows every line. The ellipsis appears only where the caller's
 * layout limits the height.
 */
@Composable
fun Text10MSSubTitle2Bold(
    modifier: Modifier = Modifier,
    isLeadingIcon: Boolean = false,
    isMultipleLine: Boolean = true,
    text: String?,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    isCenter: Boolean = false,
    isAutoOverflow: Boolean = false,
    isOverflowNew: Boolean = false,
) = Text10MSStyled(modifier, isLeadingIcon, isMultipleLine, text, color, textAlign, isCenter, isAutoOverflow, isOverflowNew, 16.sp, 700)

/**
 * Setting both isAutoOverflow and isOverflowNew gives one ellipsized line, the same result as
 * isMultipleLine = false.
 */
@Composable
fun Text10MSSubTitle2SemiBold(
    modifier: Modifier = Modifier,
    isLeadingIcon: Boolean = false,
    isMultipleLine: Boolean = true,
    text: String?,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    isCenter: Boolean = false,
    isAutoOverflow: Boolean = false,
    isOverflowNew: Boolean = false,
) = Text10MSStyled(modifier, isLeadingIcon, isMultipleLine, text, color, textAlign, isCenter, isAutoOverflow, isOverflowNew, 16.sp, 600)

/**
 * isOverflowNew has no effect unless isAutoOverflow is set too.
 */
@Composable
fun Text10MSSubTitle2Medium(
    modifier: Modifier = Modifier,
    isLeadingIcon: Boolean = false,
    isMultipleLine: Boolean = true,
    text: String?,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    isCenter: Boolean = false,
    isAutoOverflow: Boolean = false,
    isOverflowNew: Boolean = false,
) = Text10MSStyled(modifier, isLeadingIcon, isMultipleLine, text, color, textAlign, isCenter, isAutoOverflow, isOverflowNew, 16.sp, 500)

/**
 * The default Color.Unspecified lets Material3 Text take its colour from the style, and failing
 * that from LocalContentColor.
 */
@Composable
fun Text10MSSubTitle2Regular(
    modifier: Modifier = Modifier,
    isLeadingIcon: Boolean = false,
    isMultipleLine: Boolean = true,
    text: String?,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    isCenter: Boolean = false,
    isAutoOverflow: Boolean = false,
    isOverflowNew: Boolean = false,
) = Text10MSStyled(modifier, isLeadingIcon, isMultipleLine, text, color, textAlign, isCenter, isAutoOverflow, isOverflowNew, 16.sp, 400)

/**
 * Weight 700 matches the bold font declared in BalooDa2, so the glyphs come from that file and are
 * not synthesised.
 */
@Composable
fun Text10MSBody1Bold(
    modifier: Modifier = Modifier,
    isLeadingIcon: Boolean = false,
    isMultipleLine: Boolean = true,
    text: String?,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    isCenter: Boolean = false,
    isAutoOverflow: Boolean = false,
    isOverflowNew: Boolean = false,
) = Text10MSStyled(modifier, isLeadingIcon, isMultipleLine, text, color, textAlign, isCenter, isAutoOverflow, isOverflowNew, 14.sp, 700)

/**
 * Same size and weight as Text10MS(text = t, fontWeight = 600), except that here the flags can be
 * set.
 */
@Composable
fun Text10MSBody1SemiBold(
    modifier: Modifier = Modifier,
    isLeadingIcon: Boolean = false,
    isMultipleLine: Boolean = true,
    text: String?,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    isCenter: Boolean = false,
    isAutoOverflow: Boolean = false,
    isOverflowNew: Boolean = false,
) = Text10MSStyled(modifier, isLeadingIcon, isMultipleLine, text, color, textAlign, isCenter, isAutoOverflow, isOverflowNew, 14.sp, 600)

/**
 * Weight 500 selects the medium font of BalooDa2.
 */
@Composable
fun Text10MSBody1Medium(
    modifier: Modifier = Modifier,
    isLeadingIcon: Boolean = false,
    isMultipleLine: Boolean = true,
    text: String?,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    isCenter: Boolean = false,
    isAutoOverflow: Boolean = false,
    isOverflowNew: Boolean = false,
) = Text10MSStyled(modifier, isLeadingIcon, isMultipleLine, text, color, textAlign, isCenter, isAutoOverflow, isOverflowNew, 14.sp, 500)

/**
 * Sizes are in sp, so they scale with the user's font-size setting.
 */
@Composable
fun Text10MSBody2Bold(
    modifier: Modifier = Modifier,
    isLeadingIcon: Boolean = false,
    isMultipleLine: Boolean = true,
    text: String?,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    isCenter: Boolean = false,
    isAutoOverflow: Boolean = false,
    isOverflowNew: Boolean = false,
) = Text10MSStyled(modifier, isLeadingIcon, isMultipleLine, text, color, textAlign, isCenter, isAutoOverflow, isOverflowNew, 12.sp, 700)

/**
 * Same flag handling as every wrapper; only size and weight differ.
 */
@Composable
fun Text10MSBody2SemiBold(
    modifier: Modifier = Modifier,
    isLeadingIcon: Boolean = false,
    isMultipleLine: Boolean = true,
    text: String?,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    isCenter: Boolean = false,
    isAutoOverflow: Boolean = false,
    isOverflowNew: Boolean = false,
) = Text10MSStyled(modifier, isLeadingIcon, isMultipleLine, text, color, textAlign, isCenter, isAutoOverflow, isOverflowNew, 12.sp, 600)

/**
 * Weight 500 at the small size, drawn with the medium font.
 */
@Composable
fun Text10MSBody2Medium(
    modifier: Modifier = Modifier,
    isLeadingIcon: Boolean = false,
    isMultipleLine: Boolean = true,
    text: String?,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    isCenter: Boolean = false,
    isAutoOverflow: Boolean = false,
    isOverflowNew: Boolean = false,
) = Text10MSStyled(modifier, isLeadingIcon, isMultipleLine, text, color, textAlign, isCenter, isAutoOverflow, isOverflowNew, 12.sp, 500)

/**
 * Weight 400 selects the regular font, FontWeight.Normal in BalooDa2.
 */
@Composable
fun Text10MSBody2Regular(
    modifier: Modifier = Modifier,
    isLeadingIcon: Boolean = false,
    isMultipleLine: Boolean = true,
    text: String?,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    isCenter: Boolean = false,
    isAutoOverflow: Boolean = false,
    isOverflowNew: Boolean = false,
) = Text10MSStyled(modifier, isLeadingIcon, isMultipleLine, text, color, textAlign, isCenter, isAutoOverflow, isOverflowNew, 12.sp, 400)

/**
 * The smallest size in this set; all wrappers share one parameter order, and text has no default,
 * so it must always be passed.
 */
@Composable
fun Text10MSOverLineSemiBold(
    modifier: Modifier = Modifier,
    isLeadingIcon: Boolean = false,
    isMultipleLine: Boolean = true,
    text: String?,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    isCenter: Boolean = false,
    isAutoOverflow: Boolean = false,
    isOverflowNew: Boolean = false,
) = Text10MSStyled(modifier, isLeadingIcon, isMultipleLine, text, color, textAlign, isCenter, isAutoOverflow, isOverflowNew, 10.sp, 600)
