/*
 * Holds fixed integer request codes in one shared RequestCodeValues object reached through CODES;
 * callers read values such as CODES.getCode11(), which returns 11.
 */
package app.gallery;

public interface RequestCodes {
    public static final RequestCodes.RequestCodeValues CODES = RequestCodeValues.INSTANCE;

    /**
     * The private constructor leaves INSTANCE as the only object, so CODES and INSTANCE are the
     * same reference.
     */
    static final class RequestCodeValues {
        static final RequestCodeValues INSTANCE = new RequestCodeValues();
        /**
         * The values are distinct, so a code passed back to a caller tells which getter supplied
         * it; changing one can make two codes collide.
         */
        private static final int CODE_11 = 11;
        private static final int CODE_22 = 22;
        private static final int CODE_33 = 33;
        private static final int CODE_44 = 44;
        private static final int CODE_55 = 55;
        private static final int CODE_66 = 66;
        private static final int CODE_77 = 77;
        private static final int CODE_88 = 88;
        private static final int CODE_99 = 99;
        private static final int CODE_100 = 100;

        private RequestCodeValues() {
        }

        public final int getCode11() {
            return CODE_11;
        }

        public final int getCode100() {
            return CODE_100;
        }

        public final int getCode22() {
            return CODE_22;
        }

        public final int getCode33() {
            return CODE_33;
        }

        public final int getCode44() {
            return CODE_44;
        }

        public final int getCode55() {
            return CODE_55;
        }

        public final int getCode66() {
            return CODE_66;
        }

        public final int getCode77() {
            return CODE_77;
        }

        public final int getCode99() {
            return CODE_99;
        }
    }
}
