/*
 * Rounds floats to two decimals by formatting them to text and parsing the text back.
 */
package app.util;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class Rounding {


    public static float roundToTwoDecimals(float value) {

        // Locale.US keeps the separator a dot so Float.valueOf can parse it; for example, 3.14159
        // becomes "3.14", then 3.14f.
        DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));


        return Float.valueOf(df.format(value));
    }
}
