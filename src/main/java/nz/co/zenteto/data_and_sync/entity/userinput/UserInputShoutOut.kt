/*
 * Holds a shout-out's text and optional coordinates; getId() reports the submission id, which is
 * null until it is set.
 */
package nz.co.zenteto.data_and_sync.entity.userinput

import app.userinput.model.Identifiable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A short message the user sends from where they are (position unknown: null).
 */
@Parcelize
@Serializable
class UserInputShoutOut @JvmOverloads constructor(
    val text: String,
    val longitude: Double?,
    val latitude: Double?,
    @SerialName("submission_id") var serverId: Long? = null,
) : Identifiable {

    override fun getId(): Long? = serverId
}
