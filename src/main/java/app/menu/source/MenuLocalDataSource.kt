/*
 * Reads the bundled fallback asset in one piece and decodes it as a list of sections, each a list
 * of DynamicMenuItem, the same shape MenuRemoteApi returns.
 */
package app.menu.source

import android.content.Context
import app.menu.MenuSource
import json.JsonProvider
import kotlinx.serialization.builtins.ListSerializer
import nz.co.zenteto.menu.model.DynamicMenuItem

/** The dynamic drawer sections shipped with the app (asset dynamic_menu_categories.json). */
class MenuLocalDataSource(private val context: Context) {

    /** No sections when the asset is missing or unreadable. */
    fun loadMenu(): List<List<DynamicMenuItem>> = try {
        // use closes the reader before decoding starts.
        val text = context.assets.open(MenuSource.DYNAMIC_FALLBACK.fileName).bufferedReader().use { it.readText() }
        JsonProvider.getJson().decodeFromString(ListSerializer(ListSerializer(DynamicMenuItem.serializer())), text)
    } catch (e: Exception) {
        emptyList()
    }
}
