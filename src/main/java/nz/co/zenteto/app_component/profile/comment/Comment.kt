/*
 * Decoded with kotlinx.serialization; every field has a default, so any absent key decodes. Date
 * and language fields go through the app's serializers, reached through the two private objects at
 * the end. resolveLanguages hands the comment to CommentLanguageResolver together with a
 * LanguageUtil.
 */
package nz.co.zenteto.app_component.profile.comment

import app.comment.data.CommentLanguageResolver
import app.config.LanguageUtil
import app.favourites.ImportActionSerializer
import app.serialization.LanguageCodeSerializer
import app.serialization.UnixTimestampSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import language.Language
import nz.co.zenteto.data_and_sync.entity.ImportAction
import java.util.Date

/**
 * A user's comment on a POI with the operator's reply, each in up to four languages, as the poll
 * delivers it (modified in epoch seconds, languages as codes such as "en").
 */
@Serializable
data class Comment(
    @SerialName("_id") val id: Long = 0,
    @SerialName("poi_id") val poiId: Long = 0,
    @SerialName("user_id") val userId: Long = 0,
    @Serializable(with = UnixTimestampSerializer::class) val modified: Date? = null,
    @SerialName("comment_text_en") val commentTextEn: String? = null,
    @SerialName("comment_text_zh") val commentTextZh: String? = null,
    @SerialName("comment_text_de") val commentTextDe: String? = null,
    @SerialName("comment_text_fr") val commentTextFr: String? = null,
    @SerialName("reply_text_en") val replyTextEn: String? = null,
    @SerialName("reply_text_zh") val replyTextZh: String? = null,
    @SerialName("reply_text_de") val replyTextDe: String? = null,
    @SerialName("reply_text_fr") val replyTextFr: String? = null,
    val rating: Int = 0,
    @SerialName("photo_id") val photoId: Long? = null,
    @SerialName("comment_text_language") @Serializable(with = LanguageCode::class)
    val commentTextLanguage: Language = Language.EN,
    @SerialName("reply_text_language") @Serializable(with = LanguageCode::class)
    val replyTextLanguage: Language = Language.EN,
    @SerialName("action") @Serializable(with = ImportActionCode::class)
    val importAction: ImportAction? = ImportAction.NEW,
) {

    /**
     * Same value as modified; null when the key was absent.
     */
    val date: Date?
        get() = modified

    /**
     * The language the comment was written in, EN when absent.
     */
    val originalLanguage: Language
        get() = commentTextLanguage

    /**
     * Likewise for the reply.
     */
    val replyOriginalLanguage: Language
        get() = replyTextLanguage

    /** Everything the row shows: the rating and the comment and reply texts in every language. */
    val content: String
        get() = listOf(rating, commentTextEn, commentTextDe, commentTextFr, commentTextZh,
            replyTextEn, replyTextDe, replyTextFr, replyTextZh).joinToString("\u0000")

    /**
     * Builds a new resolver on each call; nothing is cached on the comment.
     */
    fun resolveLanguages(languageUtil: LanguageUtil): CommentLanguageResolver =
        CommentLanguageResolver(this, languageUtil)
}

private object LanguageCode : KSerializer<Language> by LanguageCodeSerializer.instance

/**
 * Same delegation for the action field; a missing action key decodes as NEW.
 */
private object ImportActionCode : KSerializer<ImportAction> by ImportActionSerializer.INSTANCE
