/*
 * Supplies the recycle bin path for EditorPaths' lazy value: the public Pictures directory, then
 * the app's package name, then "Recycle Bin", e.g. <Pictures>/<package>/Recycle Bin.
 */
package app.gallery;

import android.os.Environment;

import com.ixvivo.gallerypro.home.MyApplication;

import java.io.File;

final class RecycleBinPathProvider extends kotlin.jvm.internal.Lambda<String> implements kotlin.jvm.functions.Function0<String> {
    public static final RecycleBinPathProvider INSTANCE = new RecycleBinPathProvider();

    RecycleBinPathProvider() {
        super(0);
    }

    @Override
    public final String invoke() {
        File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES
        );
        // Needs MyApplication's instance to exist when the lazy value is first read.
        String packageName = MyApplication.Companion.getInstance().getPackageName();
        return externalStoragePublicDirectory + "/" + packageName + "/Recycle Bin";
    }
}
