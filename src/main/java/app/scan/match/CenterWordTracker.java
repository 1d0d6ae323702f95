/*
 * Picks the recognized word nearest a given point as the center word of a recognition result, and
 * counts how many successive results keep a similar center word. selectCenterWord writes its
 * choice into the bean's centerWord field. compareCenterWords then compares two beans' center
 * words with TextSimilarity and either raises or clears matchCount, and isMatchReached reports
 * whether that streak has reached matchThreshold. One shared instance holds the count, so callers
 * go through getInstance and call resetInstance to start again from zero.
 */
package app.scan.match;

import android.text.TextUtils;

import com.baidu.chengpian.newscanmodule.bean.ArKnowledgePicBean;

import java.util.ArrayList;
import java.util.List;

public class CenterWordTracker {
    /**
     * Created lazily by getInstance; resetInstance sets it back to null so the next call builds a
     * fresh instance with a zero count.
     */
    public static CenterWordTracker instance = null;
    /**
     * Number of consecutive similar comparisons; any failed or dissimilar comparison sets it back
     * to 0.
     */
    public int matchCount;
    /**
     * Static, so it applies to every instance; with 1, a single similar comparison makes
     * isMatchReached return true.
     */
    public static int matchThreshold = 1;

    /**
     * 重置CenterWordTracker实例，旧的匹配计数随之丢弃。
     */
    public static synchronized void resetInstance() {
        instance = null;
    }

    public static CenterWordTracker getInstance() {
        synchronized (CenterWordTracker.class) {
            if (instance == null) {
                instance = new CenterWordTracker();
            }
            return instance;
        }
    }

    /**
     * 选出包含点(x, y)的词作为中心词；没有时在容差范围内选距离最近的词，
     * 若候选词中有与原中心词相似的则优先选它。
     *
     * @param arKnowledgePicBean 识别结果
     * @param limitPixelX 容差像素
     * @param x 点的横坐标
     * @param y 点的纵坐标
     */
    public void selectCenterWord(ArKnowledgePicBean arKnowledgePicBean, int limitPixelX, int x, int y) {
        if (arKnowledgePicBean != null) {
            List<ArKnowledgePicBean.WordsResultEntity> mWordsResult = null;
            mWordsResult = arKnowledgePicBean.mWordsResult;
            if (mWordsResult != null && mWordsResult.size() > 0) {
                boolean existAny = false;
                // First pass: the first word in list order whose box contains the point, edges
                // included, becomes the center word, and the search stops.
                for (int m = 0; m < arKnowledgePicBean.mWordsResult.size(); ++m) {
                    if (arKnowledgePicBean.mWordsResult.get(m) != null && arKnowledgePicBean.mWordsResult.get(m).mLocation != null) {
                        int left = arKnowledgePicBean.mWordsResult.get(m).mLocation.mLeft;
                        int top = arKnowledgePicBean.mWordsResult.get(m).mLocation.mTop;
                        int width = arKnowledgePicBean.mWordsResult.get(m).mLocation.mWidth;
                        int height = arKnowledgePicBean.mWordsResult.get(m).mLocation.mHeight;
                        if (left <= x && x <= left + width && top <= y && y <= top + height) {
                            existAny = true;
                            arKnowledgePicBean.centerWord = arKnowledgePicBean.mWordsResult.get(m);
                            break;
                        }
                    }
                }

                //没有直接命中的词时，在容差范围内按距离选择
                if (!existAny) {
                    // Integer.MAX_VALUE marks that no word has passed the tolerance test. If it
                    // stays so, centerWord keeps whatever value it already had.
                    int minWordIndex = Integer.MAX_VALUE;
                    double minDistance = Integer.MAX_VALUE;
                    List<ArKnowledgePicBean.WordsResultEntity> locationPossibleWords = new ArrayList<>();
                    for (int m = 0; m < arKnowledgePicBean.mWordsResult.size(); ++m) {
                        if (arKnowledgePicBean.mWordsResult.get(m) != null && arKnowledgePicBean.mWordsResult.get(m).mLocation != null) {
                            int left = arKnowledgePicBean.mWordsResult.get(m).mLocation.mLeft;
                            int top = arKnowledgePicBean.mWordsResult.get(m).mLocation.mTop;
                            int width = arKnowledgePicBean.mWordsResult.get(m).mLocation.mWidth;
                            int height = arKnowledgePicBean.mWordsResult.get(m).mLocation.mHeight;
                            // Every edge must lie within limitPixelX of the point on its own axis,
                            // so only boxes no wider or taller than twice the tolerance can pass.
                            // Example: with limit 20, x 100, left 90 and width 15, the horizontal
                            // gaps are 10 and 5, so both are allowed.
                            if (Math.abs(left - x) <= limitPixelX && Math.abs(left + width - x) <= limitPixelX && Math.abs(top - y) <= limitPixelX && Math.abs(top + height - y) <= limitPixelX) {
                                double currentWordCenterX = left + width / 2.0;
                                double currentWordCenterY = top + height / 2.0;
                                double currentWordDistance = Math.sqrt(Math.abs(x - currentWordCenterX) * Math.abs(x - currentWordCenterX) + Math.abs(y - currentWordCenterY) * Math.abs(y - currentWordCenterY));
                                // The strict comparison keeps the earliest word when two are
                                // equally near the point.
                                if (minDistance > currentWordDistance) {
                                    minDistance = currentWordDistance;
                                    minWordIndex = m;
                                }
                                locationPossibleWords.add(arKnowledgePicBean.mWordsResult.get(m));
                            }
                        }
                    }
                    if (minWordIndex != Integer.MAX_VALUE) {
                        ArKnowledgePicBean.WordsResultEntity dsitanceSuitableWord = arKnowledgePicBean.mWordsResult.get(minWordIndex);
                        // Still the center word from before this call, because the first pass
                        // found no hit and did not overwrite it.
                        ArKnowledgePicBean.WordsResultEntity centerWord = arKnowledgePicBean.centerWord;
                        // Candidates are tried in list order, not by distance, so the first one at
                        // least 0.15 similar to the old center word wins even when another
                        // candidate is nearer.
                        for (int index_diff = 0; locationPossibleWords != null && locationPossibleWords.size() > 0 && index_diff < locationPossibleWords.size(); ++index_diff) {
                            ArKnowledgePicBean.WordsResultEntity diffStringWord = locationPossibleWords.get(index_diff);
                            if (diffStringWord != null && centerWord != null && !TextUtils.isEmpty(diffStringWord.mWords) && !TextUtils.isEmpty(centerWord.mWords) && TextSimilarity.similarity(diffStringWord.mWords, centerWord.mWords) >= 0.15) {
                                arKnowledgePicBean.centerWord = diffStringWord;
                                return;
                            }
                        }
                        arKnowledgePicBean.centerWord = dsitanceSuitableWord;//如果没有前一个情况的话，那么就选择基于距离相近法则的词
                    }
                }
            }
        }
    }

    public boolean isMatchReached() {
        return matchCount >= matchThreshold;
    }

    /**
     * 比较两张图的中心词，相似则累加匹配次数，否则重置匹配次数。
     *
     * @param referenceBean
     * @param compareBean
     */
    public void compareCenterWords(ArKnowledgePicBean referenceBean, ArKnowledgePicBean compareBean) {
        // A missing bean or center word counts as a broken streak rather than a skipped
        // comparison.
        if (compareBean == null || referenceBean == null || compareBean.centerWord == null || referenceBean.centerWord == null) {
            resetMatchCount();
            return;
        }
        if (TextUtils.isEmpty(compareBean.centerWord.mWords) || TextUtils.isEmpty(referenceBean.centerWord.mWords)) {
            resetMatchCount();
            return;
        }
        double similarity = TextSimilarity.similarity(compareBean.centerWord.mWords, referenceBean.centerWord.mWords);
        // Example: "cat" against "cut" scores 1 - 1/3 ≈ 0.67, so the count grows.
        if (similarity >= 0.15) {
            ++matchCount;
        } else {
            resetMatchCount();
        }
    }

    public void resetMatchCount() {
        matchCount = 0;
    }

    public CenterWordTracker() {
        super();
        matchCount = 0;
    }
}
