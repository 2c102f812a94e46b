package com.simplemobiletools.commons.extensions

import android.content.Context
import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbManager
import android.os.Environment
import androidx.core.content.ContextCompat

// Stands for Simple-Commons' Context-storage extensions (com.github.SimpleMobileTools:Simple-Commons,
// not served here): only the members the app calls.

/** Whether a USB mass-storage device is attached. */
fun Context.hasOTGConnected(): Boolean {
    val usbManager = getSystemService(Context.USB_SERVICE) as? UsbManager ?: return false
    return usbManager.deviceList.values.any { device ->
        (0 until device.interfaceCount).any { device.getInterface(it).interfaceClass == UsbConstants.USB_CLASS_MASS_STORAGE }
    }
}

/** The roots of the mounted storages: the primary one first, then each removable one. */
fun Context.getStorageDirectories(): Array<String> {
    val roots = LinkedHashSet<String>()
    roots.add(Environment.getExternalStorageDirectory().absolutePath)
    ContextCompat.getExternalFilesDirs(this, null).filterNotNull().forEach {
        roots.add(it.absolutePath.substringBefore("/Android/data"))
    }
    return roots.toTypedArray()
}
