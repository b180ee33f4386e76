/*
 * Connects ResultView to navigation: the first callback opens the solution screen for the same
 * slug and session and then closes this screen, and the second only closes it.
 */
package com.zenbefen.rct.exam.ui.screen.result

import android.app.Activity
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import com.zenbefen.rct.exam.ui.screen.solution.SolutionActivity

@Composable
fun ResultScreen(
    slug: String?,
    session: String?,
    score: String?,
    timeTaken: Int?,
    isPassed: Boolean?
) {
    // Both callbacks cast this context to Activity, so the screen must be hosted directly by an
    // activity.
    val context = LocalContext.current
    ResultView(score, timeTaken, isPassed, {
        val intent = Intent(context, SolutionActivity::class.java)
        intent.putExtra("slug", slug)
        intent.putExtra("session", session)
        // The solution screen is started before finish, so closing the result screen leaves the
        // solution screen in its place.
        context.startActivity(intent)
        (context as Activity).finish()
    }, {
        (context as Activity).finish()
    })
}

@Preview(showBackground = true, showSystemUi = true)
@Composable
fun Preview() {
    ResultScreen(slug = "", session = "", score = "", timeTaken = 0, isPassed = false)
}
