/*
 * Builds a profile-picture picker screen in Jetpack Compose: a toolbar, a title, a three-column
 * grid of image choices and a submit button, all over a full-screen background. ProfilePictureView
 * owns the selection state and passes each grid cell its index, its URL and whether it is
 * selected. A cell reports taps back through a callback, and that callback updates the state. The
 * submit button stays disabled until some cell has been tapped, then hands the chosen URL to
 * onSubmit. ProfilePicturePreview renders the screen with no images for tooling.
 */
package com.zenbefen.rct.auth.presentation.ui.screen.profile_image

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zenbefen.rct.R
import com.zenbefen.rct.base.custom_view.ToolbarWithIconAndText
import com.zenbefen.rct.ui.theme.Image10MSCircularSelection
import com.zenbefen.rct.ui.theme.button.Button10MSPrimary
import com.zenbefen.rct.ui.theme.text.Text10MSTitleSemiBold

@Composable
fun ProfilePictureView(
    onBack: () -> Unit,
    profileImgList: List<String> = arrayListOf(),
    onSubmit: (String) -> Unit,
) {

    // Becomes true on the first tap on any cell and never returns to false; it gates both the
    // button's isEnabled and the check inside its onClick.
    var isProfileUpdated by remember { mutableStateOf(false) }

    // The starting URL is replaced by the first tap before the button can submit, so this starting
    // value is never passed to onSubmit through the button.
    var profilePic by remember { mutableStateOf("https://cdn.app.example/rct/dp_1.png") }

    // -1 matches no grid index, so no cell is drawn as selected until the user picks one; tapping
    // cell 2 sets this to 2, and only that cell gets isSelected true.
    var selectedIndex by remember { mutableIntStateOf(-1) }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding(),
        contentAlignment = Alignment.TopStart
    ) {

        /**
         * screen with toolbar and content
         */
        Column(
            modifier = Modifier
                .fillMaxSize()
                .paint(
                    painterResource(id = R.drawable.app_background),
                    contentScale = ContentScale.FillBounds
                ),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {

            ToolbarWithIconAndText(onClick = {
                onBack()
            })

            Spacer(modifier = Modifier.height(20.dp))

            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {


                Text10MSTitleSemiBold(
                    modifier = Modifier.padding(horizontal = 36.dp),
                    text = "শিক্ষার্থীর প্রোফাইল পিকচার কোনটা হবে?",
                    textAlign = TextAlign.Center,
                    color = Color.White
                )


                Spacer(modifier = Modifier.height(8.dp))

                // Fixed(3) lays items out three per row, so seven URLs make three rows, the last
                // holding one item; the height stays between 300 and 350 dp, and rows beyond that
                // scroll inside the grid.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(3),
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = 300.dp, max = 350.dp),
                    state = rememberLazyGridState()
                ) {


                    // Position and URL both come back from the tapped cell and are written in the
                    // same callback, so selectedIndex and profilePic always change together.
                    itemsIndexed(items = profileImgList) { index, item ->
                        ProfilePictureUIItem(index = index,
                            logo = item,
                            isSelected = index == selectedIndex,
                            onItemSelect = { pos, imageUrl ->
                                selectedIndex = pos
                                profilePic = imageUrl
                                isProfileUpdated = true
                            }
                        )
                    }

                }




                // weight(1f) takes the leftover height of the inner Column, pushing the button and
                // the bottom spacer to the bottom of the screen.
                Spacer(modifier = Modifier.weight(1f))

                Button10MSPrimary(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(62.dp)
                        .padding(horizontal = 16.dp),
                    height = 62.dp,
                    cornerRadius = 6.dp,
                    shadowHeight = 14.dp,
                    text = "এগিয়ে যাই",
                    textSize = 20.sp,
                    fontWeight = 700,
                    iconPadding = 8.dp,
                    iconResource = R.drawable.ic_arrow_right,
                    isEnabled = isProfileUpdated,
                    onClick = {
                        if (isProfileUpdated) {
                            // The check repeats the enabled state, so a click delivered while no
                            // image has been chosen does nothing.
                            onSubmit(profilePic)
                        }
                    }
                )

                Spacer(modifier = Modifier.height(40.dp))
            }

        }



    }
}

/**
 * Stateless cell: it draws the image with the selection flag it is given and forwards its own
 * index and URL on click, leaving all state to the caller.
 */
@Composable
fun ProfilePictureUIItem(
    index: Int,
    logo: String,
    isSelected: Boolean,
    onItemSelect: (Int, String) -> Unit
) {


    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {



        // The click lambda captures this cell's index and logo, so the parent learns which cell
        // was chosen without looking anything up.
        Image10MSCircularSelection(
            url = logo,
            size = 80.dp,
            isSelected = isSelected,
            placeholder = R.drawable.ic_profile_avatar_3,
            onClick = {
                onItemSelect(index, logo)
            }
        )


    }

}

@Preview
@Composable
fun ProfilePicturePreview() {
    // profileImgList falls back to its empty default, so the preview shows an empty grid and a
    // disabled button.
    ProfilePictureView(onBack = {}, onSubmit = {})
}
