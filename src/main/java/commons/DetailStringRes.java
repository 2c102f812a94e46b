/*
 * Re-exports R.string ids from the app package as int constants of the same names, so code in the
 * commons packages can refer to them. The values are read from R once, when this class loads.
 * Nothing here loads or formats text; each constant is only a resource id.
 */
package commons;

import com.ixvivo.gallerypro.R;

/**
 * The file-operation messages (res/values/strings_core.xml).
 */
public final class DetailStringRes {
    /**
     * Each field holds exactly the id of the R.string with the same name, so renaming a string
     * resource means renaming its field here too.
     */
    public static final int source_and_destination_same = R.string.source_and_destination_same;
    public static final int invalid_destination = R.string.invalid_destination;
    public static final int unknown_error_occurred = R.string.unknown_error_occurred;
    public static final int recycle_bin_emptied = R.string.recycle_bin_emptied;
    public static final int no_space = R.string.no_space;
    public static final int copying_success = R.string.copying_success;
    public static final int copying_success_partial = R.string.copying_success_partial;
    public static final int moving_success = R.string.moving_success;
    public static final int moving_success_partial = R.string.moving_success_partial;
    public static final int copy_move_failed = R.string.copy_move_failed;
    public static final int file_already_exists = R.string.file_already_exists;
    public static final int folder_already_exists = R.string.folder_already_exists;
    public static final int move_to_recycle_bin_confirmation = R.string.move_to_recycle_bin_confirmation;
    public static final int deletion_confirmation = R.string.deletion_confirmation;
    public static final int moving_recycle_bin_items_disabled = R.string.moving_recycle_bin_items_disabled;
    public static final int no_storage_permissions = R.string.no_storage_permissions;
    // The album action sheet's rows and the details' size label.
    public static final int rename = R.string.rename;
    public static final int delete = R.string.delete;
    public static final int move = R.string.move;
    public static final int copy_to = R.string.copy_to;
    public static final int hide = R.string.hide;
    public static final int details = R.string.details;
    public static final int size = R.string.size;
    public static final int yes = R.string.yes;
    public static final int no = R.string.no;
    public static final int rename_folder_root = R.string.rename_folder_root;

    /**
     * Private constructor: the class only holds constants and is never instantiated.
     */
    private DetailStringRes() {
    }
}
