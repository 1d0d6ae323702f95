/*
 * Maps document types to icon resources, extension names, int codes and yes/no category checks. A
 * type arrives either as a file extension such as "pdf" or as a numeric code in string form such
 * as "7". Many methods accept both forms and compare them exactly and case-sensitively. The
 * Context-taking icon methods instead match extension names by substring and recognise no codes.
 * getFileTypeCode turns a name into an int code, and getExtensionName and getPreferredExtension
 * turn a code back into a name. The only shared state is the static supportedExtensions list,
 * which isSupported reads.
 */
package com.baidu.chengpian.uniformcomponent.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;

import stats2.ProtocolManager;

import com.baidu.chengpian.uniformcomponent.R;

import component.toolkit.utils.toast.WenkuToast;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 文件类型工具类
 */
public class FileTypeUtils {
    /**
     * 文件后缀列表
     */
    public static ArrayList<String> supportedExtensions;
    static {
        // Nineteen entries, all lowercase, because isSupported lowercases its argument before
        // calling contains; an entry with an uppercase letter could never match. The list is
        // public and mutable, so anything another class adds or removes changes what isSupported
        // accepts.
        supportedExtensions = new ArrayList<>();
        supportedExtensions.add("doc");
        supportedExtensions.add("docx");
        supportedExtensions.add("ppt");
        supportedExtensions.add("pptx");
        supportedExtensions.add("xls");
        supportedExtensions.add("xlsx");
        supportedExtensions.add("vsd");
        supportedExtensions.add("pot");
        supportedExtensions.add("pps");
        supportedExtensions.add("rtf");
        supportedExtensions.add("wps");
        supportedExtensions.add("et");
        supportedExtensions.add("dps");
        supportedExtensions.add("pdf");
        supportedExtensions.add("txt");
        supportedExtensions.add("epub");
        supportedExtensions.add("umd");
        supportedExtensions.add("htm");
        supportedExtensions.add("html");
    }

    /**
     * Whether the extension, in any letter case, is one of supportedExtensions.
     */
    public static boolean isSupported(String extension) {
        // TextUtils.isEmpty turns null and "" into false before toLowerCase could throw on null.
        // Lowering with Locale.ROOT keeps the result independent of the device language, so "PDF"
        // becomes "pdf" everywhere. The is* checks below compare case-sensitively, so "DOCX"
        // passes here but fails isWord.
        return !TextUtils.isEmpty(extension) && supportedExtensions.contains(extension.toLowerCase(Locale.ROOT));
    }

    /**
     * 判断是否是Excel文档类型
     */
    public static boolean isExcel(String suffix) {
        if (TextUtils.isEmpty(suffix)) {
            return false;
        }
        // Matches the names xls, xlsx and et, or the strings "2", "5" and "10", which are the
        // codes getFileTypeCode gives those three names. Comparison is exact and case-sensitive:
        // "XLS" or " xls" return false.
        return (suffix.equals("xls") || suffix.equals("xlsx") || suffix.equals("et")
                || suffix.equals(String.valueOf(2))
                || suffix.equals(String.valueOf(5))
                || suffix.equals(String.valueOf(10)));
    }

    /**
     * 判断是否是Xmind格式
     */
    public static boolean isXmind(String suffix) {
        if (TextUtils.isEmpty(suffix)) {
            return false;
        }
        // Codes "20", "21" and "22" all count as Xmind here, while isMindMap accepts only "21" and
        // "22", so those two codes are true for both checks. The name is tested only as "xmind";
        // "mm", which getExtensionName returns for code 22, gives false.
        return suffix.equals("xmind") || suffix.equals(String.valueOf(20))
                || suffix.equals(String.valueOf(21)) || suffix.equals(String.valueOf(22));
    }

    /**
     * 上传类型图标
     */
    public static @DrawableRes
    int getUploadTypeIconRes(String type) {
        // Icon for an upload list entry; null or empty goes straight to the unknown icon. Each
        // later branch accepts a name or its code string, and the groups hold disjoint exact
        // values, so reordering them changes no result.
        if (TextUtils.isEmpty(type)) {
            return R.drawable.ic_upload_type_unknown;
        }
        if (type.equals("pdf") || type.equals(String.valueOf(7))) {
            return R.drawable.ic_upload_type_pdf;
        }
        if (type.equals("ppt") || type.equals("pptx") || type.equals("pot")
                || type.equals("pps") || type.equals("dps")
                || type.equals(String.valueOf(3))
                || type.equals(String.valueOf(6))
                || type.equals(String.valueOf(15))
                || type.equals(String.valueOf(14))
                || type.equals(String.valueOf(11))) {
            return R.drawable.ic_upload_type_ppt;
        }
        if (type.equals("txt") || type.equals(String.valueOf(8))) {
            return R.drawable.ic_upload_type_txt;
        }
        if (type.equals("doc") || type.equals("docx") || type.equals("rtf") || type.equals("wps")
                || type.equals(String.valueOf(1))
                || type.equals(String.valueOf(4))
                || type.equals(String.valueOf(9))
                || type.equals(String.valueOf(13))) {
            return R.drawable.ic_upload_type_word;
        }
        if (type.equals("xls") || type.equals("xlsx") || type.equals("et")
                || type.equals(String.valueOf(2))
                || type.equals(String.valueOf(5))
                || type.equals(String.valueOf(10))) {
            return R.drawable.ic_upload_type_xls;
        }
        // Both "17" and "18" map to the zip icon, in line with getFileTypeCode, which returns 18
        // for either.
        if (type.equals("zip") || type.equals(String.valueOf(18)) || type.equals(String.valueOf(17))) {
            return R.drawable.ic_upload_type_zip;
        }
        // Types with no branch here, such as "epub", "vsd", "dwg" or "20", get the unknown icon,
        // though the data-library lookups below give them their own.
        return R.drawable.ic_upload_type_unknown;
    }

    /**
     * 文档库背景
     */
    public static @DrawableRes
    int getDatalibBgIconRes(String type) {
        // Background drawable for a data-library card. It shares the pdf, PPT, txt, Word and Excel
        // groups of getUploadTypeIconRes and adds epub, vsd, dwg, mind map, xmind and code 23. It
        // has no zip branch, so "zip", "17" and "18" get the unknown background.
        if (TextUtils.isEmpty(type)) {
            return R.drawable.ic_datalib_type_bg_unknown;
        }
        if (type.equals("pdf") || type.equals(String.valueOf(7))) {
            return R.drawable.ic_datalib_type_bg_pdf;
        }
        if (type.equals("ppt") || type.equals("pptx") || type.equals("pot")
                || type.equals("pps") || type.equals("dps")
                || type.equals(String.valueOf(3))
                || type.equals(String.valueOf(6))
                || type.equals(String.valueOf(15))
                || type.equals(String.valueOf(14))
                || type.equals(String.valueOf(11))) {
            return R.drawable.ic_datalib_type_bg_ppt;
        }
        if (type.equals("txt") || type.equals(String.valueOf(8))) {
            return R.drawable.ic_datalib_type_bg_txt;
        }
        if (type.equals("doc") || type.equals("docx") || type.equals("rtf") || type.equals("wps")
                || type.equals(String.valueOf(1))
                || type.equals(String.valueOf(4))
                || type.equals(String.valueOf(9))
                || type.equals(String.valueOf(13))) {
            return R.drawable.ic_datalib_type_bg_word;
        }
        if (type.equals("xls") || type.equals("xlsx") || type.equals("et")
                || type.equals(String.valueOf(2))
                || type.equals(String.valueOf(5))
                || type.equals(String.valueOf(10))) {
            return R.drawable.ic_datalib_type_bg_excel;
        }
        // epub is found by substring, so any type containing it, e.g. "epub3", takes this branch;
        // every other branch needs an exact match.
        if (type.contains("epub") || type.equals(String.valueOf(16))) {
            return R.drawable.ic_datalib_type_bg_epub;
        }
        if (type.equals("vsd") || type.equals(String.valueOf(12))) {
            return R.drawable.ic_datalib_type_bg_vsd;
        }
        if (type.equals("dwg") || type.equals(String.valueOf(19))) {
            return R.drawable.ic_datalib_type_bg_cad;
        }
        // "21" and "22" share the mind background, while "20" and "xmind" get the xmind one. This
        // is a finer split than isXmind, which treats all three codes alike.
        if (type.equals(String.valueOf(21)) || type.equals(String.valueOf(22))) {
            return R.drawable.ic_datalib_type_bg_mind;
        }
        if (type.equals(String.valueOf(20)) || type.equals("xmind")) {
            return R.drawable.ic_datalib_type_bg_xmind;
        }
        // Only the string "23" reaches this background; the name getExtensionName(23) returns,
        // "storymedia", falls to unknown here.
        if (type.equals(String.valueOf(23))) {
            return R.drawable.ic_datalib_type_bg_story;
        }
        return R.drawable.ic_datalib_type_bg_unknown;
    }

    /**
     * 文档库文件类型标志
     */
    public static @DrawableRes
    int getDatalibTypeIconRes(String type) {
        // Type badge for a data-library entry; null or empty gives the unknown badge, and
        // otherwise the first matching branch wins. Compared with getDatalibBgIconRes it adds
        // "raw", "umd" (by name only, with no code) and the zip group.
        if (TextUtils.isEmpty(type)) {
            return R.drawable.ic_datalib_type_unknown;
        }
        if (type.equals("dwg") || type.equals(String.valueOf(19))) {
            return R.drawable.ic_datalib_type_cad;
        }
        if (type.contains("epub") || type.equals(String.valueOf(16))) {
            return R.drawable.ic_datalib_type_epub;
        }
        if (type.equals("pdf") || type.equals(String.valueOf(7))) {
            return R.drawable.ic_datalib_type_pdf;
        }
        if (type.equals("ppt") || type.equals("pptx") || type.equals("pot")
                || type.equals("pps") || type.equals("dps")
                || type.equals(String.valueOf(3))
                || type.equals(String.valueOf(6))
                || type.equals(String.valueOf(15))
                || type.equals(String.valueOf(14))
                || type.equals(String.valueOf(11))) {
            return R.drawable.ic_datalib_type_ppt;
        }
        // Only the literal "raw" reaches this badge; getFileTypeCode has no code for it and
        // returns 0.
        if (type.equals("raw")) {
            return R.drawable.ic_datalib_type_raw;
        }
        if (type.equals("txt") || type.equals(String.valueOf(8))) {
            return R.drawable.ic_datalib_type_txt;
        }
        if (type.equals("umd")) {
            return R.drawable.ic_datalib_type_umd;
        }
        if (type.equals("vsd") || type.equals(String.valueOf(12))) {
            return R.drawable.ic_datalib_type_vsd;
        }
        if (type.equals("doc") || type.equals("docx") || type.equals("rtf") || type.equals("wps")
                || type.equals(String.valueOf(1))
                || type.equals(String.valueOf(4))
                || type.equals(String.valueOf(9))
                || type.equals(String.valueOf(13))) {
            return R.drawable.ic_datalib_type_word;
        }
        if (type.equals("xls") || type.equals("xlsx") || type.equals("et")
                || type.equals(String.valueOf(2))
                || type.equals(String.valueOf(5))
                || type.equals(String.valueOf(10))) {
            return R.drawable.ic_datalib_type_xls;
        }
        if (type.equals("xmind") || type.equals(String.valueOf(20))) {
            return R.drawable.ic_datalib_type_xmind;
        }
        if (type.equals("zip") || type.equals(String.valueOf(18)) || type.equals(String.valueOf(17))) {
            return R.drawable.ic_datalib_type_zip;
        }
        if (type.equals(String.valueOf(21)) || type.equals(String.valueOf(22))) {
            return R.drawable.ic_datalib_type_mind;
        }
        if (type.equals(String.valueOf(23))) {
            return R.drawable.ic_datalib_type_story;
        }
        return R.drawable.ic_datalib_type_unknown;
    }

    /**
     * Small variant of getDatalibTypeIconRes: the same branches in the same order, each returning
     * its _900 drawable. The one difference is that "raw" maps to the zip icon here instead of a
     * raw icon of its own. Null or empty gives the unknown small icon.
     */
    public static @DrawableRes
    int getDatalibSmallIconRes(String type) {
        if (TextUtils.isEmpty(type)) {
            return R.drawable.ic_datalib_type_unknown_900;
        }
        if (type.equals("dwg") || type.equals(String.valueOf(19))) {
            return R.drawable.ic_datalib_type_cad_900;
        }
        if (type.contains("epub") || type.equals(String.valueOf(16))) {
            return R.drawable.ic_datalib_type_epub_900;
        }
        if (type.equals("pdf") || type.equals(String.valueOf(7))) {
            return R.drawable.ic_datalib_type_pdf_900;
        }
        if (type.equals("ppt") || type.equals("pptx") || type.equals("pot")
                || type.equals("pps") || type.equals("dps")
                || type.equals(String.valueOf(3))
                || type.equals(String.valueOf(6))
                || type.equals(String.valueOf(15))
                || type.equals(String.valueOf(14))
                || type.equals(String.valueOf(11))) {
            return R.drawable.ic_datalib_type_ppt_900;
        }
        if (type.equals("raw")) {
            return R.drawable.ic_datalib_type_zip_900;
        }
        if (type.equals("txt") || type.equals(String.valueOf(8))) {
            return R.drawable.ic_datalib_type_txt_900;
        }
        if (type.equals("umd")) {
            return R.drawable.ic_datalib_type_umd_900;
        }
        if (type.equals("vsd") || type.equals(String.valueOf(12))) {
            return R.drawable.ic_datalib_type_vsd_900;
        }
        if (type.equals("doc") || type.equals("docx") || type.equals("rtf") || type.equals("wps")
                || type.equals(String.valueOf(1))
                || type.equals(String.valueOf(4))
                || type.equals(String.valueOf(9))
                || type.equals(String.valueOf(13))) {
            return R.drawable.ic_datalib_type_word_900;
        }
        if (type.equals("xls") || type.equals("xlsx") || type.equals("et")
                || type.equals(String.valueOf(2))
                || type.equals(String.valueOf(5))
                || type.equals(String.valueOf(10))) {
            return R.drawable.ic_datalib_type_xls_900;
        }
        if (type.equals("xmind") || type.equals(String.valueOf(20))) {
            return R.drawable.ic_datalib_type_xmind_900;
        }
        if (type.equals("zip") || type.equals(String.valueOf(18)) || type.equals(String.valueOf(17))) {
            return R.drawable.ic_datalib_type_zip_900;
        }
        if (type.equals(String.valueOf(21)) || type.equals(String.valueOf(22))) {
            return R.drawable.ic_datalib_type_mind_900;
        }
        if (type.equals(String.valueOf(23))) {
            return R.drawable.ic_datalib_type_story_900;
        }
        return R.drawable.ic_datalib_type_unknown_900;
    }

    /**
     * Picks a document-type drawable from a numeric code given as a string. It takes no Context
     * and loads the resource through the application context from ProtocolManager's host provider.
     */
    public static Drawable getDocTypeDrawable(String suffix) {
        int res;
        try {
            // Integer.parseInt throws NumberFormatException for null, "", "pdf" or "7 " alike.
            // Catching Exception sends all of these to the Word drawable, so an extension name
            // never reaches the switch.
            res = Integer.parseInt(suffix);
        } catch (Exception e) {
            return ProtocolManager.getInstance().getHostProvider().getAppContext()
                    .getResources().getDrawable(R.drawable.doc_type_word);
        }
        // Unlisted codes such as 1, 4, 10 or 20 share the Word drawable with unparsable input.
        // Codes 2 and 5 get doc_type_xml but 10 does not, although isExcel groups all three.
        switch (res) {
            case 7:
                return ProtocolManager.getInstance().getHostProvider().getAppContext()
                        .getResources().getDrawable(R.drawable.doc_type_pdf);
            case 3:
            case 6:
            case 14:
            case 15:
                return ProtocolManager.getInstance().getHostProvider().getAppContext()
                        .getResources().getDrawable(R.drawable.doc_type_ppt);
            case 2:
            case 5:
                return ProtocolManager.getInstance().getHostProvider().getAppContext()
                        .getResources().getDrawable(R.drawable.doc_type_xml);
            case 8:
                return ProtocolManager.getInstance().getHostProvider().getAppContext()
                        .getResources().getDrawable(R.drawable.doc_type_txt);
            case 19:
                return ProtocolManager.getInstance().getHostProvider().getAppContext()
                        .getResources().getDrawable(R.drawable.doc_type_cad);
            default:
                return ProtocolManager.getInstance().getHostProvider().getAppContext()
                        .getResources().getDrawable(R.drawable.doc_type_word);
        }
    }

    /**
     * Like getDocTypeDrawable, but for the doc_type_icon set, with more codes and with txt instead
     * of Word as the fallback. Only numeric codes are understood: "pdf" fails parsing and gets the
     * txt icon, while "7" gets the pdf one.
     */
    public static Drawable getDocIconDrawable(String suffix) {
        int type;
        Drawable drawable;
        try {
            type = Integer.parseInt(suffix);
        } catch (Exception e) {
            return ProtocolManager.getInstance().getHostProvider().getAppContext()
                    .getResources().getDrawable(R.drawable.doc_type_icon_txt);
        }
        // Branches assign and break instead of returning, so every path reaches the null check
        // below. The default label lets the compiler treat drawable as definitely assigned after
        // the switch.
        switch (type) {
            case 7:
                drawable = ProtocolManager.getInstance().getHostProvider().getAppContext()
                        .getResources().getDrawable(R.drawable.doc_type_icon_pdf);
                break;
            case 3:
            case 6:
            case 14:
            case 15:
                drawable = ProtocolManager.getInstance().getHostProvider().getAppContext()
                        .getResources().getDrawable(R.drawable.doc_type_icon_ppt);
                break;
            case 2:
            case 5:
                drawable = ProtocolManager.getInstance().getHostProvider().getAppContext()
                        .getResources().getDrawable(R.drawable.doc_type_icon_xls);
                break;
            case 1:
            case 4:
            case 9:
                drawable = ProtocolManager.getInstance().getHostProvider().getAppContext()
                        .getResources().getDrawable(R.drawable.doc_type_icon_word);
                break;
            case 12:
                drawable = ProtocolManager.getInstance().getHostProvider().getAppContext()
                        .getResources().getDrawable(R.drawable.doc_type_icon_vsd);
                break;
            // default sits among the cases, but Java matches case labels wherever they appear, so
            // 19, 20, 21, 22, 16 and 23 below still reach their own branches. Only code 8 and
            // unlisted codes, e.g. 0, 10, 11 or 13, land here.
            case 8:
            default:
                drawable = ProtocolManager.getInstance().getHostProvider().getAppContext()
                        .getResources().getDrawable(R.drawable.doc_type_icon_txt);
                break;
            case 19:
                drawable = ProtocolManager.getInstance().getHostProvider().getAppContext()
                        .getResources().getDrawable(R.drawable.doc_type_icon_cad);
                break;
            case 21:
            case 22:
                drawable = ProtocolManager.getInstance().getHostProvider().getAppContext()
                        .getResources().getDrawable(R.drawable.doc_type_icon_mindmap);
                break;
            case 20:
                drawable = ProtocolManager.getInstance().getHostProvider().getAppContext()
                        .getResources().getDrawable(R.drawable.doc_type_icon_xmind);
                break;
            case 16:
                drawable = ProtocolManager.getInstance().getHostProvider().getAppContext()
                        .getResources().getDrawable(R.drawable.doc_type_icon_epub);
                break;
            case 23:
                drawable = ProtocolManager.getInstance().getHostProvider().getAppContext()
                        .getResources().getDrawable(R.drawable.doc_type_icon_story);
                break;
        }
        // A null from any branch's getDrawable call becomes the txt icon.
        if (null == drawable) {
            drawable = ProtocolManager.getInstance().getHostProvider().getAppContext()
                    .getResources().getDrawable(R.drawable.doc_type_icon_txt);
        }
        return drawable;
    }

    /**
     * Converts an extension name or a code string to an int code. Each branch accepts one name and
     * its own code, so a code string maps to itself: "pptx" gives 6 and "6" gives 6. Each PPT,
     * Word and Excel variant keeps a separate code, unlike the icon lookups that group them.
     * getFileTypeCode("pps") is 15, but getExtensionName(15) gives back "ppt".
     */
    public static int getFileTypeCode(String type) {
        if (TextUtils.isEmpty(type)) {
            // Null or empty yields 1, the same value as "doc" and "1", not the 0 used for
            // unmatched input.
            return 1;
        }
        if (type.equals("dwg") || type.equals(String.valueOf(19))) {
            return 19;
        }
        // Substring test, so "epub3" gives 16; all other branches need an exact, case-sensitive
        // match.
        if (type.contains("epub") || type.equals(String.valueOf(16))) {
            return 16;
        }
        if (type.equals("pdf") || type.equals(String.valueOf(7))) {
            return 7;
        }
        if (type.equals("ppt") || type.equals(String.valueOf(3))) {
            return 3;
        }
        if (type.equals("pptx") || type.equals(String.valueOf(6))) {
            return 6;
        }
        if (type.equals("pps") || type.equals(String.valueOf(15))) {
            return 15;
        }
        if (type.equals("pot") || type.equals(String.valueOf(14))) {
            return 14;
        }
        if (type.equals("dps") || type.equals(String.valueOf(11))) {
            return 11;
        }
        if (type.equals("txt") || type.equals(String.valueOf(8))) {
            return 8;
        }
        if (type.equals("vsd") || type.equals(String.valueOf(12))) {
            return 12;
        }
        if (type.equals("doc") || type.equals(String.valueOf(1))) {
            return 1;
        }
        if (type.equals("docx") || type.equals(String.valueOf(4))) {
            return 4;
        }
        if (type.equals("wps") || type.equals(String.valueOf(9))) {
            return 9;
        }
        if (type.equals("rtf") || type.equals(String.valueOf(13))) {
            return 13;
        }
        if (type.equals("xls") || type.equals(String.valueOf(2))) {
            return 2;
        }
        if (type.equals("xlsx") || type.equals(String.valueOf(5))) {
            return 5;
        }
        if (type.equals("et") || type.equals(String.valueOf(10))) {
            return 10;
        }
        if (type.equals("xmind") || type.equals(String.valueOf(20))) {
            return 20;
        }
        // zip and both codes 17 and 18 collapse to 18, so getFileTypeCode("17") returns 18.
        if (type.equals("zip") || type.equals(String.valueOf(18))
                || type.equals(String.valueOf(17))) {
            return 18;
        }
        // Everything else gives 0, including "umd", "raw", "htm", "21", "22" and "23".
        // getExtensionName(0) and getPreferredExtension(0) both turn 0 into "txt".
        return 0;
    }

    /**
     * Picks a small icon from an extension by substring, so "docx" and "pptx" hit the doc and ppt
     * tests. Branch order settles overlaps: epub is tested first, and a value containing both
     * "doc" and "pdf" gets the Word icon. Numeric codes match nothing, so "7" gets the unknown
     * icon. itemType is read only in the xmind branch.
     */
    public static Drawable getFileIcon(Context context, final String type, String itemType) {
        Drawable dw = null;
        if (!TextUtils.isEmpty(type)) {
            if (type.contains("epub")) {
                dw = context.getResources().getDrawable(R.drawable.doc_type_icon_epub);
            } else if (type.contains("doc")
                    || "docx".equals(type)
                    || type.contains("rtf")
                    || type.contains("wps")) {
                dw = context.getResources().getDrawable(R.drawable.doc_type_icon_word);
            } else if (type.contains("ppt")
                    || type.contains("pot")
                    || type.contains("pps")
                    || type.contains("dps")) {
                dw = context.getResources().getDrawable(R.drawable.doc_type_icon_ppt);
            } else if (type.contains("xls")
                    || type.contains("et")) {
                // The "et" test catches any value with those two letters that passed the Word and
                // PPT tests, such as "et" itself; "xlsx" is already caught by "xls".
                dw = context.getResources().getDrawable(R.drawable.doc_type_icon_xls);
            } else if (type.contains("txt")) {
                dw = context.getResources().getDrawable(R.drawable.doc_type_icon_txt);
            } else if (type.contains("pdf")) {
                dw = context.getResources().getDrawable(R.drawable.doc_type_icon_pdf);
            } else if (type.contains("umd")) {
                dw = context.getResources().getDrawable(R.drawable.doc_type_icon_umd);
            } else if (type.contains("dwg")) {
                dw = context.getResources().getDrawable(R.drawable.doc_type_icon_cad);
            } else if (type.contains("xmind")) {
                // An xmind type shows the mind icon only when itemType is the string "21". For
                // example, getFileIcon(ctx, getExtensionName(21), "21") yields doc_type_icon_mind,
                // while itemType "20" or "" gives the xmind icon.
                if (String.valueOf(21).equals(itemType)) {
                    dw = context.getResources().getDrawable(R.drawable.doc_type_icon_mind);
                } else {
                    dw = context.getResources().getDrawable(R.drawable.doc_type_icon_xmind);
                }
            } else if (type.contains("mm")) {
                // Reached for "mm", the name getExtensionName returns for code 22, so codes 21 and
                // 22 can both end at the mind icon.
                dw = context.getResources().getDrawable(R.drawable.doc_type_icon_mind);
            } else if (type.contains("vsd")) {
                dw = context.getResources().getDrawable(R.drawable.doc_type_icon_vsd);
            }
        }
        // Null, empty or unmatched types get ic_type_unknow_s.
        if (dw == null) {
            dw = context.getResources().getDrawable(R.drawable.ic_type_unknow_s);
        }
        return dw;
    }

    /**
     * Arguments come in the opposite order to getFileIcon. Passing "" as itemType means an xmind
     * type gets the xmind icon, never the mind one.
     */
    public static Drawable getDefaultFileIcon(String type, Context context) {
        Drawable icon = getFileIcon(context, type, "");
        return icon;
    }

    /**
     * Same substring rules and branch order as getFileIcon, using the ic_datalib_type drawables,
     * with no itemType. There is no mm or vsd branch, so "mm" and "vsd" get the unknown badge
     * here, though getDatalibTypeIconRes("vsd") has its own.
     */
    public static Drawable getDatalibFileIcon(final String type, final Context context) {
        Drawable ic = null;
        if (!TextUtils.isEmpty(type)) {
            if (type.contains("epub")) {
                ic = context.getResources().getDrawable(R.drawable.ic_datalib_type_epub);
            } else if (type.contains("doc")
                    || "docx".equals(type)
                    || type.contains("rtf")
                    || type.contains("wps")) {
                ic = context.getResources().getDrawable(R.drawable.ic_datalib_type_word);
            } else if (type.contains("ppt")
                    || type.contains("pot")
                    || type.contains("pps")
                    || type.contains("dps")) {
                ic = context.getResources().getDrawable(R.drawable.ic_datalib_type_ppt);
            } else if (type.contains("xls")
                    || type.contains("et")) {
                ic = context.getResources().getDrawable(R.drawable.ic_datalib_type_xls);
            } else if (type.contains("txt")) {
                ic = context.getResources().getDrawable(R.drawable.ic_datalib_type_txt);
            } else if (type.contains("pdf")) {
                ic = context.getResources().getDrawable(R.drawable.ic_datalib_type_pdf);
            } else if (type.contains("umd")) {
                ic = context.getResources().getDrawable(R.drawable.ic_datalib_type_umd);
            } else if (type.contains("dwg")) {
                ic = context.getResources().getDrawable(R.drawable.ic_datalib_type_cad);
            } else if (type.contains("xmind")) {
                ic = context.getResources().getDrawable(R.drawable.ic_datalib_type_xmind);
            }
        }
        if (ic == null) {
            ic = context.getResources().getDrawable(R.drawable.ic_datalib_type_unknown);
        }
        return ic;
    }

    /**
     * Same substring chain for the ic_type set, adding html and htm, which use the ic_type_xml
     * resource. There is no xmind, mm or vsd branch, so those types fall to ic_type_unknow.
     */
    public static Drawable getFileTypeIcon(final String type, final Context context) {
        Drawable ic = null;
        if (!TextUtils.isEmpty(type)) {
            if (type.contains("epub")) {
                ic = context.getResources().getDrawable(R.drawable.ic_type_epub);
            } else if (type.contains("doc")
                    || "docx".equals(type)
                    || type.contains("rtf")
                    || type.contains("wps")) {
                ic = context.getResources().getDrawable(R.drawable.ic_type_word);
            } else if (type.contains("ppt")
                    || type.contains("pot")
                    || type.contains("pps")
                    || type.contains("dps")) {
                ic = context.getResources().getDrawable(R.drawable.ic_type_ppt);
            } else if (type.contains("xls")
                    || type.contains("et")) {
                ic = context.getResources().getDrawable(R.drawable.ic_type_xls);
            } else if (type.contains("txt")) {
                ic = context.getResources().getDrawable(R.drawable.ic_type_txt);
            } else if (type.contains("pdf")) {
                ic = context.getResources().getDrawable(R.drawable.ic_type_pdf);
            } else if (type.contains("umd")) {
                ic = context.getResources().getDrawable(R.drawable.ic_type_umd);
            } else if (type.contains("html") || type.contains("htm")) {
                // Any type containing "htm", such as "html" or "xhtml", takes this branch.
                ic = context.getResources().getDrawable(R.drawable.ic_type_xml);
            } else if (type.contains("dwg")) {
                ic = context.getResources().getDrawable(R.drawable.ic_type_cad);
            }
        }
        if (ic == null) {
            ic = context.getResources().getDrawable(R.drawable.ic_type_unknow);
        }
        return ic;
    }

    /**
     * The fullest substring chain: it extends getFileTypeIcon with a shared mind-map icon for
     * xmind and mm, a vsd icon and a story icon. Each branch uses a _new drawable, except the
     * story branch, which uses ic_type_story.
     */
    public static Drawable getNewFileTypeIcon(final String type, final Context context) {
        Drawable ic = null;
        if (!TextUtils.isEmpty(type)) {
            if (type.contains("epub")) {
                ic = context.getResources().getDrawable(R.drawable.ic_type_epub_new);
            } else if (type.contains("doc")
                    || "docx".equals(type)
                    || type.contains("rtf")
                    || type.contains("wps")) {
                ic = context.getResources().getDrawable(R.drawable.ic_type_word_new);
            } else if (type.contains("ppt")
                    || type.contains("pot")
                    || type.contains("pps")
                    || type.contains("dps")) {
                ic = context.getResources().getDrawable(R.drawable.ic_type_ppt_new);
            } else if (type.contains("xls")
                    || type.contains("et")) {
                ic = context.getResources().getDrawable(R.drawable.ic_type_xls_new);
            } else if (type.contains("txt")) {
                ic = context.getResources().getDrawable(R.drawable.ic_type_txt_new);
            } else if (type.contains("pdf")) {
                ic = context.getResources().getDrawable(R.drawable.ic_type_pdf_new);
            } else if (type.contains("umd")) {
                ic = context.getResources().getDrawable(R.drawable.ic_type_umd_new);
            } else if (type.contains("html") || type.contains("htm")) {
                ic = context.getResources().getDrawable(R.drawable.ic_type_xml_new);
            } else if (type.contains("dwg")) {
                ic = context.getResources().getDrawable(R.drawable.ic_type_cad_new);
            } else if (type.contains("xmind") || type.contains("mm")) {
                ic = context.getResources().getDrawable(R.drawable.ic_type_mindmap_new);
            } else if (type.contains("vsd")) {
                ic = context.getResources().getDrawable(R.drawable.ic_type_vsd_new);
            } else if (type.contains("storymedia")) {
                // "storymedia" is the name getExtensionName(23) returns, so code 23 converted by
                // that method reaches this icon. None of the earlier substrings occur in it.
                ic = context.getResources().getDrawable(R.drawable.ic_type_story);
            }
        }
        if (ic == null) {
            ic = context.getResources().getDrawable(R.drawable.ic_type_unknow_new);
        }
        return ic;
    }

    /**
     * Maps an int code to one extension per family. Word codes 1, 4 and 9 all give "docx", and PPT
     * codes 3, 6, 14 and 15 give "pptx", while 2 and 5 stay apart as "xls" and "xlsx". Every
     * unlisted code, including 0 from getFileTypeCode, 8, 12, 16 and 23, gives "txt".
     */
    public static String getPreferredExtension(int typeCode) {
        switch (typeCode) {
            case 1:
            case 4:
            case 9:
                return "docx";
            case 2:
                return "xls";
            case 3:
            case 6:
            case 14:
            case 15:
                return "pptx";
            case 5:
                return "xlsx";
            case 7:
                return "pdf";
            case 19:
                return "dwg";
            case 20:
            case 21:
                return "xmind";
            case 22:
                return "mm";
            default:
                return "txt";
        }
    }

    /**
     * Keeps more of each code's own name than getPreferredExtension: 4 gives "docx" and 6 gives
     * "pptx", but 1 and 9 give "doc", and 14 and 15 give "ppt". Unlisted codes such as 10, 11, 13
     * or 18 return "txt".
     */
    public static String getExtensionName(int typeCode) {
        switch (typeCode) {
            case 1:
            case 9:
                return "doc";
            case 2:
                return "xls";
            case 3:
            case 14:
            case 15:
                return "ppt";
            case 4:
                return "docx";
            case 5:
                return "xlsx";
            case 6:
                return "pptx";
            case 7:
                return "pdf";
            case 12:
                return "vsd";
            case 16:
                return "epub";
            case 19:
                return "dwg";
            case 20:
            case 21:
                return "xmind";
            case 22:
                return "mm";
            case 23:
                return "storymedia";
            default:
                return "txt";
        }
    }

    /**
     * Returns the item icon for Word-like or PPT-like names by substring, e.g. "docx" or "pps".
     * Every other type, including numeric codes, null and "", yields null, so callers must handle
     * a null Drawable.
     */
    public static Drawable getDocumentIcon(final String type, final Context context) {
        if (!TextUtils.isEmpty(type)) {
            if (type.contains("doc")
                    || "docx".equals(type)
                    || type.contains("rtf")
                    || type.contains("wps")) {
                return context.getResources().getDrawable(R.drawable.ic_item_document_word);
            } else if (type.contains("ppt") || type.contains("pot")
                    || type.contains("pps") || type.contains("dps")) {
                return context.getResources().getDrawable(R.drawable.ic_item_document_ppt);
            }
        }
        return null;
    }

    /**
     * 判断type是否为Word格式类型
     */
    public static boolean isWord(String type) {
        // Exact, case-sensitive match on the four names and on 1, 4, 9 and 13, the codes
        // getFileTypeCode gives those names.
        if (TextUtils.isEmpty(type)) {
            return false;
        }

        return (type.equals("doc") || type.equals("docx") || type.equals("rtf") || type.equals("wps")
                || type.equals(String.valueOf(1)) || type.equals(String.valueOf(4))
                || type.equals(String.valueOf(9)) || type.equals(String.valueOf(13)));
    }

    /**
     * 判断是否为Document类型
     */
    public static boolean isDocument(String type) {
        if (TextUtils.isEmpty(type)) {
            return false;
        }
        // Word, pdf, PPT and txt count, but Excel does not; that is the difference from
        // isPreviewable. Each helper repeats the empty check, so the one above only saves their
        // calls.
        return isWord(type) ||
                isPdf(type) ||
                isPpt(type) ||
                isTxt(type);
    }

    /**
     * 判断是否为支持的图像类型
     */
    public static boolean isImage(String type) {
        if (TextUtils.isEmpty(type)) {
            return false;
        }
        // Image names are compared ignoring case, so "JPG" passes, unlike in the document checks.
        // No numeric code is accepted.
        return "jpg".equalsIgnoreCase(type)
                || "jpeg".equalsIgnoreCase(type)
                || "png".equalsIgnoreCase(type)
                || "bmp".equalsIgnoreCase(type)
                || "webp".equalsIgnoreCase(type)
                || "heic".equalsIgnoreCase(type)
                || "heif".equalsIgnoreCase(type);
    }

    /**
     * pdf, Word, Excel and PPT, by name or code; txt is excluded, though isPreviewable accepts it.
     */
    public static boolean isSupportedDocument(String type) {
        if (TextUtils.isEmpty(type)) {
            return false;
        }
        return isPdf(type) || isWord(type) || isExcel(type) || isPpt(type);
    }


    public static boolean isReadableText(String extension) {
        if (TextUtils.isEmpty(extension)) {
            return false;
        }
        // Mixes two tests. txt, epub and umd must equal the whole string, ignoring case, while the
        // rest match as case-sensitive substrings: "mydocx" passes but "DOC" does not. Numeric
        // codes never match, so "7" returns false.
        return extension.equalsIgnoreCase("txt")
                || extension.equalsIgnoreCase("epub")
                || extension.equalsIgnoreCase("umd")
                || extension.contains("doc")
                || extension.contains("docx")
                || extension.contains("ppt")
                || extension.contains("pptx")
                || extension.contains("pot")
                || extension.contains("pps")
                || extension.contains("xls")
                || extension.contains("xlsx")
                || extension.contains("pdf")
                || extension.contains("wps")
                || extension.contains("dps")
                || extension.contains("htm")
                || extension.contains("html");
    }

    /**
     * 判断是否可预览格式
     */
    public static boolean isPreviewable(String type) {
        if (TextUtils.isEmpty(type)) {
            return false;
        }
        // Same set as isSupportedDocument plus txt, by name or code.
        return isTxt(type) ||
                isPdf(type) ||
                isWord(type) ||
                isExcel(type) ||
                isPpt(type);
    }

    /**
     * 判断type是否为思维导图格式类型
     *
     */
    public static boolean isMindMap(String type) {
        if (TextUtils.isEmpty(type)) {
            return false;
        }
        // Only the codes "21" and "22"; the names "xmind" and "mm" return false here.
        return type.equals(String.valueOf(21)) || type.equals(String.valueOf(22));
    }

    /**
     * 判断type是否为PPT格式类型
     *
     */
    public static boolean isPpt(String type) {
        if (TextUtils.isEmpty(type)) {
            return false;
        }
        // Five names and the codes getFileTypeCode gives them: ppt 3, pptx 6, pps 15, pot 14, dps
        // 11.
        return type.equals("ppt") || type.equals("pptx") || type.equals("pot")
                || type.equals("pps") || type.equals("dps")
                || type.equals(String.valueOf(3))
                || type.equals(String.valueOf(6))
                || type.equals(String.valueOf(15))
                || type.equals(String.valueOf(14))
                || type.equals(String.valueOf(11));
    }

    /**
     * 判断是否是PDF格式
     */
    public static boolean isPdf(String type) {
        if (TextUtils.isEmpty(type)) {
            return false;
        }
        // Exact "pdf" or "7"; "PDF" returns false.
        return type.equals("pdf") || type.equals(String.valueOf(7));
    }

    /**
     * Shows a toast and returns true only for typeCode 1; every other code returns false and shows
     * nothing, so callers can branch on whether a toast appeared. getFileTypeCode gives 1 for
     * "doc", for "1" and for null or empty input.
     */
    public static boolean showUnsupportedToast(int typeCode) {
        if (typeCode == 1) {
            WenkuToast.show("\u8be5\u6587\u4ef6\u6682\u4e0d\u652f\u6301\u5904\u7406\n\u8bf7\u5c1d\u8bd5\u5728\u6363\u8c37PC\u7f51\u9875\u7aef\u8fdb\u884c\u5904\u7406");
            return true;
        }
        return false;
    }

    /**
     * 判断type是否为TXT格式类型
     */
    public static boolean isTxt(String type) {
        if (TextUtils.isEmpty(type)) {
            return false;
        }
        // Exact "txt" or "8"; getFileTypeCode gives 8 for both.
        return type.equals("txt") || type.equals(String.valueOf(8));
    }
}
