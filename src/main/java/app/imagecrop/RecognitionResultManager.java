/*
 * Keeps one shared list of recognition results, each tied to a cropped image position, and turns
 * them into text. addResult uses the server text when it is present. Otherwise it rebuilds the
 * text from word boxes in buildTextFromWords, which places line breaks with the isNewLine and
 * isSameLine geometry tests. Callers then edit entries by position (update, remove), sort them by
 * position and join their texts with getRecognitionText. All of these act on the single results
 * list that getResults exposes.
 */
package app.imagecrop;

import android.text.TextUtils;

import com.baidu.chengpian.importmodule.ai.pic.model.MellaZoBean;
import com.baidu.chengpian.importmodule.ai.pic.model.ImageCropBean;
import com.baidu.chengpian.importmodule.ai.pic.model.RecognitionResultBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.ListIterator;

/**
 * 识别结果数据管理类
 */
public class RecognitionResultManager {

    /**
     * getResults returns this very list, so callers see later changes to it. resetResults swaps in
     * a new list, which leaves earlier references holding the old one.
     */
    public List<RecognitionResultBean> results;

    public RecognitionResultManager() {
        results = new ArrayList<>();
    }


    /**
     * The JVM initializes the holder, and so creates the instance, on first access, which happens
     * through getInstance.
     */
    public static class InstanceHolder {
        public static RecognitionResultManager instance = new RecognitionResultManager();

        public static RecognitionResultManager getInstance() {
            return instance;
        }
    }

    /**
     * 获取实例
     * []
     *
     * @return app.imagecrop.RecognitionResultManager
     */
    public static RecognitionResultManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * 添加识别结果
     * [croppedImagePath, mellaZoBean, position, imageCropBean]
     *
     * @return void
     */
    public void addResult(String croppedImagePath, MellaZoBean mellaZoBean, int position, ImageCropBean imageCropBean) {
        RecognitionResultBean result = new RecognitionResultBean();
        result.position = position;
        result.croppedImagePath = croppedImagePath;
        result.mellaZoBean = mellaZoBean;
        result.imageCropBean = imageCropBean;
        // Non-empty server text wins. For a null bean, buildTextFromWords returns "".
        if (mellaZoBean != null && !TextUtils.isEmpty(mellaZoBean.serverResult)) {
            result.recognitionTextResult = mellaZoBean.serverResult;
        } else {
            result.recognitionTextResult = buildTextFromWords(mellaZoBean);
        }
        // Appended with no duplicate check, so one position can hold several entries. updateText
        // and removeByPosition act on all of them.
        results.add(result);
    }

    /**
     * 清空结果
     * []
     *
     * @return void
     */
    public void clearResults() {
        // Clears the same list object, so references obtained from getResults also become empty.
        results.clear();
    }

    /**
     * 获得识别结果的文本内容
     * []
     *
     * @return java.lang.String
     */
    public String getRecognitionText() {
        StringBuilder resultBuilder = new StringBuilder();
        for (RecognitionResultBean item : results) {
            // Empty or null texts are skipped. Each kept text is followed by a newline and five
            // spaces, so a non-empty result ends with that separator. An empty list gives "".
            if (!TextUtils.isEmpty(item.recognitionTextResult)) {
                resultBuilder.append(item.recognitionTextResult);
                resultBuilder.append("\n     ");
            }

        }
        return resultBuilder.toString();
    }

    /**
     * 获得当前保存的识别结果
     * []
     *
     * @return java.util.List<com.baidu.chengpian.importmodule.ai.pic.model.RecognitionResultBean>
     */
    public List<RecognitionResultBean> getResults() {
        return results;
    }

    /**
     * 将对象转化成文本
     * [mellaZoBean]
     *
     * @return java.lang.String
     */
    public final String buildTextFromWords(MellaZoBean mellaZoBean) {
        StringBuilder wordsBuilder = new StringBuilder();
        if (mellaZoBean == null) {
            return "";
        }
        // Null for the first word, so isNewLine never puts a break before it.
        MellaZoBean.WordsResultEntity.LocationEntity lastLocation = null;
        // Expects mWordsResult to be non-null whenever the bean is non-null.
        for (MellaZoBean.WordsResultEntity wordsResultEntity : mellaZoBean.mWordsResult) {
            MellaZoBean.WordsResultEntity.LocationEntity currentLocation = wordsResultEntity.mLocation;
            // The break goes before the current word, separating it from the previous one.
            if (isNewLine(lastLocation, currentLocation)) {
                wordsBuilder.append("\n     ");
            }
            wordsBuilder.append(wordsResultEntity.mWords);
            lastLocation = currentLocation;
        }
        return wordsBuilder.toString();
    }

    /**
     * 判断是否需要换行
     * [lastLocation, currentLocation]
     *
     * @return boolean
     */
    public final boolean isNewLine(MellaZoBean.WordsResultEntity.LocationEntity lastLocation,
                              MellaZoBean.WordsResultEntity.LocationEntity currentLocation) {
        if (lastLocation == null) {
            return false;
        }

        if (isSameLine(lastLocation, currentLocation)) {
            // On the same row, a horizontal gap of 50 or more starts a new line. Example: the last
            // box has left 100 and width 40, so it ends at 140. A current left of 190 gives a gap
            // of 50 and a break; a left of 180 gives 40 and no break.
            if ((currentLocation.mLeft - lastLocation.mLeft - lastLocation.mWidth) >= 50) {
                return true;
            }
        } else {
            // 当前对象起点在上一个末尾之前且水平偏移过大，看成新的行
            if (currentLocation.mLeft < (lastLocation.mLeft + lastLocation.mWidth)
                    && currentLocation.mLeft - lastLocation.mLeft > 50) {
                return true;
            }
            // The sum equals how far the right edge moved. Example: last box left 100, width 40
            // (right edge 140); current box left 120, width 80 (right edge 200). The shift is 60,
            // which is over 50, so this is a new line.
            if ((currentLocation.mLeft - lastLocation.mLeft) + (currentLocation.mWidth - lastLocation.mWidth) > 50) {
                return true;
            }
            // 当前对象在上一个对象起点的左侧，看成新的行
            if (lastLocation.mLeft - (currentLocation.mLeft + currentLocation.mWidth) > 50) {
                return true;
            }
            // 当前对象与上一个对象的垂直间距过大，看成新的行
            if (currentLocation.mTop - (lastLocation.mTop + lastLocation.mHeight) > (lastLocation.mHeight + currentLocation.mHeight) / 2) {
                return true;
            }
        }
        // A different row that passes none of the tests is appended with no break.
        return false;
    }

    /**
     * 判断是否同一行
     * [lastLocation, currentLocation]
     *
     * @return boolean
     */
    public final boolean isSameLine(MellaZoBean.WordsResultEntity.LocationEntity lastLocation,
                               MellaZoBean.WordsResultEntity.LocationEntity currentLocation) {
        // Any current top above the last top passes here, because the difference is negative.
        // Example: last top 100, height 40; a current top of 119 passes (19 < 20), but 120 does
        // not.
        boolean flag = (currentLocation.mTop - lastLocation.mTop) < (lastLocation.mHeight / 2);
        // Also counts as the same row a box that starts above the last box's bottom and is less
        // than half its height, such as a small mark beside taller text.
        boolean secondFlag = (currentLocation.mTop < lastLocation.mTop + lastLocation.mHeight)
                && currentLocation.mHeight < (lastLocation.mHeight / 2);
        return flag || secondFlag;
    }

    /**
     * 删除指定position对应的数据
     * [position]
     *
     * @return void
     */
    public void removeByPosition(int position) {
        // Removing through the iterator allows deleting during traversal. Every entry with the
        // position is dropped.
        ListIterator<RecognitionResultBean> it = results.listIterator();
        while (it.hasNext()) {
            RecognitionResultBean recognitionResultBean = it.next();
            if (recognitionResultBean.position == position) {
                it.remove();
            }
        }
    }

    /**
     * 按position的顺序对列表进行排序
     * []
     *
     * @return void
     */
    public void sortByPosition() {
        // Collections.sort is stable, so entries with equal positions keep the order they were
        // added in.
        Collections.sort(results, new PositionComparator());
    }


    /**
     * 更新结果中的文本信息
     * [recognitionText, position]
     *
     * @return void
     */
    public void updateText(String recognitionText, int position) {
        // A negative position is ignored, then every entry whose position matches is
        // updated.
        if (position < 0) {
            return;
        }
        for (RecognitionResultBean item : results) {
            if (item.position == position) {
                item.recognitionTextResult = recognitionText;
            }
        }
    }

    /**
     * 重置结果列表
     * []
     *
     * @return void
     */
    public void resetResults() {
        // Replaces the list instead of clearing it, so lists returned earlier by getResults keep
        // their contents.
        results = new ArrayList<>();
    }


    public static class PositionComparator implements Comparator<RecognitionResultBean> {
        @Override
        public int compare(RecognitionResultBean a, RecognitionResultBean b) {
            // Null entries are ordered after non-null ones.
            if (a == null) {
                return 1;
            }
            if (b == null) {
                return -1;
            }

            // Maps the sign of the position difference to 1, 0 or -1.
            if ((a.position - b.position) > 0) {
                return 1;
            } else if (a.position - b.position == 0) {
                return 0;
            } else {
                return -1;
            }
        }
    }

    /**
     * 获得所有的图形结果
     * []
     *
     * @return java.util.List<com.baidu.chengpian.importmodule.ai.pic.model.RecognitionResultBean>
     */
    public List<RecognitionResultBean> getPictureResults() {
        // A new list, so adding to it or removing from it leaves results unchanged, though it
        // holds the same entry objects.
        List<RecognitionResultBean> pictureResults = new ArrayList<>();
        for (RecognitionResultBean item : results) {
            // A picture result is an entry with a non-null mellaZoBean.
            if (item.mellaZoBean != null) {
                pictureResults.add(item);
            }
        }
        return pictureResults;
    }

    /**
     * 检查当前对象是否已经存在
     * [imageCropBean, position]
     *
     * @return boolean
     */
    public boolean containsResult(ImageCropBean imageCropBean, int position) {
        // The probe carries only imageCropBean and position. Whether it matches depends on
        // RecognitionResultBean.equals, which contains calls.
        RecognitionResultBean item = new RecognitionResultBean();
        item.imageCropBean = imageCropBean;
        item.position = position;
        return results != null && results.contains(item);
    }

    /**
     * 当前是否含有图形结果
     * []
     *
     * @return boolean
     */
    public boolean hasPictureResults() {
        // Uses the same test as getPictureResults but stops at the first match without building a
        // list.
        for (RecognitionResultBean item : results) {
            if (item.mellaZoBean != null) {
                return true;
            }
        }
        return false;
    }
}
