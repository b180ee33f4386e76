/*
 * Names the three date units: day, month and year.
 */
package com.zenbefen.rct.base.utils

enum class DateType{
    day,
    month,
    year
}
