/*
 * Drives the photo editor from start to saved file under Robolectric, using native graphics so
 * pixels can be decoded and checked. Each test writes a JPEG filled with rgb(200, 60, 30) into
 * DCIM/Trip and asks MainActivity to open the editor for a result. It then builds EditActivity
 * from the captured intent, works its tools and dialogs, and hands the editor's result back to
 * MainActivity so the copy placed next to the photo can be checked. The main thread only moves
 * when the test moves it: settle runs 100 ms of queued main-looper work, and waitFor repeats that
 * until a condition holds.
 */
package com.ixvivo.gallerypro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.EditBinding;
import app.resources2.ViewIds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The photo editor, opened from a folder's photo as ThemedActivity.openEditor opens it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditActivityTest {
    private File photo;
    private MainActivity folder;
    /**
     * The request MainActivity started, kept from openEditor: its intent carries the "output" Uri
     * read later, and receiveResult is given the same intent so MainActivity matches the result to
     * its request.
     */
    private ShadowActivity.IntentForResult started;

    @Before
    public void setUp() throws Exception {
        // Registers the given provider class under the "media" authority, so MediaStore content
        // URIs, such as the one queried at the end of the first test, resolve to it.
        Robolectric.setupContentProvider(host.MediaStoreStandIn.class, "media");
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/Trip");
        // mkdirs returns false when the folder already exists, so this also fails if storage from
        // an earlier test is still present.
        assertTrue(dir.mkdirs());
        photo = new File(dir, "IMG_0001.jpg");
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 60, 30));
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // JPEG at quality 95 is lossy, so later checks compare one channel against another
            // rather than exact colour values.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        folder = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private EditActivity openEditor() {
        folder.openEditor(photo.getAbsolutePath());
        // openEditor only records a start-for-result under Robolectric; building EditActivity from
        // that recorded intent gives the editor the same extras a real start would.
        started = shadowOf(folder).getNextStartedActivityForResult();
        EditActivity editor = Robolectric.buildActivity(EditActivity.class, started.intent).setup().get();
        // Tools are only clicked once the progress view is GONE, the sign the tests use that the
        // image is in the frame.
        waitFor(() -> editor.binding.progressView.getVisibility() == View.GONE);
        return editor;
    }

    @Test
    public void filtersCropsRotatesDrawsAddsTextAndStickerResizesAndSavesAsANewFile() throws Exception {
        EditActivity editor = openEditor();
        EditBinding b = editor.binding;

        b.primaryActions.primaryFilter.performClick();

        settle();
        clickItem(b.filterActions.recyclerView, 1); // Mono
        // The chosen filter's row alone shows the selection stroke.
        assertNotNull(b.filterActions.recyclerView.findViewHolderForAdapterPosition(1).itemView.getBackground());
        assertNull(b.filterActions.recyclerView.findViewHolderForAdapterPosition(0).itemView.getBackground());
        // The frame's source drawable holds the filtered bitmap; the photo is uniform, so one
        // pixel stands for all of it. Unfiltered it has red 200 and blue 30, so the equality below
        // only holds after the mono filter.
        Bitmap shown = ((android.graphics.drawable.BitmapDrawable) b.editorFrameView.getSource().getDrawable()).getBitmap();
        int pixel = shown.getPixel(10, 10);
        assertEquals(Color.red(pixel), Color.blue(pixel));

        b.primaryActions.primaryCropRotate.performClick();

        settle();
        // A 1:1 crop of the 400×300 photo leaves a square 300 wide, which is the width the resize
        // dialog shows further down.
        b.aspectRatios.oneOneText.performClick();
        settle();
        b.cropRotateActions.rotate.performClick();
        settle();

        b.primaryActions.primaryDraw.performClick();

        settle();
        // One stroke across the draw canvas, from (20, 20) through (80, 60) to (120, 90) in the
        // canvas's own coordinates.
        touch(b.drawCanvas, MotionEvent.ACTION_DOWN, 20, 20);
        touch(b.drawCanvas, MotionEvent.ACTION_MOVE, 80, 60);
        touch(b.drawCanvas, MotionEvent.ACTION_UP, 120, 90);

        b.primaryActions.primaryText.performClick();

        settle();
        b.textActions.addText.performClick();
        AlertDialog textDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The field in the text dialog is found by walking the dialog's views for the first
        // EditText, as no id is used for it.
        find(textDialog.getWindow().getDecorView(), EditText.class).setText("Holiday");
        textDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("Holiday", editor.fontPreviewView().getText().toString());

        b.primaryActions.primarySticker.performClick();

        settle();
        clickItem(b.stickerActions.actionsStickers, 0);
        waitFor(() -> b.editorFrameView.getChildCount() == 2); // the image (the text went into it as the text tool closed), the sticker

        b.primaryActions.primaryCropRotate.performClick();

        settle();
        // Resize sits in the crop/rotate tool, so that tool is reopened after the sticker step.
        b.cropRotateActions.resize.performClick();
        settle();
        AlertDialog resize = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText width = resize.findViewById(ViewIds.image_width);
        assertEquals("300", width.getText().toString());
        width.requestFocus();
        // Only the width is changed, yet the saved file is asserted 150×150, so the dialog must
        // carry the 1:1 ratio over to the height.
        width.setText("150");
        resize.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The editor finishing is the sign that saving is done and the result is set.
        waitFor(editor::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());

        // The folder's screen gets the result and copies the new file next to the photo.
        shadowOf(folder).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        // MainActivity put an "output" Uri on its request; its file name is the name the copy gets
        // in the photo's folder.
        String name = new File(((android.net.Uri) started.intent.getParcelableExtra("output")).getPath()).getName();
        File saved = new File(photo.getParentFile(), name);
        // The toast is the sign that the copy is done; String.valueOf turns a missing toast (null)
        // into text that cannot match.
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).equals("File Saved at : " + saved.getPath()));
        BitmapFactory.Options size = new BitmapFactory.Options();
        // With inJustDecodeBounds only the header is read, so outWidth and outHeight give the
        // saved size without decoding pixels.
        size.inJustDecodeBounds = true;
        byte[] bytes = java.nio.file.Files.readAllBytes(saved.toPath());
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, size);
        assertEquals(150, size.outWidth);
        assertEquals(150, size.outHeight);
        Bitmap result = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        // A pixel near the far corner of the 150×150 result must still have equal red and blue
        // after crop, rotate, draw, sticker and resize.
        int corner = result.getPixel(148, 148);
        assertEquals(Color.red(corner), Color.blue(corner));
        // The original photo is kept; the edit always ends up in a new file.
        assertTrue(photo.exists());
        // The new file must also be listed in the media store exactly once, looked up by its path
        // in the _data column.
        try (Cursor c = folder.getContentResolver().query(MediaStore.Files.getContentUri("external"),
                new String[]{"_data"}, "_data = ?", new String[]{saved.getPath()}, null)) {
            assertEquals(1, c.getCount());
        }
    }

    @Test
    public void anEmptyWidthIsRefused() {
        EditActivity editor = openEditor();
        editor.binding.primaryActions.primaryCropRotate.performClick();
        settle();
        editor.binding.cropRotateActions.resize.performClick();
        settle();
        AlertDialog resize = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText width = resize.findViewById(ViewIds.image_width);
        width.requestFocus();
        // An empty width must be refused with a toast, leaving both the dialog open and the editor
        // running.
        width.setText("");
        resize.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(resize.isShowing());
        assertEquals("Please enter valid values", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());
    }

    @Test
    public void savesAsANewNameInTheFolder() {
        EditActivity editor = openEditor();
        shadowOf(editor).clickMenuItem(ViewIds.save_as);
        AlertDialog saveAs = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText name = saveAs.findViewById(ViewIds.save_as_name);
        // An empty name is refused while the dialog stays open, so the same dialog is used again
        // for the real name.
        name.setText("");
        saveAs.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("The name cannot be empty", ShadowToast.getTextOfLatestToast());
        name.setText("Copy");
        saveAs.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(editor::isFinishing);
        shadowOf(folder).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        // The saved copy is the typed name with ".png" added, placed in the photo's folder.
        File saved = new File(photo.getParentFile(), "Copy.png");
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).equals("File Saved at : " + saved.getPath()));
        assertTrue(saved.length() > 0 && photo.exists());
    }

    @Test
    public void aNameTakenByAFolderSavesInTheEditorFolderAndTheCopyNextToThePhotoFails() {
        // A folder holds the name both where the editor writes and next to the photo.
        File taken = new File(photo.getParentFile(), "Copy.png");
        // Both folders are made fresh for this test; the assertion fails if either already
        // existed.
        assertTrue(taken.mkdir() && new File(folder.getCacheDir(), "Copy.png").mkdirs());
        EditActivity editor = openEditor();
        shadowOf(editor).clickMenuItem(ViewIds.save_as);
        AlertDialog saveAs = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) saveAs.findViewById(ViewIds.save_as_name)).setText("Copy");
        saveAs.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(editor::isFinishing);
        // When the name is taken in the cache folder, the editor writes to DCIM/editor under the
        // same name and reports that path as its output.
        File fallback = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "editor/Copy.png");
        Intent result = shadowOf(editor).getResultIntent();
        assertEquals(fallback.getPath(), ((android.net.Uri) result.getParcelableExtra("output")).getPath());
        assertTrue(BitmapFactory.decodeFile(fallback.getPath()) != null);

        // The folder screen's copy next to the photo fails: it says so and announces no saved file.
        shadowOf(folder).receiveResult(started.intent, Activity.RESULT_OK, result);
        waitFor(() -> "Image editing failed".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The folder that holds the name is left in place and is never replaced by a file.
        assertTrue(taken.isDirectory());
    }

    /**
     * RecyclerView creates no rows until it is measured and laid out. This lays it out at
     * 1000×200, scrolls, then lays it out again so the row at position exists before
     * findViewHolderForAdapterPosition is called.
     */
    private static void clickItem(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 200);
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 200);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        settle();
    }

    private static void touch(View view, int action, float x, float y) {
        // Down time and event time are both 0 and no meta state is set; only the action and the
        // position vary.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /**
     * Depth-first search that checks the root first, then children in order, returning the first
     * view of the type or null when none is found.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Runs what the main thread has due in the next 100 ms, layout passes included. */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Tries up to 300 rounds of 100 ms main-looper time plus 20 ms of real sleep, which gives
     * background threads wall time that idling the looper does not. The last assert fails the test
     * if the condition never came true.
     */
    private static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            settle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // BooleanSupplier callers declare no checked exceptions, so an interrupt is
                // rethrown unchecked.
                throw new RuntimeException(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }
}
