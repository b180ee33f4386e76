/*
 * Renders the points detail screen. It shows a toolbar, a gradient card with the current user's
 * point total, an optional list of reward rows and an optional three-column grid of achievement
 * badges. PointBadgeView receives already-loaded PointDetailsData and a reward list from its
 * caller and only reads them, and it forwards the back action to the toolbar. RewardPointUIItem
 * draws each reward row, and AchievementItem draws each badge with an achieved-count chip laid
 * over the badge image.
 */
package com.zenbefen.rct.points.presentation.ui.details

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.zenbefen.rct.R
import com.zenbefen.rct.base.custom_view.ToolbarWithIconAndText
import com.zenbefen.rct.base.utils.currentUser
import com.zenbefen.rct.home.data.dto.reward.RewardData
import com.zenbefen.rct.points.data.dto.details.PointDetailsData
import com.zenbefen.rct.ui.theme.HorizontalDashedDivider
import com.zenbefen.rct.ui.theme.text.Text10MS
import com.zenbefen.rct.ui.theme.text.Text10MSBody1Medium
import com.zenbefen.rct.ui.theme.text.Text10MSBody1SemiBold
import com.zenbefen.rct.ui.theme.text.Text10MSBody2Bold
import com.zenbefen.rct.ui.theme.text.Text10MSBody2SemiBold
import com.zenbefen.rct.ui.theme.text.Text10MSSubTitle1Bold

/**
 * Stateless screen: everything shown comes from the two arguments plus the shared currentUser, so
 * recomposing with new data redraws it.
 */
@Composable
fun PointBadgeView(pointData: PointDetailsData, rewardList: MutableList<RewardData>,onBack: () -> Unit) {
    // The gradient spans a fixed 1000 px from the left edge, so on a wider card the area past that
    // point keeps the last color (Compose clamps by default).
    val horizontalBrush = Brush.horizontalGradient(
        colorStops = arrayOf(
            0.0f to Color(0xFFED8118),
            1.0f to Color(0xFFFFE358),
        ),
        startX = 0.0f,
        endX = 1000.0f
    )
    // The padding Scaffold passes in is applied before the background, so the dark fill and the
    // content both sit inside it.
    Scaffold {
        Column(
            modifier = Modifier
                .padding(it)
                .fillMaxSize()
                .background(Color(0xFF120F2B))
        ) {
            // The toolbar's trailing lambda only forwards to onBack, and the screen does no
            // navigation itself.
            ToolbarWithIconAndText(stringResource(R.string.point)) {
                onBack()
            }
            Column(modifier = Modifier
                .padding(start = 24.dp, end = 24.dp, bottom = 8.dp)) {

                Text10MSSubTitle1Bold(text = stringResource(R.string.reward_point), color = Color.White)
                Spacer(modifier = Modifier.height(12.dp))
                // Clipping comes before border and background so the gradient fill is cut to the
                // same 14dp rounded shape as the white border.
                Box(modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(14.dp))
                    .border(2.dp, Color.White, RoundedCornerShape(14.dp))
                    .background(horizontalBrush)){
                    Row(modifier = Modifier.padding(16.dp)) {
                        // weight(1f) gives the text column all the row width left after the fixed
                        // 58dp coin image.
                        Column(modifier = Modifier.weight(1f)) {
                            // The user's name comes from the global currentUser and is followed by
                            // a fixed escaped label.
                            Text10MSBody1Medium(text = "${currentUser.name} \u098f\u09b0 \u09ae\u09cb\u099f \u09aa\u09df\u09c7\u09a8\u09cd\u099f", color = Color(0xFF422808))
                            // The total is printed raw with toString, so 250 shows as "250" with
                            // no grouping or suffix.
                            Text10MS(modifier =Modifier, fontSize = 30.sp, fontWeight = 600,  text = pointData.points.toString(), color =colorResource(
                                R.color.brown_400))
                        }
                        Image(modifier = Modifier
                            .size(58.dp)
                            .align(Alignment.Bottom),painter = painterResource(id = R.drawable.ic_coins), contentDescription = "")
                    }
                }
                // heightIn sets only a 16dp minimum, not a fixed height.
                Spacer(modifier = Modifier.heightIn(16.dp))
                // With an empty list the LazyColumn is never built, so the divider follows the
                // card directly.
                if(rewardList.isNotEmpty()){
                    LazyColumn(modifier = Modifier.wrapContentSize(), horizontalAlignment = Alignment.CenterHorizontally) {
                        // The index is ignored, and each reward maps to exactly one row.
                        itemsIndexed(rewardList) { _, item ->
                            RewardPointUIItem(data = item)
                        }
                    }
                }

                HorizontalDashedDivider(modifier = Modifier
                    .padding(vertical = 8.dp)
                    .fillMaxWidth()
                    .height(2.dp), color = Color.White.copy(alpha = 0.5f))
                // The achievement title and grid appear only together, and only when there is at
                // least one badge.
                if(pointData.badges.isNotEmpty()){
                    Text10MSSubTitle1Bold(text = stringResource(R.string.achievement), color = Color.White)
                    val gridState = rememberLazyGridState()

                    // Three fixed columns fill row by row, so 7 badges lay out as 3, 3 and 1.
                    LazyVerticalGrid(columns = GridCells.Fixed(3), modifier = Modifier.fillMaxWidth(), state = gridState) {
                        // Arguments are positional: name, total_achieved and image_url match
                        // AchievementItem's name, achieved and logo.
                        itemsIndexed(pointData.badges) { _, badge ->
                            AchievementItem(badge.name,badge.total_achieved,badge.image_url)
                        }
                    }

                }
            }
        }
    }

}

/**
 * Draws one badge: a 98dp box holding the remote image, a small gradient chip with the count, and
 * the name below.
 */
@Composable
fun AchievementItem(name: String, achieved: Int, logo: String) {
    // Same two-stop gradient as the points card, rebuilt for each item.
    val horizontalBrush = Brush.horizontalGradient(
        colorStops = arrayOf(
            0.0f to Color(0xFFED8118),
            1.0f to Color(0xFFFFE358),
        ),
        startX = 0.0f,
        endX = 1000.0f
    )
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Box(
            modifier = Modifier
                .size(98.dp)

        ){
            // Coil loads logo as the image model, and Fit scales it to show the whole image
            // without cropping.
            AsyncImage(
                model = logo,
                contentDescription = "Top Image",
                modifier = Modifier.size(100.dp),
                contentScale = ContentScale.Fit
            )
            // Declared after the image, so Box draws this 22dp chip on top of it in the top-end
            // corner.
            Box(modifier = Modifier
                .size(22.dp)
                .clip(RoundedCornerShape(14.dp))
                .border(2.dp, Color.White, RoundedCornerShape(14.dp))
                .background(horizontalBrush)
                .align(Alignment.TopEnd)
            ){
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The count is shown as plain digits, centered by the filling Column.
                    Text10MSBody2Bold(text = achieved.toString())
                }
            }
        }

        Spacer(modifier = Modifier.height(8.dp))
        Text10MSBody2SemiBold(
            text = name,
            color = Color.White,
            )

    }

}

/**
 * Draws one reward line: a check icon, the reward text, then a coin icon and the point value.
 */
@Composable
fun RewardPointUIItem(data: RewardData) {
    Row(modifier = Modifier.padding(vertical = 8.dp),verticalAlignment = Alignment.CenterVertically) {
        // This icon is pinned to the top while the row centers other children, so it stays level
        // with the first line of wrapped text.
        Image(
            modifier = Modifier
            .size(20.dp)
            .align(Alignment.Top), painter = painterResource(id = R.drawable.ic_checked_circular_filled), contentDescription = "")
        Spacer(modifier = Modifier.width(8.dp))
        // weight(1f) lets the text take the leftover width, which pushes the coin and point value
        // to the end of the row.
        Text10MSBody1SemiBold(modifier = Modifier.weight(1f),
            text = data.text,
            color = Color.White,
            )

        Spacer(modifier = Modifier.width(8.dp))
        Image(painter = painterResource(id = R.drawable.ic_coin_20), contentDescription = "")
        Spacer(modifier = Modifier.width(4.dp))
        // point is shown exactly as the string in RewardData, with no formatting.
        Text10MSBody1Medium(text = data.point, color = Color.White)
    }
}

@Composable
@Preview(showSystemUi = true, showBackground = true)
fun PointBadgeViewPreview() {
    // The empty reward list skips the reward section, and the trailing lambda is a no-op onBack.
    PointBadgeView(pointData = PointDetailsData(), rewardList = mutableListOf()){}
}
