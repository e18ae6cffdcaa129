package com.couchbase.lite.java;

public final class R {
    private R() {
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f070062;

        public static final int activity_vertical_margin = 0x7f070063;

        private dimen() {
        }

    }

    public static final class string {
        public static final int action_settings = 0x7f12001c;

        public static final int app_name = 0x7f120022;

        public static final int hello_world = 0x7f1200d2;

        private string() {
        }
    }

    public static final class menu {
        public static final int main = 0x7f0e0000;

        private menu() {
        }
    }

    public static final class style {
        public static final int AppBaseTheme = 0x7f130008;

        /**
         * Application theme.
         */
        public static final int AppTheme = 0x7f130009;

        private style() {
        }

    }

    public static final class layout {

        public static final int activity_main = 0x7f0d0022;

        private layout() {
        }
    }

    public static final class id {
        public static final int action_settings = 0x7f0a0048;

        private id() {
        }
    }

    public static final class drawable {
        public static final int ic_launcher = 0x7f08014a;

        private drawable() {
        }
    }

}
