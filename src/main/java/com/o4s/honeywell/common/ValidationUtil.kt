/*
 * Normalises a phone number with libphonenumber. It strips leading zeros, parses the number with
 * the country code prepended and checks that it is valid. It returns the E.164 form without the
 * code and throws NumberParseException otherwise.
 */
package com.o4s.honeywell.common

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil

class ValidationUtil {
    object ValidationUtil {
        fun validateNumber(phoneNumber: String, countryCode: String): String {
            val phoneUtil = PhoneNumberUtil.getInstance()
            // strip leading zeros, but keep a lone "0"
            val finalPhone = phoneNumber.replaceFirst(Regex("^0+(?!$)"),"")
            val finalNumber =  phoneUtil.parse(countryCode+finalPhone, countryCode)
            var validNumber =  phoneUtil.format(finalNumber, PhoneNumberUtil.PhoneNumberFormat.E164)
            val isValid = phoneUtil.isValidNumber(finalNumber)
            return if(isValid) {
                // substringAfter drops the text up to the first match of countryCode, so
                // "+919876543210" after "+91" gives "9876543210"; if the code is absent, the whole
                // string is returned.
                validNumber.substringAfter(countryCode)
            } else {
                throw NumberParseException(NumberParseException.ErrorType.NOT_A_NUMBER, "Not a valid number for its country")
            }
        }
    }

}
