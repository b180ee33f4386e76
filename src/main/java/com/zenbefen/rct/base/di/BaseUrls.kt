/*
 * Builds the backend base URLs as top-level constants, each chosen by the build type in currentEnv
 * and then passed through local() so one system property can redirect them all. The values are
 * computed once, so changing currentEnv or the property later does not affect them.
 */
package com.zenbefen.rct.base.di

import com.zenbefen.rct.base.utils.Types

/**
 * Fixed to PRODUCTION, so every when below takes its production branch; STAGE would select the
 * stage hosts and any other type falls to the last branch.
 */
private val currentEnv = Types.BuildType.PRODUCTION

/**
 * The system property rct.backend (e.g. "http://127.0.0.1:8080"), when set, replaces the scheme and
 * host of every URL below, keeping its path: the backend stand-in in stubs/backend serves them all.
 * Read once, when this file's class loads; unset, production stays.
 */
private fun local(url: String): String =
    System.getProperty("rct.backend")?.trimEnd('/')?.takeIf { it.isNotEmpty() }
        ?.let { url.replaceFirst(Regex("^https?://[^/]+"), it) } ?: url

val BASE_URL: String = local(
    when (currentEnv) {
        Types.BuildType.PRODUCTION -> {
            "https://api.service.example/lxp-service/api/v1/users/rct/"
        }

        Types.BuildType.STAGE -> {
            "https://stage-api.service-stage.example/lxp-service/api/v1/users/rct/"
        }

        else -> {
            "https://api.service.example/lxp-service/mock/api/v1/users/rct/"
        }
    })

val AUTH_BASE_URL: String = local(
    when (currentEnv) {
        Types.BuildType.PRODUCTION -> {
            "https://api.service.example/auth/"
        }

        Types.BuildType.STAGE -> "https://stage-api.service-stage.example/auth/"
        else -> "https://api.service.example/auth/"
    })

/**
 * Same host in every build type; only local() can change it.
 */
val CDN_BASE_URL: String = local("https://cdn.service.example/rct/")
val EXAM_BASE_URL: String = local(
    when (currentEnv) {
        Types.BuildType.PRODUCTION -> {
            "https://api.service.example/exam-service/"
        }

        Types.BuildType.STAGE -> "https://stage-api.service-stage.example/exam-service/"
        else -> "https://api.service.example/exam-service/"
    })

val BALANCE_BASE_URL: String = local(
    when (currentEnv) {
        Types.BuildType.PRODUCTION -> {
            "https://api.service.example/balance-service/api/"
        }

        Types.BuildType.STAGE -> "https://stage-api.service-stage.example/balance-service/api/"
        else -> "https://api.service.example/balance-service/api/"
    })

/**
 * Unlike the others, this tests only for STAGE, so every other build type gets the production
 * host.
 */
val SURVEY_BASE_URL: String = local(
    if (currentEnv != Types.BuildType.STAGE) "https://api.service.example/micro-survey/api/"
    else "https://stage-api.service-stage.example/micro-survey/api/")
