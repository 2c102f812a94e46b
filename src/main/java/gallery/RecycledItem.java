/*
 * Records one binned file: its path before the move, its path inside the bin, and the deletion
 * time in milliseconds. It is Parcelable, writing and reading the three fields in the same order,
 * and it derives countdown values from RecycleBin's retention period.
 */
package gallery;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public final class RecycledItem implements Parcelable {

    public static final Creator CREATOR;
    private String oldPath;
    private String newPath;
    private long deletedAt;

    public RecycledItem(final String oldPath, final String newPath, final long deletedAt) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(oldPath, "oldPath");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newPath, "newPath");
        this.oldPath = oldPath;
        this.newPath = newPath;
        this.deletedAt = deletedAt;
    }

    public final String getNewPath() {
        return this.newPath;
    }

    public final String getOldPath() {
        return this.oldPath;
    }

    /**
     * Counts days since deletion as retention minus getDaysLeft. With 30 days of retention, 30 -
     * 30 gives "Today", 30 - 29 gives "1 Day", and 30 - 28 gives "2 Days".
     */
    public final String getRetentionLabel() {
        return (RecycleBin.INSTANCE.getRetentionDays() - this.getDaysLeft() == 0L) ? "Today" : RecycleBin.INSTANCE.getRetentionDays() - this.getDaysLeft() + " " + ((RecycleBin.INSTANCE.getRetentionDays() - this.getDaysLeft() > 1L) ? "Days" : "Day");
    }

    /**
     * Takes the milliseconds until deletedAt plus the retention period, divides by one day with
     * truncation toward zero, and adds one. An item deleted 1.5 days ago with 30 days of retention
     * has 28.5 days left, which truncates to 28 and gives 29; an item just deleted gives 30.
     */
    public final long getDaysLeft() {
        TimeUnit unit = TimeUnit.DAYS;
        return (this.deletedAt + unit.toMillis(RecycleBin.INSTANCE.getRetentionDays()) - Calendar.getInstance().getTimeInMillis()) / unit.toMillis(1L) + 1L;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dest, "dest");
        // The order must match the Parcel constructor: oldPath, then newPath, then deletedAt.
        dest.writeString(this.oldPath);
        dest.writeString(this.newPath);
        dest.writeLong(this.deletedAt);
    }


    public RecycledItem(final Parcel pars) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pars, "pars");
        String readOldPath = pars.readString();
        String oldValue;
        // A null string from the parcel becomes "", which keeps the paths non-null as the main
        // constructor requires.
        if (readOldPath == null) {
            oldValue = "";
        } else {
            oldValue = readOldPath;
        }

        this.oldPath = oldValue;
        String readNewPath = pars.readString();
        String newValue;
        if (readNewPath == null) {
            newValue = "";
        } else {
            newValue = readNewPath;
        }

        this.newPath = newValue;
        this.deletedAt = pars.readLong();
    }

    static {
        CREATOR = new Creator(null);
    }

    public static final class Creator implements Parcelable.Creator {

        /**
         * The marker argument is ignored and only forwards to the private constructor, so null is
         * accepted.
         */
        public Creator(final kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        @Override
        public RecycledItem createFromParcel(final Parcel parcel) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new RecycledItem(parcel);
        }

        @Override
        public RecycledItem[] newArray(final int size) {
            return new RecycledItem[size];
        }

        private Creator() {
        }

    }


}
