/*
 * Picks which language version of a comment and of its reply to show. The user's current language,
 * from LanguageUtil, is used only when the comment or reply has non-blank text in it; otherwise
 * English is chosen. When even the chosen text is blank, the text in the language the item was
 * originally written in is returned instead. Comment and reply follow the same rules through
 * parallel methods.
 */
package app.comment.data;

import kotlin.NoWhenBranchMatchedException;

import app.config.LanguageUtil;

import nz.co.zenteto.app_component.profile.comment.Comment;

import language.Language;

import text.StringUtils;

public final class CommentLanguageResolver {
    private final Comment comment;
    private final LanguageUtil languageUtil;

    public CommentLanguageResolver(Comment comment, LanguageUtil languageUtilKt) {
        this.comment = comment;
        this.languageUtil = languageUtilKt;
    }

    /**
     * Maps one of the four supported languages to the matching comment field; any other enum value
     * throws, so a new language needs a branch here and in getReplyTextForLanguage.
     */
    public final String getTextForLanguage(Language language) {
        String text;
        switch (language) {
            case EN:
                text = this.comment.getCommentTextEn();
                break;
            case ZH:
                text = this.comment.getCommentTextZh();
                break;
            case DE:
                text = this.comment.getCommentTextDe();
                break;
            case FR:
                text = this.comment.getCommentTextFr();
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return text;
    }

    /**
     * Example: the user reads German, the comment was written in French and has no German or
     * English text; the effective language is English, its text is blank, so the French original
     * is returned.
     */
    public final String getTextOrFallback() {
        Language effective = this.getEffectiveLanguage();
        String text = this.getTextForLanguage(effective);
        boolean isMissing;
        // Null and blank, meaning only whitespace, are treated the same as missing.
        if (text != null && !StringUtils.isBlank(text)) {
            isMissing = false;
        } else {
            isMissing = true;
        }

        return isMissing ? this.getOriginalText() : text;
    }

    public final String getOriginalText() {
        return this.getTextForLanguage(this.comment.getCommentTextLanguage());
    }

    /**
     * For ZH, DE or FR the user's language is kept only if the comment has non-blank text in it,
     * e.g. a German reader of a comment without German text gets EN. English and any other
     * language go straight to EN without checking the English text.
     */
    public final Language getEffectiveLanguage() {
        Language userLanguage = this.languageUtil.getCurrentLanguage();
        Language effective;
        switch (userLanguage) {
            case ZH: {
                String text = this.comment.getCommentTextZh();
                effective = text != null && !StringUtils.isBlank(text) ? Language.ZH : Language.EN;
                break;
            }
            case DE: {
                String text = this.comment.getCommentTextDe();
                effective = text != null && !StringUtils.isBlank(text) ? Language.DE : Language.EN;
                break;
            }
            case FR: {
                String text = this.comment.getCommentTextFr();
                effective = text != null && !StringUtils.isBlank(text) ? Language.FR : Language.EN;
                break;
            }
            default:
                effective = Language.EN;
                break;
        }

        return effective;
    }

    /**
     * True only when the comment was written in a language other than English, the reader sees a
     * non-English version, and non-blank English text exists.
     */
    public final boolean hasEnglishTranslation() {
        Language original = this.comment.getCommentTextLanguage();
        Language english = Language.EN;
        if (original != english && this.getEffectiveLanguage() != english) {
            String englishText = this.getTextForLanguage(english);
            return englishText != null && !StringUtils.isBlank(englishText);
        }
        return false;
    }

    /**
     * Unlike hasEnglishTranslation, this checks only the two languages and not whether any English
     * reply text exists.
     */
    public final boolean isReplyTranslated() {
        Language original = this.comment.getReplyTextLanguage();
        Language english = Language.EN;
        return original != english && this.getEffectiveReplyLanguage() != english;
    }

    /**
     * Same fallback as getTextOrFallback, applied to the reply fields: effective reply language
     * first, then the reply's original language when that text is null or blank.
     */
    public final String getReplyText() {
        Language effective = this.getEffectiveReplyLanguage();
        String text = this.getReplyTextForLanguage(effective);
        boolean isMissing;
        if (text != null && !StringUtils.isBlank(text)) {
            isMissing = false;
        } else {
            isMissing = true;
        }

        return isMissing ? this.getOriginalReplyText() : text;
    }

    /**
     * Mirrors getEffectiveLanguage but tests the reply fields, so a comment and its reply can
     * resolve to different languages.
     */
    public final Language getEffectiveReplyLanguage() {
        Language userLanguage = this.languageUtil.getCurrentLanguage();
        Language effective;
        switch (userLanguage) {
            case ZH: {
                String text = this.comment.getReplyTextZh();
                effective = text != null && !StringUtils.isBlank(text) ? Language.ZH : Language.EN;
                break;
            }
            case DE: {
                String text = this.comment.getReplyTextDe();
                effective = text != null && !StringUtils.isBlank(text) ? Language.DE : Language.EN;
                break;
            }
            case FR: {
                String text = this.comment.getReplyTextFr();
                effective = text != null && !StringUtils.isBlank(text) ? Language.FR : Language.EN;
                break;
            }
            default:
                effective = Language.EN;
                break;
        }

        return effective;
    }

    public final String getOriginalReplyText() {
        return this.getReplyTextForLanguage(this.comment.getReplyTextLanguage());
    }

    public final String getReplyTextForLanguage(Language language) {
        String text;
        switch (language) {
            case EN:
                text = this.comment.getReplyTextEn();
                break;
            case ZH:
                text = this.comment.getReplyTextZh();
                break;
            case DE:
                text = this.comment.getReplyTextDe();
                break;
            case FR:
                text = this.comment.getReplyTextFr();
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return text;
    }
}
