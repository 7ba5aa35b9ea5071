package app.localization;

import org.jetbrains.annotations.NotNull;

import nz.co.zenteto.data_and_sync.entity.poi.PointOfInterest;

import language.Language;

import text.StringUtils;

/**
 * Resolves a point's name in one supported language, else its default name.
 */
public final class LocalizedPoi
{
    private final PointOfInterest poi;

    private final Language supportedLanguage;

    public LocalizedPoi(@NotNull PointOfInterest poi, @NotNull Language supportedLanguage)
    {
        this.poi = poi;
        this.supportedLanguage = supportedLanguage;
    }

    // Falls back to English when the POI has no name in the supported language
    public final Language resolveLanguage()
    {
        String s;
        boolean invalid;

        switch (supportedLanguage)
        {
            case ZH:
                s = this.poi.getNameZh();

                invalid = (s == null || StringUtils.isBlank(s) ? true : false);
                return invalid ? Language.EN : Language.ZH;

            case FR:
                s = this.poi.getNameFr();

                invalid = (s == null || StringUtils.isBlank(s) ? true : false);
                return invalid ? Language.EN : Language.FR;

            case DE:
                s = this.poi.getNameDe();

                invalid = (s == null || StringUtils.isBlank(s) ? true : false);
                return invalid ? Language.EN : Language.DE;

            default:
                return Language.EN;
        }
    }

    @NotNull
    public final String getName()
    {
        // A localized name is returned only when resolveLanguage found it non-blank, so a blank
        // German name yields getName().
        switch (resolveLanguage()) {
            case ZH:
                return this.poi.getNameZh();
            case FR:
                return this.poi.getNameFr();
            case DE:
                return this.poi.getNameDe();
            default:
                return this.poi.getName();
        }
    }
}
