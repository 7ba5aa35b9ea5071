/*
 * Reads the whole menu asset as text and decodes it with the app's shared JSON settings into a
 * Menu.
 */
package app.db

import android.content.Context
import app.menu.MenuSource
import json.JsonProvider
import nz.co.zenteto.menu.model.Menu

/** The static drawer menu, shipped as the asset custom_menu_categories.json. */
class MenuDao(private val context: Context) {

    /** An empty menu when the asset is missing or unreadable. */
    fun loadMenu(): Menu = try {
        // use closes the asset reader even when reading throws.
        val text = context.assets.open(MenuSource.STATIC.fileName).bufferedReader().use { it.readText() }
        JsonProvider.getJson().decodeFromString(Menu.serializer(), text)
    } catch (e: Exception) {
        Menu()
    }
}
