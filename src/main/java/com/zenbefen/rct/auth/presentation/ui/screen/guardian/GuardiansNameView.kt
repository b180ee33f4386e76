/*
 * Builds a Compose screen where the user types a guardian's name, picks that guardian's relation
 * to the current user from a fixed dropdown, and submits both strings. All state lives in
 * remember'd holders inside GuardiansNameView. The dropdown draws one GuardianUIItem per list
 * entry, and each item reports its index and data back through a callback that writes the
 * selection into that state and closes the list. The submit button hands the typed name and chosen
 * relation to onSubmit, and the preview renders the screen with no-op callbacks.
 */
package com.zenbefen.rct.auth.presentation.ui.screen.guardian

import androidx.compose.animation.AnimatedVisibility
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
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.zenbefen.rct.R
import com.zenbefen.rct.base.custom_view.ToolbarWithIconAndText
import com.zenbefen.rct.base.utils.currentUser
import com.zenbefen.rct.ui.theme.button.Button10MSPrimary
import com.zenbefen.rct.ui.theme.text.Text10MSSubTitle1Bold
import com.zenbefen.rct.ui.theme.text.Text10MSSubTitle2Bold
import kotlinx.coroutines.launch

/**
 * Reports the toolbar back tap through onBack and a submission through onSubmit(name, relation);
 * it persists nothing itself.
 */
@Composable
fun GuardiansNameView(
    onBack: () -> Unit,
    onSubmit: (String, String) -> Unit
) {

    // Becomes true on the first edit of the name field and is never reset here, so it stays true
    // even if the name is cleared back to empty. Picking a relation does not set it, and it alone
    // enables the submit button.
    val profileIsUpdated = remember { mutableStateOf(false) }
    val guardianName = remember { mutableStateOf("") }
    val guardianRelationWithUser = remember { mutableStateOf("") }
    val isRelationExpanded = remember { mutableStateOf(false) }
    // -1 means nothing is chosen: no list index equals it, so no entry is highlighted until one is
    // tapped. Highlighting depends only on this index, so the boolean given to each GuardianData
    // does not change what this screen draws.
    val guardianSelectedIndex = remember { mutableIntStateOf(-1) }
    // Because of remember, the list is built once when the view enters composition and the same
    // instance is reused on every recomposition.
    var guardianList : List<GuardianData> = remember {
        mutableListOf(
            GuardianData("বাবা", true),
            GuardianData("মা", false),
            GuardianData("ভাই", false),
            GuardianData("বোন", false),
            GuardianData("অন্যান্য", false),
        )
    }

    Box(modifier = Modifier
        .fillMaxSize()
        .navigationBarsPadding()
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .paint(painterResource(id = R.drawable.app_background), contentScale = ContentScale.FillBounds),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            ToolbarWithIconAndText {
                onBack.invoke()
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                Image(
                    painterResource(id = R.drawable.ic_learners_info_book),
                    contentDescription = ""
                )
            }

            Spacer(modifier = Modifier.height(16.dp))

            Text10MSSubTitle1Bold(
                modifier = Modifier.padding(horizontal = 16.dp),
                text = "অভিভাবকের নাম",
                textAlign = TextAlign.Center,
                color = Color.White
            )

            Spacer(modifier = Modifier.height(6.dp))

            // The border is drawn on this 62dp box, and the TextField below fills it and clips to
            // the same 12dp radius, so the field's corners line up with the border.
            Box(modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .height(62.dp)
                .border(
                    width = 2.5.dp,
                    color = Color(0xFF9570FF),
                    shape = RoundedCornerShape(12.dp)
                )
            ) {

                // This field passes neither enabled nor isError, so only the white focused and
                // unfocused container colors take effect.
                val colors = TextFieldDefaults.colors(
                    unfocusedContainerColor = Color.White,
                    disabledContainerColor = Color.Gray,
                    focusedContainerColor = Color.White,
                    errorContainerColor = Color.Red
                )

                TextField(
                    value = guardianName.value,
                    onValueChange = {
                        guardianName.value = it
                        profileIsUpdated.value = true
                    },
                    Modifier
                        .fillMaxSize()
                        .clip(RoundedCornerShape(12.dp)),
                    textStyle = TextStyle(color = Color.Black),
                    placeholder = {
                        Text(text = "অভিভাবকের নাম")
                    },
                    colors = colors
                )

            }

            Spacer(modifier = Modifier.height(12.dp))

            // currentUser.name is read during composition, so the label shows whatever name it
            // holds when this recomposes.
            Text10MSSubTitle1Bold(
                modifier = Modifier.padding(horizontal = 16.dp),
                text = "${currentUser.name}-র কী হন?",
                textAlign = TextAlign.Center,
                color = Color.White
            )

            Spacer(modifier = Modifier.height(6.dp))

            // Any tap in this box only sets isRelationExpanded to true, so tapping while the list
            // is open keeps it open. Only choosing an entry closes it.
            Box(modifier = Modifier
                .padding(horizontal = 16.dp)
                .height(62.dp)
                .clickable { isRelationExpanded.value = true }
                .clip(RoundedCornerShape(12.dp))
                .border(
                    width = 2.5.dp,
                    color = Color(0xFF9570FF),
                    shape = RoundedCornerShape(12.dp)
                )
                .background(Color.White)
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The 1.0 and 0.5 weights split the row 2:1 between the label and the arrow
                    // column. While no relation is chosen, the placeholder text is drawn in the
                    // faded black_30 color.
                    Text10MSSubTitle2Bold(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1.0f),
                        text = guardianRelationWithUser.value.ifEmpty { "সিলেক্ট করুন" },
                        color = if(guardianRelationWithUser.value.isEmpty()) colorResource(id = R.color.black_30) else colorResource(
                            id = R.color.black
                        )
                    )
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(0.5f),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.End
                    ) {
                        Image(
                            painterResource(id = R.drawable.ic_arrow_down_filled_24),
                            contentDescription = ""
                        )
                    }
                }

            }


            // The spacer and card are composed only while isRelationExpanded is true. Setting it
            // to false in an item's callback removes them on the next recomposition.
            if (isRelationExpanded.value) {
                Spacer(modifier = Modifier.height(1.dp))
                AnimatedVisibility(isRelationExpanded.value) {
                    Card(
                        modifier = Modifier
                            .padding(start = 16.dp, top = 8.dp, end = 16.dp)
                            .fillMaxWidth(),
                        shape = RoundedCornerShape(12.dp),
                        colors = CardDefaults.cardColors(containerColor = colorResource(id = R.color.white))
                    ) {
                        // Each entry receives its list index, and isSelected is computed by
                        // comparing that index with guardianSelectedIndex. For example, tapping
                        // the third entry stores 2 and highlights only that item.
                        guardianList.forEachIndexed { index, guardianData ->
                            GuardianUIItem(
                                data = guardianData,
                                index = index,
                                isSelected = guardianSelectedIndex.intValue == index
                            ) { selectedIndex, selectedData ->
                                // Store the chosen relation and collapse the dropdown
                                guardianSelectedIndex.intValue = selectedIndex
                                // The stored relation is the entry's display text itself, and
                                // onSubmit later receives exactly this string.
                                guardianRelationWithUser.value = selectedData.guardian
                                isRelationExpanded.value = false
                            }
                        }
                    }
                }
            }

            Spacer(modifier = Modifier.height(20.dp))

            // isEnabled follows profileIsUpdated, so the button stays disabled until the name
            // field has been edited at least once.
            Button10MSPrimary(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(62.dp)
                    .padding(horizontal = 16.dp),
                62.dp,
                6.dp,
                14.dp,
                iconResource = R.drawable.ic_arrow_right,
                iconSize = 44.dp,
                isEnabled = profileIsUpdated.value
            ) {
                // The same flag is checked again before submitting. If no relation was picked, the
                // second argument is still the initial empty string.
                if (profileIsUpdated.value){
                    onSubmit.invoke(guardianName.value, guardianRelationWithUser.value)
                }
            }
        }

    }
}

/**
 * Draws one selectable relation entry. It does not own the selection: isSelected comes from the
 * caller, and a tap forwards this item's index and data through onItemSelect.
 */
@Composable
fun GuardianUIItem(data: GuardianData,index:Int,isSelected:Boolean,onItemSelect:(Int,GuardianData)->Unit) {
    val isPressed = remember {
        mutableStateOf(false)
    }
    // The scope is tied to this item's composition, so work launched from it is cancelled when the
    // item leaves composition, as happens when the dropdown closes.
    val coroutineScope = rememberCoroutineScope()
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The outer box paints the frame color. When selected, it adds 4dp of bottom padding, so
        // the purple shows as a thicker strip under the button, while the button's own 1dp padding
        // leaves a thin frame on the other sides.
        Box(
            modifier = Modifier
                .padding(8.dp)
                .background(
                    color = if (isSelected) Color(0xFF744BE7) else Color(0xFFE6E3EC),
                    shape = RoundedCornerShape(10.dp)
                )
                .padding(bottom = if (isSelected) 4.dp else 0.dp)
        ) {

            val colors = ButtonDefaults.buttonColors(
                containerColor = Color.Transparent
            )

            // Both the transparent container and the background modifier shape the look. The
            // visible fill comes from the background (a light tint when selected, white
            // otherwise), while ButtonDefaults only makes the Material container see-through.
            Button(
                onClick = {
                    isPressed.value = true
                    coroutineScope.launch {
                        // This reset runs on a later dispatch of the coroutine, whereas
                        // onItemSelect below is called straight away within the same click,
                        // without waiting for it.
                        isPressed.value = false
                    }
                    onItemSelect(index, data)
                },
                modifier = Modifier
                    .padding(1.dp)
                    .fillMaxWidth()
                    .height(50.dp)
                    .background(
                        if (isSelected) Color(0xFFF4F1FF) else Color.White,
                        shape = RoundedCornerShape(10.dp)
                    ),
                shape = RoundedCornerShape(10.dp),
                colors = colors
            ) {
                // The label turns the selection purple when isSelected is true and black
                // otherwise, matching the frame color of the outer box.
                Text10MSSubTitle2Bold(
                    modifier = Modifier,
                    text = data.guardian,
                    color = if(isSelected) Color(0xFF744BE7) else Color.Black
                )
            }

        }

    }

}

/**
 * The preview passes no-op lambdas, so taps on back or submit do nothing. The relation label still
 * reads currentUser.name during composition.
 */
@Preview(showBackground = true)
@Composable
fun GuardiansNamePreview() {
    GuardiansNameView({}, { _, _ -> })
}
