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
    var lastByTaken: Medium? = null
) {
    companion object {
        @JvmStatic
        fun of(media: List<Medium>): MediaGroupPart? {
            if (media.isEmpty()) return null
            return MediaGroupPart(
                media.minByOrNull { it.name }, media.maxByOrNull { it.name },
                media.minByOrNull { it.modified }, media.maxByOrNull { it.modified },
                media.minByOrNull { it.size }, media.maxByOrNull { it.size },
                media.minByOrNull { it.taken }, media.maxByOrNull { it.taken }
            )
        }
    }
}

// primary: the media the folder shows; secondary: the other kind (e.g. videos of a photo folder).
class MediaGroups(var primary: MediaGroupPart? = null, var secondary: MediaGroupPart? = null)
