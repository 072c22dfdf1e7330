/*
 * A callback through which an implementer receives a scheme code string.
 */
package com.o4s.genetronrewards

interface SchemeCodeListener{
    fun getSchemeCode(schemeCode: String)
}
