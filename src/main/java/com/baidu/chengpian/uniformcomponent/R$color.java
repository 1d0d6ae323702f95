/*
 * Holds this module's color resource identifiers as public static int fields, one per resource
 * name, for passing to Android resource lookups. The fields are static but not final, so the Java
 * compiler does not copy their values into callers: each use reads the field at run time, and an
 * assignment to one is seen by every later reader in the process. $ic, $fh and the private
 * constructor are the Titan runtime hooks. While $ic stays null, nothing is intercepted and the
 * class is only a table of numbers.
 */
package com.baidu.chengpian.uniformcomponent;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * The class is final and its constructor private, so code outside it can only read or write the
 * static fields and never needs an instance.
 */
public final class R$color {
    /**
     * Has no initializer, so it starts as null and the constructor skips all Titan calls until
     * something assigns an Interceptable here.
     */
    public static Interceptable $ic;
    /**
     * Names run in ASCII order and the numbers rise with them. For example, black (2131099823)
     * comes before color_000000 (2131099846), so a misplaced entry shows up as a break in the
     * rising sequence.
     */
    public static int black = 2131099823;
    public static int color_000000 = 2131099846;
    public static int color_0075FF = 2131099847;
    public static int color_00ffffff = 2131099848;
    public static int color_01000000 = 2131099849;
    /**
     * The numbers are not consecutive: 2131099849 is followed by 2131099851 here, so a new entry
     * cannot be given an identifier by counting on from its neighbour.
     */
    public static int color_03000000 = 2131099851;
    public static int color_030b1a = 2131099852;
    public static int color_030e1a = 2131099853;
    public static int color_03B668 = 2131099854;
    public static int color_046f31 = 2131099855;
    public static int color_063190 = 2131099856;
    public static int color_0A1628 = 2131099857;
    public static int color_0d000000 = 2131099859;
    public static int color_0dff7733 = 2131099860;
    public static int color_123273 = 2131099861;
    public static int color_16765C = 2131099862;
    public static int color_181818 = 2131099863;
    public static int color_191919 = 2131099864;
    public static int color_19be8d = 2131099865;
    public static int color_1A1f1f1f = 2131099866;
    /**
     * The order is by raw character code, not case-insensitive. Uppercase 'E' (69) sorts before
     * lowercase 'a' (97), which puts color_1E1F24 ahead of color_1a1a1a.
     */
    public static int color_1E1F24 = 2131099868;
    public static int color_1a1a1a = 2131099870;
    public static int color_1a1a1a1a = 2131099871;
    public static int color_1cb584 = 2131099872;
    public static int color_1f1f1f = 2131099874;
    public static int color_20a884 = 2131099876;
    public static int color_222222 = 2131099877;
    public static int color_238def = 2131099878;
    public static int color_2603B668 = 2131099880;
    public static int color_27c596 = 2131099881;
    public static int color_2e2b2b = 2131099882;
    public static int color_333333 = 2131099883;
    public static int color_33ff7733 = 2131099885;
    public static int color_33ffffff = 2131099886;
    public static int color_3F434B = 2131099889;
    public static int color_3a000000 = 2131099890;
    public static int color_413D39 = 2131099891;
    public static int color_44c89e = 2131099892;
    public static int color_4d000000 = 2131099894;
    public static int color_4d030e1a = 2131099895;
    public static int color_4d1f1f1f = 2131099896;
    public static int color_4f4f4f = 2131099898;
    public static int color_525252 = 2131099899;
    public static int color_614413 = 2131099901;
    public static int color_64400E = 2131099902;
    public static int color_663C00 = 2131099903;
    public static int color_66440E = 2131099904;
    public static int color_666666 = 2131099905;
    public static int color_66ffffff = 2131099906;
    public static int color_70ffffff = 2131099910;
    public static int color_737373 = 2131099911;
    public static int color_777777 = 2131099912;
    public static int color_7f5711 = 2131099913;
    public static int color_80000000 = 2131099914;
    public static int color_8003B668 = 2131099915;
    public static int color_80185d3f = 2131099916;
    public static int color_80f5f6f7 = 2131099918;
    public static int color_80fc6300 = 2131099919;
    public static int color_80fee5f3 = 2131099920;
    public static int color_80ffe1f5 = 2131099921;
    public static int color_80ffffff = 2131099922;
    public static int color_818999 = 2131099923;
    public static int color_858585 = 2131099924;
    public static int color_895827 = 2131099926;
    public static int color_979797 = 2131099927;
    public static int color_99000000 = 2131099928;
    public static int color_99181818 = 2131099929;
    public static int color_991f1f1f = 2131099930;
    public static int color_992f2f2f = 2131099931;
    public static int color_999999 = 2131099932;
    public static int color_99ff5596 = 2131099934;
    public static int color_99ffffff = 2131099935;
    public static int color_9C5300 = 2131099936;
    public static int color_9a5800 = 2131099938;
    public static int color_9b835c = 2131099939;
    public static int color_9e9e9e = 2131099940;
    /**
     * The same ASCII rule places the uppercase color_AC4305 after color_9e9e9e and before the
     * lowercase color_a2abbd.
     */
    public static int color_AC4305 = 2131099941;
    public static int color_CD2410 = 2131099945;
    public static int color_D9DDDDDD = 2131099947;
    public static int color_E54743 = 2131099948;
    public static int color_EFA256 = 2131099950;
    public static int color_F5613D = 2131099951;
    public static int color_FFF0E4 = 2131099955;
    public static int color_a2abbd = 2131099957;
    public static int color_a7abaf = 2131099958;
    public static int color_ac9360 = 2131099959;
    public static int color_b2b2b2 = 2131099963;
    public static int color_bcbcbc = 2131099964;
    public static int color_c1a56c = 2131099965;
    public static int color_c1c1c1 = 2131099966;
    public static int color_c2c2c2 = 2131099967;
    public static int color_c5a461 = 2131099968;
    public static int color_cccccc = 2131099969;
    public static int color_ccd1d1d1 = 2131099970;
    public static int color_ccd2df = 2131099971;
    public static int color_ccd4df = 2131099972;
    public static int color_ccffffff = 2131099973;
    public static int color_clear = 2131099974;
    public static int color_cp_orange = 2131099976;
    public static int color_d1d1d1 = 2131099978;
    public static int color_d8b879 = 2131099979;
    public static int color_d8d8d8 = 2131099980;
    public static int color_d9d9d9 = 2131099981;
    public static int color_dadada = 2131099982;
    public static int color_doc_pressed = 2131099983;
    public static int color_e0e0e0 = 2131099984;
    public static int color_e2e2e2 = 2131099985;
    public static int color_e3e3e3 = 2131099986;
    public static int color_e4c484 = 2131099987;
    public static int color_e55f32 = 2131099988;
    public static int color_e5e5e5 = 2131099989;
    public static int color_e6f1ff = 2131099990;
    public static int color_e8e8e8 = 2131099991;
    public static int color_eaeaea = 2131099993;
    public static int color_ebebeb = 2131099994;
    public static int color_ebeff6 = 2131099995;
    public static int color_ecfaf5 = 2131099996;
    public static int color_eeeeee = 2131099997;
    public static int color_f0f4fa = 2131099998;
    public static int color_f1f1f1 = 2131099999;
    public static int color_f1f5f5 = 2131100000;
    public static int color_f2f2f2 = 2131100001;
    public static int color_f3f3f3 = 2131100002;
    public static int color_f46e1d = 2131100003;
    public static int color_f4f5f8 = 2131100004;
    public static int color_f5 = 2131100005;
    public static int color_f5f5f5 = 2131100006;
    public static int color_f5f6f7 = 2131100007;
    public static int color_f5f6f8 = 2131100008;
    public static int color_f5f6fa = 2131100009;
    public static int color_f5f7fa = 2131100010;
    public static int color_f5f7fb = 2131100011;
    public static int color_f6f6f6 = 2131100012;
    public static int color_f7603e = 2131100013;
    public static int color_f7f7f7 = 2131100015;
    public static int color_f7f8fa = 2131100016;
    public static int color_f8f8f8 = 2131100017;
    public static int color_fadeae = 2131100018;
    public static int color_fbfbfb = 2131100020;
    public static int color_fc6300 = 2131100021;
    public static int color_fddae9 = 2131100022;
    public static int color_fddceb = 2131100023;
    public static int color_fdf0e3 = 2131100024;
    public static int color_fe7302 = 2131100025;
    public static int color_fefffe = 2131100027;
    public static int color_ff = 2131100028;
    public static int color_ff2f1f = 2131100029;
    public static int color_ff4733 = 2131100030;
    public static int color_ff5462 = 2131100031;
    public static int color_ff5665 = 2131100032;
    public static int color_ff753a = 2131100033;
    public static int color_ff7733 = 2131100034;
    public static int color_fff0eb = 2131100035;
    public static int color_fff1eb = 2131100036;
    public static int color_fff4ea = 2131100037;
    public static int color_fff5e8 = 2131100039;
    public static int color_ffffff = 2131100040;
    /**
     * Names with words after the color_ prefix still follow the same rising order, from 2131100045
     * up to 2131100051 before gray.
     */
    public static int color_rename_folder_name_finish = 2131100045;
    public static int color_select_picture_view_contentScrim = 2131100046;
    public static int color_title_bar = 2131100050;
    public static int color_vip_show_end = 2131100051;
    public static int gray = 2131100281;
    public static int grey_text_night = 2131100282;
    public static int ic_launcher_background = 2131100286;
    public static int main_theme_color = 2131100326;
    public static int main_theme_color_pressed = 2131100327;
    public static int newgreen = 2131100648;
    public static int reader_setting_menu_left_text_color_day = 2131100688;
    public static int red_point_color = 2131100689;
    public static int select_speed_color = 2131100968;
    public static int separate_line_color = 2131100969;
    public static int separate_line_night_color = 2131100970;
    public static int text_color_day = 2131100988;
    public static int theme_blue = 2131100992;
    public static int transparent = 2131101006;
    public static int white = 2131101157;
    public static int wk_black_translucent = 2131101158;
    public static int wk_color_282523 = 2131101159;
    public static int xreader_background = 2131101160;
    /**
     * Is transient, so Java serialization skips it, and it is per instance, unlike $ic, which is
     * shared by the whole class.
     */
    public transient FieldHolder $fh;

    /**
     * The body does work only when $ic is set. Otherwise construction finishes with no side
     * effects.
     */
    private R$color() {
        // Lets the Titan runtime intercept construction when a patch is installed.
        Interceptable interceptable = $ic;
        // $ic is copied into a local first so that the check and both calls below use the same
        // object, even if the static field changes meanwhile.
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            // The same identifier is passed here and to invokeInitBody, which ties the two calls
            // to this one constructor.
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Bit 1 of the flag, read back from the context, selects the intercepted path. A flag
            // of 1 or 3 runs invokeInitBody and returns; a flag of 0 or 2 falls through and the
            // constructor ends with nothing else done.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                // thisArg must be set before invokeInitBody so that the runtime receives the
                // object under construction.
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
