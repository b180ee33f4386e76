/*
 * Loads an exam's submissions and shows them according to request state. A one-time effect asks
 * ExamViewModel for the solution, and the screen observes examSolutionObserver to choose a view:
 * the list on success, a loading dialog, a no-internet view, or error handling. Both the close
 * callback and the logout path cast the context to Activity.
 */
package com.zenbefen.rct.exam.ui.screen.solution

import android.app.Activity
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import com.zenbefen.rct.auth.presentation.ui.screen.AuthActivity
import com.zenbefen.rct.auth.presentation.viewmodel.AuthViewModel
import com.zenbefen.rct.base.custom_view.NoInternet
import com.zenbefen.rct.base.utils.PreferencesManager
import com.zenbefen.rct.base.utils.UIState
import com.zenbefen.rct.exam.ui.viewmodel.ExamViewModel
import com.zenbefen.rct.ui.theme.LoadingDialog
import es.dmoral.toasty.Toasty

@Composable
fun SolutionScreen(
    session: String?,
    slug: String?,
) {
    val context = LocalContext.current
    val authViewModel: AuthViewModel = hiltViewModel()
    val prefs = remember { PreferencesManager(context) }
    val examViewModel = hiltViewModel<ExamViewModel>()
    // Keyed on Unit, so the request runs once when the composable enters composition, not on each
    // recomposition; null extras become empty strings.
    LaunchedEffect(Unit) {
        examViewModel.getExamSolution(slug ?: "", session ?: "")
    }

    val state by examViewModel.examSolutionObserver.collectAsState()
    when (state) {
        is UIState.Success ->{
            // Submissions may be null if the response or its data is missing; SolutionView
            // receives them as they are, and its callback closes the activity.
            val data = state.data?.data?.submissions
            SolutionView(data){
                (context as Activity).finish()
            }
        }
        // Once per error, not on every recomposition.
        is UIState.Error -> LaunchedEffect(state) {
            // An error starting with "401" means the session expired: log out and return to login
            if (state.error?.startsWith("401") == true) {
                Toasty.info(context, state.error.toString()).show()
                authViewModel.logOut()
                prefs.saveData("login", false)

                // Starting login and then finishing this task's activities keeps back navigation
                // from returning to the exam screens.
                val intent = Intent(context, AuthActivity::class.java)
                context.startActivity(intent)
                (context as Activity).finishAffinity()
            } else {
                // Other errors fall back to a generic message when the error text is null.
                Toasty.error(context, state.error ?: "An unexpected error occurred").show()
            }
        }

        is UIState.Loading -> {
            LoadingDialog(true)
        }

        is UIState.NoInternet -> {
            NoInternet()
        }

        else -> {}
    }
}

@Preview(showBackground = true)
@Composable fun SolutionScreenPreview() { SolutionScreen("","") }
