/*
 * Checks ValidationUtil.ValidationUtil.INSTANCE.validateNumber, which takes a typed number and a
 * dialling code. A valid number comes back as its national digits with the leading zeros gone.
 * Free text, or a number that is not valid for its country, raises NumberParseException.
 */
package com.o4s.honeywell.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.i18n.phonenumbers.NumberParseException;

import org.junit.Test;

/**
 * The phone-number rules that the phone entry screen applies before it asks for a code.
 */
public class ValidationUtilTest {

    @Test
    public void leadingZerosAreDroppedAndTheNationalNumberKept() {
        // With +91, the single leading zero of "09876543210" goes and ten digits remain. With
        // +971, both zeros of "00501234567" go and nine digits remain.
        assertEquals("9876543210", ValidationUtil.ValidationUtil.INSTANCE.validateNumber("09876543210", "+91"));
        assertEquals("501234567", ValidationUtil.ValidationUtil.INSTANCE.validateNumber("00501234567", "+971"));
    }

    @Test
    public void textOrANumberInvalidForItsCountryIsRefused() {
        assertThrows(NumberParseException.class, () -> ValidationUtil.ValidationUtil.INSTANCE.validateNumber("call me", "+91"));
        // "12345" is made only of digits, so this case is refused for its length and country
        // rather than for its characters.
        assertThrows(NumberParseException.class, () -> ValidationUtil.ValidationUtil.INSTANCE.validateNumber("12345", "+91"));
    }
}
