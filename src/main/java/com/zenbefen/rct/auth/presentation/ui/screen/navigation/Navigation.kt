/*
 * Wraps NavHostController navigation in route helpers and registers destinations with a shared
 * slide animation. Most navigate helpers return early when the current entry's route already
 * equals the target, otherwise launching single top; navigateBack hands a Boolean to the previous
 * entry before popping; screen reuses one 500 ms tween for all four transitions.
 */
package com.zenbefen.rct.auth.presentation.ui.screen.navigation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.IntOffset
import androidx.lifecycle.Lifecycle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable

import com.google.gson.Gson

fun <T> NavHostController.navigateSingleTopWithObject(
    route: String,
    data: T,
) {
    val parser = Gson()
    parser.toJson(data)

    // The registered route of the visible destination; an equal target means that screen is
    // already showing, so nothing is pushed.
    val currentRoute = currentBackStackEntry?.destination?.route

    if (currentRoute == route) return
    this.navigate(route) {
        launchSingleTop = true
    }
}

fun NavHostController.navigateSingleTopTo(route: String) {
    val currentRoute = currentBackStackEntry?.destination?.route

    if (currentRoute == route) return
    this.navigate(route) {
        launchSingleTop = true
    }
}

fun NavHostController.navigateSingleTopToWithPopUpTo(route: String) {
    val currentRoute = currentBackStackEntry?.destination?.route

    if (currentRoute == route) return
    this.navigate(route) {
        launchSingleTop = true
        // Pops an existing entry for this route and everything above it, so the new entry replaces
        // it rather than stacking.
        popUpTo(route) {
            inclusive = true
        }
    }
}

fun NavHostController.navigateTo(route: String) {
    this.navigate(route) {
        // Non-inclusive: entries above an existing match are removed but the match stays, and no
        // current-route check runs.
        popUpTo(route)
        launchSingleTop = true
    }
}

fun NavHostController.navigateBack(
    key: String,
    value: Boolean = false,
) {
    // Must run before navigateUp, because afterwards previousBackStackEntry points at a different
    // entry.
    previousBackStackEntry?.savedStateHandle?.set(key, value)
    navigateUp()
}

/**
 * False whenever the current entry has not reached RESUMED, such as while it is still STARTED.
 */
val NavHostController.canGoBack: Boolean
    get() = currentBackStackEntry?.lifecycle?.currentState == Lifecycle.State.RESUMED

const val DURATION = 500L
const val DURATION_MILLIS = 500
const val VALUES_X = 0.4f
const val VALUES_Y = 0f

fun NavGraphBuilder.screen(
    route: String,
    arguments: List<NamedNavArgument> = emptyList(),
    content: @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit,
) {
    val tweenSingleDur = tween<IntOffset>(
        durationMillis = DURATION_MILLIS,
        easing = FastOutSlowInEasing
    )

    // On a 1080 px screen, enter starts at x=1080 and exit ends at -1080; pop transitions mirror
    // this.
    composable(
        route,
        arguments,
        enterTransition = {
            slideInHorizontally(
                tweenSingleDur,
            ) { it }
        },
        exitTransition = {
            slideOutHorizontally(
                tweenSingleDur,
            ) { -it }
        },
        popEnterTransition = {
            slideInHorizontally(
                tweenSingleDur,
            ) { -it }
        },
        popExitTransition = {
            slideOutHorizontally(
                tweenSingleDur
            ) { it }
        },
        content = content
    )
}
