// Stand-in for Simple-Commons (com.github.SimpleMobileTools:Simple-Commons, not served here): the
// library's file or folder entry.
package com.simplemobiletools.commons.models;

import java.io.File;

public class FileDirItem {
    private final String path;
    private final String name;
    private final boolean isDirectory;
    private final int children;
    private final long size;
    private final long modified;

    public FileDirItem(String path, String name) {
        // Unlike the library, where isDirectory defaults to false, this constructor asks the file
        // system, so an existing folder path gives true.
        this(path, name, new File(path).isDirectory(), 0, 0L, 0L);
    }

    public FileDirItem(String path, String name, boolean isDirectory, int children, long size, long modified) {
        this.path = path;
        this.name = name;
        this.isDirectory = isDirectory;
        this.children = children;
        this.size = size;
        this.modified = modified;
    }

    public String getPath() {
        return this.path;
    }

    public String getName() {
        return this.name;
    }

    public boolean isDirectory() {
        return this.isDirectory;
    }

    public int getChildren() {
        return this.children;
    }

    public long getSize() {
        return this.size;
    }

    public long getModified() {
        return this.modified;
    }

    public String getParentPath() {
        int slash = this.path.lastIndexOf('/');
        return slash > 0 ? this.path.substring(0, slash) : "/";
    }

    @Override
    public String toString() {
        return "FileDirItem(path=" + this.path + ", name=" + this.name + ", isDirectory=" + this.isDirectory + ")";
    }
}
