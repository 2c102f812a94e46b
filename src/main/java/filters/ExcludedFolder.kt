/*
 * Checks one folder item against the excluded and included folders held in the application's
 * config.
 */
package filters

import com.ixvivo.gallerypro.home.MyApplication
import fileitems.FolderItem
import extensions.config

// A folder is excluded when it or a parent is in the excluded folders and it is not included again.
fun isExcludedFolder(folder: FolderItem): Boolean {
    val config = MyApplication.appContext.config
    if (FolderFilter.isIncludedPath(folder.path, config.includedFolders)) return false
    // The appended slash makes "/a/DCIM" exclude "/a/DCIM/x" but not "/a/DCIM2".
    return config.excludedFolders.any { folder.path == it || folder.path.startsWith("${it.trimEnd('/')}/") }
}
