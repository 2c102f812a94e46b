/*
 * Builds the list of EXIF tag names once, by reflection over ExifInterface's fields, leaving out
 * dimension and orientation tags, and exposes it as tagList.
 */
package app.gallery

import androidx.exifinterface.media.ExifInterface
import java.lang.reflect.Field
import java.lang.reflect.Modifier

internal abstract class ExifTags {

    companion object {

        /**
         * Computed once; the tags getter rebuilds the list on every call.
         */
        @JvmField internal val tagList : List<String> = tags

        /**
         * Values of ExifInterface's String TAG_ constants, minus image size, thumbnail size and
         * orientation tags.
         */
        private val tags : List<String> get() {
            // Class.fields returns only public fields, inherited ones included, so the String type
            // and TAG_ name prefix are what narrow it to tags.
            val allTags = ExifInterface::class.java.fields.filter { isTagField(it) }
            // These are compared with the tags' values, not the constants' names, so each must
            // equal the tag string itself.
            val rejectedTopLevelTags = arrayListOf(
                "ImageLength", "ImageWidth", "PixelXDimension", "PixelYDimension",
                "ThumbnailImageLength", "ThumbnailImageWidth", "Orientation"
            )
            // get(null) works because the kept fields are static.
            return allTags.map{it.get(null) as String }.filterNot(rejectedTopLevelTags::contains).toList()
        }

        private fun isTagField(field: Field) : Boolean {
            return field.type == String::class.java && hasFlags(field.modifiers) && field.name.startsWith("TAG_")
        }

        private fun hasFlags(value: Int): Boolean {
            // True when any one of public, static or final is set, not all three.
            return value and (Modifier.PUBLIC or Modifier.STATIC or Modifier.FINAL) > 0
        }
    }
}
