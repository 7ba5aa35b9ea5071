/*
 * Chooses the language a category is shown in and returns its name and subtitle in that language.
 * getLanguage keeps the app language only when it is Chinese, French or German and only when the
 * category has a non-blank full name in it; otherwise it returns English. getName and
 * getDescription switch on that result and fall back to the English field when the translated one
 * is blank.
 */
package app.localization;

import org.jetbrains.annotations.NotNull;

import app.config.LanguageUtil;

import nz.co.zenteto.data_and_sync.entity.Category;

import text.StringUtils;

import language.Language;

public final class LocalizedCategory {

    private final Category category;
    private final LanguageUtil languageUtil;


    public LocalizedCategory(
            @NotNull Category category,
            @NotNull LanguageUtil languageUtil)
    {
        this.category = category;
        this.languageUtil = languageUtil;
    }

    // Falls back to English when the category has no name in the requested language
    public final Language getLanguage() {
        String name;
        // Only ZH, FR and DE are checked; every other language yields EN.
        switch (languageUtil.getLanguage()) {
            case ZH:
                name = category.getDisplayFullZh();
                return (name == null || StringUtils.isBlank(name)) ? Language.EN : Language.ZH;

            case FR:
                name = category.getDisplayFullFr();
                return (name == null || StringUtils.isBlank(name)) ? Language.EN : Language.FR;

            case DE:
                name = category.getDisplayFullDe();
                return (name == null || StringUtils.isBlank(name)) ? Language.EN : Language.DE;
            default:
                return Language.EN;
        }
    }

    /**
     * Returns the full name in the resolved language. A null or blank translation falls back to
     * the English full name.
     */
    public final String getName() {
        String name;

        switch (this.getLanguage()) {
            case ZH:
                name = this.category.getDisplayFullZh();
                return (name == null || StringUtils.isBlank(name)) ? this.category.getDisplayFull() : this.category.getDisplayFullZh();

            case FR:
                name = this.category.getDisplayFullFr();
                return (name == null || StringUtils.isBlank(name)) ? this.category.getDisplayFull() : this.category.getDisplayFullFr();

            case DE:
                name = this.category.getDisplayFullDe();
                return (name == null || StringUtils.isBlank(name)) ? this.category.getDisplayFull() : this.category.getDisplayFullDe();

            default:
                return this.category.getDisplayFull();
        }
    }

    /**
     * The language is chosen by the name, not the subtitle, so a missing translated subtitle falls
     * back on its own. Example: on a French setting, a category with a French name but a blank
     * French subtitle gives FR from getLanguage; getName returns the French name, and this method
     * returns the English subtitle.
     */
    public final String getDescription() {
        String subtitle;

        switch (this.getLanguage()) {
            case ZH:
                subtitle = this.category.getSubtitleZh();
                return (subtitle == null || StringUtils.isBlank(subtitle)) ? this.category.getSubtitle() : this.category.getSubtitleZh();

            case FR:
                subtitle = this.category.getSubtitleFr();
                return (subtitle == null || StringUtils.isBlank(subtitle)) ? this.category.getSubtitle() : this.category.getSubtitleFr();

            case DE:
                subtitle = this.category.getSubtitleDe();
                return (subtitle == null || StringUtils.isBlank(subtitle)) ? this.category.getSubtitle() : this.category.getSubtitleDe();

            default:
                return this.category.getSubtitle();
        }
    }
}
