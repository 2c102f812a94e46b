/*
 * Edit-text dialog that renames the file or folder described by a CurrentDirectory. The
 * constructor fills the input with the current name, installs a NameValidator over the given
 * names, and adds Cancel and Rename buttons; the Rename button and the primary action both call
 * renameFile. renameFile builds the target path, refuses root folders with a toast, and otherwise
 * asks the ThemedActivity to rename. The rename callback updates currDir and then calls onRefresh.
 * Directory renames are also recorded in AppSettings first, and onRefresh(false) comes only from
 * that step's exception handler.
 */
package app.dialog3;

import kotlin.Pair;
import kotlin.Unit;

import commons.extensions.FileUtils;
import commons.extensions.PathUtils;
import commons.extensions.ToastUtils;

import kotlin.collections.CollectionsKt;

import helpers.SdkCheck;

import commons.DetailStringRes;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.FragmentActivity;

import app.gallery.AppSettings;
import app.resources2.GalleryUtilsKt;

import kotlin.text.StringsKt;

import com.ixvivo.gallerypro.ThemedActivity;

import extensions.DirectoryUtilsKt;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class RenameDialog extends EditTextDialog {

    private List names = CollectionsKt.emptyList();
    /**
     * Placeholders for the no-arg form: an empty CurrentDirectory, a refresh callback that does
     * nothing, and a validator that returns (false, "") for every input.
     */
    private CurrentDirectory currDir = new CurrentDirectory("", "", "", false);
    private Function1 onRefresh = NoOpRefreshCallback.INSTANCE;
    private Function1 validator = RejectAllValidator.INSTANCE;
    private List buttons = new ArrayList();

    public RenameDialog() {
    }

    // ═══════════════════════════════════════════════════════════════
    // GETTERS / SETTERS
    // ═══════════════════════════════════════════════════════════════

    public final CurrentDirectory getCurrentDir() {
        return currDir;
    }

    public final Function1 getOnRefresh() {
        return onRefresh;
    }

    @Override
    public List getButtons() {
        return buttons;
    }

    @Override
    public Function0 getPrimaryAction() {
        // Returns a new function object on each call; invoking it calls renameFile on this dialog.
        return new ActionClickFunction(this);
    }

    @Override
    public Function1 getValidator() {
        return validator;
    }

    @Override
    public void setButtons(List buttons) {
        Intrinsics.checkNotNullParameter(buttons, "<set-?>");
        this.buttons = buttons;
    }

    @Override
    public void setValidator(Function1 validator) {
        Intrinsics.checkNotNullParameter(validator, "<set-?>");
        this.validator = validator;
    }

    /**
     * Without a ThemedActivity the method returns with no message and no callback.
     */
    public final void renameFile() {
        if (getThemedActivity() == null)
            return;

        final String oldPath = currDir.getPath();
        // Example: path /sd/Pics/a.jpg with input b gives extension jpg, then .jpg, and newPath
        // /sd/Pics/b.jpg. The extension is appended after the input, so input b.png gives
        // b.png.jpg.
        String extension = PathUtils.getExtension(currDir.getPath());
        if (extension.length() > 0)
            extension = "." + extension;

        String extensionUsed = extension;
        // Whether the path is a directory is read from disk here, not from currDir; a directory
        // /sd/Pics/Trip renamed to Holiday gives /sd/Pics/Holiday with no extension.
        if (new File(currDir.getPath()).isDirectory())
            extensionUsed = "";

        final String newPath = PathUtils.getParentPath(oldPath) + '/' + getInputText() + extensionUsed;

        File dir = new File(oldPath);

        // currDir takes the new path, name and thumbnail only once the rename has succeeded; a root
        // folder or a failed rename leaves it as it was.
        final String newName = getInputText();

        // The thumbnail path is rebuilt as newPath joined with the old thumbnail's file name, e.g.
        // /sd/Pics/Trip/x.jpg with newPath /sd/Pics/Holiday gives /sd/Pics/Holiday/x.jpg.
        final String thumbnailPath = new File(newPath, PathUtils.getFilenameFromPath(currDir.getThumbnailPath())).getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(thumbnailPath, "File(newPath, currDir.tm…eFromPath()).absolutePath");

        ThemedActivity activity = getThemedActivity();

        Intrinsics.checkNotNull(activity);

        String dirPath = dir.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(dirPath, "dir.absolutePath");

        // Root folders are never passed to the rename, and onRefresh is not called for them.
        if (FileUtils.isRootFolder(activity, dirPath)) {
            ThemedActivity rootActivity = getThemedActivity();
            Intrinsics.checkNotNull(rootActivity);

            ToastUtils.showToast(rootActivity, DetailStringRes.rename_folder_root, 0);
        } else {
            ThemedActivity renameActivity = getThemedActivity();
            Intrinsics.checkNotNull(renameActivity);

            // Handles the rename result. On failure, a toast appears only if the fragment still
            // has a host activity, and onRefresh is not called. On success currDir takes the new
            // path, name and thumbnail; a directory rename then records the new path before
            // refreshing, and a file rename refreshes at once.
            final class RenameCallback extends Lambda implements Function1 {
                RenameCallback() {
                    super(1);
                }

                public final void onResult(boolean success) {
                    if (success) {
                        CurrentDirectory directory = RenameDialog.this.getCurrentDir();
                        directory.setPath(newPath);
                        directory.setName(newName);
                        directory.setThumbnailPath(thumbnailPath);
                    }
                    if (!success) {
                        FragmentActivity hostActivity = RenameDialog.this.getActivity();
                        if (hostActivity != null) {
                            ToastUtils.showToast(hostActivity, DetailStringRes.unknown_error_occurred, 0);
                        }

                    } else if (RenameDialog.this.getCurrentDir().isDirectory()) {
                        // The task runs through SdkCheck.execute carrying the new path it records;
                        // currDir has already been updated above.
                        SdkCheck.execute(new RenameTask(RenameDialog.this, newPath));
                    } else {
                        RenameDialog.this.getOnRefresh().invoke(true);
                    }
                }

                @Override
                public Object invoke(Object value) {
                    this.onResult((Boolean) value);

                    return Unit.INSTANCE;
                }

                /**
                 * Records a renamed directory in AppSettings, skipping that step when the fragment
                 * has no activity or the config is null, then calls onRefresh(true). Any
                 * exception, including one thrown by onRefresh(true) itself, makes it call
                 * onRefresh(false) and log the error, so the callback can run twice.
                 */
                final class RenameTask extends Lambda implements Function0 {
                    final RenameDialog dialog;

                    final String newPath;

                    RenameTask(RenameDialog dialog, String newPath) {
                        super(0);
                        this.dialog = dialog;
                        this.newPath = newPath;
                    }

                    public final void execute() {
                        try {
                            FragmentActivity activity = dialog.getActivity();
                            if (activity != null) {
                                AppSettings config = DirectoryUtilsKt.getConfig(activity);
                                if (config != null) {
                                    config.addRenamePath(newPath);
                                }
                            }

                            dialog.getOnRefresh().invoke(true);
                        } catch (Exception e) {
                            dialog.getOnRefresh().invoke(false);
                            GalleryUtilsKt.logError(e);
                        }

                    }

                    @Override
                    public Object invoke() {
                        this.execute();
                        return Unit.INSTANCE;
                    }
                }
            }

            // The callback's invoke casts its argument to Boolean and unboxes it in onResult, so a
            // null result throws.
            renameActivity.renameFile(oldPath, newPath, new RenameCallback());
        }
    }

    public RenameDialog(ThemedActivity activity, List listOfNames, CurrentDirectory currDir,
                        Function1 onRefresh) {
        super(activity, "", "Rename", null, null, null, 56, null);
        Intrinsics.checkNotNullParameter(listOfNames, "listOfNames");
        Intrinsics.checkNotNullParameter(currDir, "currDir");
        Intrinsics.checkNotNullParameter(onRefresh, "onRefresh");
        this.names = listOfNames;
        this.currDir = currDir;
        this.onRefresh = onRefresh;
        // The input starts as the current name, so an unedited input is rejected whenever
        // listOfNames contains that name.
        this.setInputText(currDir.getName());
        this.setValidator(new RenameDialog.NameValidator(listOfNames));
        // Buttons in order: Cancel, whose onClick does nothing, and Rename, which calls
        // renameFile.
        this.setButtons(CollectionsKt.listOf(new ConfirmDialog.ActionButton[]{new RenameDialog.CancelButton(), new ConfirmDialog.PositiveButton() {
            @Override
            public String getLabel() {
                return "Rename";
            }

            @Override
            public void onClick() {
                RenameDialog.this.renameFile();
            }
        }}));
    }

    /**
     * Wraps a RenameDialog receiver; invoke calls its renameFile and returns Unit.
     */
    static final class ActionClickFunction extends FunctionReferenceImpl implements Function0 {
        ActionClickFunction(Object target) {
            super(0, target, RenameDialog.class, "actionClick", "actionClick()V", 0);
        }

        @Override
        public Object invoke() {
            this.actionClick();
            return Unit.INSTANCE;
        }

        public final void actionClick() {
            ((RenameDialog)this.receiver).renameFile();
        }
    }

    /**
     * Keeps the list it was given, not a copy, so names added to that list later are also checked.
     */
    static final class NameValidator extends Lambda implements Function1 {
        final List names;

        NameValidator(List names) {
            super(1);
            this.names = names;
        }

        /**
         * Returns (isValid, message), with message "" when valid. The input and each existing name
         * pass through the same trim call before comparing. The empty check runs last, so
         * an empty input always gets "Please input a name".
         */
        public final Pair validate(String s) {
            Intrinsics.checkNotNullParameter(s, "s");
            Iterator iterator = this.names.iterator();

            Object found;
            while(true) {
                if (iterator.hasNext()) {
                    Object element = iterator.next();
                    String it = (String)element;
                    // Both sides are trimmed, so names [Trip] with input " Trip " match and give
                    // "Name must be different!". The loop stops at the first match.
                    if (!Intrinsics.areEqual(StringsKt.trim(it).toString(), StringsKt.trim(s).toString())) {
                        continue;
                    }

                    found = element;
                    break;
                }

                found = null;
                break;
            }

            String message = "";
            boolean isValid = true;
            if (found != null) {
                isValid = false;
                message = "Name must be different!";
            }

            // The empty test uses the untrimmed input: "   " has length 3, so it passes here and
            // is rejected only if a listed name also trims to an empty string.
            if (s.length() == 0) {
                isValid = false;
                message = "Please input a name";
            }

            return new Pair(isValid, message);
        }

        @Override
        public Object invoke(Object value) {
            return this.validate((String) value);
        }
    }

    /**
     * Shared singleton; invoke casts its argument to String, so a non-String input throws
     * ClassCastException.
     */
    static final class RejectAllValidator extends Lambda implements Function1 {
        public static final RejectAllValidator INSTANCE;

        RejectAllValidator() {
            super(1);
        }

        public final Pair validate(String it) {
            Intrinsics.checkNotNullParameter(it, "it");
            return new Pair(false, "");
        }

        @Override
        public Object invoke(Object value) {
            return this.validate((String) value);
        }

        static {
            INSTANCE = new RejectAllValidator();
        }
    }

    /**
     * Shared singleton used until a real onRefresh is supplied; invoke unboxes the Boolean, so a
     * null argument throws.
     */
    static final class NoOpRefreshCallback extends Lambda implements Function1 {
        public static final NoOpRefreshCallback INSTANCE;

        NoOpRefreshCallback() {
            super(1);
        }

        public final void onResult(boolean success) {
        }

        @Override
        public Object invoke(Object value) {
            this.onResult((Boolean) value);

            return Unit.INSTANCE;
        }

        static {
            INSTANCE = new NoOpRefreshCallback();
        }
    }

    /**
     * Negative button labelled Cancel whose own onClick does nothing; its constructor is
     * package-private, so code outside app.dialog3 cannot create one.
     */
    public static final class CancelButton implements ConfirmDialog.NegativeButton {
        CancelButton() {
        }

        @Override
        public String getLabel() {
            return "Cancel";
        }

        @Override
        public void onClick() {
        }
    }
}
