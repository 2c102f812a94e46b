/*
 * Immutable value holding an OS release string, an OS code name and a rooted flag, exposed through
 * the SessionData.OsInfo accessors with value-based equals and hashCode.
 */
package os;

final class OsData extends SessionData.OsInfo {
    private final String osRelease;
    private final String osCodeName;
    private final boolean rooted;

    OsData(String osRelease, String osCodeName, boolean rooted) {
        // Both strings are rejected when null, so equals and hashCode can dereference them without
        // checks.
        if (osRelease == null) {
            throw new NullPointerException("Null osRelease");
        }
        this.osRelease = osRelease;
        if (osCodeName == null) {
            throw new NullPointerException("Null osCodeName");
        }
        this.osCodeName = osCodeName;
        this.rooted = rooted;
    }

    @Override
    public boolean isRooted() {
        return this.rooted;
    }

    @Override
    public String getOsCodeName() {
        return this.osCodeName;
    }

    @Override
    public String getOsRelease() {
        return this.osRelease;
    }

    public String toString() {
        return "OsData{osRelease=" + this.osRelease + ", osCodeName=" + this.osCodeName + ", isRooted=" + this.rooted + "}";
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Compares against any OsInfo through its getters, not only OsData, so another
        // implementation with the same three values counts as equal.
        if (!(obj instanceof SessionData.OsInfo)) {
            return false;
        }
        SessionData.OsInfo other = (SessionData.OsInfo) obj;
        if (this.osRelease.equals(other.getOsRelease()) && this.osCodeName.equals(other.getOsCodeName()) && this.rooted == other.isRooted()) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Multiply-and-XOR mix with the constant 1000003 over both strings, then the flag as 1231
        // for true or 1237 for false, the same values Boolean.hashCode uses.
        return ((((this.osRelease.hashCode() ^ 1000003) * 1000003) ^ this.osCodeName.hashCode()) * 1000003) ^ (this.rooted ? 1231 : 1237);
    }
}
