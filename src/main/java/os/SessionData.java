/*
 * Declares the operating-system details a session reports: release, code name and whether the
 * device is rooted.
 */
package os;

/**
 * The session's static data; OsInfo is the operating-system part that OsData holds.
 */
abstract class SessionData {
    abstract static class OsInfo {
        public abstract String getOsRelease();

        public abstract String getOsCodeName();

        public abstract boolean isRooted();
    }
}
