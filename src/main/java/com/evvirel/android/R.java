package com.evvirel.android;

public final class R {
    private R() {}

    public static final class anim {
        public static final int rotate = 0x7f010043;

        private anim() {}
    }

    public static final class color {
        public static final int black = 0x7f05003e;
        public static final int dark_slate_gray = 0x7f050082;
        public static final int gray_1 = 0x7f0500c4;
        public static final int gray_2 = 0x7f0500c5;
        public static final int red2 = 0x7f05037a;

        private color() {}
    }

    public static final class drawable {
        public static final int costum_progress_bar = 0x7f07012c;
        public static final int icon = 0x7f070173;
        public static final int refreshable_listview_arrow = 0x7f070238;

        private drawable() {}
    }

    public static final class id {
        public static final int load_more_footer = 0x7f090225;
        public static final int load_more_progressBar = 0x7f090226;
        public static final int refreshable_list_arrow = 0x7f090318;
        public static final int refreshable_list_header = 0x7f090319;
        public static final int refreshable_list_progress = 0x7f09031a;
        public static final int refreshable_list_text = 0x7f09031b;

        private id() {}
    }

    public static final class layout {
        public static final int load_more_footer = 0x7f0c0081;
        public static final int refreshable_list_header = 0x7f0c00f8;

        private layout() {}
    }

    public static final class string {
        public static final int app_name = 0x7f130031;
        public static final int hello = 0x7f1300af;
        public static final int loading = 0x7f1300bc;
        public static final int pull_down_to_update = 0x7f130168;
        public static final int release_to_update = 0x7f13016c;

        private string() {}
    }
}
