/*
 * A FileFilter for File.listFiles that keeps directories and drops files.
 */
package gallery;

import java.io.File;
import java.io.FileFilter;

/** Accepts folders only. */
public class DirectoryFilter implements FileFilter {
    @Override
    public boolean accept(File file) {
        return file.isDirectory();
    }
}
