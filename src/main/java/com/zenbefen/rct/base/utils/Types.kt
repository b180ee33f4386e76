/*
 * Groups the BuildType enum, which separates stage builds from production builds.
 */
package com.zenbefen.rct.base.utils

object Types {
    enum class BuildType {
        STAGE, PRODUCTION
    }
}
