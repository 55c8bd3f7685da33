package com.galrano.vibrator;

public final class R {
    private R() {
    }

    public static final class xml {
        public static int backup_rules = 2131492864;
        public static int data_extraction_rules = 2131492865;

        private xml() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131230720;
        public static int ic_launcher_background = 2131230721;
        public static int ic_launcher_round = 2131230722;

        private mipmap() {
        }
    }

    public static final class style {
        public static int Theme_Vibrator = 2131361800;

        private style() {
        }
    }

    public static final class drawable {
        public static int ic_launcher_foreground = 2130968582;

        private drawable() {
        }
    }

    public static final class string {
        public static int app_name = 2131296257;
        public static int vibration_start = 2131296283;
        public static int vibration_stop = 2131296284;

        private string() {
        }
    }
}
