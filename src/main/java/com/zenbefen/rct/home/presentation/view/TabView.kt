/*
 * Draws a rounded, dark switcher holding one or two tabs built from the first entries of a list of
 * enrolled paths. TabView picks each tab's icon and title and passes them to TabItem, which draws
 * a highlighted or plain pill and reports taps. The caller owns the selection: it passes the
 * selected tab number in as tab, and each tap sends back the tapped entry with its number (1 or
 * 2), which the caller must pass back as tab for the highlight to move.
 */
package com.zenbefen.rct.home.presentation.view

import android.text.TextUtils
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.zenbefen.rct.R
import com.zenbefen.rct.home.data.dto.get_enrolled_paths.EnrolledPathsData
import com.zenbefen.rct.ui.theme.text.Text10MSSubTitle2SemiBold

/**
 * A tab value of 1 highlights the first item and 2 the second; any other value highlights neither.
 * With a null list, the first item shows the book drawable and an empty title, and tapping it does
 * nothing.
 */
@Composable
fun TabView(
    list: List<EnrolledPathsData>?,
    tab:Int = 1,
    onClickItem: (EnrolledPathsData, Int) -> Unit = { _, _ -> }
) {

    Box(
        modifier = Modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        Row(
            modifier = Modifier
                .wrapContentSize()
                .background(color = Color(0xFF140639), shape = RoundedCornerShape(40.dp))
                .clip(RoundedCornerShape(40.dp))
                .padding(horizontal = 8.dp, vertical = 6.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // Keyed on tab, so changing the selected tab animates each item between its old and
            // new state; each side is drawn from its own target tab.
            AnimatedContent(tab, label = "") { targetTab ->

                TabItem(
                    icon = if (!TextUtils.isEmpty(list?.get(0)?.icon)) list!![0].icon!! else R.drawable.ic_book,
                    title = list?.get(0)?.title?:"",
                    isSelected = targetTab == 1,
                    onClickItem = {
                        list?.get(0)?.let { onClickItem(it, 1) }
                    }
                )
            }
            // The second item is drawn only when the list has exactly two entries. For any other
            // size, only the first entry appears.
            if (list?.size == 2) {
                // Keyed on tab like the first item, so both items animate together when the
                // selection changes.
                AnimatedContent(tab, label = "") { targetTab ->
                    TabItem(
                        icon = if (!TextUtils.isEmpty(list[1].icon)) list[1].icon else R.drawable.ic_book,
                        title = list[1].title!!,
                        isSelected = targetTab == 2,
                        onClickItem = {
                            onClickItem(list[1],2)
                        }
                    )
                }
            }
        }
    }
}

@Composable
fun TabItem(
    icon: Any,
    title: String,
    isSelected: Boolean,
    onClickItem: (Boolean) -> Unit
) {

    // Unselected items are transparent, so the Row's dark pill shows through and only the selected
    // item stands out.
    val backgroundColor = if (isSelected) {
        Color(0xFF3B1D8D)
    } else {
        Color.Transparent
    }
    // Each item is a fixed 40 by 150 dp. With two items, the Row's 8 dp side padding makes it 150
    // + 150 + 16 = 316 dp wide. RoundedCornerShape(40) is a percentage of the smaller side: 40% of
    // 40 dp gives a 16 dp corner radius. Clipping comes before background and clickable, so both
    // the fill and the tap ripple follow the rounded shape.
    Box(
        modifier = Modifier
            .height(40.dp)
            .width(150.dp)
            .clip(
                RoundedCornerShape(40)
            )
            .background(backgroundColor)
            .clickable { onClickItem(true) }
            .padding(horizontal = 8.dp, vertical = 4.dp)
    ) {

        Row(
            modifier = Modifier.align(Alignment.Center),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // A String icon is an image URL, anything else a drawable resource id
            if (icon is String) {
                AsyncImage(
                    modifier = Modifier
                        .size(32.dp),
                    model = icon,
                    contentDescription = ""
                )
            } else {
                // Any non-String icon must be an Int resource id, or this cast throws.
                Icon(painter = painterResource(id = icon as Int), contentDescription = "Any")
            }

            Text10MSSubTitle2SemiBold(text = title, color = Color.White)
        }


    }
}


@Preview
@Composable
fun TabViewPreview() {

    // Sample entries for the preview; each icon string is a non-empty URL, so it goes down the
    // AsyncImage path.
    val tab1 = EnrolledPathsData(
        "10527",
        31,
        "Math",
        "https://cdn.example/images/rct/mapping/image_%285%29_1727934098754.png)"
    )
    val tab2 = EnrolledPathsData(
        "10526",
        32,
        "English",
        "https://cdn.example/images/rct/mapping/image_%285%29_1727860718391.png"
    )
    val list = mutableListOf<EnrolledPathsData>()
    list.add(tab1)
    list.add(tab2)
    // The default tab of 1 renders the first item as selected.
    TabView(list = list)

}
