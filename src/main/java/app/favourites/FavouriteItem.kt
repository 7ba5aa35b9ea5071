/*
 * Identifies a favourite by its id alone: equals and hashCode ignore dateCreated, so two items
 * with the same id but different dates are equal.
 */
package app.favourites

import java.util.Date

class FavouriteItem(val id: Long, val dateCreated: Date) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != FavouriteItem::class.java) return false

        other as FavouriteItem

        return id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
