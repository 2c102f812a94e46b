/*
 * A serializable folder row. Its transient fields hold list-screen state that is never stored, and
 * two checks mark the pseudo folders.
 */
package models

import java.io.Serializable

// One folder row of the directories table. location: 1 internal, 2 SD card, 3 OTG.
data class Directory(
    var id: Long?,
    var path: String,
    var thumbnail: String,
    var name: String,
    var mediaCount: Int,
    var modified: Long,
    var taken: Long,
    var size: Long,
    var location: Int,
    var mediaTypes: Int,
    var sortValue: String
) : Serializable {
    /**
     * Java serialization skips transient fields, so a deserialized copy has no groups and is
     * neither selected nor scanned.
     */
    @Transient
    var mediaGroups: MediaGroups? = null

    @Transient
    var isSelected = false

    /** The list row has computed its size, so a total of 0 is not computed again. */
    @Transient
    var sizeScanned = false

    /**
     * Pseudo folders are marked by these fixed path strings, the same ones MediaScanTask checks.
     */
    fun isFavorites() = path == "favorites"

    fun isRecycleBin() = path == "recycle_bin"
}
