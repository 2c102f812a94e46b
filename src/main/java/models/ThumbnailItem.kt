/*
 * A common supertype, so one list can hold both media and section headers.
 */
package models

// An entry of a media list: a medium, or a section header that groups the media after it.
open class ThumbnailItem

class ThumbnailSection(val title: String) : ThumbnailItem()
