package com.zenbefen.rct.base.utils

import java.text.SimpleDateFormat
import java.util.Locale

object TimeUtil {
    /**
     * get day, month or year of the current user's birthday
     * @input DateType
     * @return Formatted date, or an empty string if the birthday can't be parsed
     */
    fun getDateFormat(getWhich: DateType): String {
        // Expects the birthday as day-month-year. For "05-03-1990", day gives "05", month gives
        // "March" in an English locale, and year gives "1990".
        val menFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        return try {
            // A null birthday becomes an empty string, which fails to parse and returns "".
            val inputDate = menFormat.parse(currentUser.birthday ?: "")

            val dd = SimpleDateFormat("dd", Locale.getDefault())
            val mm = SimpleDateFormat("MMMM", Locale.getDefault())
            val yy = SimpleDateFormat("yyyy", Locale.getDefault())

            when {
                DateType.day == getWhich -> dd.format(inputDate)
                DateType.month == getWhich -> mm.format(inputDate)
                else -> yy.format(inputDate)
            }
        } catch (e: Exception) {
            ""
        }
    }
}
