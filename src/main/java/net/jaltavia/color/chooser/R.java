package net.jaltavia.color.chooser;

public final class R {
    private R() {
    }

    public static final class array {
        public static int material_colors = 0x7f030004;
        public static int mm2d_cc_amber = 0x7f030005;
        public static int mm2d_cc_blue = 0x7f030006;
        public static int mm2d_cc_blue_gray = 0x7f030007;
        public static int mm2d_cc_brown = 0x7f030008;
        public static int mm2d_cc_cyan = 0x7f030009;
        public static int mm2d_cc_deep_orange = 0x7f03000a;
        public static int mm2d_cc_deep_purple = 0x7f03000b;
        public static int mm2d_cc_gray = 0x7f03000c;
        public static int mm2d_cc_green = 0x7f03000d;
        public static int mm2d_cc_indigo = 0x7f03000e;
        public static int mm2d_cc_light_blue = 0x7f03000f;
        public static int mm2d_cc_light_green = 0x7f030010;
        public static int mm2d_cc_lime = 0x7f030011;
        public static int mm2d_cc_orange = 0x7f030012;
        public static int mm2d_cc_pink = 0x7f030013;
        public static int mm2d_cc_purple = 0x7f030014;
        public static int mm2d_cc_red = 0x7f030015;
        public static int mm2d_cc_teal = 0x7f030016;
        public static int mm2d_cc_yellow = 0x7f030017;

        private array() {
        }
    }

    public static final class attr {
        public static int alphaMode = 0x7f04002f;
        public static int baseColor = 0x7f040069;
        public static int maxColor = 0x7f040335;
        public static int maxHeight = 0x7f040336;

        private attr() {
        }
    }

    public static final class color {
        public static int mm2d_cc_checker_dark = 0x7f0602e9;
        public static int mm2d_cc_checker_light = 0x7f0602ea;
        public static int mm2d_cc_sample_frame = 0x7f0602eb;
        public static int mm2d_cc_sample_shadow = 0x7f0602ec;

        private color() {
        }
    }

    public static final class dimen {
        public static int mm2d_cc_checker_size = 0x7f07055a;
        public static int mm2d_cc_color_text = 0x7f07055b;
        public static int mm2d_cc_hsv_margin = 0x7f07055c;
        public static int mm2d_cc_hsv_size = 0x7f07055d;
        public static int mm2d_cc_hue_width = 0x7f07055e;
        public static int mm2d_cc_page_margin = 0x7f07055f;
        public static int mm2d_cc_palette_padding = 0x7f070560;
        public static int mm2d_cc_panel_height = 0x7f070561;
        public static int mm2d_cc_panel_margin = 0x7f070562;
        public static int mm2d_cc_preview_height = 0x7f070563;
        public static int mm2d_cc_preview_width = 0x7f070564;
        public static int mm2d_cc_rgb_size = 0x7f070565;
        public static int mm2d_cc_sample_frame = 0x7f070566;
        public static int mm2d_cc_sample_horizontal_margin = 0x7f070567;
        public static int mm2d_cc_sample_radius = 0x7f070568;
        public static int mm2d_cc_sample_shadow = 0x7f070569;
        public static int mm2d_cc_seek_padding = 0x7f07056a;
        public static int mm2d_cc_slider_height = 0x7f07056b;
        public static int mm2d_cc_slider_width = 0x7f07056c;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int mm2d_cc_ic_check = 0x7f08023e;

        private drawable() {
        }
    }

    public static final class id {
        public static int color_preview = 0x7f0a00df;
        public static int control_view = 0x7f0a00f3;
        public static int edit_hex = 0x7f0a0161;
        public static int hue_view = 0x7f0a01be;
        public static int name = 0x7f0a0250;
        public static int sample_00 = 0x7f0a02c4;
        public static int sample_01 = 0x7f0a02c5;
        public static int sample_02 = 0x7f0a02c6;
        public static int sample_03 = 0x7f0a02c7;
        public static int sample_04 = 0x7f0a02c8;
        public static int sample_05 = 0x7f0a02c9;
        public static int sample_06 = 0x7f0a02ca;
        public static int sample_07 = 0x7f0a02cb;
        public static int sample_08 = 0x7f0a02cc;
        public static int sample_09 = 0x7f0a02cd;
        public static int sample_10 = 0x7f0a02ce;
        public static int sample_11 = 0x7f0a02cf;
        public static int sample_12 = 0x7f0a02d0;
        public static int sample_13 = 0x7f0a02d1;
        public static int seek_alpha = 0x7f0a02e8;
        public static int seek_blue = 0x7f0a02e9;
        public static int seek_green = 0x7f0a02ea;
        public static int seek_red = 0x7f0a02eb;
        public static int sv_view = 0x7f0a0325;
        public static int tab_layout = 0x7f0a032b;
        public static int text_alpha = 0x7f0a034b;
        public static int text_blue = 0x7f0a034c;
        public static int text_green = 0x7f0a034d;
        public static int text_red = 0x7f0a0351;
        public static int view_pager = 0x7f0a03ad;

        private id() {
        }
    }

    public static final class layout {
        public static int mm2d_cc_color_chooser = 0x7f0d006f;
        public static int mm2d_cc_item_material3 = 0x7f0d0070;
        public static int mm2d_cc_item_palette = 0x7f0d0071;
        public static int mm2d_cc_view_control = 0x7f0d0072;
        public static int mm2d_cc_view_dialog = 0x7f0d0073;
        public static int mm2d_cc_view_hsv = 0x7f0d0074;
        public static int mm2d_cc_view_slider = 0x7f0d0075;

        private layout() {
        }
    }

    public static final class style {
        public static int palette_cell = 0x7f140473;

        private style() {
        }
    }

    public static final class styleable {
        public static int ColorSliderView_alphaMode = 0x00000000;
        public static int ColorSliderView_baseColor = 0x00000001;
        public static int ColorSliderView_maxColor = 0x00000002;
        public static int MaxHeightViewPager_maxHeight = 0x00000000;
        public static int[] ColorSliderView = {
                0x7f04002f, 0x7f040069, 0x7f040335
        };
        public static int[] MaxHeightViewPager = {
                0x7f040336
        };

        private styleable() {
        }
    }
}
