/*
 * Checks the string helpers used in device setup and sign-in. They map a country code to its
 * number and back, spot account names that are phone numbers, and strip line breaks from scanned
 * codes.
 */
package cn.sylato.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StringUtilsTest {

    @Test
    public void countryTravelsAsItsNumberAndBack() {
        // AdvancedSettings marks a device set up in China by number 45
        assertEquals(45, StringUtils.getCurrentLocaltionISOCountryCodeNumber("CN"));
        // Lower case gives the same number, so the lookup ignores case.
        assertEquals(45, StringUtils.getCurrentLocaltionISOCountryCodeNumber("cn"));
        // the screens send the number as upper-case hex and read it back the same way
        String sent = Integer.toHexString(StringUtils.getCurrentLocaltionISOCountryCodeNumber("US")).toUpperCase();
        // The number is written out as hex and parsed back with base 16, which gives the same
        // number and so the same code.
        assertEquals("US", StringUtils.getCurrentLocaltionISOCountryCodeString(Integer.parseInt(sent, 16)));
        assertEquals("AD", StringUtils.getCurrentLocaltionISOCountryCodeString(0));
    }

    @Test
    public void unknownCountriesMapToNothing() {
        assertEquals(-1, StringUtils.getCurrentLocaltionISOCountryCodeNumber("XX"));
        assertEquals(-1, StringUtils.getCurrentLocaltionISOCountryCodeNumber(null));
        // -1, the number given for an unknown country, and a number past the end of the table both
        // give an empty string, not an exception.
        assertEquals("", StringUtils.getCurrentLocaltionISOCountryCodeString(-1));
        assertEquals("", StringUtils.getCurrentLocaltionISOCountryCodeString(1000));
    }

    @Test
    public void accountNamesOfDigitsArePhoneNumbers() {
        assertTrue(StringUtils.isDigital("13800138000"));
        assertFalse(StringUtils.isDigital("user@mail.com"));
        // A leading plus sign is not a digit, so an international number written with it does not
        // count.
        assertFalse(StringUtils.isDigital("+8613800138000"));
        assertFalse(StringUtils.isDigital(""));
        assertFalse(StringUtils.isDigital(null));
    }

    @Test
    public void scannedCodesLoseTheirLineBreaks() {
        assertEquals("UID123ABCpwd", StringUtils.replaceNewLine("UID123ABC\r\npwd\n"));
        assertTrue(StringUtils.isEmpty(null));
        assertTrue(StringUtils.isEmpty(""));
        // Only null and zero length count as empty, so a single space does not.
        assertFalse(StringUtils.isEmpty(" "));
    }
}
