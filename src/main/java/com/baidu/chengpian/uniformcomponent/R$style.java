/*
 * Gives each named style entry an int value through a public static field. The values are assigned
 * when the class is initialized and read through the class name, without any instance. The fields
 * are not final, so readers fetch the current value at runtime and cannot use them as switch case
 * labels. The private constructor only offers a hand-off to the Interceptable held in $ic.
 */
package com.baidu.chengpian.uniformcomponent;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$style {
    public static Interceptable $ic;
    /**
     * Values rise in declaration order, except for the Wenku_ListItem block further down.
     */
    public static int DialogActivityTheme = 2131820757;
    public static int Dialog_Animation_Fade = 2131820760;
    public static int KnowledgeDetails3 = 2131820807;
    public static int OperateTextView = 2131820815;
    public static int Reader_Popup_Menu = 2131820841;
    public static int Setting_Menu_Text_Des_Style = 2131820873;
    public static int ShareToggleButton = 2131820874;
    public static int SmartRefreshStyle = 2131820876;
    public static int Theme_ActivityTranslStyle = 2131820961;
    public static int Theme_BaseFullScreen = 2131820984;
    public static int Theme_BaseH5Transparent = 2131820985;
    public static int Theme_BaseH5TransparentAppTheme = 2131820986;
    public static int Theme_BaseH5TransparentForNoDarkAllowed = 2131820987;
    public static int Theme_BaseTransparent = 2131820988;
    public static int Theme_BaseTransparentFDark = 2131820989;
    public static int Theme_BaseTransparentForNoDarkAllowed = 2131820990;
    public static int Theme_NoBackground = 2131821022;
    public static int Theme_Voice = 2131821023;
    public static int TitleCheckboxTheme = 2131821045;
    public static int Transparent0 = 2131821047;
    public static int TransparentDialog = 2131821048;
    public static int Wenku = 2131821055;
    public static int WenkuDialogAnimation = 2131821063;
    public static int WkActivityTranslucentStyle = 2131821186;
    public static int WkActivityTranslucentStyleForNoDarkAllowed = 2131821187;
    /**
     * Declared after WkActivityTranslucentStyleForNoDarkAllowed (2131821187), yet its values
     * 2131821056 to 2131821062 fall between Wenku (2131821055) and WenkuDialogAnimation
     * (2131821063). Static initialization follows declaration order, but every initializer is a
     * plain number, so the order changes no value.
     */
    public static int Wenku_ListItem = 2131821056;
    public static int Wenku_ListItem_TextAppearance = 2131821057;
    public static int Wenku_ListItem_TextAppearance_BigNormal = 2131821058;
    public static int Wenku_ListItem_TextAppearance_Large = 2131821059;
    public static int Wenku_ListItem_TextAppearance_Normal = 2131821060;
    public static int Wenku_ListItem_TextAppearance_Small = 2131821061;
    public static int Wenku_ListView = 2131821062;
    public static int catalogueDialog = 2131821218;
    public static int catalogueDialogAnimStyle = 2131821219;
    public static int commonDialog = 2131821220;
    public static int cp_transparent_dialog = 2131821222;
    public static int custom_common_dialog = 2131821223;
    public static int dialog_anim_style = 2131821228;
    public static int fullDialog = 2131821257;
    public static int previewDialogAnimStyle = 2131821282;
    public static int send_pc_loading_dialog = 2131821300;
    public static int simple_dialog_anim_style = 2131821301;
    public static int theme_alertdialog_transparent = 2131821304;
    public transient FieldHolder $fh;

    private R$style() {
        // Read once into a local, so the test and both calls below see the same object.
        Interceptable interceptable = $ic;
        // Lets an installed hotfix patch take over construction.
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            // Bit 0 decides the path. A flag of 1 or 3 hands the body to the interceptor, while 0
            // or 2 leaves the constructor doing nothing more.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }
}
