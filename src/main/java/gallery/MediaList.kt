package gallery

/**
 * The list an adapter shows (folders or media entries), searchable by name. While a search is on,
 * the list holds the matches and keeps the full contents aside; clear() ends the search and puts
 * the full contents back, and a clear() with no search on empties the list.
 */
class MediaList : ArrayList<Any>() {
    private var unfiltered: ArrayList<Any>? = null

    /** Keeps the entries whose name contains the query (any case) and hands this list to the callback. */
    fun search(query: String, callback: (MediaList?) -> Unit) {
        val all = unfiltered ?: ArrayList<Any>(this).also { unfiltered = it }
        super.clear()
        super.addAll(if (query.isEmpty()) all else all.filter { nameOf(it).contains(query, true) })
        callback(this)
    }

    override fun clear() {
        val all = unfiltered
        unfiltered = null
        super.clear()
        if (all != null) super.addAll(all)
    }

    private fun nameOf(entry: Any): String = when (entry) {
        is models.Directory -> entry.name
        is models.Medium -> entry.name
        else -> ""
    }
}
