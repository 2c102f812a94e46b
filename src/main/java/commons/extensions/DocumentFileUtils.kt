/*
 * Sizes SAF documents, adding up folders recursively; a null document counts as 0.
 */
@file:JvmName("DocumentFileUtils")

package commons.extensions

import androidx.documentfile.provider.DocumentFile

/** A document's length, or for a folder the sum below it (dot-names only when countHidden). */
fun getItemSize(document: DocumentFile?, countHidden: Boolean): Long {
    if (document == null) return 0L
    if (!document.isDirectory) return document.length()
    // The hidden-name filter applies at every level. A child with no name is always counted.
    return document.listFiles().filter { countHidden || it.name?.startsWith('.') != true }.sumOf { getItemSize(it, countHidden) }
}
