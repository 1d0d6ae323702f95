/*
 * Defines integer keys naming layout fields such as positions, sizes, file and page indices,
 * retrieval data and image metrics. No two constants share a value, so each key maps to one field.
 * Most keys sit on multiples of ten from 10010 upward, with related keys filling the gaps after a
 * base, as 10151 to 10159 follow height at 10150. The class has no state of its own, and the
 * constructor only offers the interceptor hook.
 */
package com.baidu.bdlayout.layout.entity;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * All keys are compile-time int constants, so javac copies their values into calling classes; a
 * changed value takes effect only after those callers are recompiled.
 */
public class LayoutFields {
    public static Interceptable $ic;
    /**
     * EndFileIndex (10162) and endFileIndex (10260) differ only in the case of the first letter
     * but are separate keys; fileIndex and beginFileIndex sit just below the first, at 10160 and
     * 10161.
     */
    public static final int EndFileIndex = 10162;
    public static final int action = 10320;
    public static final int beginFileIndex = 10161;
    public static final int bgimage = 10496;
    public static final int bkgColor = 10370;
    public static final int bookUri = 10010;
    public static final int bookmark = 10510;
    public static final int brackOff = 10030;
    public static final int charIndex = 10400;
    public static final int coverIndex = 10190;
    public static final int data = 10180;
    public static final int deleteTags = 10157;
    public static final int deteleCurrentNotation = 10158;
    public static final int endCharIndex = 10410;
    public static final int endFileIndex = 10260;
    public static final int endParagraphIndex = 10270;
    public static final int endWordIndex = 10280;
    public static final int error = 10100;
    public static final int fileIndex = 10160;
    public static final int fileOffset = 10040;
    public static final int fontname = 10470;
    public static final int fontsize = 10460;
    public static final int fullHeight = 10360;
    public static final int fullWidth = 10350;
    /**
     * The four full-frame keys are consecutive tens: fullX 10330, fullY 10340, fullWidth 10350,
     * fullHeight 10360.
     */
    public static final int fullX = 10330;
    public static final int fullY = 10340;
    public static final int handler = 10090;
    public static final int haveCustomeStr = 101591;
    public static final int headBeforeTailAfter = 10153;
    public static final int height = 10150;
    public static final int iExtandHeight = 10113;
    public static final int iExtandWidth = 10112;
    public static final int imageSourcewidth = 10490;
    public static final int imageType = 10151;
    public static final int isFullScreen = 10380;
    public static final int isLast = 10250;
    public static final int lastScreenCount = 10070;
    public static final int layoutEndFileIndex = 10559;
    public static final int ldfIndex = 10300;
    public static final int ldfText = 10290;
    public static final int ldfendfileIndex = 10554;
    public static final int ldfstartfileIndex = 10553;
    public static final int leftScreenCount = 10600;
    public static final int linecount = 10480;
    /**
     * The six matrix keys run from 10501 to 10506, so matrixN equals matrix0 + N; they lie between
     * pagetype at 10500 and bookmark at 10510.
     */
    public static final int matrix0 = 10501;
    public static final int matrix1 = 10502;
    public static final int matrix2 = 10503;
    public static final int matrix3 = 10504;
    public static final int matrix4 = 10505;
    public static final int matrix5 = 10506;
    public static final int message = 10110;
    public static final int needNext = 10220;
    public static final int notationTag = 10111;
    public static final int offsetInfo = 10156;
    public static final int operationType = 10154;
    public static final int pageCount = 10210;
    public static final int pageInLdf = 10080;
    public static final int pageInSdf = 10430;
    public static final int pagelayoutheight = 10552;
    public static final int pagestate = 10520;
    public static final int pagetype = 10500;
    public static final int paragraphIndex = 10230;
    public static final int preparedFile = 10451;
    public static final int progressBar = 10450;
    public static final int rectData = 10152;
    public static final int refresh = 10440;
    /**
     * Retrieval keys form two groups: 10550, 10551 and 10556 among other layout keys, and 10800 to
     * 10802 for the draw-all flag, type and content; retrievalcontent (10551) and retrievalContent
     * (10802) differ only in case.
     */
    public static final int retrievalContent = 10802;
    public static final int retrievalDrawAllFlag = 10800;
    public static final int retrievalPosData = 10550;
    public static final int retrievalRangeData = 10556;
    public static final int retrievalType = 10801;
    public static final int retrievalcontent = 10551;
    public static final int rightScreenCount = 10700;
    public static final int screenCount = 10060;
    public static final int screenIndex = 10020;
    public static final int screenOffset = 10050;
    public static final int sdfText = 10390;
    public static final int sdfIndex = 10420;
    public static final int selectString = 10155;
    public static final int target = 10310;
    public static final int type = 10170;
    public static final int validNotation = 10159;
    public static final int videotype = 10555;
    public static final int width = 10140;
    public static final int wordBeginIndex = 10530;
    public static final int wordEndIndex = 10540;
    public static final int wordIndex = 10240;
    public static final int x = 10120;
    /**
     * The image origin keys take 10491 to 10494 (width, height, x, y), next to imageSourcewidth at
     * 10490; z, bgimage and xreaderpageimagecount follow at 10495 to 10497.
     */
    public static final int xreaderimageoriginheight = 10492;
    public static final int xreaderimageoriginwidth = 10491;
    public static final int xreaderimageoriginx = 10493;
    public static final int xreaderimageoriginy = 10494;
    public static final int xreaderpageimagecount = 10497;
    public static final int y = 10130;
    public static final int z = 10495;
    public transient FieldHolder $fh;

    /**
     * An instance carries nothing beyond the Titan field holder; the keys are read statically.
     */
    public LayoutFields() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
    }
}
