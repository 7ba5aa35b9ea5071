/*
 * One Json instance, created once with the object and handed to every caller.
 */
package json

import kotlinx.serialization.json.Json

/**
 * The one Json configuration the app reads and writes with: unknown keys in server data are
 * skipped.
 */
object JsonProvider {
    private val json = Json { ignoreUnknownKeys = true }

    @JvmStatic
    fun getJson(): Json = json
}
