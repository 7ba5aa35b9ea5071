package app.userinput.model

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import nz.co.zenteto.data_and_sync.entity.userinput.UserInputComment
import nz.co.zenteto.data_and_sync.entity.userinput.UserInputPhoto
import nz.co.zenteto.data_and_sync.entity.userinput.UserInputPoi
import nz.co.zenteto.data_and_sync.entity.userinput.UserInputShoutOut

/**
 * Holds information and details of a single
 * [Identifiable] entity.
 *
 * @param entity Entity instance.
 * @param serverId User input entity identifier on the server.
 * @param pending Flag indicating pending synchronisation.
 * @param type Entity type.
 * @param poiId Id of the place the input is about.
 */
@Parcelize
class UserInput(
    var entity: Identifiable? = null,
    val serverId: Long? = null,
    var pending: Boolean = false,
    var type: String = "",
    var poiId: Long? = null
) : Parcelable {

    /**
     * Text returned by [displayText] when there is no entity.
     */
    @IgnoredOnParcel
    var fallbackText: String = ""

    /**
     * Creates a copy of another user input, keeping its display text.
     *
     * @param uip User input to copy.
     */
    constructor(uip: UserInput) : this(
        entity = uip.entity,
        serverId = uip.serverId,
        pending = uip.pending,
        type = uip.type,
        poiId = uip.poiId
    ) {

        // fallbackText is not parcelled, so it resets to "" after a parcel round trip. When uip
        // has an entity, this copies the entity's JSON.
        fallbackText = uip.displayText
    }

    /**
     * JSON of the [entity], or [fallbackText] when there is no entity.
     */
    @IgnoredOnParcel
    val displayText: String
        get() = when (entity) {
            // The casts below are explicit because entity is a var, so no smart cast is possible.
            // Any other Identifiable type gives "".
            null -> fallbackText
            is UserInputShoutOut -> Json.encodeToString(entity as UserInputShoutOut)
            is UserInputPhoto -> Json.encodeToString(entity as UserInputPhoto)
            is UserInputComment -> Json.encodeToString(entity as UserInputComment)
            is UserInputPoi -> Json.encodeToString(entity as UserInputPoi)
            else -> ""
        }

    /** The id the input is stored and sent under. */
    val id: Long?
        get() = serverId

    /** The input's JSON. */
    val content: String
        get() = displayText

    /**
     * Empty companion so extensions can be declared on UserInput.Companion.
     */
    companion object
}
