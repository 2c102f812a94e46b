/*
 * Mutable record of one file or folder: name, full path, thumbnail path and a directory flag. The
 * constructor and every String setter reject null at once through Intrinsics checks. The directory
 * flag has no setter, so it keeps its constructor value.
 */
package app.dialog3;

import kotlin.jvm.internal.Intrinsics;

public final class CurrentDirectory {
   private String name;
   private String path;
   private String thumbnailPath;
   /**
    * Fixed at construction; RenameDialog reads it to choose how a successful rename refreshes.
    */
   private boolean isDirectory;

   public final String getName() {
      return this.name;
   }

   public final void setName(String name) {
      Intrinsics.checkNotNullParameter(name, "<set-?>");
      this.name = name;
   }

   public final String getPath() {
      return this.path;
   }

   public final void setPath(String path) {
      Intrinsics.checkNotNullParameter(path, "<set-?>");
      this.path = path;
   }

   public final String getThumbnailPath() {
      return this.thumbnailPath;
   }

   public final void setThumbnailPath(String thumbnailPath) {
      Intrinsics.checkNotNullParameter(thumbnailPath, "<set-?>");
      this.thumbnailPath = thumbnailPath;
   }

   public final boolean isDirectory() {
      return this.isDirectory;
   }

   public CurrentDirectory(String name, String path, String tmb, boolean isDirectory) {
      super();
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(path, "path");
      Intrinsics.checkNotNullParameter(tmb, "tmb");
      this.name = name;
      this.path = path;
      this.thumbnailPath = tmb;
      this.isDirectory = isDirectory;
   }
}
