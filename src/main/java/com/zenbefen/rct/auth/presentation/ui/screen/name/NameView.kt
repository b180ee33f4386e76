/*
 * Draws a name-entry screen and keeps no state of its own: the caller passes a NameInputState and
 * rebuilds it from what onChange reports. Each edit is first checked by isValidName, and only
 * accepted text reaches onChange. The error text and the submit button's enabled state follow
 * state.isValid, and the button forwards straight to onSubmit. The preview renders the screen with
 * a default NameInputState and no-op callbacks.
 */
package com.zenbefen.rct.auth.presentation.ui.screen.name

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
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
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zenbefen.rct.R
import com.zenbefen.rct.auth.presentation.ui.state.NameInputState
import com.zenbefen.rct.base.custom_view.ToolbarWithIconAndText
import com.zenbefen.rct.ui.theme.button.Button10MSPrimary
import com.zenbefen.rct.ui.theme.text.Text10MS
import com.zenbefen.rct.ui.theme.text.Text10MSBody2Regular

/**
 * The text field shows only state.name. Until the caller passes a new state after onChange, typed
 * text does not appear on screen.
 */
@Composable
fun NameView(
    state: NameInputState,
    onBack: () -> Unit,
    onChange: (String)->Unit,
    onSubmit: () -> Unit
) {
    // navigationBarsPadding keeps the content above the system navigation bar while the Box still
    // fills the screen.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding(),
        contentAlignment = Alignment.TopStart
    ) {

        // ContentScale.FillBounds stretches the background drawable to the column's full size
        // without keeping its aspect ratio.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .paint(
                    painterResource(id = R.drawable.app_background),
                    contentScale = ContentScale.FillBounds
                )
        ) {

            // The toolbar's trailing lambda is its back action, which here only forwards to
            // onBack.
            ToolbarWithIconAndText {
                onBack.invoke()
            }
            
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top

            ){
                Image(
                    painter = painterResource(id = R.drawable.ic_learners_info_book),
                    contentDescription = "",
                    modifier = Modifier
                )
            }

            Spacer(modifier = Modifier.height(16.dp))

            Text10MS(fontSize = 20.sp, fontWeight = 700,
            modifier = Modifier.padding(horizontal = 16.dp),
                text = "শিক্ষার্থীর পুরো নাম",color = Color.White,
                textAlign = TextAlign.Center
                )
            
            Spacer(modifier = Modifier.height(10.dp))
            
            // This fixed 62dp Box draws the purple border. The TextField inside fills it and is
            // clipped to the same 12dp radius, so the field's corners line up with the border. The
            // border colour matches the cursor colour set below.
            Box(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .height(62.dp)
                    .border(
                        width = 2.5.dp,  // Border thickness
                        color = Color(0xFF9570FF),  // Border color
                        shape = RoundedCornerShape(12.dp)  // Match corner radius with TextField
                    ), contentAlignment = Alignment.TopStart

                ) {
                // The filter runs before onChange. For "Ann" the edit "Ann-" is forwarded, but
                // "Ann1" is not, so state.name stays "Ann" and the keystroke is dropped. A paste
                // is checked as a whole. The isEmpty check lets the user clear the field, because
                // the regex needs at least one character.
                TextField(
                    value = state.name,
                    onValueChange = { if (isValidName(it) || it.isEmpty()) onChange.invoke(it) }, modifier = Modifier
                        .fillMaxSize()
                        .clip(RoundedCornerShape(12.dp)),
                    placeholder = {
                        Text(
                            text = ""
                        )
                    }, keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Done
                    ),
                    colors = TextFieldDefaults.colors(
                        focusedTextColor = Color.Black,
                        focusedContainerColor = Color.White,
                        unfocusedContainerColor = Color.White,
                        disabledContainerColor = Color.Gray,
                        cursorColor = Color(0xFF9570FF)
                    )
                )
            }
            
            // The error message and the submit button's state both come from state.isValid. When
            // the input is valid, a 20dp spacer takes the place of the error text.
            if (!state.isValid){
                // errorMessageStringResource is resolved with stringResource, so it must hold a
                // valid string resource id whenever isValid is false.
                Text10MSBody2Regular(
                    text = stringResource(id = state.errorState.errorMessageStringResource),
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 6.dp, bottom = 7.dp),
                    color = Color(0xFFFF0D0D))
            } else {
                Spacer(modifier = Modifier.height(20.dp))
            }
            
            // The height is set before the horizontal padding, so the 16dp side insets fall inside
            // the 62dp-tall area. The button is disabled whenever state.isValid is false.
            Button10MSPrimary(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(62.dp)
                    .padding(horizontal = 16.dp),
                height = 62.dp,
                shadowHeight = 6.dp,
                cornerRadius = 14.dp,
                iconResource = R.drawable.ic_arrow_right,
                iconSize = 44.dp,
                isEnabled = state.isValid,
                onClick = onSubmit
            )

        }
        
    }
    
}

/**
 * Accepts one or more ASCII letters, whitespace characters or hyphens. For example, "Mary-Ann Lee"
 * matches, while "Anne2" and "José" fail. The empty string fails because of the + quantifier.
 */
fun isValidName(name: String): Boolean {
    return name.matches(Regex("^[a-zA-Z\\s\\-]+$"))
}

@Preview
@Composable
fun NameViewPreview(){
    // The preview reads the value once, so its no-op onChange leaves the default state unchanged.
    val state = mutableStateOf(
        NameInputState()
    )

    NameView(state = state.value, onBack = {}, onChange = {}, onSubmit = {})
}
