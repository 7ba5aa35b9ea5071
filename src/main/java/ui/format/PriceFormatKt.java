package ui.format;

import app.util.CurrencyFormatter;

public final class PriceFormatKt {
    /**
     * Format price to currency format. Fallback to 'NA' string if price is null.
     *
     * @param price    The price to format.
     * @param currency Currency code.
     * @return The formatted price string.
     */
    public static final String formatPriceOrNA(Float price,
                                               String currency) {
        // Only null falls back; a zero price is still formatted as currency.
        return price == null ? "NA" : CurrencyFormatter.formatCurrency(price, currency);
    }
}
