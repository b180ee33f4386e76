/*
 * Renders the home screen: a header with avatar, greeting, user name, points chip and menu button,
 * then a TabView of enrolled paths, then a scrolling trail of buckets drawn over a looping
 * falling-stars animation. HomeView decides which parts appear from its nullable inputs and passes
 * the selected path's id and the bucket list to HomeData. HomeData maps each Bucket to a
 * HomeScreenData and reverses the order, so the first bucket of bucketList sits at the bottom. It
 * then lays the buckets out as HomeScreenItem rows that zig-zag between the start and end sides.
 * Each item except the bottom one draws a CurvedLine connector, and the ongoing item adds a
 * pulsing ring and a BouncingImage arrow, while every click performs a long-press haptic before
 * calling its callback.
 */
package com.zenbefen.rct.home.presentation.view

import android.util.Log
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Canvas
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
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.zenbefen.rct.R
import com.zenbefen.rct.base.utils.getCurrentUser
import com.zenbefen.rct.home.data.dto.get_buckets.Bucket
import com.zenbefen.rct.home.data.dto.get_buckets.BucketsData
import com.zenbefen.rct.home.data.dto.get_enrolled_paths.EnrolledPathsData
import com.zenbefen.rct.ui.theme.Image10MSCircular
import com.zenbefen.rct.ui.theme.text.Text10MSBody1Medium
import com.zenbefen.rct.ui.theme.text.Text10MSBody2SemiBold
import com.zenbefen.rct.ui.theme.text.Text10MSTitleBold

/**
 * Stateless entry point: every value shown comes from the parameters or from getCurrentUser(), and
 * every interaction is reported through the on* callbacks. tab is 1-based, because it is used as
 * enrolledPathsData[tab - 1] to choose the path whose id goes to HomeData.
 */
@Composable
fun HomeView(
    greetingMsg: String?,
    tab: Int,
    enrolledPathsData : List<EnrolledPathsData>?,
    bucketsData: BucketsData?,
    modifier: Modifier,
    point: Int,
    onPathClick: (data: EnrolledPathsData, position:Int) -> Unit,
    onProfileClick: () -> Unit,
    onPointClick: () -> Unit,
    onThreeDotClick: () -> Unit,
    onClickItem: (HomeScreenData, String) -> Unit
) {
    // Read once per composition, so all click lambdas below share one haptic feedback handle.
    val hapticFeedBack = LocalHapticFeedback.current
    // The outer Box paints the dark purple header background. HomeData paints its own darker
    // background over the area it fills.
    Box(modifier.background(Color(0xFF21104E)), contentAlignment = Alignment.TopStart) {
        Column (Modifier.fillMaxSize()){
            Column(Modifier
                .fillMaxWidth()
                .padding(8.dp)
            ) {
                Row(
                    Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {

//                Avatar
                    Image10MSCircular(getCurrentUser().dpLink, 60.dp, placeholder = R.drawable.ic_profile_avatar_3, onClick = {
                        hapticFeedBack.performHapticFeedback(androidx.compose.ui.hapticfeedback.HapticFeedbackType.LongPress)
                        onProfileClick()
                    })

                    Spacer(modifier = Modifier.width(10.dp))

                    // Weighted to take all width left over by the avatar, the points chip and the
                    // menu button, so long names shrink this column rather than push the chip off
                    // screen.
                    Column(Modifier
                        .weight(1f)
                        .clickable {
                            hapticFeedBack.performHapticFeedback(androidx.compose.ui.hapticfeedback.HapticFeedbackType.LongPress)
                            onProfileClick()
                        }) {
//                    Name
                        Text10MSBody2SemiBold(modifier = Modifier.fillMaxWidth(), text = greetingMsg ?: "", color = Color.White)
                        // Falls back to "User" when the current user has no name, just as the
                        // greeting falls back to an empty string.
                        Text10MSTitleBold(Modifier.fillMaxWidth(), false, true, text = getCurrentUser().name ?: "User", color = Color.White)
                    }

                    Spacer(modifier = Modifier.width(6.dp))

                    // The points chip. The modifiers apply in order, so the clip and the
                    // translucent background come before the padding, and the clickable area
                    // includes that padding.
                    Box(
                        Modifier
                            .clip(RoundedCornerShape(60.dp))
                            .border(0.dp, Color(0x26FFFFFF), RoundedCornerShape(60.dp))
                            .background(Color(0x26FFFFFF))
                            .padding(8.dp, 4.dp, 8.dp, 4.dp)
                            .clickable {
                                hapticFeedBack.performHapticFeedback(androidx.compose.ui.hapticfeedback.HapticFeedbackType.LongPress)
                                onPointClick()
                            }
                    ) {

                        // Shows the coin icon followed by the point count. A point of 0 still
                        // renders as "0".
                        Row(
                            Modifier.padding(horizontal = 6.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {

                            Image(
                                painterResource(R.drawable.ic_coin_20), ""
                            )

                            Spacer(modifier = Modifier.width(8.dp))

                            Text10MSBody1Medium(
                                modifier = Modifier.wrapContentWidth(),
                                text = point.toString(),
                                textAlign = TextAlign.Center,
                                color = Color.White
                            )
                        }
                    }

                    Spacer(modifier = Modifier.width(6.dp))

                    // Size is fixed at 28.dp, so the touch target is only as large as the icon.
                    IconButton(onClick = {
                        hapticFeedBack.performHapticFeedback(androidx.compose.ui.hapticfeedback.HapticFeedbackType.LongPress)
                        onThreeDotClick()
                    }, modifier = Modifier.size(28.dp)) {
                       Icon(
                            painterResource(R.drawable.ic_three_dot_circular),
                            "",
                            tint = Color.White
                        )
                    }
                }

//            TabView

                if (!enrolledPathsData.isNullOrEmpty()){
                    // Logs the whole list each time this branch recomposes.
                    Log.d("TAG", "1st TabView: $enrolledPathsData")
                    Spacer(modifier = Modifier.height(8.dp))
                    // TabView receives the same 1-based tab index that HomeView uses below to pick
                    // the path id.
                    TabView( enrolledPathsData, tab) { data, position -> onPathClick(data, position) }
                }
            }

            // All three checks are needed. The bucket list must be non-empty, because HomeData
            // reads screenDataList[0] and scrolls to listSize-1. The path list must be non-empty
            // for the tab - 1 lookup. With tab = 2 and two paths, the id of the second path is
            // passed as path.
            if (bucketsData != null && bucketsData.buckets.isNotEmpty() && !enrolledPathsData.isNullOrEmpty()) HomeData(
                modifier = Modifier.fillMaxSize(),
                bucketList = bucketsData.buckets,
                path = enrolledPathsData[tab - 1].id,
                onGoingBucket = bucketsData.ongoingBucketId,
                onClickItem = onClickItem
            )
        }
    }
}

/**
 * Owns the scrolling layout. It builds the display list, keeps the list state, shows
 * UsageInstruction only at the top, and scrolls to the bottom whenever the list changes. It
 * requires a non-empty bucketList.
 */
@Composable
fun HomeData(
    modifier: Modifier,
    bucketList: List<Bucket>,
    path: Int,
    onGoingBucket: Int,
    onClickItem: (HomeScreenData, String) -> Unit,
) {
//    Transform into screenData
    val screenDataList = remember(bucketList, onGoingBucket) {
        // Rebuilt when another path's weeks or a refresh arrive.
        bucketList.map {
            // isGoing is true only for the bucket whose id equals onGoingBucket. If no id matches,
            // no item gets the ring, arrow or play badge. The id is turned into a String here.
            HomeScreenData(
                id = it.id.toString(),
                title = it.title,
                icon = it.thumbnail,
                isLocked = it.isLocked,
                isCompleted = it.isCompleted,
                isGoing = it.id == onGoingBucket
            )
        }.reversed()
    }

    // The composition loads asynchronously. Until it is ready LottieAnimation draws nothing, so
    // the background colour shows through.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.ic_falling_stars))
    // The stars animation fills the Box first, and the Column is drawn over it with a transparent
    // background, so the stars stay visible behind the items.
    Box(modifier.background(Color(0xFF0B0B38)), contentAlignment = Alignment.TopStart) {

        LottieAnimation(composition = composition, modifier = Modifier.fillMaxSize(), iterations = LottieConstants.IterateForever)

        Column(
            Modifier
            .fillMaxSize()
            .background(Color.Transparent)
            .padding(horizontal = 40.dp)
        ) {
            // Captured once per composition. The LaunchedEffect below uses this value to scroll to
            // the last index.
            val listSize = screenDataList.size
            // The initial first visible index is listSize, one past the last item, so the list
            // opens scrolled to its end rather than at the top.
            val listState = rememberLazyListState(listSize)

            // derivedStateOf means readers recompose only when the true/false result flips, not on
            // every scroll pixel.
            val isAtTop by remember {
                derivedStateOf {
                    listState.firstVisibleItemIndex == 0 && listState.firstVisibleItemScrollOffset == 0
                }
            }

            // screenDataList[0] is the last bucket of bucketList after the reversal. The hint
            // shows only when that bucket is unlocked and the list is scrolled fully to the top.
            // It fades in over 500 ms and vanishes in 10 ms, so it disappears almost at once when
            // scrolling starts.
            AnimatedVisibility(
                visible = !screenDataList[0].isLocked && isAtTop, enter = fadeIn(tween(500)),
                exit = fadeOut(tween(10))
            ) {
                UsageInstruction()
            }

            // Centred vertically, so a short list sits in the middle of the screen instead of at
            // the top.
            LazyColumn(Modifier.fillMaxSize(), state = listState, verticalArrangement = Arrangement.Center,  horizontalAlignment = Alignment.CenterHorizontally) {

                // index is the position in the reversed list. So 0 is the top item and
                // screenDataList.size-1 is the bottom item, which is the first bucket of
                // bucketList.
                itemsIndexed(screenDataList, ) { index, item ->
                    HomeScreenItem(index, screenDataList.size, item,
                        path,
                        boxSize = 100.dp, glowColor = Color(0xFF1FAE36), glowRadius = 12.dp, animationDuration = 800) { data: HomeScreenData, pathId: String ->
                        onClickItem(data, pathId)
                    }
                }

            }

            // Keyed on the list, so it runs on first display and again whenever a rebuilt list
            // arrives, for example after switching paths. Each run scrolls to the bottom item.
            LaunchedEffect(screenDataList) {
                // With 6 buckets this animates to index 5, which is the first bucket of
                // bucketList.
                listState.animateScrollToItem(listSize-1)
            }
        }
    }
}

/**
 * Draws one bucket. The index and listSize parities choose its side, where its title goes and
 * which connector shape CurvedLine draws. The inner image box carries the click.
 */
@Composable
fun HomeScreenItem(
    index: Int,
    listSize: Int,
    data: HomeScreenData,
    path: Int,
    boxSize: Dp = 120.dp,
    glowColor : Color = Color.White,
    glowRadius: Dp = 10.dp,
    animationDuration: Int = 1500,
    onClickItem: (HomeScreenData, String) -> Unit
){

    // Shared by the click handler of the inner image box.
    val hapticFeedBack = LocalHapticFeedback.current
    // Starts false and is set from data.isGoing only after the first composition. The two
    // animateFloatAsState targets therefore change once, and the repeating animation then runs
    // between the old and new target values.
    val isGoing = remember { mutableStateOf(false) }
    // Keyed on Unit, so it runs once per time this item enters composition and reads data.isGoing
    // only at that moment.
    LaunchedEffect(Unit) {
        isGoing.value =  data.isGoing
    }

    // For the ongoing item the ring's alpha swings between 0.5 and 0 and back, once per
    // animationDuration each way, for as long as the item is composed.
    val alpha by animateFloatAsState(
        targetValue = if (isGoing.value) 0f else 0.5f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = animationDuration, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse
        ),
        label = ""
    )

    // The ring's scale pulses between 0.8 and 1 on the same timing as the alpha above, so it fades
    // as it grows.
    val scale by animateFloatAsState(
        targetValue = if (isGoing.value) 1f else 0.8f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = animationDuration, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse
        ),
        label = ""
    )

    // Caps the row width at 2.5 × boxSize, which is 250.dp for HomeData's 100.dp boxes, so titles
    // beside the image cannot spread the zig-zag too far.
    Column(
        modifier = Modifier
            .widthIn(max = boxSize * 2.5f)
            .padding(bottom = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Top and bottom items are centred. Others alternate sides: in a list of 6, even indexes 2
        // and 4 go to Start, while index 1 goes to End. In a list of 5, the rule flips, so index 1
        // goes to Start and index 2 goes to End.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = if (index == 0 || index == listSize-1) Arrangement.Center else if (index%2 == if(listSize % 2 == 0) 0 else 1) Arrangement.Start else Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
           // End-side items place their title before the image, on its left, using the opposite
           // parity to the Start rule above.
           if (index > 0 && index != listSize-1 && index % 2 == if(listSize % 2 == 0) 1 else 0) Text10MSTitleBold(

               modifier = Modifier.padding(horizontal = 16.dp),
               text = data.title,
               color = Color.White
           )
            // Stacks the image area above the optional centred title used by the top and bottom
            // items.
            Column(Modifier) {
                // Puts the bouncing arrow directly above the image box when this item is the
                // ongoing one.
                Column(Modifier.wrapContentSize(), horizontalAlignment = Alignment.CenterHorizontally) {
                    // Reads the delayed state, so the arrow appears one frame after first
                    // composition, together with the ring.
                    if (isGoing.value){
                        BouncingImage(modifier = Modifier.size(36.dp), painterResource(R.drawable.ic_arrow_down_green))
                    }
                    // The fixed box holds several layers. From bottom to top they are the glow
                    // ring, the connector curve and the clickable image.
                    Box(modifier = Modifier.size(boxSize), contentAlignment = Alignment.Center) {

                        // Draws the pulsing ring only for the ongoing item.
                        if (isGoing.value){
                            // The canvas fills the box and is scaled by the animated scale, so the
                            // ring breathes around the image.
                            Canvas(modifier = Modifier
                                .matchParentSize()
                                .scale(scale = scale)) {
                                // The radius is half the smaller side, so the ring's stroke is
                                // centred on the box edge. With glowRadius 12.dp, half of the
                                // stroke falls outside the box.
                                drawCircle(
                                    color = glowColor,
                                    radius = size.minDimension / 2,
                                    alpha = alpha,
                                    style = Stroke(width = glowRadius.toPx())
                                )
                            }
                        }

                        // The bottom item has no connector. Each other item draws the curve
                        // linking it to the item below it. The curve is solid only when this
                        // item's bucket is completed.
                        if (index != listSize-1) CurvedLine(
                            modifier = Modifier.fillMaxWidth(),
                            isActive = data.isCompleted,
                            strokeWidth = 8.dp,
                            index = index,
                            listSize = listSize
                        )

                        // Shrunk by twice glowRadius, for example 100.dp - 24.dp = 76.dp, so the
                        // image sits inside the ring. Only this area is clickable.
                        Box(modifier = Modifier
                            .size(boxSize - glowRadius * 2)
                            .clickable {
                                hapticFeedBack.performHapticFeedback(androidx.compose.ui.hapticfeedback.HapticFeedbackType.LongPress)
                                // path is passed as a String with the tapped bucket's data, so the
                                // caller knows both the bucket and the enrolled path.
                                onClickItem(data, path.toString())
                            }, contentAlignment = Alignment.TopStart) {

                            // FillWidth scales the thumbnail to the box width. A tall thumbnail
                            // overflows the height and is cut off by the layout bounds.
                            AsyncImage(model = data.icon, contentDescription = "Top Image", modifier = Modifier.fillMaxSize(), contentScale = ContentScale.FillWidth)

                            // Uses data.isGoing directly instead of the delayed state, so the play
                            // badge is present from the first frame.
                            if (data.isGoing) Box(
                                modifier = Modifier
                                    .size(32.dp)
                                    .border(4.dp, Color.White, RoundedCornerShape(16.dp))
                                    .align(Alignment.Center), contentAlignment = Alignment.TopStart
                            ) {
                                // Each badge image fills its bordered box, and the border's corner
                                // radius is half the box size, so the box is circular.
                                Image(painterResource(R.drawable.ic_play_circular), contentDescription = "", Modifier.fillMaxSize())
                            }

                            // Centred like the play badge, so if both flags are true the two
                            // badges draw on top of each other, with the lock badge on top.
                            if (data.isLocked) Box(
                                modifier = Modifier
                                    .size(36.dp)
                                    .border(4.dp, Color.White, RoundedCornerShape(18.dp))
                                    .align(Alignment.Center), contentAlignment = Alignment.TopStart
                            ) {
                                // The lock badge is 36.dp with an 18.dp corner radius, slightly
                                // larger than the play badge.
                                Image(painterResource(R.drawable.ic_content_locked), contentDescription = "", Modifier.fillMaxSize())
                            }

                            // The completed badge sits in the bottom-end corner, so it does not
                            // overlap the centred badges.
                            if (data.isCompleted) Box(
                                modifier = Modifier
                                    .size(32.dp)
                                    .border(4.dp, Color.White, RoundedCornerShape(16.dp))
                                    .align(Alignment.BottomEnd), contentAlignment = Alignment.TopStart
                            ) {
                                // Drawn last in this box, so it paints over the thumbnail.
                                Image(painterResource(R.drawable.ic_checked_circular_filled), contentDescription = "", Modifier.fillMaxSize())
                            }
                        }
                    }
                }

                // The first and last items are centred with their title under the image instead.
                if (index == 0 || index == listSize-1) Text10MSTitleBold(

                    modifier = Modifier.padding(
                        horizontal = 16.dp,
                    ),
                    text = data.title,
                    color = Color.White
                )
            }

            // Start-side items put their title to the right of the image. This uses the same
            // parity rule as the alignment and CurvedLine's isLeft. The first and last are centred.
            if (index > 0 && index != listSize-1 && index%2 == if(listSize % 2 == 0) 0 else 1) Text10MSTitleBold(

                modifier = Modifier.padding(horizontal = 16.dp),
                text = data.title,
                color = Color.White
            )
        }
    }
}

/**
 * Draws one quadratic Bézier segment whose shape depends on whether the item is first, is on the
 * left, or is second to last. Coordinates reach outside the canvas, using values like -size.width
 * and 2 × size.width, so the curve spans toward the neighbouring item. Y values are also scaled by
 * size.width.
 */
@Composable
fun CurvedLine(
    modifier: Modifier,
    isActive: Boolean,
    strokeWidth: Dp = 8.dp,
    index: Int,
    listSize: Int
) {
    // isFirst refers to the top item of the reversed list.
    val isFirst = index == 0
    // This is the same parity rule as HomeScreenItem's Start alignment, so isLeft matches the
    // items placed on the start side.
    val isLeft = index%2 == if(listSize % 2 == 0) 0 else 1

    // Worked example with size.width = 100 on a left item that is not second to last: start (200,
    // 100), control (200, 50), end (20, 0).
    Canvas(modifier = modifier) {
        val path = Path()

        // Start point of the curve
        val startX = if (isFirst) {
            // For the first item, an even list starts at x = 100 and an odd list starts at about
            // -33.3 when the width is 100, before the offsets below are added.
            if (listSize % 2 == 0) size.width else -size.width / 3
        } else if (isLeft) {
            // A left item that is second to last starts at 1.5 × width instead of 2 × width, for
            // example at 150 rather than 200.
            size.width * (if (index + 2 == listSize) 1.5f else 2f)
        } else {
            // Right items start at the horizontal centre, at y = 0.
            size.width / 2
        }
        // First and left curves start at y = width and end at y = 0. Right curves run the other
        // way.
        val startY = if (isFirst || isLeft) size.width else 0f

        // The top item shifts its start by 150 px right and 50 px down. With width 100 in an even
        // list, the start becomes (250, 150).
        if (index == 0) {
            // This branch also catches index 0 of a two-item list, so the offsets of the top item
            // take precedence over the second-to-last shift.
            path.moveTo(startX + 150, startY + 50)
        } else if (index == listSize - 2) {
            // The second-to-last item shifts only 50 px down, for example from (150, 100) to (150,
            // 150) for a left item.
            path.moveTo(startX, startY + 50)
        } else {
            // Every other item starts exactly at the computed point.
            path.moveTo(startX, startY)
        }

        // Control point of the curve
        val controlX = if (isFirst) {
            -size.width / 2
        } else if (isLeft) {
            // A left second-to-last item pulls the control point in to x = width, giving a tighter
            // bend toward the centred bottom item.
            if (index == listSize - 2) size.width else size.width * 2
        } else {
            size.width
        }
        // The control Y is width/2 for the first item and width/5 for right items. For left items
        // it is width when second to last and width/2 otherwise.
        val controlY = if (isFirst) {
            size.width / 2
        } else if (!isLeft) {
            // With width 100 this is 20, which keeps right-side curves shallow near the top.
            size.width / 5
        } else if (index == listSize - 2) {
            // With width 100 this is 100, so the bend of the left second-to-last curve drops
            // lower.
            size.width
        } else {
            size.width / 2
        }

        // End point of the curve
        val endX = if (isFirst) {
            // The first item's curve ends at the horizontal centre, at y = 0.
            size.width / 2
        } else if (!isLeft) {
            -size.width
        } else if (index != listSize - 2) {
            // Left items normally end at x = width/5, which is 20 for a width of 100.
            size.width / 5
        } else {
            // A left second-to-last item ends at the centre instead, where the centred bottom item
            // sits.
            size.width / 2
        }
        // A right item ending at (-width, width) reaches down and to the left, toward the next
        // item below.
        val endY = if (isFirst || isLeft) 0f else size.width

        // Draws a single quadratic segment from the moved-to start, through the control point's
        // pull, to the end.
        path.quadraticBezierTo(controlX, controlY, endX, endY)

        // The dash pattern is 30 px drawn and 40 px gap, starting at phase 0.
        val dashEffect = if (!isActive) PathEffect.dashPathEffect(floatArrayOf( 30f, 40f), 0f) else null
        // Solid green marks a completed bucket. Inactive segments use dark purple.
        val lineColor = Color(if (isActive) 0xFF56C13B else 0xFF35285A)

        // The round cap gives dashes and the line ends rounded tips. The stroke width is converted
        // from dp at draw time.
        drawPath(
            path = path,
            color = lineColor,
            style = Stroke(width = strokeWidth.toPx(), pathEffect = if (isActive) null else dashEffect, cap = StrokeCap.Round)
        )
    }
}

/**
 * Draws the painter at a fixed 28.dp inside a box that moves up and down forever while composed.
 */
@Composable
fun BouncingImage(
    modifier: Modifier,
    painter: Painter,
    bounceHeight: Dp = 4.dp, // Height of the bouncing effect
    durationMillis: Int = 500 // Animation speed in milliseconds
) {
    // Needed to turn the dp bounce height into pixels for the animation target.
    val density = LocalDensity.current
    val bounceHeightPx = with(density) { bounceHeight.toPx() } // Convert dp to px

    // Creating an animation state for bouncing effect
    val offsetY = remember { Animatable(0f) }

    // Keyed on Unit, so the loop starts once. It stops only when the composable leaves composition
    // and the effect's coroutine is cancelled.
    LaunchedEffect(Unit) {
        // Infinite loop for bouncing animation
        while (true) {
            // Each cycle rises to -bounceHeightPx over durationMillis, accelerating as it goes.
            // With 4.dp at density 2, that is -8.
            offsetY.animateTo(
                targetValue = -bounceHeightPx, // Move up
                animationSpec = tween(durationMillis = durationMillis, easing = FastOutLinearInEasing)
            )

            // The descent eases out toward 10, again over durationMillis, and then the loop
            // repeats the rise.
            offsetY.animateTo(
                targetValue = 10f, // Move down
                animationSpec = tween(durationMillis = durationMillis, easing = FastOutSlowInEasing)
            )
        }
    }

    // The animated value is applied as a dp offset on y. The outer modifier size stays fixed while
    // the content moves.
    Box(
        modifier = modifier.offset(y =  offsetY.value.dp), contentAlignment = Alignment.Center
    ) {
        // The image is fixed at 28.dp, whatever the size of the modifier passed in.
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.size(28.dp)
        )
    }
}

/**
 * With tab 1, an empty path list and null buckets, the preview shows only the header, with 0
 * points and a blank greeting. Neither TabView nor HomeData is drawn.
 */
@Preview
@Composable
fun HomePreview(){
    HomeView("", tab =  1, ArrayList(), null, Modifier.fillMaxSize(), 0, {_,_ ->}, {}, {},  {}, { _,_ ->})
}
