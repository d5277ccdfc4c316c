/*
 * Contract for the blacklisted-name table: bulk insert, clear everything, and find which of the
 * given names are stored.
 */
package app.autoreply

import de.InvalidNameDb

/**
 * Data access for the InvalidNameDb table, the name blacklist (implemented by ContactDaoImpl).
 */
interface ContactDao {
    fun insertAll(invalidNameDb: ArrayList<InvalidNameDb>)
    fun deleteAll()
    fun getByNames(names: ArrayList<String>): ArrayList<InvalidNameDb>
}
