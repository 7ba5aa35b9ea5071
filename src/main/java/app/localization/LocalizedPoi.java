package app.localization;

import org.jetbrains.annotations.NotNull;

import nz.co.zenteto.data_and_sync.entity.poi.PointOfInterest;

import language.Language;

import text.StringUtils;

/**
 * Resolves the language a point's texts are shown in: the supported language when the point has
 * details in it, else English. A point has one name in every language.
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

    // Falls back to English when the POI has no details in the supported language
    public final Language resolveLanguage()
    {
        String s;
        boolean invalid;

        switch (supportedLanguage)
        {
            case ZH:
                s = this.poi.detailsZh();

                invalid = (s == null || StringUtils.isBlank(s) ? true : false);
                return invalid ? Language.EN : Language.ZH;

            case FR:
                s = this.poi.detailsFr();

                invalid = (s == null || StringUtils.isBlank(s) ? true : false);
                return invalid ? Language.EN : Language.FR;

            case DE:
                s = this.poi.detailsDe();

                invalid = (s == null || StringUtils.isBlank(s) ? true : false);
                return invalid ? Language.EN : Language.DE;

            default:
                return Language.EN;
        }
    }

    @NotNull
    public final String getName()
    {
        return this.poi.name();
    }

    // Details in the resolved language
    public final String getDescription()
    {
        switch (resolveLanguage())
        {
            case ZH:
                return this.poi.detailsZh();
            case FR:
                return this.poi.detailsFr();
            case DE:
                return this.poi.detailsDe();
            default:
                return this.poi.detailsEn();
        }
    }
}
