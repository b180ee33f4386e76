/*
 * Shows a scrollable library of a bucket's contents. ContentLibraryView draws a toolbar with the
 * bucket title, flattens the optional BucketContentsData into a list of ContentLibraryData with
 * mapApiToContentLibraryData, and passes that list, or null, to contentLibraryItems inside a
 * LazyColumn. ContentLibraryUIItem draws one entry as a timeline row. On the left is a group
 * status marker with its day label, and a vertical dashed line sized to the row's measured height.
 * On the right is a card button that launches itemClickCoroutine and calls onItemClick. Homework
 * buttons send the content id as a string to onHomeWork, and two previews render the screen with
 * no data and a single item.
 */
package com.zenbefen.rct.library.presentation.ui.screen.content_library

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch

import com.zenbefen.rct.R
import com.zenbefen.rct.base.custom_view.ToolbarWithIconAndText
import com.zenbefen.rct.home.data.dto.get_bucket_contents.BucketContentsData
import com.zenbefen.rct.ui.theme.HorizontalDashedDivider
import com.zenbefen.rct.ui.theme.VerticalDashedDivider
import com.zenbefen.rct.ui.theme.button.Button10MSPrimary
import com.zenbefen.rct.ui.theme.button.Button10MSSecondary
import com.zenbefen.rct.ui.theme.text.Text10MSBody2Bold
import com.zenbefen.rct.ui.theme.text.Text10MSBody2Medium
import com.zenbefen.rct.ui.theme.text.Text10MSOverLineSemiBold
import com.zenbefen.rct.ui.theme.text.Text10MSTitleBold

import java.util.ArrayList


/**
 * The screen keeps no state of its own and only forwards onBack, onItemClick and onHomeWork. When
 * data is null, the title uses a fixed fallback string and null is passed on as the item list, so
 * what shows under the toolbar then depends on contentLibraryItems.
 */
@Composable
fun ContentLibraryView(
    data: BucketContentsData?,
    onBack : ()->Unit,
    onItemClick: (ContentLibraryData) -> Unit,
    onHomeWork: (String) -> Unit,
) {

    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
    ) { paddingValues ->


        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .background(Color(0xFF050719)),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                ToolbarWithIconAndText(
                    onClick = {
                        onBack.invoke()
                    }
                )

                Spacer(modifier = Modifier.width(8.dp))

                // The elvis chain falls back to the fixed title when data, its bucket or the
                // bucket's title is null.
                val title  = data?.bucket?.title ?: "১ম সপ্তাহ"
                Text10MSTitleBold(
                    text = title,
                    color = Color.White,
                )
            }

            Spacer(modifier = Modifier.height(10.dp))

            // The mapping sits inside the composable lambda without remember, so the list is
            // rebuilt each time this Column recomposes.
            val response = if (data != null){
                mapApiToContentLibraryData(data)
            }
            else {
                null
            }

            Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {

                LazyColumn (
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp)
                ){
                    // contentLibraryItems is called in the LazyColumn's builder scope, so it adds
                    // the rows to the list there.
                    contentLibraryItems(response,onItemClick, onHomeWork)
                }
            }



        }

    }
}

/**
 * Flattens groups and their contents in order into one list, one entry per content. Each entry
 * takes its group's title as day and the product path title as subject. For example, two groups
 * holding 3 and 2 contents give 5 entries, ordered group by group. A group with no contents adds
 * nothing, and no groups gives an empty list.
 */
fun mapApiToContentLibraryData(
    data: BucketContentsData
): ArrayList<ContentLibraryData> {


    val mappedList = ArrayList<ContentLibraryData>()
    val titles = mutableSetOf<String>()



    data.groups.forEach { group ->

        val groupTitle = group.title

        group.contents.forEachIndexed { index, content ->

            val type = content.contentType

            // For video, exam and every other type alike, the icon depends only on group.isLocked.
            // A locked group gives ic_content_disabled and an unlocked one gives ic_play, so the
            // content type does not change the result.
            val icon = when(type) {
                "video" -> {
                    if (group.isLocked) R.drawable.ic_content_disabled
                    else R.drawable.ic_play
                }

                "exam" -> {
                    if (group.isLocked) R.drawable.ic_content_disabled
                    else R.drawable.ic_play
                }

                else -> if (group.isLocked) R.drawable.ic_content_disabled
                else R.drawable.ic_play
            }

            // homework is only shown once the content itself is completed
            val homeWork = content.homeWork != null && content.isCompleted



            // The index restarts at 0 for each group, so a group of three contents maps
            // hasCheckListTask to false, true, true. isHomeWorkSubmitted also requires homeWork,
            // so homework marked completed on content that is not completed still maps to false.
            // The points are turned into a string here for display.
            mappedList.add(
                ContentLibraryData(
                    id = content.id,
                    value = content.value,
                    subject = data.productPath.title,
                    day = groupTitle,
                    title = content.title,
                    time = content.time,
                    point = content.points.toString(),
                    icon = icon,
                    type = content.contentType,
                    hasCheckListTask = index != 0, // index 0 means there is no checklist task

                    isContentLocked = content.isLocked, // true = locked, false = unlocked
                    isContentCompleted = content.isCompleted, // true = completed, false = not completed
                    isGroupLocked = group.isLocked, // same as content but for group
                    isGroupCompleted = group.isCompleted, // same as content but for group
                    hasHomeWork = homeWork,
                    isHomeWorkSubmitted = homeWork && content.homeWork?.isCompleted == true
                )
            )
        }

        titles.add(groupTitle)



    }

    return mappedList
}


/**
 * Draws one library entry. showDottedLine decides whether the connecting rail line is drawn, and
 * data.isAlreadyExists hides the group marker and day label. The card background reads
 * data.isContentLocked directly, while the content icon and text colours read the remembered
 * copies below.
 */
@Composable
fun ContentLibraryUIItem(
    data: ContentLibraryData,
    onItemClick: (ContentLibraryData) -> Unit,
    onHomeWork: (String) -> Unit,
    showDottedLine: Boolean
) {
    // Keyed on data's flags, so a reload that unlocks or completes the item shows at once.
    var isContentLocked by remember(data.isContentLocked) { mutableStateOf(data.isContentLocked) }
    var isGroupLocked by remember(data.isGroupLocked) { mutableStateOf(data.isGroupLocked) }
    var isGroupCompleted by remember(data.isGroupCompleted) { mutableStateOf(data.isGroupCompleted) }
    var isContentCompleted by remember(data.isContentCompleted) { mutableStateOf(data.isContentCompleted) }

    // The scope is tied to this item's composition, so a coroutine launched from a click is
    // cancelled if the item leaves the composition.
    val coroutineScope = rememberCoroutineScope()

    // This holds the row's measured height in pixels. It starts at 0, so the dashed line has zero
    // height on the first frame and only gets its length after layout reports the size.
    var columnHeight by remember { mutableIntStateOf(0) }


    // onGloballyPositioned writes the row's height into columnHeight after each layout. That state
    // change recomposes the item so the rail line matches the card's height, including the spacer
    // under the card.
    Row(
        modifier = Modifier
            .fillMaxWidth() // Make the row fill the parent width
            .onGloballyPositioned { coordinates ->
                columnHeight =
                    coordinates.size.height // Update height based on row's measured content
            }
            .background(Color.Transparent),
        horizontalArrangement = Arrangement.Start, // Align items horizontally
        verticalAlignment = Alignment.Top // Align items to the top
    ) {

        // This is a fixed 50dp rail column, so every card starts at the same horizontal offset
        // whether or not the marker is shown.
        Column(
            modifier = Modifier
                .width(50.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Box(
                modifier = Modifier,
                contentAlignment = Alignment.TopStart
            ) {

                // The divider is drawn first and centred in the Box. The marker column drawn after
                // it has the same dark background as the screen, so the line is hidden behind the
                // icon and label where they overlap.
                if (showDottedLine) {
                    // The pixel height is turned into dp with the current density; for example, a
                    // row measured at 300px on a 2.0 density screen gives a 150dp line.
                    VerticalDashedDivider(
                        modifier = Modifier
                            .width(1.5.dp)
                            .height(with(LocalDensity.current) { columnHeight.toDp() })
                            .align(Alignment.Center),
                        color = Color.White.copy(alpha = 0.75f)
                    )
                }



                // When isAlreadyExists is true, no marker or day label is drawn, and only the rail
                // line, if enabled, occupies this column.
                if (!data.isAlreadyExists) {
                    Column(
                        modifier = Modifier.background(Color(0xFF050719)),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {

                        // A locked group always shows the locked icon, whatever its completion. An
                        // unlocked group shows the filled check when completed and the active icon
                        // otherwise.
                        Image(
                            painter = painterResource(
                                id = if (!isGroupLocked) {
                                    if (isGroupCompleted) R.drawable.ic_checked_circular_filled
                                    else R.drawable.ic_active_content
                                } else {
                                    R.drawable.ic_locked_content
                                },
                            ),
                            contentDescription = "",
                            modifier = Modifier
                                .size(30.dp)
                        )

                        Spacer(modifier = Modifier.height(4.dp))

                        Text10MSBody2Medium(
                            text = data.day,
                            color = Color.White,
                        )
                    }
                }
            }
        }

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The outer Box takes its colour from the locked flag. The button's 2dp padding and
            // this 4dp bottom padding let that colour show as a rim around the dark card, thicker
            // at the bottom.
            Box(
                modifier = Modifier
                    .padding(start = 8.dp)
                    .background(
                        color = if (!data.isContentLocked) Color(0xFF744BE7) else Color(0xFF3B3467),
                        shape = RoundedCornerShape(14.dp)
                    )
                    .padding(bottom = 4.dp),
                contentAlignment = Alignment.TopStart
            ) {

                // The launch does not block, so onItemClick runs at once without waiting for
                // itemClickCoroutine. The button is not disabled, so locked entries also reach
                // onItemClick.
                Button(
                    onClick = {

                        coroutineScope.launch {
                            itemClickCoroutine()
                        }

                        onItemClick.invoke(data)

                    }, shape = RoundedCornerShape(14.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent),
                    modifier = Modifier
                        .padding(2.dp)
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .background(
                            color = Color(0xFF181442),
                            shape = RoundedCornerShape(14.dp)
                        )
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {

                        Column(
                            modifier = Modifier
                                .weight(1f),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {

                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically
                            ) {


                                // Locked takes priority over completed: locked content shows the
                                // disabled icon even if it is completed, completed content shows
                                // the completed icon, and the rest show the play icon.
                                Image(
                                    painter = painterResource(
                                        id =
                                        if (isContentLocked) R.drawable.ic_content_disabled
                                        else if (isContentCompleted) R.drawable.ic_content_completed
                                        else R.drawable.ic_play_circular
                                    ),
                                    contentDescription = "",
                                    modifier = Modifier
                                        .size(36.dp)
                                )

                                Spacer(modifier = Modifier.width(8.dp))



                                Column(
                                    modifier = Modifier.fillMaxWidth(),
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start
                                ) {

                                    // Both text lines switch to the dim colour only while the
                                    // remembered isContentLocked is true.
                                    Text10MSOverLineSemiBold(
                                        text = data.subject,
                                        color = if (!isContentLocked) Color.White else Color(0xFF353457),
                                    )

                                    Text10MSBody2Bold(
                                        text = data.title,
                                        color = if (!isContentLocked) Color.White else Color(0xFF353457),
                                    )

                                }
                            }

                            Spacer(modifier = Modifier.height(12.dp))

                            // The mapper sets hasHomeWork only for completed content that has a
                            // homework object, so this section appears just on finished items.
                            if (data.hasHomeWork) {
                                HorizontalDashedDivider(
                                    modifier = Modifier.fillMaxWidth()
                                )

                                Spacer(modifier = Modifier.height(12.dp))

                                // Both branches call onHomeWork with the same id string. They
                                // differ only in style, label, icon and icon position, which
                                // depend on whether the homework is submitted.
                                if (!data.isHomeWorkSubmitted) {

                                    Button10MSPrimary(
                                        modifier = Modifier
                                            .fillMaxWidth(),
                                        height = 42.dp,
                                        shadowHeight = 4.dp,
                                        cornerRadius = 12.dp,
                                        text = "বাড়ির কাজ শেয়ার করো",
                                        textSize = 14.sp,
                                        iconPadding = 8.dp,
                                        iconResource = R.drawable.ic_arrow_right,
                                        iconSize = 20.dp,
                                        iconTint = R.color.brown_400,
                                        isIconEnd = false
                                    ) {

                                        // The numeric id is sent as its decimal string, so an id
                                        // of 42 is sent as "42".
                                        onHomeWork.invoke(data.id.toString())

                                    }


                                } else {
                                    Button10MSSecondary(
                                        modifier = Modifier
                                            .fillMaxWidth(),
                                        height = 42.dp,
                                        shadowHeight = 4.dp,
                                        cornerRadius = 12.dp,
                                        text = "বাড়ির কাজ সম্পন্ন",
                                        textSize = 14.sp,
                                        textColor = Color.White,
                                        iconPadding = 8.dp,
                                        iconResource = R.drawable.ic_check_box_checked_24,
                                        iconSize = 20.dp,
                                        iconTint = R.color.green_500,
                                        isIconEnd = true
                                    ) {

                                        onHomeWork.invoke(data.id.toString())

                                    }

                                }
                            }


                        }

                    }
                }
            }

            // This spacer is inside the measured Row, so it adds 16dp to columnHeight and the
            // dashed line runs through the gap toward the next entry.
            Spacer(modifier = Modifier.height(16.dp))
        }

    }

}


/**
 * With null data, this preview shows the fallback title and passes a null list to
 * contentLibraryItems.
 */
@Preview(showBackground = true)
@Composable
fun ContentLibraryPreview() {
    ContentLibraryView(
        data = null,
        onItemClick = {},
        onHomeWork = {},
        onBack = {}
    )
}

/**
 * isGroupLocked is true here, so the marker shows the locked icon. The card stays unlocked, with
 * the play icon and white text, and neither a dashed line nor a homework section is drawn.
 */
@Preview(showBackground = true)
@Composable
fun ContentLibraryItemPreview() {
    ContentLibraryUIItem(
        data = ContentLibraryData(
            id = -1,
            value = "Value",
            subject = "Subject",
            day = "Day",
            title = "Title",
            time = "Time",
            point = "Point",
            icon = -1,
            type = "Type",
            hasCheckListTask = false,
            isContentLocked = false,
            isContentCompleted = false,
            isGroupLocked = true,
            isGroupCompleted = false,
            hasHomeWork = false,
            isHomeWorkSubmitted = false,
        ),
        onItemClick = {},
        onHomeWork = {},
        showDottedLine = false
    )
}
