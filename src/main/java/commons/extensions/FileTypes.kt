/*
 * Sorts files into image, GIF, video and audio by file extension alone, never by content.
 */
@file:JvmName("FileTypes")

package commons.extensions

import java.io.File
import java.util.Locale

private val imageExtensions = setOf("jpg", "jpeg", "png", "webp", "bmp", "heic", "heif", "dng", "svg")
private val videoExtensions = setOf("mp4", "mkv", "webm", "avi", "3gp", "mov", "m4v", "3gpp")
private val audioExtensions = setOf("mp3", "wav", "wma", "ogg", "m4a", "opus", "flac", "aac", "amr", "mid")

/**
 * extension is the text after the last dot, lower-cased in the default locale: "IMG.JPG" gives
 * "jpg". A name with no dot gives an empty extension, which matches none of the sets.
 */
private fun File.ext() = extension.lowercase(Locale.getDefault())

/** Photos by extension; GIFs are told apart by isGif. */
fun isImage(file: File): Boolean = file.ext() in imageExtensions

fun isVideo(file: File): Boolean = file.ext() in videoExtensions

fun isGif(file: File): Boolean = file.ext() == "gif"

fun isAudio(file: File): Boolean = file.ext() in audioExtensions
