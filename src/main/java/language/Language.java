/*
 * Four constants; an upper-cased code outside them makes valueOf throw IllegalArgumentException.
 */
package language;

/**
 * The languages the app's content comes in. The constant names are the lower-cased ISO 639-1
 * codes in upper case, so valueOf(code.toUpperCase()) finds a language from its code.
 */
public enum Language {
    EN,
    DE,
    FR,
    ZH
}
