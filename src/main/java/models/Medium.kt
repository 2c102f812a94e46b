package models

import java.io.Serializable

// One photo or video as the media table keeps it. type: 1 image, 2 video, 4 gif, 8 raw, 16 svg,
// 32 portrait. deletedTS is 0 unless the medium sits in the recycle bin.
data class Medium(
    var id: Long?,
    var name: String,
    var path: String,
    var parentPath: String,
    var modified: Long,
    var taken: Long,
    var size: Long,
    var type: Int,
    var videoDuration: Int,
    var isFavorite: Boolean,
    var deletedTS: Long
) : ThumbnailItem(), Serializable {
    @Transient
    var isSelected = false

    val duration: Long
        get() = videoDuration.toLong()

    fun isVideo() = type == 2

    fun isImage() = type == 1

    fun isGif() = type == 4
}
