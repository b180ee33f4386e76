/*
 * Drives the name-entry step of sign-up: a Hilt-provided AuthViewModel owns the name validation
 * state, NameView draws it, and each edit goes back as a NameChanged event. Submit passes contact,
 * token and the entered name to Registration only when the state is valid; back pops the stack.
 */
package com.zenbefen.rct.auth.presentation.ui.screen.name

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController

import com.zenbefen.rct.auth.presentation.ui.screen.navigation.Registration
import com.zenbefen.rct.auth.presentation.ui.screen.navigation.navigateSingleTopTo
import com.zenbefen.rct.auth.presentation.ui.state.AuthUiEvent
import com.zenbefen.rct.auth.presentation.ui.state.NameInputState
import com.zenbefen.rct.auth.presentation.viewmodel.AuthViewModel

@Composable
fun NameScreen(
    navController: NavHostController,
    contact: String? = null,
    token: String? = null
) {
    val authViewModel: AuthViewModel = hiltViewModel()
    // Remembered once, so reading .value inside onSubmit sees the state at click time, not at
    // composition.
    val nameState = remember { authViewModel.nameValidationState }

    NameView(
        state = nameState.value,
        onBack = {
            navController.navigateUp()
        },
        onChange = { text ->
            authViewModel.onUiEvent(AuthUiEvent.NameChanged(text))
        },
        onSubmit = {
            if (nameState.value.isValid) {
                navController.navigateSingleTopTo(
                    Registration(
                        contact,
                        token,
                        nameState.value.name
                    )
                )
            }
        }
    )
}

/**
 * Renders NameView with a default NameInputState and no-op callbacks, needing no view model or
 * navigation.
 */
@Preview
@Composable
fun Preview() {
    NameView(
        state = mutableStateOf(NameInputState()).value,
        onBack = {},
        onChange = {},
        onSubmit = {},
    )
}
