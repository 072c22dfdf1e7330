/*
 * Lowercases a string and then uppercases its first character, so "hELLO wORLD" becomes "Hello
 * world"; an empty string stays empty.
 */
@file:JvmName("PointsHistoryResponseKt")

package com.o4s.honeywell.model

import java.util.Locale

fun capitaliseString(inputString: String): String {
    val inputLowerCaseString = inputString.lowercase(Locale.ROOT)
    return inputLowerCaseString.capitalize(Locale.ROOT)
}
