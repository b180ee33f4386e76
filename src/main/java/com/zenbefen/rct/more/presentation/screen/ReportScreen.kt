/*
 * Shows a survey report screen driven by SurveyViewModel. It requests the survey once on entry and
 * shows a loading dialog while that is pending. Once the survey has loaded, it shows ReportView
 * only if the list is non-empty. A separate observed post state closes the host Activity when
 * posting succeeds or fails. Error and other states draw nothing.
 */
package com.zenbefen.rct.more.presentation.screen

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zenbefen.rct.base.utils.UIState
import com.zenbefen.rct.more.data.dto.survey.get_survey.Data
import com.zenbefen.rct.more.data.dto.survey.get_survey.Field
import com.zenbefen.rct.more.presentation.viewmodel.SurveyViewModel
import com.zenbefen.rct.ui.theme.LoadingDialog

@Composable
fun ReportScreen() {
    val context = LocalContext.current

    val viewModel: SurveyViewModel = hiltViewModel()
    // Keyed on Unit, so getSurvey runs once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(key1= Unit, block = {
        viewModel.getSurvey()
    })
    val reportState = viewModel.getSurveyObserver.collectAsStateWithLifecycle()

    when(reportState.value){
        is UIState.Loading -> LoadingDialog(false)
        is UIState.Success -> {
            // A null or empty list shows nothing, even though the state is Success.
            if(reportState.value.data?.data?.isNotEmpty() == true){
                // Submit posts the answers, and the activity finishes once the post has ended (below),
                // while close finishes without posting; both require the context to be an Activity.
                ReportView(
                    reportState.value.data?.data!!, onBackClick = { (context as Activity).finish() }, onSubmit = { postData ->
                        viewModel.postSurvey(postData)
                    }
                )
            }
        }
        is UIState.Error -> {
        }
        else -> {}
    }
    val postState by viewModel.postSurveyObserver.collectAsStateWithLifecycle()
    // Keyed on postState, this effect reruns on each change and finishes the Activity on the first
    // Success or Error.
    LaunchedEffect(postState) { if (postState is UIState.Success || postState is UIState.Error) (context as Activity).finish() }
}
@Composable
@Preview(showBackground = true)
fun ReportScreenPreview(){
    // The preview has one Data entry with a single Field, so ReportView renders without a view
    // model, and its callbacks do nothing.
    ReportView(listOf(Data("12", listOf(Field("field_id",
        emptyList(),
        "field_type",
        false,
        "Field Name",
        emptyList(),
        0,
        "প্লেসহোল্ডার",
        false,
        0,
        "input",))
        , "Data Name", 0 , "short_id", "")), onBackClick = {}, onSubmit = {})

}
