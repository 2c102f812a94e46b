/*
 * An ArrayList of folders or media that can narrow itself to name matches and widen back again;
 * the kept full contents are its only extra state, and search and clear share that state.
 */
package gallery

/**
 * The list an adapter shows (folders or media entries), searchable by name. While a search is on,
 * the list holds the matches and keeps the full contents aside; an empty query ends the search and
 * puts the full contents back. clear() empties the list and ends any search, so new contents
 * (clear() then addAll()) replace the old ones.
 */
class MediaList : ArrayList<Any>() {
    private var unfiltered: ArrayList<Any>? = null

    /** Keeps the entries whose name contains the query (any case) and hands this list to the callback. */
    fun search(query: String, callback: (MediaList?) -> Unit) {
        // Filters the kept full contents, not the current matches, so searching cat and then ca
        // lists every ca match.
        val all = unfiltered ?: ArrayList<Any>(this)
        unfiltered = if (query.isEmpty()) null else all
        // Calls ArrayList.clear directly, because the overridden clear would also drop the kept
        // contents in the middle of a search.
        super.clear()
        super.addAll(if (query.isEmpty()) all else all.filter { nameOf(it).contains(query, true) })
        callback(this)
    }

    override fun clear() {
        unfiltered = null
        super.clear()
    }

    private fun nameOf(entry: Any): String = when (entry) {
        is models.Directory -> entry.name
        is models.Medium -> entry.name
        else -> ""
    }
}
