/*
 * Dialog that asks for a folder name and creates that folder under the DCIM directory, on internal
 * storage or on the SD card chosen in EditTextDialog's storage option. NameValidator checks the
 * input against the given folder names; the Create button and the close icon both reach
 * createFolder only after validation passes, and createFolder hands the new path to the onNewName
 * callback. Close dismisses without checks.
 */
package app.dialog3;

import android.content.Context;
import android.os.Environment;

import kotlin.text.StringsKt;

import com.ixvivo.gallerypro.ThemedActivity;

import commons.DetailStringRes;
import commons.extensions.ToastUtils;

import app.gallery.AppSettings;

import app.dialog3.ConfirmDialog.ActionButton;
import app.dialog3.ConfirmDialog.PositiveButton;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import extensions.DirectoryUtilsKt;

public final class NewFolderDialog extends EditTextDialog {
    private List<String> folderNames = new ArrayList<>();
    private Function1<? super String, Unit> onNewName = IgnoreNameConsumer.INSTANCE;
    private Function1<? super String, Pair<Boolean, String>> nameValidator = new NameValidator(this);
    private List<? extends ActionButton> actions = CollectionsKt.listOf(new ActionButton[]{new PositiveButton() {
        @Override
        public String getLabel() {
            return "Create";
        }

        @Override
        public void onClick() {
            NewFolderDialog.this.createFolder();
        }
    }, new CloseButton()});

    public NewFolderDialog() {
    }

    public NewFolderDialog(ThemedActivity themedActivity, List<String> listOfNames, Function1<? super String, Unit> callback) {
        // Mask 56 is 8 + 16 + 32, so the buttons, validator and options are replaced by defaults:
        // an empty list, RejectingValidator and options titled "New Folder". The overridden
        // setters store those defaults in this class's fields, but the field initializers run
        // after super() returns and reset them to NameValidator and the Create and Close buttons.
        super(themedActivity, "New Folder", "Name", null, null, null, 56, null);
        Intrinsics.checkNotNullParameter(listOfNames, "listOfNames");
        Intrinsics.checkNotNullParameter(callback, "onNewName");
        // The list is kept by reference, so names the caller adds to it later are seen by the
        // validator.
        this.folderNames = listOfNames;
        this.onNewName = callback;
    }

    @Override
    public Function1<? super String, Pair<Boolean, String>> getValidator() {
        return this.nameValidator;
    }

    @Override
    public void setValidator(Function1<? super String, Pair<Boolean, String>> callback) {
        Intrinsics.checkNotNullParameter(callback, "<set-?>");
        this.nameValidator = callback;
    }

    @Override
    public List<? extends ActionButton> getButtons() {
        return this.actions;
    }

    @Override
    public void setButtons(List<? extends ActionButton> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.actions = list;
    }

    public final List<String> getFolderNames() {
        return this.folderNames;
    }

    public final void createFolder() {
        String directory;
        if (isStorageSelected()) {
            // Move the DCIM path from internal storage onto the SD card.
            String absolutePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
            String storagePath = Environment.getExternalStorageDirectory().getPath();
            Context context = getContext();
            AppSettings config;
            String sdCardPath;
            if (context == null || (config = DirectoryUtilsKt.getConfig(context)) == null || (sdCardPath = config.getSdCardPath()) == null) {
                sdCardPath = "";
            }
            // Swaps the storage root prefix for the SD card path, e.g. "/storage/emulated/0/DCIM"
            // with root "/storage/emulated/0" and SD path "/storage/card" becomes
            // "/storage/card/DCIM"; with no known SD path the root is replaced by "", leaving
            // "/DCIM".
            directory = StringsKt.replace(absolutePath, storagePath, sdCardPath, false);
        } else {
            directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
        }
        // The input text is appended as is, so the name is used untrimmed even though the
        // validator compared trimmed forms.
        File file = new File(directory + File.separator + getInputText());
        // A folder that could not be made (no storage path, no write access, a file of that name)
        // is reported and never handed to the callback; one that already exists is.
        if (!file.mkdirs() && !file.isDirectory()) {
            Context context = getContext();
            if (context != null) {
                ToastUtils.showToast(context, DetailStringRes.unknown_error_occurred, 0);
            }
            return;
        }
        Function1<? super String, Unit> callback = this.onNewName;
        String path = file.getPath();
        Intrinsics.checkNotNullExpressionValue(path, "folderPath.path");
        callback.invoke(path);
    }

    @Override
    public Function0<Unit> getPrimaryAction() {
        return new ClickActionRef(this);
    }
}
