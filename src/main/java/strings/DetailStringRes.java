/*
 * Re-exposes string resource ids as constants of this class, each field holding the same R.string
 * id, so that callers can refer to them without importing R.
 */
package strings;

import com.ixvivo.gallerypro.R;

/**
 * The storage and pseudo-folder names of the folder list (res/values/strings_directories.xml).
 */
public final class DetailStringRes {
    public static final int could_not_create_file = R.string.could_not_create_file;
    public static final int internal = R.string.internal;
    public static final int sd_card = R.string.sd_card;
    public static final int usb = R.string.usb;
    public static final int favorites = R.string.favorites;
    public static final int recycle_bin = R.string.recycle_bin;
    public static final int no_storage_permissions = R.string.no_storage_permissions;

    /**
     * Holds only constants, so the private constructor keeps it from being instantiated.
     */
    private DetailStringRes() {
    }
}
