/*
 * Renders plain text in a custom view through an external layout engine. setText turns each
 * newline-separated line into a paragraph JSON entry and wraps them in one block, and
 * setTextSizeAndfontname then fills the font-size placeholder, so it must run after setText.
 * createLayoutEngine builds the engine from the theme and reader state. layoutMeasure lays the
 * content out at double size and derives width, height and lineHeight, which onMeasure reports and
 * onDraw draws at half scale. layoutMeasure, onDraw and deleteLayoutEngine all use the shared
 * engine field, so createLayoutEngine must be called first.
 */
package com.baidu.chengpian.bdreader.ui.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.bdlayout.layout.entity.WKLayoutStyle;
import com.baidu.bdlayout.ui.widget.bookviewpage.transformer.TransformerEffect;

import themeconfig.ThemeConfig;

import theme.ThemeManager;

import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;

import layoutengine.MediaBinder;

import readersession.ReaderSessionData;

import state.ReaderState;

public class LayoutTextView extends View {
    /**
     * Static, so it is shared by every instance; layoutMeasure increments it once per successfully
     * parsed layout result.
     */
    public static int layoutCount = 1;
    public final String blockTemplate = "{\"blockNum\":1,\"c\":[{{allpara}}],\"style\":[],\"t\":\"div\"}";
    /**
     * The {{fontsize}} placeholder is left in content by setText and is only replaced later by
     * setTextSizeAndfontname.
     */
    public final String paragraphTemplate = "{\"c\":\"{{content}}\",\"r\":[\"color:{{color}}\",\"margin-left:{{paddingleft}}\",\"margin-right:0\",\"margin-top:{{paddingtop}}\",\"margin-bottom:{{paddingbottom}}\",\"margin-right:{{paddingright}}\",\"line-height:132%\",\"text-align:justify\",\"ext_font-family_yahei\",\"indent:0em\",\"font-size:{{fontsize}}dip\"],\"t\":\"p\"}";
    public final int maxLayoutLength = 2000;
    public int width;
    public int height;
    public int lineHeight;
    /**
     * Both paddings are in dip and are added to the engine's reported size before it is converted
     * to pixels.
     */
    public final int horizontalPadding = 10;
    public final int verticalPadding = 10;

    public Paint paint;
    public String content;
    public Point origin;
    public MediaBinder layoutEngine;
    /**
     * Only setText reads this, so a change takes effect on the next setText call.
     */
    public boolean nightMode;

    public LayoutTextView(Context context) {
        super(context);
        initView(context);
    }

    public LayoutTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LayoutTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        setWillNotCacheDrawing(false);
        setWillNotDraw(false);

        content = "";
        paint = new Paint();
        origin = new Point(0, 0);
        paint.setColor(Color.WHITE);
    }

    private WKLayoutStyle loadBdBookStyle() {
        ThemeConfig themeConfig = ThemeManager.getInstance().getThemeConfig(true);

        final int density = DensityUtils2.getScreenDensity(getContext());
        // Stays -1 when there is no book or the book has no files.
        int pagenum = -1;
        if (ReaderState.book != null)
            if (ReaderState.book.mFiles != null) {
                pagenum = ReaderState.book.mFiles.length;
            }
        String direction;
        // Only the STACK and NORMAL transitions give horizontal; VERTICAL and any other mode fall
        // back to vertical.
        if (ReaderState.readerConfig.mPageTransState == TransformerEffect.VERTICAL) {
            direction = "vertical";
        } else if (ReaderState.readerConfig.mPageTransState == TransformerEffect.STACK || ReaderState.readerConfig.mPageTransState == TransformerEffect.NORMAL) {
            direction = "horizontal";
        } else {
            direction = "vertical";
        }
        return new WKLayoutStyle(density, 50000, themeConfig.getLeftMargin(), themeConfig.getTopMargin(), themeConfig.getRightMargin(), themeConfig.getBottomMargin(), themeConfig.getFontSize(), themeConfig.getLineSpacing(), pagenum, false, direction, true, ReaderState.readerConfig.mFileType, density, 50000, 0, 0, DensityUtils2.getScreenHeight(getContext()), 0, 0, 0, 0, "");
    }

    public int GetFourLineHeight() {
        return lineHeight;
    }

    public void createLayoutEngine() {
        WKLayoutStyle mLayoutSettings = loadBdBookStyle();
        int verticaltype = 0;
        // The engine's vertical flag is 1 only in VERTICAL page-transition mode.
        if (ReaderState.readerConfig.mPageTransState == TransformerEffect.VERTICAL) {
            verticaltype = 1;
        }

        layoutEngine = MediaBinder.create(mLayoutSettings, ReaderSessionData.resolveResource(getContext(), ThemeManager.getInstance().getPrimaryResourceKey()), ReaderSessionData.resolveResource(getContext(), ThemeManager.getInstance().getSecondaryResourceKey()), "", true, 1, 1, ReaderState.readerConfig.mFileType, 1, false, 2, verticaltype, ThemeManager.getInstance().getEngineOption(), ReaderState.book != null ? ReaderState.book.mPrivacyProtection : 0, null);
    }

    public void deleteLayoutEngine() {
        layoutEngine.release();
    }

    public void layoutMeasure(int w, int h) {
        int docWidth = DensityUtils2.px2dip(getContext(), w);
        int docHeight = DensityUtils2.px2dip(getContext(), h);

        // 以两倍尺寸排版，绘制时再缩放一半
        layoutEngine.setPageSize(docWidth*2, 2000);

        layoutEngine.layoutContent(0, content, 0, false, 0, 0);
        // 结果格式为 "数量&宽度&高度"
        String dataJSON = layoutEngine.getLayoutInfo();
        // On an empty result, width, height and lineHeight keep their previous values.
        if (TextUtils.isEmpty(dataJSON)) return;
        String[] szSize=dataJSON.split("&");
        try
        {
            // The result is count&width&height. For example, with "8&300&200" on a density-2
            // screen: width becomes 310 dip, 620 px, then 310 after halving; height becomes 210
            // dip, 420 px, then 210; lineHeight is 210*14/24, which is 122.
            int fontcount=Integer.parseInt(szSize[0]);
            int docWidth2=Integer.parseInt(szSize[1]);
            int docHeight2=Integer.parseInt(szSize[2]);
            docHeight2+=verticalPadding;
            docWidth2+=horizontalPadding;
            layoutCount++;
            width=DensityUtils2.dip2px(getContext(),docWidth2);
            // (x+1)/2 halves with rounding up, undoing the doubled page width used for layout; the
            // result is then capped at the available width w.
            width=(width+1)/2;
            width=width>w?w:width;
            height=DensityUtils2.dip2px(getContext(),docHeight2);
            height=(height+1)/2;
            // With four or fewer counted items, the view height h is used as lineHeight; otherwise
            // the estimate is capped at h.
            if (fontcount>4)
            {
                lineHeight=(height*14)/(fontcount*3);
                lineHeight=lineHeight>h?h:lineHeight;
            }
            else
                lineHeight=h;
        }
        catch(java.lang.NumberFormatException e)
        {
            // All three values are parsed before any field is assigned, so a malformed number
            // leaves the fields unchanged.
            return ;
        }
        return ;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Halves the drawing so the double-size layout fits the measured width and height.
        canvas.scale(0.5f, 0.5f);
        layoutEngine.draw(canvas,origin);

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the measure specs and reports the size from the last layoutMeasure, which is 0×0
        // until that succeeds.
        setMeasuredDimension(width + 0, height + 0);
    }


    /**
     * 设置夜间模式。
     *
     * @param nightModel true代表开启，false代表关闭。
     */
    public void setNightModel(boolean nightModel) {

        this.nightMode = nightModel;

    }

    /**
     * 将文本按换行拆分为段落，生成排版引擎所需的 JSON 内容。
     *
     * @param text 文本
     */

    public void setText(CharSequence text) {
        String content_color = nightMode ? "1a100a" : "2e2e2e";
        content = "";

        String[] paragraphs = text.toString().split("\n");
       // The same margin is filled into all four margin placeholders once, before the per-line
       // loop.
       int marg=10;
        String paragraphs3 = paragraphTemplate.replace("{{color}}", content_color);
        paragraphs3 = paragraphs3.replace("{{paddingleft}}", Integer.toString(marg));
        paragraphs3 = paragraphs3.replace("{{paddingright}}", Integer.toString(marg));
        paragraphs3 = paragraphs3.replace("{{paddingtop}}", Integer.toString(marg));
        paragraphs3 = paragraphs3.replace("{{paddingbottom}}", Integer.toString(marg));

        for (int i = 0; i < paragraphs.length; i++) {
            // 转义 JSON 字符串中的特殊字符
            String paragraph = paragraphs[i].replace("\\", "\\\\").replace("\"", "\\\"");
            String paragraphs2 = paragraphs3.replace("{{content}}", paragraph);
            // Commas go between entries only. Empty text still yields one empty paragraph, because
            // splitting "" returns one element.
            if (paragraphs.length - 1 != i)
                paragraphs2 += ",";
            content += paragraphs2;
        }

        content = blockTemplate.replace("{{allpara}}", content);
    }

    /**
     * 设置字体大小，字体名称未使用
     *
     * @param textSizePx 文字大小
     */
    public void setTextSizeAndfontname(int textSizePx, String fontname) {
        // The size is doubled to match the double-size layout. Once replaced, the placeholder is
        // gone, so a second call changes nothing until setText rebuilds content.
        content = content.replace("{{fontsize}}", Integer.toString(textSizePx * 2));

    }


}
