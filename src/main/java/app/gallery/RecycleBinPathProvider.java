package app.gallery;

import android.os.Environment;

import com.ixvivo.gallerypro.home.MyApplication;

import java.io.File;

final class RecycleBinPathProvider extends U5.m_2 implements T5.a_2 {
    public static final RecycleBinPathProvider INSTANCE = new RecycleBinPathProvider();

    RecycleBinPathProvider() {
        super(0);
    }

    /**
     * Returns <Pictures>/<package name>/Recycle Bin, reading the package name from MyApplication's
     * instance.
     */
    @Override
    public final String b() {
        File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES
        );
        String packageName = MyApplication.Companion.getInstance().getPackageName();
        return externalStoragePublicDirectory + "/" + packageName + "/Recycle Bin";
    }
}
