/*
 * Keeps, for each sort key, the first and last media of one folder plus a count, so the folder's
 * place in a sorted list can be found without keeping all its media. addMedia widens the ends one
 * medium at a time and counts it, while of builds all the ends in one pass over a list.
 * MediaGroups pairs the part for the folder's own kind with the part for the other kind.
 */
package models

// The ends of one folder's media for each sort key, so a folder can be placed without its list.
class MediaGroupPart(
    var firstByName: Medium? = null,
    var lastByName: Medium? = null,
    var firstByModified: Medium? = null,
    var lastByModified: Medium? = null,
    var firstBySize: Medium? = null,
    var lastBySize: Medium? = null,
    var firstByTaken: Medium? = null,
    var lastByTaken: Medium? = null,
    var count: Int = 0,
    var firstByPath: Medium? = null,
    var lastByPath: Medium? = null
) {
    // Widens the ends with m when m is of this group's kind (images when forImages, else videos).
    fun addMedia(m: Medium, forImages: Boolean, isVideo: Boolean) {
        // Skips media of the other kind: a video when forImages is true, or a non-video when it is
        // false, returns before being counted.
        if (forImages == isVideo) return
        // Comparisons are strict, so on equal keys the medium added first keeps the end. Names and
        // paths compare case-sensitively, which puts Zoo.jpg before apple.jpg.
        count++
        if (firstByName.let { it == null || m.name < it.name }) firstByName = m
        if (lastByName.let { it == null || m.name > it.name }) lastByName = m
        if (firstByModified.let { it == null || m.modified < it.modified }) firstByModified = m
        if (lastByModified.let { it == null || m.modified > it.modified }) lastByModified = m
        if (firstBySize.let { it == null || m.size < it.size }) firstBySize = m
        if (lastBySize.let { it == null || m.size > it.size }) lastBySize = m
        if (firstByTaken.let { it == null || m.taken < it.taken }) firstByTaken = m
        if (lastByTaken.let { it == null || m.taken > it.taken }) lastByTaken = m
        if (firstByPath.let { it == null || m.path < it.path }) firstByPath = m
        if (lastByPath.let { it == null || m.path > it.path }) lastByPath = m
    }

    companion object {
        @JvmStatic
        fun of(media: List<Medium>): MediaGroupPart? {
            // An empty list has no ends, so it gives no part at all.
            if (media.isEmpty()) return null
            return MediaGroupPart(
                media.minByOrNull { it.name }, media.maxByOrNull { it.name },
                media.minByOrNull { it.modified }, media.maxByOrNull { it.modified },
                media.minByOrNull { it.size }, media.maxByOrNull { it.size },
                media.minByOrNull { it.taken }, media.maxByOrNull { it.taken },
                firstByPath = media.minByOrNull { it.path }, lastByPath = media.maxByOrNull { it.path }
            )
        }
    }
}

// primary: the media the folder shows; secondary: the other kind (e.g. videos of a photo folder).
class MediaGroups(var primary: MediaGroupPart? = null, var secondary: MediaGroupPart? = null)
