/*
 * Holds the layout settings for one layout pass: screen and layout-area geometry, spacing and
 * font-size percentages, text colour, flip mode, and a font family for each content role. The
 * constructor sets the geometry and base typography. The role fonts (title, inscribed, legend,
 * picnote, quote and the four named typefaces) are set only by adaptOtherObjectFamily, which also
 * copies the body font into the code font. correctCommonStyle writes those role fonts into a JSON
 * stylesheet. hashString reduces the style fields to an MD5 digest, and equals compares instances
 * through that digest.
 */
package com.baidu.bdlayout.layout.entity;

import component.toolkit.utils.encrypt.MD5;

import org.json.JSONException;
import org.json.JSONObject;

public class WKLayoutStyle {
    /**
     * The constructor sets this to "bdlayout". It is part of hashString, so styles with a
     * different engine type never compare equal.
     */
    public String mLayoutEngineType;

    /**
     * The constructor sets this to "1.0", and it is included in the hash like the engine type.
     */
    public String mLayoutEngineVersion;

    public int mScreenWidth;

    public int mScreenHeight;

    /**
     * This and the other percent fields are stored as given. No range is checked here.
     */
    public float mLineHeightPercent;

    public float mParagraphHeightPercent;

    public float mKerningPercent;

    public String mFontFamily;

    public String mTitleFontFamily;

    public String mInscribedFontFamily;

    public String mLegendFontFamily;

    public String mPicnoteFontFamily;

    public String mQuoteFontFamily;

    public String mCodeFontFamily;

    public String mHeitiFontFamily;

    public String mKaitiFontFamily;

    public String mSongTiFontFamily;

    public String mYaheiFontFamily;

    public float mFontSizePercent;

    public int mTextColor;

    public int mFileCount;

    public boolean mScreenAD;

    public String mFlipMode;

    public boolean mHyphen;

    public int mFlowType;

    //排版宽度、高度、左上角位置
    public int mLayoutWidth;
    public int mLayoutHeight;
    public int mLayoutOffsetX;
    public int mLayoutOffsetY;

    //屏幕密度
    public float mDensity;

    //上下左右的空间预留
    public int mTopHoldHeight;
    public int mBottomHoldHeight;
    public int mLeftHoldWidth;
    public int mRightHoldWidth;

    //样式定制
    public String mDefineStyle;

    /**
     * 构造WKLayoutStyle，
     * @param screenWidth 显示区域宽度
     * @param screenHeight 显示区域高度
     * @param lineHeightPercent 行间距
     * @param paragraphHeightPercent 段间距
     * @param kearningPercent
     * @param fontFamily
     * @param fontSizePercent
     * @param textColor
     * @param fileCount
     * @param screenAD
     * @param flipMode
     * @param hyphen
     * @param flowType
     * @param layoutWidth 实际排版区域宽度
     * @param layoutHeight 实际排版区域高度
     * @param layoutOffsetX 实际排版区域左上角水平偏移位置
     * @param layoutOffsetY 实际排版区域左侧垂直偏移位置
     * @param density
     * @param topHoldHeight
     * @param bottomHoldHeight
     * @param leftHoldWidth
     * @param rightHoldWidth
     * @param defineStyle
     */
    public WKLayoutStyle(int screenWidth, int screenHeight, float lineHeightPercent,
                         float paragraphHeightPercent, float kearningPercent, String fontFamily, float fontSizePercent,
                         int textColor, int fileCount, boolean screenAD, String flipMode, boolean hyphen,
                         int flowType, int layoutWidth, int layoutHeight, int layoutOffsetX, int layoutOffsetY,
                         float density, int topHoldHeight, int bottomHoldHeight, int leftHoldWidth, int rightHoldWidth,
                         String defineStyle) {

        // Engine type and version are constants here rather than parameters, so every instance
        // built by this constructor carries the same pair.
        this.mLayoutEngineType = "bdlayout";
        this.mLayoutEngineVersion = "1.0";
        this.mScreenWidth = screenWidth;
        this.mScreenHeight = screenHeight;
        // Only the body font is set here. The title, quote, legend and other role fonts stay null
        // until adaptOtherObjectFamily assigns them.
        this.mFontFamily = fontFamily;
        this.mFontSizePercent = fontSizePercent;
        this.mLineHeightPercent = lineHeightPercent;
        this.mParagraphHeightPercent = paragraphHeightPercent;
        this.mKerningPercent = kearningPercent;
        this.mTextColor = textColor;
        this.mFileCount = fileCount;
        this.mScreenAD = screenAD;
        this.mFlipMode = flipMode;
        this.mHyphen = hyphen;
        this.mFlowType = flowType;

        // The layout area may be smaller than the screen and offset inside it. Neither hashString
        // nor toString includes these four values.
        this.mLayoutWidth = layoutWidth;
        this.mLayoutHeight = layoutHeight;
        this.mLayoutOffsetX = layoutOffsetX;
        this.mLayoutOffsetY = layoutOffsetY;

        // Density and the four hold margins are also left out of hashString, so two styles that
        // differ only here are equal.
        this.mDensity = density;
        this.mTopHoldHeight = topHoldHeight;
        this.mBottomHoldHeight = bottomHoldHeight;
        this.mLeftHoldWidth = leftHoldWidth;
        this.mRightHoldWidth = rightHoldWidth;

        // The custom style string takes part in hashString, so any change to it changes equality.
        this.mDefineStyle = defineStyle;
    }

    /**
     * Copies the per-role font families into their fields in one step. It must run before
     * correctCommonStyle or hashString if those are to see role fonts other than null.
     */
    private void adaptOtherObjectFamily(String headTitleFontFamily, String inscribedFontFamily,
                                        String legendFontFamily, String picnoteFontFamily, String quoteFontFamily,
                                        String heitiFontFamily, String kaitiFontFamily, String songtiFontFamily,
                                        String yaheiFontFamily) {
        this.mTitleFontFamily = headTitleFontFamily;

        this.mInscribedFontFamily = inscribedFontFamily;
        this.mLegendFontFamily = legendFontFamily;
        this.mPicnoteFontFamily = picnoteFontFamily;
        this.mQuoteFontFamily = quoteFontFamily;

        this.mHeitiFontFamily = heitiFontFamily;
        this.mKaitiFontFamily = kaitiFontFamily;
        this.mSongTiFontFamily = songtiFontFamily;
        this.mYaheiFontFamily = yaheiFontFamily;

        // Code blocks take the body font instead of a parameter. mCodeFontFamily keeps this value
        // until the next call.
        this.mCodeFontFamily = this.mFontFamily;
    }

    /**
     * Parses commonStyle as JSON, sets the matching role font on each known selector under the
     * "style" object, and returns the rewritten JSON text. If parsing or any lookup fails, it
     * returns the input string unchanged.
     */
    public String correctCommonStyle(String commonStyle) {
        try {
            JSONObject commonStyleObject = new JSONObject(commonStyle);
            // getJSONObject throws when there is no "style" key or its value is not an object. The
            // catch below then hands back the original text.
            JSONObject styleObject = commonStyleObject.getJSONObject("style");

            // A selector is patched only when the stylesheet already defines it, and absent
            // selectors are not created. All six heading levels, h1 to h6, share mTitleFontFamily.
            if (styleObject.has("h1")) {
                styleObject.getJSONObject("h1").put("font-family",mTitleFontFamily);
            }
            if (styleObject.has("h2")) {
                styleObject.getJSONObject("h2").put("font-family",mTitleFontFamily);
            }
            if (styleObject.has("h3")) {
                styleObject.getJSONObject("h3").put("font-family",mTitleFontFamily);
            }
            if (styleObject.has("h4")) {
                styleObject.getJSONObject("h4").put("font-family",mTitleFontFamily);
            }
            if (styleObject.has("h5")) {
                styleObject.getJSONObject("h5").put("font-family",mTitleFontFamily);
            }
            if (styleObject.has("h6")) {
                styleObject.getJSONObject("h6").put("font-family",mTitleFontFamily);
            }
            if (styleObject.has("ext_inscribed")) {
                styleObject.getJSONObject("ext_inscribed").put("font-family",mInscribedFontFamily);
            }
            if (styleObject.has("ext_legends")) {
                styleObject.getJSONObject("ext_legends").put("font-family",mLegendFontFamily);
            }
            if (styleObject.has("ext_picnote")) {
                styleObject.getJSONObject("ext_picnote").put("font-family",mPicnoteFontFamily);
            }
            if (styleObject.has("ext_quote")) {
                styleObject.getJSONObject("ext_quote").put("font-family",mQuoteFontFamily);
            }
            if (styleObject.has("code")) {
                styleObject.getJSONObject("code").put("efont-family",mCodeFontFamily);
            }
            // The four named typeface selectors each map one to one onto their own font field.
            if (styleObject.has("ext_font-family_heiti")) {
                styleObject.getJSONObject("ext_font-family_heiti").put("font-family",mHeitiFontFamily);
            }
            if (styleObject.has("ext_font-family_kaiti")) {
                styleObject.getJSONObject("ext_font-family_kaiti").put("font-family",mKaitiFontFamily);
            }
            if (styleObject.has("ext_font-family_songti")) {
                styleObject.getJSONObject("ext_font-family_songti").put("font-family",mSongTiFontFamily);
            }
            if (styleObject.has("ext_font-family_yahei")) {
                styleObject.getJSONObject("ext_font-family_yahei").put("font-family",mYaheiFontFamily);
            }

            // The JSON is serialised only after every edit. If a lookup above throws, for example
            // when a selector's value is a string rather than an object, earlier edits are
            // discarded and the original text is returned.
            commonStyle = commonStyleObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return commonStyle;
    }

    @Override
    public boolean equals(Object other) {
        // Equality is decided by comparing the MD5 digests of the two objects' hashString input.
        // Fields left out of that string, such as the layout area, density and hold margins, do
        // not affect the result.
        if(other != null && other instanceof  WKLayoutStyle) {
            return this.hashString().equals(((WKLayoutStyle)other).hashString());
        }
        return false;
    }

    public String hashString() {
        // Joins 26 fields with commas in a fixed order. Null fields format as "null" and floats in
        // Java's default form, so 1.5f becomes "1.5". The order must stay stable, or the digests
        // of otherwise equal styles would change.
        String hashStr = String.format("%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s," +
                "%s,%s,%s,%s,%s,%s,%s,%s,%s,%s",
                mLayoutEngineType,mLayoutEngineVersion,mScreenWidth,mScreenHeight,mLineHeightPercent,
                mParagraphHeightPercent,mKerningPercent,mFontFamily,mFontSizePercent,mTextColor,mFileCount,
                mScreenAD,mFlipMode,mHyphen,mFlowType,mTitleFontFamily,mInscribedFontFamily,mLegendFontFamily,
                mPicnoteFontFamily,mQuoteFontFamily,mHeitiFontFamily, mKaitiFontFamily,mSongTiFontFamily,mYaheiFontFamily,
                mCodeFontFamily,mDefineStyle);
        // Returns the MD5 helper's digest of the joined string, a short key that also serves as
        // equals' comparison value.
        return MD5.md5(hashStr);

    }
    @Override
    public String toString() {
        // Gives a readable dump for logging. It leaves out engine type and version, file count,
        // screen AD and the layout geometry, so two different styles can print the same text.
        return String.format("{ mScreenWidth: %s, mScreenHeight: %s, mLineHeightPercent: %s, " +
                        "mParagraphHeightPercent: %s, mKerningPercent: %s, mFontFamily: %s, mFontSizePercent: %s, " +
                        "mTextColor: %s, mFlipMode: %s, mHyphen: %s, mFlowType: %s, mTitleFontFamily: %s, " +
                        "mInscribedFontFamily: %s, mLegendFontFamily: %s, mPicnoteFontFamily: %s, " +
                        "mQuoteFontFamily: %s, mHeitiFontFamily: %s, mKaitiFontFamily: %s, mSongTiFontFamily: %s, " +
                        "mYaheiFontFamily: %s, mCodeFontFamily: %s, mDefineStyle: %s }",
                mScreenWidth, mScreenHeight, mLineHeightPercent, mParagraphHeightPercent,
                mKerningPercent, mFontFamily, mFontSizePercent, mTextColor, mFlipMode, mHyphen,
                mFlowType, mTitleFontFamily, mInscribedFontFamily, mLegendFontFamily, mPicnoteFontFamily,
                mQuoteFontFamily, mHeitiFontFamily,mKaitiFontFamily,mSongTiFontFamily,mYaheiFontFamily,
                mCodeFontFamily,mDefineStyle);
    }

    /**
     * These accessors return the fields unchanged. The quote, legend, picnote, code and
     * named-typeface fonts have no accessor here and are read through the public fields.
     */
    public int getBottomHoldHeight(){return mBottomHoldHeight;}
    public float getDensity(){return mDensity;}
    public int getFileCount(){return mFileCount;}
    public String getFlipMode(){return mFlipMode;}
    public String getFontFamily(){return mFontFamily;}
    public float getFontSizePercent(){return mFontSizePercent; }
    public boolean getHyphen(){return mHyphen;}
    public String getInscribedFontFamily(){return mInscribedFontFamily;}
    public float getKerningPercent(){return mKerningPercent;}
    public String getLayoutEngineType(){return mLayoutEngineType;}
    public String getLayoutEngineVersion(){return mLayoutEngineVersion;}
    public int getLayoutHeight(){return mLayoutHeight;}
    public int getLayoutOffsetX(){return mLayoutOffsetX;}
    public int getLayoutOffsetY(){return mLayoutOffsetY;}
    public int getLayoutWidth(){return mLayoutWidth;}
    public int getLeftHoldWidth(){return mLeftHoldWidth;}
    public float getLineHeightPercent(){return mLineHeightPercent;}
    public float getParagraphHeightPercent(){return mParagraphHeightPercent; }
    public int getRightHoldWidth(){return mRightHoldWidth; }
    public boolean getScreenAD(){return mScreenAD;}
    public int getScreenHeight(){return mScreenHeight; }
    public int getScreenWidth(){return mScreenWidth;}
    public int getTextColor(){return mTextColor;}
    public String getTitleFontFamily(){return mTitleFontFamily; }
    public int getTopHoldHeight(){return mTopHoldHeight;}

}
