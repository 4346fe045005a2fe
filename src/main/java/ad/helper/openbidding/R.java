package ad.helper.openbidding;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static final int black = 0x7f050033;
        public static final int purple_200 = 0x7f050088;
        public static final int purple_500 = 0x7f050089;
        public static final int purple_700 = 0x7f05008a;
        public static final int teal_200 = 0x7f050097;
        public static final int teal_700 = 0x7f050098;
        public static final int white = 0x7f0500d1;
    }

    public static final class id {
        private id() {}

        public static final int flutterBannerWidgetLayout = 0x7f090105;
    }

    public static final class layout {
        private layout() {}

        public static final int flutter_banner_widget = 0x7f0c003a;
    }

    public static final class string {
        private string() {}

        public static final int app_name = 0x7f11003d;
    }
}
