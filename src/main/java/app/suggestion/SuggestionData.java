/*
 * Fixes a suggestion's displayed text at creation. of starts from the English title and
 * description. For German, French or Chinese, it replaces each with its translation only when that
 * translation is not blank, and any other language keeps English. Instances are immutable.
 */
package app.suggestion;

import app.config.LanguageUtil;

import nz.co.zenteto.data_and_sync.entity.Suggestion;

/**
 * A suggestion's title and description in the app's language, falling back to English where the
 * suggestion has no text in that language.
 */
public final class SuggestionData {

    private final String title;
    private final String description;

    private SuggestionData(String title, String description) {
        this.title = title;
        this.description = description;
    }

    public static SuggestionData of(Suggestion suggestion, LanguageUtil languageUtil) {
        String title = suggestion.getTitleEn();
        String description = suggestion.getDescriptionEn();
        switch (languageUtil.getLanguage()) {
            case DE:
                // Title and description fall back separately: a German title with a null German
                // description gives the German title beside the English description.
                title = orDefault(suggestion.getTitleDe(), title);
                description = orDefault(suggestion.getDescriptionDe(), description);
                break;
            case FR:
                title = orDefault(suggestion.getTitleFr(), title);
                description = orDefault(suggestion.getDescriptionFr(), description);
                break;
            case ZH:
                title = orDefault(suggestion.getTitleZh(), title);
                description = orDefault(suggestion.getDescriptionZh(), description);
                break;
            default:
                break;
        }
        return new SuggestionData(title, description);
    }

    private static String orDefault(String text, String fallback) {
        // Null, empty and whitespace-only text all count as missing, so "  " falls back. If the
        // English fallback is null too, null is kept.
        return text == null || text.trim().isEmpty() ? fallback : text;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
