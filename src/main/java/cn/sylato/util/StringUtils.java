/*
 * Null-safe string checks, plus the mapping between ISO 3166 two-letter country codes and the
 * app's country numbers. A country's number is its index in ISO_COUNTRIES, so the two lookups are
 * inverses for every code in the table. The order of entries therefore fixes every number already
 * stored or sent.
 */
package cn.sylato.util;

/**
 * String helpers, and the app's country table: a country travels between the app, its server and
 * its devices as its number in ISO_COUNTRIES (sent as hex text), e.g. "CN" is 45.
 */
public class StringUtils {

    /**
     * 243 codes in alphabetical order, numbered 0 to 242. "US", for example, is 226.
     */
    private static final String[] ISO_COUNTRIES = {
            "AD", "AE", "AF", "AG", "AI", "AL", "AM", "AN", "AO", "AQ", "AR", "AS", "AT", "AU", "AW", "AZ",
            "BA", "BB", "BD", "BE", "BF", "BG", "BH", "BI", "BJ", "BM", "BN", "BO", "BR", "BS", "BT", "BV",
            "BW", "BY", "BZ", "CA", "CC", "CD", "CF", "CG", "CH", "CI", "CK", "CL", "CM", "CN", "CO", "CR",
            "CU", "CV", "CX", "CY", "CZ", "DE", "DJ", "DK", "DM", "DO", "DZ", "EC", "EE", "EG", "EH", "ER",
            "ES", "ET", "FI", "FJ", "FK", "FM", "FO", "FR", "GA", "GB", "GD", "GE", "GF", "GG", "GH", "GI",
            "GL", "GM", "GN", "GP", "GQ", "GR", "GS", "GT", "GU", "GW", "GY", "HK", "HM", "HN", "HR", "HT",
            "HU", "ID", "IE", "IL", "IM", "IN", "IO", "IQ", "IR", "IS", "IT", "JE", "JM", "JO", "JP", "KE",
            "KG", "KH", "KI", "KM", "KN", "KP", "KR", "KW", "KY", "KZ", "LA", "LB", "LC", "LI", "LK", "LR",
            "LS", "LT", "LU", "LV", "LY", "MA", "MC", "MD", "ME", "MG", "MH", "MK", "ML", "MM", "MN", "MO",
            "MP", "MQ", "MR", "MS", "MT", "MU", "MV", "MW", "MX", "MY", "MZ", "NA", "NC", "NE", "NF", "NG",
            "NI", "NL", "NO", "NP", "NR", "NU", "NZ", "OM", "PA", "PE", "PF", "PG", "PH", "PK", "PL", "PM",
            "PN", "PR", "PS", "PT", "PW", "PY", "QA", "RE", "RO", "RS", "RU", "RW", "SA", "SB", "SC", "SD",
            "SE", "SG", "SH", "SI", "SJ", "SK", "SL", "SM", "SN", "SO", "SR", "ST", "SV", "SY", "SZ", "TC",
            "TD", "TF", "TG", "TH", "TJ", "TK", "TL", "TM", "TN", "TO", "TR", "TT", "TV", "TW", "TZ", "UA",
            "UG", "UM", "US", "UY", "UZ", "VA", "VC", "VE", "VG", "VI", "VN", "VU", "WF", "WS", "YE", "YT",
            "ZA", "ZM", "ZW",
    };

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence str) {
        return !isEmpty(str);
    }

    /**
     * True for a non-empty run of digits only, such as a phone number used as an account name.
     */
    public static boolean isDigital(String str) {
        // Only ASCII digits count, so a leading "+" or any space makes it false.
        return !isEmpty(str) && str.matches("[0-9]+");
    }

    /**
     * Drops the line breaks a scanned code may carry.
     */
    public static String replaceNewLine(String str) {
        // Every \r and \n anywhere in the text is removed; null stays null.
        return str == null ? null : str.replaceAll("[\\r\\n]", "");
    }

    /**
     * The number of an ISO 3166 two-letter country code in the app's table; -1 for an unknown code.
     */
    public static int getCurrentLocaltionISOCountryCodeNumber(String isoCode) {
        if (isoCode == null) {
            return -1;
        }
        // Trimmed and upper-cased with Locale.US, so " cn " finds 45 and locale case rules cannot
        // change the letters.
        String code = isoCode.trim().toUpperCase(java.util.Locale.US);
        for (int i = 0; i < ISO_COUNTRIES.length; i++) {
            if (ISO_COUNTRIES[i].equals(code)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The two-letter code of a country number; "" for a number outside the table.
     */
    public static String getCurrentLocaltionISOCountryCodeString(int number) {
        // A number from outside the table gives "" instead of an index exception.
        if (number < 0 || number >= ISO_COUNTRIES.length) {
            return "";
        }
        return ISO_COUNTRIES[number];
    }
}
