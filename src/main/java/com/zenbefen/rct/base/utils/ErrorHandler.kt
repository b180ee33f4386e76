package com.zenbefen.rct.base.utils

/**
 * Integer code marking the case of no internet connection.
 */
const val NO_INTERNET_CODE = 101
