package com.baidu.chengpian.uniformcomponent.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.baidu.chengpian.uniformcomponent.R;

import java.util.Locale;

import stats2.ProtocolManager;

/**
 * File type tests and type icons for documents, by extension ("pdf", "docx"…) or by the numeric
 * type code the server uses (1 doc, 2 xls, 3 ppt, 4 docx, 5 xlsx, 6 pptx, 7 pdf, 8 txt… as in
 * {@link FileTypeUtils}), and icons for the other goods (course 60, column 64, audio 65).
 */
public class FileIconUtils {

    public static final String GOODS_DOC = "1";
    public static final String GOODS_COURSE = "60";
    public static final String GOODS_COLUMN = "64";
    public static final String GOODS_AUDIO = "65";

    private FileIconUtils() {
    }

    private static String lower(String type) {
        return type == null ? "" : type.trim().toLowerCase(Locale.ROOT);
    }

    private static Drawable drawable(Context context, @DrawableRes int res) {
        Context ctx = context != null ? context
                : ProtocolManager.getInstance().getHostProvider().getAppContext();
        return ContextCompat.getDrawable(ctx, res);
    }

    // ---- type tests (extension or type code) ----

    public static boolean isPdf(String type) {
        return FileTypeUtils.isPdf(lower(type));
    }

    public static boolean isPdfFile(String type) {
        return isPdf(type);
    }

    public static boolean isWordFile(String type) {
        return FileTypeUtils.isWord(lower(type));
    }

    public static boolean isExcel(String type) {
        return FileTypeUtils.isExcel(lower(type));
    }

    public static boolean isExcelFile(String type) {
        return isExcel(type);
    }

    public static boolean isPpt(String type) {
        return FileTypeUtils.isPpt(lower(type));
    }

    public static boolean isPptFile(String type) {
        return isPpt(type);
    }

    public static boolean isPptType(String type) {
        return isPpt(type);
    }

    public static boolean isTxtFile(String type) {
        return FileTypeUtils.isTxt(lower(type));
    }

    public static boolean isTxtExt(String type) {
        return isTxtFile(type);
    }

    /**
     * Word, Excel, PowerPoint and PDF files.
     */
    public static boolean isOfficeFile(String type) {
        return FileTypeUtils.isSupportedDocument(lower(type));
    }

    /**
     * Office documents other than plain text: word, excel, ppt and pdf.
     */
    public static boolean isDocFile(String type) {
        return isOfficeFile(type);
    }

    public static boolean isDocExt(String type) {
        return isOfficeFile(type);
    }

    public static boolean isDocumentFormat(String type) {
        return isOfficeFile(type);
    }

    /**
     * Text books read as flowing text: txt, epub and umd.
     */
    public static boolean isTextFormat(String type) {
        String t = lower(type);
        return FileTypeUtils.isTxt(t) || "epub".equals(t) || "umd".equals(t)
                || String.valueOf(16).equals(t);
    }

    public static boolean isSupportedDocType(String type) {
        return isOfficeFile(type);
    }

    public static boolean isSupportedBookType(String type) {
        return isTextFormat(type);
    }

    /**
     * An extension the reader opens from a local file.
     */
    public static boolean isSupportedType(String type) {
        return FileTypeUtils.isSupported(lower(type));
    }

    public static boolean isLocalFileExtension(String type) {
        return isSupportedType(type);
    }

    /**
     * Types kept on the device only and never uploaded: epub, umd and plain text.
     */
    public static boolean isLocalOnlyType(String type) {
        return isTextFormat(type);
    }

    public static boolean isImageDoc(String type) {
        String t = lower(type);
        return FileTypeUtils.isImage(t) || "image".equals(t) || "img".equals(t) || "pic".equals(t);
    }

    // ---- type codes and extensions ----

    /**
     * The type code of an extension or code string; 0 when unknown.
     */
    public static int getDocType(String type) {
        return FileTypeUtils.getFileTypeCode(lower(type));
    }

    public static int getFileType(String type) {
        return getDocType(type);
    }

    public static int getFileType(int typeCode) {
        return typeCode;
    }

    /**
     * The extension for a type code ("txt" when unknown).
     */
    public static String getExtName(int typeCode) {
        return FileTypeUtils.getExtensionName(typeCode);
    }

    public static String getExtNameByType(int typeCode) {
        return getExtName(typeCode);
    }

    public static String getIconType(int typeCode) {
        return getExtName(typeCode);
    }

    // ---- icon resources ----

    @DrawableRes
    public static int getIconRes(int typeCode) {
        return getFileIcon(String.valueOf(typeCode));
    }

    /**
     * The document type icon of an extension or code string.
     */
    @DrawableRes
    public static int getFileIcon(String type) {
        String t = lower(type);
        if (TextUtils.isEmpty(t)) {
            return R.drawable.ic_type_unknow;
        }
        if (FileTypeUtils.isWord(t)) {
            return R.drawable.doc_type_icon_word;
        }
        if (FileTypeUtils.isPpt(t)) {
            return R.drawable.doc_type_icon_ppt;
        }
        if (FileTypeUtils.isExcel(t)) {
            return R.drawable.doc_type_icon_xls;
        }
        if (FileTypeUtils.isPdf(t)) {
            return R.drawable.doc_type_icon_pdf;
        }
        if (FileTypeUtils.isTxt(t)) {
            return R.drawable.doc_type_icon_txt;
        }
        if (FileTypeUtils.isMindMap(t)) {
            return R.drawable.doc_type_icon_mindmap;
        }
        switch (FileTypeUtils.getFileTypeCode(t)) {
            case 16:
                return R.drawable.doc_type_icon_epub;
            case 12:
                return R.drawable.doc_type_icon_vsd;
            case 19:
                return R.drawable.doc_type_icon_cad;
            case 20:
                return R.drawable.doc_type_icon_xmind;
            default:
                break;
        }
        if ("umd".equals(t)) {
            return R.drawable.doc_type_icon_umd;
        }
        if (String.valueOf(23).equals(t) || "storymedia".equals(t)) {
            return R.drawable.doc_type_icon_story;
        }
        return R.drawable.ic_type_unknow;
    }

    @DrawableRes
    public static int getDocTypeIconRes(String type) {
        return getFileIcon(type);
    }

    @DrawableRes
    public static int getRecommendFileIcon(String type) {
        return getFileIcon(type);
    }

    /**
     * The list icon of an extension or code string (the "ic_type" set).
     */
    @DrawableRes
    public static int getFileTypeIcon(String type) {
        String t = lower(type);
        if (FileTypeUtils.isWord(t)) {
            return R.drawable.ic_type_word;
        }
        if (FileTypeUtils.isPpt(t)) {
            return R.drawable.ic_type_ppt;
        }
        if (FileTypeUtils.isExcel(t)) {
            return R.drawable.ic_type_xls;
        }
        if (FileTypeUtils.isPdf(t)) {
            return R.drawable.ic_type_pdf;
        }
        if (FileTypeUtils.isTxt(t)) {
            return R.drawable.ic_type_txt;
        }
        if ("umd".equals(t)) {
            return R.drawable.ic_type_umd;
        }
        if ("epub".equals(t) || String.valueOf(16).equals(t)) {
            return R.drawable.ic_type_epub;
        }
        if ("dwg".equals(t) || String.valueOf(19).equals(t)) {
            return R.drawable.ic_type_cad;
        }
        if (t.startsWith("htm")) {
            return R.drawable.ic_type_xml;
        }
        return R.drawable.ic_type_unknow;
    }

    @DrawableRes
    private static int goodsIconRes(String goodsType) {
        if (GOODS_COURSE.equals(goodsType)) {
            return R.drawable.ic_type_video;
        }
        if (GOODS_COLUMN.equals(goodsType)) {
            return R.drawable.ic_type_corpus;
        }
        if (GOODS_AUDIO.equals(goodsType)) {
            return R.drawable.ic_type_audio;
        }
        return R.drawable.ic_type_unknow;
    }

    // ---- icon drawables ----

    public static Drawable getFileIcon(String type, Context context) {
        return drawable(context, getFileIcon(type));
    }

    public static Drawable getDocTypeIcon(String type) {
        return drawable(null, getFileIcon(type));
    }

    public static Drawable getDocTypeIcon(String type, Context context) {
        return getFileIcon(type, context);
    }

    public static Drawable getDocIcon(String type) {
        return getDocTypeIcon(type);
    }

    public static Drawable getDocTypeDrawable(String type, Context context) {
        return getFileIcon(type, context);
    }

    public static Drawable getIconByExt(String type, Context context) {
        return getFileIcon(type, context);
    }

    public static Drawable getExtIcon(String type, Context context) {
        return getFileIcon(type, context);
    }

    public static Drawable getIconDrawable(String type, Context context) {
        return getFileIcon(type, context);
    }

    public static Drawable getFileIconDrawable(int typeCode, Context context) {
        return drawable(context, getIconRes(typeCode));
    }

    /**
     * The icon of a document kept offline (downloaded); it looks the same as the online one.
     */
    public static Drawable getOfflineDocIcon(String type, Context context) {
        return getFileIcon(type, context);
    }

    public static Drawable getFileTypeIcon(String type, Context context) {
        return drawable(context, getFileTypeIcon(type));
    }

    public static Drawable getDatalibFileIcon(String type, Context context) {
        return FileTypeUtils.getDatalibFileIcon(lower(type), context);
    }

    /**
     * A document icon drawn faded, for night mode.
     */
    public static Drawable getDimDocTypeIcon(String type, Context context) {
        return dim(getFileIcon(type, context));
    }

    public static Drawable getGoodsTypeIcon(String goodsType, Context context) {
        return drawable(context, goodsIconRes(goodsType));
    }

    public static Drawable getGoodsIcon(String goodsType, Context context) {
        return getGoodsTypeIcon(goodsType, context);
    }

    public static Drawable getGoodsNightIcon(String goodsType, Context context) {
        return dim(getGoodsTypeIcon(goodsType, context));
    }

    public static Drawable getDimGoodsTypeIcon(String goodsType, Context context) {
        return getGoodsNightIcon(goodsType, context);
    }

    private static Drawable dim(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        Drawable copy = drawable.mutate();
        copy.setAlpha(0x80);
        return copy;
    }
}
