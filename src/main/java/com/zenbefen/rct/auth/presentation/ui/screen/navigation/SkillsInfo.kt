/*
 * Gives the fixed route "currentSkills", which takes no arguments.
 */
package com.zenbefen.rct.auth.presentation.ui.screen.navigation

object SkillsInfo {
    operator fun invoke(
    ) = "currentSkills"
}
