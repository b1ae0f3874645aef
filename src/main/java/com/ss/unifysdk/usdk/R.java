package com.ss.unifysdk.usdk;

public final class R {
    private R() {
    }

    public static final class bool {
        public static final int ohayoo_isPortrait = 2130903043;

        private bool() {
        }
    }

    public static final class color {
        public static final int background_light_dark = 2130968604;
        public static final int black = 2130968607;
        public static final int colorAccent = 2130968620;
        public static final int colorControlActivated = 2130968621;
        public static final int colorPrimaryDark = 2130968622;
        public static final int colorSplashBackground = 2130968623;
        public static final int colorToolbarText = 2130968624;
        public static final int colorTransparent = 2130968625;
        public static final int defaultDivisionLine = 2130968626;
        public static final int defaultHintText = 2130968627;
        public static final int defaultLinkText = 2130968628;
        public static final int defaultMainText = 2130968629;
        public static final int switch_blue = 2130968669;
        public static final int w1 = 2130968678;
        public static final int w2 = 2130968679;
        public static final int w3 = 2130968680;
        public static final int w4 = 2130968681;
        public static final int w5 = 2130968682;
        public static final int white = 2130968683;

        private color() {
        }
    }

    public static final class dimen {
        public static final int mohist_utility_large_pad_min_height = 2131034206;
        public static final int mohist_utility_large_pad_min_width = 2131034207;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int ohayoo_base_loading = 2131099748;
        public static final int ohayoo_ic_loading = 2131099749;

        private drawable() {
        }
    }

    public static final class id {
        public static final int ohayoo_loading_iv = 2131165294;
        public static final int ohayoo_loading_tv = 2131165295;
        public static final int text_tip = 2131165340;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_simulate = 2131296284;
        public static final int ohayoo_base_dialog_loading = 2131296308;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 2131427367;
        public static final int hours_ago = 2131427369;
        public static final int just_now = 2131427370;
        public static final int minutes_ago = 2131427371;

        private string() {
        }
    }
}
