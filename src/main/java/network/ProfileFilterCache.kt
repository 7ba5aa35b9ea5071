/*
 * Keeps one menu as JSON in the app's files directory: save overwrites it, load reads it back and
 * clear removes it.
 */
package network

import android.content.Context
import app.menu.MenuSource
import json.JsonProvider
import nz.co.zenteto.menu.model.RemoteMenu
import java.io.File

/**
 * The remote menu last fetched for the selected profile (file menu.json); cleared whenever the
 * selection is saved, so the next menu is fetched for the new one.
 */
class ProfileFilterCache(context: Context) {

    private val file = File(context.filesDir, MenuSource.CACHED.fileName)

    /** null when nothing (readable) is cached. */
    fun load(): RemoteMenu? = try {
        // A missing file gives null directly; unreadable text, or JSON that doesn't decode to
        // RemoteMenu, is caught and also gives null.
        if (file.exists()) JsonProvider.getJson().decodeFromString(RemoteMenu.Companion.serializer(), file.readText()) else null
    } catch (e: Exception) {
        null
    }

    fun save(menu: RemoteMenu) {
        file.writeText(JsonProvider.getJson().encodeToString(RemoteMenu.Companion.serializer(), menu))
    }

    fun clear() {
        file.delete()
    }
}
