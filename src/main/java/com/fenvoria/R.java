package com.fenvoria;

public final class R {
    private R() {}

    public static final class drawable {
        public static final int ky_game_load01 = 0x7f08012a; /*com.fenvoria:drawable/ky_game_load01*/
        public static final int ky_game_load02 = 0x7f08012b; /*com.fenvoria:drawable/ky_game_load02*/
        public static final int ky_game_load03 = 0x7f08012c; /*com.fenvoria:drawable/ky_game_load03*/
        public static final int ky_game_load04 = 0x7f08012d; /*com.fenvoria:drawable/ky_game_load04*/
        public static final int ky_game_load05 = 0x7f08012e; /*com.fenvoria:drawable/ky_game_load05*/
        public static final int ky_game_load06 = 0x7f08012f; /*com.fenvoria:drawable/ky_game_load06*/
        public static final int ky_game_load07 = 0x7f080130; /*com.fenvoria:drawable/ky_game_load07*/
        public static final int ky_game_load08 = 0x7f080131; /*com.fenvoria:drawable/ky_game_load08*/
        public static final int ky_game_loadbg = 0x7f080132; /*com.fenvoria:drawable/ky_game_loadbg*/
        public static final int ky_game_loading = 0x7f080133; /*com.fenvoria:drawable/ky_game_loading*/

        private drawable() {}
    }
    public static final class id {
        public static final int ky_img_loading = 0x7f0901a1;

        private id() {}
    }
    public static final class layout {
        public static final int ky_game_view_loading = 0x7f0c0068;

        private layout() {}
    }
    public static final class style {
        public static final int ky_game_style_loading = 0x7f0f02d7;

        private style() {}
    }
}
