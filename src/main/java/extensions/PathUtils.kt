package extensions

import java.io.File

// Path-name helpers: a path is hidden when its name or a parent folder's name starts with ".".
object PathUtils {
    @JvmStatic
    fun getFileName(path: String): String = path.trimEnd('/').substringAfterLast('/')

    @JvmStatic
    fun isHidden(path: String): Boolean = path.split('/').any { it.startsWith(".") && it != "." && it != ".." }

    @JvmStatic
    fun isVisible(path: String): Boolean = !isHidden(path) && File(path).exists()

    @JvmStatic
    fun normalize(path: String): String = path.trimEnd('/').lowercase()
}
