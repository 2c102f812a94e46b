@file:JvmName("GalleryUtilsKt")

package app.resources2

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Environment
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.gallery.ui.MediaLoader
import app.gallery.ui.ThemeApplier
import com.ixvivo.gallerypro.ThemedActivity
import com.ixvivo.gallerypro.home.MyApplication
import com.ixvivo.gallerypro.support.PatternLockView.PatternCell
import com.orhanobut.hawk.Hawk
import extensions.PathUtils
import extensions.ToastUtils
import helpers.SdkCheck
import commons.models.MediaFile
import extensions.getConfig
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar

/**
 * With skipLock set the callback gets true at once; otherwise it goes through the themed
 * activity's app-lock check. A receiver that is neither a ThemedActivity nor a Fragment attached
 * to one never invokes the callback.
 */
fun Any.runWithAppLock(skipLock: Boolean = false, callback: (Boolean) -> Unit) {
    when {
        skipLock -> callback(true)
        this is ThemedActivity -> requestAppLock(callback, this)
        this is Fragment && activity is ThemedActivity -> requestAppLock(callback, activity as ThemedActivity)
    }
}

private fun requestAppLock(callback: (Boolean) -> Unit, activity: ThemedActivity) {
    activity.checkAppLock(callback)
}

// Lists the direct children of this directory, filtered by path type
fun MediaFile.listMedia(hiddenOnly: Boolean, visibleOnly: Boolean = false): ArrayList<MediaFile> {
    val result = ArrayList<MediaFile>()
    // listFiles() returns null when the path is not a readable directory, so the result is then
    // empty. A file's entry has its length as size, a folder's 0.
    val files = File(path).listFiles()?.filter { file ->
        when {
            // visibleOnly is checked before hiddenOnly, so it wins when both are true.
            visibleOnly -> PathUtils.isVisible(file.path)
            hiddenOnly -> PathUtils.isHidden(file.path)
            else -> !PathUtils.isHidden(file.path) && PathUtils.isVisible(file.path)
        }
    }?.map { file ->
        MediaFile(file.path, file.name, file.isDirectory, 0, if (file.isDirectory) 0L else file.length(), file.lastModified())
    }
    if (!files.isNullOrEmpty()) result.addAll(files)
    return result
}

// Sum of file sizes
fun List<MediaFile>.totalSize(): Long = this.sumOf { it.size }

// Formatters and helpers
fun timestamp(): String = SimpleDateFormat("yyyyMMddHHmmss").format(Calendar.getInstance().timeInMillis)

fun String.stripExtension(): String {
    val fn = if (this.contains(File.separatorChar) || this.contains("/")) PathUtils.getFileName(this) else this
    // Cuts at the first dot, so "a.tar.gz" gives "a". A name with no dot is kept whole.
    return fn.substringBefore(".")
}

fun Context.lockType(): String = if (getConfig(this).isPinProtection) "pin" else "pattern"

// Whether this path lies in Pictures or DCIM; always true below Android Q
fun String.isInPublicFolder(): Boolean {
    if (!SdkCheck.isAtLeastQ()) return true
    val publicDirs = listOf(Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_DCIM)
    val sdPath = getConfig(MyApplication.instance).sdPath
    // A path under the SD root is matched only against that card's own Pictures and DCIM folders,
    // not against primary storage.
    if (sdPath.isNotEmpty() && this.startsWith(sdPath)) {
        return publicDirs.any { this.startsWith(File(sdPath, it).path) }
    }
    return publicDirs.any { this.startsWith(Environment.getExternalStoragePublicDirectory(it).path) }
}

fun Context.showToast(message: String) = ToastUtils.show(this, message, Toast.LENGTH_LONG)

infix fun List<PatternCell>.patternsEqual(cmpList: List<PatternCell>): Boolean {
    // The size check comes first so this[i] stays in range. Cells are compared by index in order,
    // so the same cells drawn in a different order are unequal.
    if (this.size != cmpList.size) return false
    cmpList.forEachIndexed { i, cell -> if (cell.index != this[i].index) return false }
    return true
}

fun postEvent(any: Any) { EventBus.getDefault().post(any) }

// Stores the pattern
fun List<PatternCell>.savePattern() {
    Hawk.put("PatternsDo", this.toList())
    Hawk.put("pattern", "1")
}

fun MediaLoader.MediaCommand.sendAction() { SdkCheck.execute { MediaLoader.handleCommand(this) } }

fun AppCompatActivity.applyTransparentStatusBar() {
    setTransparentWindow()
}

fun logError(error: Throwable?) {
    Log.e("Error Toast", "-----------------------------------------")
    error?.printStackTrace()
}

fun logErrorMessage(errorMsg: String) {
    Log.e("Error Toast", "-----------------------------------------\n$errorMsg")
}

fun Any.subscribeBus() = EventBus.getDefault().register(this)

fun Any.unsubscribeBus() = EventBus.getDefault().unregister(this)

fun Fragment.showFragmentToast(@StringRes msg: Int, toastLength: Int = Toast.LENGTH_SHORT) {
    // context is null while the fragment is detached, and then no toast is shown.
    context?.let { ToastUtils.show(it, getString(msg), toastLength) }
}

/**
 * The default is black at alpha 0x40. It stays on the status bar only below M and on the
 * navigation bar only below O.
 */
fun Activity.setTransparentWindow(statusColor: Int = Color.parseColor("#40000000")) {
    val layoutParams = window.attributes
    @ColorInt var statusBarColor = statusColor
    @ColorInt var navigationBarColor = statusColor
    var flags = 0
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        statusBarColor = Color.TRANSPARENT
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        flags = flags or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        navigationBarColor = Color.TRANSPARENT
    }
    val systemVisibility = flags
    val stickyFlag = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    // The layout flags always let content draw behind the bars. In the dark theme the light-bar
    // flags are dropped so the bar icons stay light.
    window.decorView.systemUiVisibility = stickyFlag or if (ThemeApplier.INSTANCE.isDarkTheme()) 0 else systemVisibility
    // The translucent flags are cleared so the colours set below take effect.
    layoutParams.flags = layoutParams.flags and (WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION or WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS).inv()
    window.statusBarColor = statusBarColor
    window.navigationBarColor = navigationBarColor
    window.attributes = layoutParams
}

// Immersive full screen: the bars come back on a swipe and hide again by themselves.
fun Activity.hideSystemUi() {
    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN
}

fun canWriteTo(folder: String): Boolean = File(folder).let { it.isDirectory && it.canWrite() }
