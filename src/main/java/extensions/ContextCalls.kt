/*
 * Plain-function forms of the Context extensions in DirectoryUtils, taking the context as an
 * argument. Each call reaches the database or MediaStore exactly as the extension does.
 */
@file:JvmName("ContextCalls")

package extensions

import android.content.Context

// The plain-call forms (context as the first argument) of DirectoryUtilsKt's context helpers, as
// the folder screen calls them.
fun getDirectoryWriteDao(context: Context) = context.getDirectoryWriteDao()

fun getMediaDao(context: Context) = context.getMediaDao()

fun getLatestMediaId(context: Context): Long = context.getLatestMediaId()

fun getLatestMediaCount(context: Context): Long = context.getLatestMediaCount()

fun getFolderTitle(context: Context, path: String): String = context.getFolderTitle(path)
