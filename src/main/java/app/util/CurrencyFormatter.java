/*
 * Formats and parses currency amounts. A static table, built once when the class loads, maps each
 * currency to a locale that uses it, and formatting follows that locale's style.
 */
package app.util;

import java.text.NumberFormat;
import java.util.Comparator;
import java.util.Currency;
import java.util.Locale;
import java.util.SortedMap;
import java.util.TreeMap;

public class CurrencyFormatter {
    /**
     * Currency has no natural ordering, so the map sorts by ISO code. When several locales share a
     * currency, the last one enumerated wins.
     */
    public static SortedMap<Currency, Locale> currencyLocales = new TreeMap<Currency, Locale>(new Comparator<Currency>() {
        public int compare(Currency c1, Currency c2) {
            return c1.getCurrencyCode().compareTo(c2.getCurrencyCode());
        }
    });

    public static String stripLeadingWord(String str) {
        // Returns everything after the first space, or the whole string when there is no space,
        // because indexOf then gives -1.
        return str.substring(str.indexOf(' ') + 1);
    }

    static {
        for (Locale locale : Locale.getAvailableLocales()) {
            try {
                // Currency.getInstance throws for locales that have no country, so those locales
                // are skipped.
                Currency cur = Currency.getInstance(locale);
                currencyLocales.put(cur, locale);
            } catch (Exception ex) {
            }
        }
    }

    public static float parseAmount(String str) {
        // Removes everything except digits and dots, and also removes any dot not followed by a
        // digit, so "$1,234.50" becomes "1234.50". An empty result, or two remaining dots, makes
        // parseFloat throw.
        str = str.replaceAll("[^\\d.]+|\\.(?!\\d)", "");
        return Float.parseFloat(str);
    }

    public static String formatCurrency(float amount, String curCode) {
        Currency cur = Currency.getInstance(curCode);
        NumberFormat format = NumberFormat.getCurrencyInstance(currencyLocales.get(cur));
        // Whole amounts print without decimals; other amounts are capped at two fraction digits.
        if (amount % 1 == 0)
            format.setMinimumFractionDigits(0);
        else
            format.setMaximumFractionDigits(2);
        return format.format(amount);
    }
}
