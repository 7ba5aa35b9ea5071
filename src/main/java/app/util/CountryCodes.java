/*
 * Converts between numeric country ids and two-letter codes for the two supported countries.
 * Unknown ids map to "NA" and unknown codes map to 0.
 */
package app.util;

public class CountryCodes {

    public static String NZ_CODE = "NZ";
    public static String AU_CODE = "AU";

    public static String countryCode(int id) {
        switch (id) {
            case 1: // New Zealand
                return NZ_CODE;
            case 2: // Australia
                return AU_CODE;
        }
        return "NA";
    }

    public static int countryId(String code) {
        // A null code throws NullPointerException here.
        if (code.equals(NZ_CODE))
            return 1;
        if (code.equals(AU_CODE))
            return 2;
        return 0;
    }
}
