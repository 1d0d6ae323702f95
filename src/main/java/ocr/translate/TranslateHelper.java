/*
 * Turns OCR word boxes into translation areas, attaches translated text to them and derives
 * display values from the result. toTranslateAreas groups word boxes into TranslateAreaBean areas,
 * fillTranslations fills each area's dstText through findTranslation, and joinDstText,
 * getMostCommonTitle and getFontSize read those filled areas. The areas are shared, mutable state:
 * findTranslation is the only code here that sets an area's title, so titles stay as they were
 * until fillTranslations has run. combineTexts passes one of the four inner comparators, chosen by
 * the layout direction, to each area's combineText.
 */
package ocr.translate;

import android.text.TextUtils;

import com.baidu.chengpian.newscanmodule.bean.OcrBasicBean;
import com.baidu.chengpian.newscanmodule.bean.TranslateAreaBean;
import com.baidu.chengpian.uniformcomponent.model.bean.TranslateTextBean;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TranslateHelper {
    public static TranslateHelper instance;

    public TranslateHelper() {
    }

    /**
     * Lazily creates the shared instance while holding the class lock, so concurrent first calls
     * get the same object.
     */
    public static TranslateHelper getInstance() {
        synchronized (TranslateHelper.class) {
            if (instance == null) {
                instance = new TranslateHelper();
            }
            return instance;
        }
    }

    /**
     * 根据Ocr接口返回数据的bounds坐标，将其合并成一个与bnds坐标做对比
     */
    public ArrayList<TranslateAreaBean> toTranslateAreas(OcrBasicBean ocrBean) {
        // A null bean or a null word list returns null rather than an empty list.
        if (ocrBean != null && ocrBean.mWordsResult != null) {
            // 存放合并所有字符块的结果块
            ArrayList<TranslateAreaBean> mergeAllList = new ArrayList<TranslateAreaBean>();
            // 布局方向, 0~3分别为top/left/bottom/right四种
            int direction = ocrBean.mDirection;
            // 取所有Item中高度的平均值
            int avrItemHeight = 0;
            // Null items and items without a location add nothing to the sum but still count in
            // the divisor. For example, heights 20, 30 and 40 give 90 / 3 = 30, and 0.8 × 30 gives
            // a divider of 24.
            int totalHeight = 0;
            for (int i = 0; i < ocrBean.mWordsResult.size(); i++) {
                OcrBasicBean.WordsResultEntity item = ocrBean.mWordsResult.get(i);
                if (item != null && item.mLocation != null) {
                    totalHeight = totalHeight + item.mLocation.mHeight;
                }
            }
            // line height*80% is divider
            avrItemHeight = (int) (0.8 * totalHeight / (ocrBean.mWordsResult.size() == 0 ? 1 : ocrBean.mWordsResult.size()));
            // 遍历所有的识别字符块
            for (int i = 0; i < ocrBean.mWordsResult.size(); i++) {
                OcrBasicBean.WordsResultEntity item = ocrBean.mWordsResult.get(i);
                // 无效字块，或当前字块存在于一个已存在的段里，直接跳过
                if (item == null || item.mLocation == null || isInAnyArea(direction, avrItemHeight, item, mergeAllList)) {
                    continue;
                }
                // 当前矩形并未存在于任何一个区域里，需要创建一个新的段
                TranslateAreaBean newArea = new TranslateAreaBean();
                newArea.addItem(item);
                // The new area's bounds are the item's own box, with right and bottom worked out
                // from the width and height.
                newArea.left = item.mLocation.mLeft;
                newArea.right = newArea.left + item.mLocation.mWidth;
                newArea.top = item.mLocation.mTop;
                newArea.bottom = newArea.top + item.mLocation.mHeight;
                mergeAllList.add(newArea);
            }
            return mergeAllList;
        }
        return null;
    }

    /**
     * 在翻译结果中查找与该段原文相同的译文，并设置该段的语言方向标题
     */
    public final String findTranslation(TranslateAreaBean area, List<TranslateTextBean> transBean) {
        if (area == null || transBean == null) {
            return null;
        }
        for (int i = 0; i < transBean.size(); i++) {
            TranslateTextBean item = transBean.get(i);
            // An area with empty text can never match, so every bean is skipped and the method
            // returns null.
            if (!TextUtils.isEmpty(area.text) && item != null && item.transResult != null) {
                for (int j = 0; j < item.transResult.size(); j++) {
                    TranslateTextBean.WordTranslateEntity trans = item.transResult.get(j);
                    if (!TextUtils.isEmpty(trans.src) && !TextUtils.isEmpty(trans.dst)) {
                        if (trans.src.trim().equals(area.text.trim())) {
                            // 标题格式如 中|英
                            area.title = getTitle(item.from, item.to);
                            return trans.dst;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * 根据不同的排列方向，确定不同的排序方向
     */
    public ArrayList<String> combineTexts(int direction, ArrayList<TranslateAreaBean> list) {
        if (list == null) {
            return null;
        }
        if (direction == 0) {
            TopComparator comparator = new TopComparator();
            ArrayList<String> textList = new ArrayList<String>();
            for (int i = 0; i < list.size(); i++) {
                String text = list.get(i).combineText(comparator);
                if (!TextUtils.isEmpty(text)) {
                    textList.add(text);
                }
            }
            return textList;
        } else if (direction == 1) {
            LeftComparator comparator = new LeftComparator();
            ArrayList<String> textList = new ArrayList<String>();
            for (int i = 0; i < list.size(); i++) {
                String text = list.get(i).combineText(comparator);
                if (!TextUtils.isEmpty(text)) {
                    textList.add(text);
                }
            }
            return textList;
        } else if (direction == 2) {
            BottomComparator comparator = new BottomComparator();
            ArrayList<String> textList = new ArrayList<String>();
            for (int i = 0; i < list.size(); i++) {
                String text = list.get(i).combineText(comparator);
                if (!TextUtils.isEmpty(text)) {
                    textList.add(text);
                }
            }
            return textList;
        } else if (direction == 3) {
            RightComparator comparator = new RightComparator();
            ArrayList<String> textList = new ArrayList<String>();
            for (int i = 0; i < list.size(); i++) {
                String text = list.get(i).combineText(comparator);
                if (!TextUtils.isEmpty(text)) {
                    textList.add(text);
                }
            }
            return textList;
        }
        return null;
    }

    /**
     * 根据不同的方向，取数据元素宽度、高度的最小值,之后乘以一个缩放系数
     */
    public float getFontSize(int direction, TranslateAreaBean item) {
        if (item == null || item.list == null || item.list.size() <= 0) {
            return 13;
        }
        // If every element lacks a location, this stays at Integer.MAX_VALUE and the cap below
        // brings the result down to 13.
        float smallerSize = Integer.MAX_VALUE;
        for (int i = 0; i < item.list.size(); i++) {
            if (item.list.get(i) == null || item.list.get(i).mLocation == null) {
                continue;
            }
            float elementSize = 0;
            // Directions 0 and 2 measure glyph size by box height, the others by box width; the
            // smallest one found is used.
            if (direction == 0 || direction == 2) {
                elementSize = item.list.get(i).mLocation.mHeight;
            } else {
                elementSize = item.list.get(i).mLocation.mWidth;
            }
            if (smallerSize > elementSize) {
                smallerSize = elementSize;
            }
        }
        //判断最后是否以“英”结尾，若是则按1/1.8缩放，相对来说字体会小一些。
        double scaledSize;
        // A title ending in 中 keeps the size unchanged, and a title with no recognised ending
        // scales it by 0.9. For example, with a smallest height of 18, "中|英" gives 18 / 1.8 = 10,
        // while "英|中" gives 18, which the cap reduces to 13.
        if (!TextUtils.isEmpty(item.title) && item.title.endsWith("中")) {
            scaledSize = smallerSize * 1.0;
        } else if (!TextUtils.isEmpty(item.title) && item.title.endsWith("英")) {
            scaledSize = smallerSize / 1.8;
        } else {
            scaledSize = smallerSize * 0.9;
        }
        float fontSize = (float) scaledSize;
        float maxSize = 13;
        if (fontSize > maxSize) {
            fontSize = maxSize;
        }
        return fontSize;
    }

    /**
     * 从段落集合中，选取一个使用最多的语言方向作为全图语言方向
     */
    public String getMostCommonTitle(ArrayList<TranslateAreaBean> translateList) {
        Map<String, Integer> countMap = new HashMap<String, Integer>();
        String mostTitle = "";
        if (translateList == null) {
            return mostTitle;
        }
        for (int i = 0; i < translateList.size(); i++) {
            if (translateList.get(i) == null) {
                continue;
            }
            if (TextUtils.isEmpty(translateList.get(i).title)) {
                continue;
            }
            String key = translateList.get(i).title;
            if (countMap.containsKey(key)) {
                countMap.put(key, countMap.get(key) + 1);
            } else {
                countMap.put(key, 1);
            }
        }
        int maxCount = 0;
        try {
            for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
                // The strict comparison keeps the first entry that reaches the highest count, so a
                // tie is settled by the HashMap's iteration order.
                if (maxCount < entry.getValue()) {
                    mostTitle = entry.getKey();
                    maxCount = entry.getValue();
                }
            }
        } catch (Throwable e) {
        }
        return mostTitle;
    }

    /**
     * Only "zh", "en" and "jp" are mapped to a character; any other code, including null or empty,
     * gives "".
     */
    public final String toLangChar(String language) {
        if (!TextUtils.isEmpty(language)) {
            if (language.equals("zh")) {
                return "中";
            } else if (language.equals("en")) {
                return "英";
            } else if (language.equals("jp")) {
                return "日";
            }

        }
        return "";
    }

    // 返回格式如 中|英
    public final String getTitle(String from, String to) {
        String fromChar = toLangChar(from);
        String toChar = toLangChar(to);
        // If either language is unmapped the whole title is "", so the area gets no title rather
        // than a half one.
        if (!TextUtils.isEmpty(fromChar) && !TextUtils.isEmpty(toChar)) {
            return fromChar + "|" + toChar;
        }
        return "";
    }

    /**
     * 按段落顺序返回dst的文本结果，用回车符进行分隔
     */
    public String joinDstText(ArrayList<TranslateAreaBean> translateList) {
        if (translateList == null) {
            return "";
        }
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < translateList.size(); i++) {
            if (translateList.get(i) == null) {
                continue;
            }
            result.append(translateList.get(i).dstText == null ? "" : translateList.get(i).dstText);
            result.append("\n");
        }
        return result.toString();
    }

    /**
     * maxDivider is the averaged height threshold that toTranslateAreas computes and passes on to
     * each area's isInThisArea. The method stops at the first area that accepts the item.
     */
    public final boolean isInAnyArea(int direction, int maxDivider, OcrBasicBean.WordsResultEntity item,
                                     ArrayList<TranslateAreaBean> list) {
        if (item == null || list == null) {
            return false;
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isInThisArea(direction, maxDivider, item)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Overwrites every area's dstText, setting it to null where no translation matches. Through
     * findTranslation it also sets titles, so this call must come before getMostCommonTitle or
     * getFontSize if those are meant to see titles.
     */
    public void fillTranslations(ArrayList<TranslateAreaBean> mergeAllList, List<TranslateTextBean> dstText) {
        if (mergeAllList != null && dstText != null) {
            for (int i = 0; i < mergeAllList.size(); i++) {
                TranslateAreaBean item = mergeAllList.get(i);
                String dst = findTranslation(item, dstText);
                item.dstText = dst;
            }
        }
    }

    /**
     * Puts earlier top edges first. Null entries or locations compare as equal to anything, so
     * such items keep no defined place in the order.
     */
    public class TopComparator implements Comparator {
        @Override
        public int compare(Object lhs, Object rhs) {
            OcrBasicBean.WordsResultEntity left = (OcrBasicBean.WordsResultEntity) lhs;
            OcrBasicBean.WordsResultEntity right = (OcrBasicBean.WordsResultEntity) rhs;
            if (left == null || right == null) {
                return 0;
            }
            if (left.mLocation == null || right.mLocation == null) {
                return 0;
            }
            float top = left.mLocation.mTop - right.mLocation.mTop;
            return top < 0 ? -1 : (top > 0 ? 1 : 0);
        }
    }

    /**
     * Puts smaller left edges first, with the same null handling as TopComparator.
     */
    public class LeftComparator implements Comparator {
        @Override
        public int compare(Object lhs, Object rhs) {
            OcrBasicBean.WordsResultEntity left = (OcrBasicBean.WordsResultEntity) lhs;
            OcrBasicBean.WordsResultEntity right = (OcrBasicBean.WordsResultEntity) rhs;
            if (left == null || right == null) {
                return 0;
            }
            if (left.mLocation == null || right.mLocation == null) {
                return 0;
            }
            float top = left.mLocation.mLeft - right.mLocation.mLeft;
            return top < 0 ? -1 : (top > 0 ? 1 : 0);
        }
    }

    public class BottomComparator implements Comparator {
        @Override
        public int compare(Object lhs, Object rhs) {
            OcrBasicBean.WordsResultEntity left = (OcrBasicBean.WordsResultEntity) lhs;
            OcrBasicBean.WordsResultEntity right = (OcrBasicBean.WordsResultEntity) rhs;
            if (left == null || right == null) {
                return 0;
            }
            if (left.mLocation == null || right.mLocation == null) {
                return 0;
            }
            // The subtraction is right minus left, so the word with the larger bottom edge (top +
            // height) sorts first, which is a descending order.
            float top = (right.mLocation.mTop + right.mLocation.mHeight) - (left.mLocation.mTop + left.mLocation.mHeight);
            return top < 0 ? -1 : (top > 0 ? 1 : 0);
        }
    }

    public class RightComparator implements Comparator {
        @Override
        public int compare(Object lhs, Object rhs) {
            OcrBasicBean.WordsResultEntity left = (OcrBasicBean.WordsResultEntity) lhs;
            OcrBasicBean.WordsResultEntity right = (OcrBasicBean.WordsResultEntity) rhs;
            if (left == null || right == null) {
                return 0;
            }
            if (left.mLocation == null || right.mLocation == null) {
                return 0;
            }
            // The subtraction is right minus left, so the word with the larger right edge (left +
            // width) sorts first.
            float top = (right.mLocation.mLeft + right.mLocation.mWidth) - (left.mLocation.mLeft + left.mLocation.mWidth);
            return top < 0 ? -1 : (top > 0 ? 1 : 0);
        }
    }
}
