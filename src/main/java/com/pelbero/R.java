package com.pelbero;

public final class R {
    private R() {}

    public static final class color {
        public static int parchment       = 2131034889;
        public static int gold            = 2131034227;
        public static int gold_border     = 2131034228;
        public static int gold_dim        = 2131034229;
        public static int bg_nav          = 2131034147;
        public static int bg_navy         = 2131034148;
        public static int bg_panel        = 2131034149;
        public static int amber           = 2131034139;
        public static int amber_dim       = 2131034140;
        public static int black           = 2131034150;
        public static int white           = 2131034912;
        public static int nav_item_color  = 2131034886;
        // CGA palette
        public static int cga_black       = 2131034165;
        public static int cga_blue        = 2131034166;
        public static int cga_green       = 2131034170;
        public static int cga_cyan        = 2131034168;
        public static int cga_red         = 2131034178;
        public static int cga_purple      = 2131034177;
        public static int cga_brown       = 2131034167;
        public static int cga_lt_gray     = 2131034173;
        public static int cga_dk_gray     = 2131034169;
        public static int cga_lt_blue     = 2131034171;
        public static int cga_lt_green    = 2131034174;
        public static int cga_lt_cyan     = 2131034172;
        public static int cga_lt_red      = 2131034176;
        public static int cga_lt_purple   = 2131034175;
        public static int cga_yellow      = 2131034180;
        public static int cga_white       = 2131034179;

        private color() {}
    }
    public static final class drawable {
        public static int bg_verse_card        = 2131165305;
        public static int bg_word_panel        = 2131165307;
        public static int divider_ornament     = 2131165322;
        public static int bg_verse_card_tmode  = 2131165306;
        public static int bg_word_panel_tmode  = 2131165308;

        private drawable() {}
    }
    public static final class font {
        public static int templeos_font        = 2131230720;

        private font() {}
    }
    public static final class id {
        public static int toolbar              = 2131296718;
        public static int bottom_nav           = 2131296346;
        public static int nav_host_fragment    = 2131296546;
        public static int nav_graph            = 2131296545;
        public static int app_bar              = 2131296332;
        public static int divider_header       = 2131296403;
        public static int header_container     = 2131296450;
        public static int about_fragment       = 2131296270;
        public static int pelbero_fragment      = 2131296776;
        public static int voxnoise_fragment    = 2131296777;
        public static int scroll_view          = 2131296634;

        public static int tv_verse             = 2131296759;
        public static int tv_ref               = 2131296753;
        public static int tv_seed              = 2131296755;
        public static int tv_wordlist_label    = 2131296762;
        public static int tv_word_count        = 2131296761;
        public static int tv_header            = 2131296741;
        public static int tv_header_description = 2131296742;
        public static int tv_after_egypt       = 2131296737;
        public static int tv_vision_overlay    = 2131296760;
        public static int card_verse           = 2131296355;
        public static int rv_words             = 2131296623;

        public static int ll_controls          = 2131296482;

        public static int btn_speak            = 2131296351;
        public static int btn_start_stop       = 2131296352;
        public static int btn_save_log         = 2131296349;
        public static int btn_save_md          = 2131296350;
        public static int btn_export_quote     = 2131296348;

        public static int sb_delay             = 2131296627;
        public static int tv_audio_label       = 2131296738;
        public static int tv_delay_label       = 2131296739;
        public static int tv_source_label      = 2131296757;

        public static int rg_audio             = 2131296613;
        public static int rb_audio_off         = 2131296601;
        public static int rb_audio_beep        = 2131296600;
        public static int rb_audio_speak       = 2131296602;

        public static int rg_source            = 2131296614;
        public static int rb_rdtsc             = 2131296607;
        public static int rb_nist              = 2131296606;
        public static int rb_system            = 2131296608;
        public static int rb_user              = 2131296609;
        public static int rb_auto              = 2131296603;

        public static int rg_wordlist          = 2131296615;
        public static int rb_list_faithful     = 2131296604;
        public static int rb_list_kjv          = 2131296605;

        public static int tv_seed_source       = 2131296756;
        public static int view_empty_divider   = 2131296768;

        public static int tv_about_body        = 2131296733;
        public static int tv_about_disclaimer  = 2131296734;
        public static int tv_about_title       = 2131296735;
        public static int tv_about_tribute     = 2131296736;
        public static int tv_donation_header   = 2131296740;
        public static int tv_link_bbrf         = 2131296743;
        public static int tv_link_font         = 2131296744;
        public static int tv_link_github       = 2131296745;
        public static int tv_link_nami         = 2131296746;
        public static int tv_link_reddit       = 2131296747;
        public static int tv_link_templeos     = 2131296748;
        public static int tv_link_templeos_wikipedia = 2131296749;
        public static int tv_link_pelbero       = 2131296750;
        public static int tv_link_wikipedia    = 2131296751;
        public static int tv_links_header      = 2131296752;
        public static int tv_resources_header  = 2131296754;
        public static int tv_updates_header    = 2131296758;

        private id() {}
    }
    public static final class layout {
        public static int activity_main        = 2131492892;
        public static int fragment_pelbero      = 2131492911;
        public static int fragment_voxnoise    = 2131492912;
        public static int fragment_about       = 2131492910;
        public static int dialog_welcome       = 2131492909;
        public static int item_word            = 2131492915;

        private layout() {}
    }
    public static final class menu {
        public static int bottom_nav_menu      = 2131623936;

        private menu() {}
    }
    public static final class navigation {
        public static int nav_graph            = 2131755008;

        private navigation() {}
    }
    public static final class mipmap {
        public static int ic_launcher          = 2131689472;
        public static int ic_launcher_round    = 2131689473;

        private mipmap() {}
    }
    public static final class xml {
        public static int file_paths           = 2132082688;

        private xml() {}
    }
    public static final class string {
        public static int app_name                = 2131886108;
        public static int brand_name              = 2131886116;
        public static int tmode_off               = 2131886269;
        public static int tmode_on                = 2131886270;
        public static int header_pelbero           = 2131886143;
        public static int header_voxnoise         = 2131886144;
        public static int header_about            = 2131886140;
        public static int header_desc_pelbero      = 2131886141;
        public static int header_desc_voxnoise    = 2131886142;
        public static int btn_start               = 2131886121;
        public static int btn_stop                = 2131886122;
        public static int btn_save_log            = 2131886118;
        public static int btn_save_md             = 2131886119;
        public static int btn_export_quote        = 2131886117;
        public static int btn_speak               = 2131886120;
        public static int label_audio             = 2131886148;
        public static int label_delay             = 2131886149;
        public static int label_tts               = 2131886151;
        public static int label_source            = 2131886150;
        public static int words_spoken            = 2131886271;
        public static int tab_pelbero              = 2131886267;
        public static int tab_voxnoise            = 2131886268;
        public static int tab_about               = 2131886266;

        private string() {}
    }
    public static final class style {
        public static int OracleVerseText          = 2131951937;
        public static int OracleWord               = 2131951938;
        public static int OracleLabel              = 2131951933;
        public static int OracleButton             = 2131951927;
        public static int OracleButtonOutlined     = 2131951928;
        public static int OracleHeader             = 2131951931;
        public static int OracleHeaderDescription  = 2131951932;
        public static int OracleToolbarTitle       = 2131951936;
        public static int OracleBrand              = 2131951926;
        public static int OracleRef                = 2131951934;
        public static int OracleSeedLine           = 2131951935;
        public static int OracleDialog             = 2131951929;
        public static int OracleDialogButton       = 2131951930;
        public static int Theme_PelbeRo             = 2131952257;

        private style() {}
    }
}
