/*
 * Finds entity match strings inside OCR word results and ranks each hit by how close it lands to a
 * chosen centre point. matchEntities checks every recognised word against every bin.
 * collectMatches finds each occurrence, ignoring case and whitespace, one per recursion step, and
 * asks buildMatchBean for a screen box and a distance to centerX/centerY. flattenMatches then
 * turns the kept hits into new bins, sorted nearest first. The centre is shared state on the
 * singleton, so setCenter has to run before matching for the distances to mean anything. The other
 * helpers filter bin lists, check them for duplicates and rank them by name similarity.
 */
package app.scan.match;

import android.text.TextUtils;

import com.baidu.chengpian.newscanmodule.bean.ArEntBean;
import com.baidu.chengpian.newscanmodule.bean.ArKnowledgePicBean;
import com.baidu.chengpian.newscanmodule.bean.EntBinList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;

public class WordEntityMatcher {
    /**
     * Single shared matcher, created lazily under the class lock in getInstance. resetInstance
     * drops it, so the next getInstance builds a new one with the centre back at 0,0.
     */
    public static WordEntityMatcher instance = null;
    /**
     * Reference point in the same coordinates as the OCR boxes. buildMatchBean measures every hit
     * against it. It is set through setCenter and stays 0 until then.
     */
    public float centerX;
    public float centerY;
    /**
     * The comparators are built once per matcher and reused by collectMatches, flattenMatches and
     * findSimilarBins.
     */
    public CenterDistanceComparator centerDistanceComparator;
    public NameLengthComparator nameLengthComparator;
    public SimilarityComparator similarityComparator;
    public Queue<EntBinList.EntBin> entBinQueue;

    public WordEntityMatcher() {
        centerDistanceComparator = new CenterDistanceComparator();
        nameLengthComparator = new NameLengthComparator();
        similarityComparator = new SimilarityComparator();

        entBinQueue = null;
    }

    public static void resetInstance() {
        synchronized (WordEntityMatcher.class) {
            instance = null;
        }
    }

    /**
     * Creation and reset lock on the same class object, so callers that race on the first call
     * still share one matcher.
     */
    public static WordEntityMatcher getInstance() {
        synchronized (WordEntityMatcher.class) {
            if (instance == null) {
                instance = new WordEntityMatcher();
            }
            return instance;
        }
    }

    public ArrayList<EntBinList.EntBin> matchEntities(
            ArKnowledgePicBean recogRet, EntBinList entBinList_x) {
        // Returns null unless the recognition result and the bin list each hold at least one
        // entry.
        if (recogRet != null && (recogRet.mWordsResult != null) && (recogRet.mWordsResult.size() > 0)
                && entBinList_x != null && (entBinList_x.entBinList != null) && (entBinList_x.entBinList.size() > 0)) {
            // Keyed by match string and shared across all words, so a name found in several words
            // keeps only the hit nearest the centre.
            ConcurrentHashMap<String, List<ArEntBean>> concurrentHashMap = new ConcurrentHashMap<>();
            for (int i = 0; i < recogRet.mWordsResult.size(); ++i) {
                ArKnowledgePicBean.WordsResultEntity wordsResultEntity =
                        recogRet.mWordsResult.get(i);
                if (wordsResultEntity != null && !TextUtils.isEmpty(wordsResultEntity.mWords)) {
                    // Each word gets its own copy of the bins, so the loop below walks a separate
                    // list from entBinList_x.entBinList.
                    List<EntBinList.EntBin> entBinList = new ArrayList<>();
                    if (entBinList_x.entBinList != null) {
                        entBinList.addAll(entBinList_x.entBinList);
                    }
                    for (int j = 0; j < entBinList.size(); ++j) {
                        EntBinList.EntBin entBin = entBinList.get(j);
                        if (!TextUtils.isEmpty(entBin.matchStr)) {
                            // Clearing both cached normalised strings makes collectMatches rebuild
                            // them from the current mWords and matchStr. The recursion inside that
                            // one call then reuses them.
                            wordsResultEntity.ignoreWords = null;
                            entBin.ignoreMatch = null;
                            collectMatches(concurrentHashMap, wordsResultEntity, entBin, 0, recogRet.mDirection);
                        }
                    }
                }
            }
            // flattenMatches returns null when no word matched any bin, so callers get null in
            // that case as well.
            return flattenMatches(concurrentHashMap, entBinList_x);
        } else {
            return null;
        }
    }

    /**
     * Searches the word for the bin's match string from startPos onward. It builds a located bean
     * for the first occurrence, merges it into uniqueResult, and recurses past it to find the next
     * one.
     */
    public final void collectMatches(
            ConcurrentHashMap<String, List<ArEntBean>> uniqueResult,
            ArKnowledgePicBean.WordsResultEntity result,
            EntBinList.EntBin match, int startPos, int mDirection) {

        if (!TextUtils.isEmpty(match.matchStr)
                && !TextUtils.isEmpty(result.mWords)) {
            if (TextUtils.isEmpty(result.ignoreWords)) {
                // Lower-cases the word and drops all whitespace, so "Hello World" is searched as
                // "helloworld". The result is cached on the word for the later recursion steps.
                result.ignoreWords = result.mWords.toLowerCase();
                result.ignoreWords = result.ignoreWords.replaceAll("\\s*", "");
            }

            if (startPos < result.mWords.length()) {
                if (TextUtils.isEmpty(match.ignoreMatch)) {
                    match.ignoreMatch = match.matchStr.toLowerCase();
                    match.ignoreMatch = match.ignoreMatch.replaceAll("\\s*", "");
                }
                // If the match string normalises to nothing, for example when it is only spaces,
                // the result is -1 and the search ends.
                int matchPos = TextUtils.isEmpty(match.ignoreMatch) ? -1 : result.ignoreWords.indexOf(
                        match.ignoreMatch, startPos);
                if (matchPos > -1) {
                    ArEntBean arEntBean = buildMatchBean(result, match,
                            matchPos, mDirection);
                    // isAcceptable returns true, so a hit is skipped only when buildMatchBean
                    // returns null because the word has no location.
                    if (arEntBean != null && isAcceptable(uniqueResult, arEntBean)) {
                        String name = arEntBean.name;
                        //实体对应的所有ArEntBean
                        List<ArEntBean> itemsResultList;
                        if (uniqueResult != null) {
                            if (uniqueResult.containsKey(name)) {
                                itemsResultList = uniqueResult.get(name);
                                if (itemsResultList != null) {
                                    if (itemsResultList.size() > 0) {
                                        if (itemsResultList.size() < 1) {
                                            itemsResultList.add(arEntBean);
                                            uniqueResult.put(name, itemsResultList);
                                        } else {
                                            // A later hit for a name already stored is added and
                                            // the list is sorted by centre distance. The key is
                                            // then reset to a one-element list holding the nearest
                                            // bean, so each name keeps one bean.
                                            itemsResultList.add(arEntBean);
                                            Collections.sort(itemsResultList, centerDistanceComparator);
                                            if (itemsResultList.size() > 1) {
                                                List<ArEntBean> itemsResultList_1 = new ArrayList<>();
                                                itemsResultList_1.add(itemsResultList.get(0));
                                                uniqueResult.put(name, itemsResultList_1);
                                            } else {
                                                uniqueResult.put(name, itemsResultList);
                                            }
                                        }
                                    } else {
                                        itemsResultList.add(arEntBean);
                                        uniqueResult.put(name, itemsResultList);
                                    }
                                } else {
                                    List<ArEntBean> itemsResultList_1 = new ArrayList<>();
                                    itemsResultList_1.add(arEntBean);
                                    uniqueResult.put(name, itemsResultList_1);
                                }
                            } else {
                                itemsResultList = new ArrayList<>();
                                itemsResultList.add(arEntBean);
                                uniqueResult.put(name, itemsResultList);
                            }
                        } else {
                            uniqueResult = new ConcurrentHashMap<String, List<ArEntBean>>();
                            itemsResultList = new ArrayList<>();
                            itemsResultList.add(arEntBean);
                            uniqueResult.put(name, itemsResultList);
                        }
                    }

                    // Continues past this hit. With the normalised word "catcat" and match "cat",
                    // the search finds 0, restarts at 3 and finds 3, then stops because 6 is not
                    // below length 6. The step uses matchStr's own length and the bound uses
                    // mWords' length.
                    if (matchPos + match.matchStr.length() <
                            result.mWords.length()) {
                        collectMatches(uniqueResult, result, match,
                                matchPos + match.matchStr.length(), mDirection);
                    }
                }
            }
        }
    }

    /**
     * Replaces the bin list with a new list holding only non-null bins whose entName and matchStr
     * are both non-empty. A null or empty list is left as it is.
     */
    public void removeInvalidBins(EntBinList entBinList) {
        if (entBinList != null) {
            if ((entBinList.entBinList != null) && (entBinList.entBinList.size() > 0)) {
                ArrayList<EntBinList.EntBin> tempBinList = new ArrayList<>();
                for (int i = 0; i < entBinList.entBinList.size(); ++i) {
                    EntBinList.EntBin bin = entBinList.entBinList.get(i);
                    if (bin != null && (!TextUtils.isEmpty(bin.entName))
                            && !TextUtils.isEmpty(bin.matchStr)) {
                        tempBinList.add(bin);
                    }
                }
                entBinList.entBinList = tempBinList;
            }
        }
    }

    /**
     * Builds a bean for a hit at startPos, with a box in word coordinates and the distance from
     * that box to the centre, or returns null when the word has no location. Directions 0 and 2
     * lay text along x, with 2 running right to left. Directions 1 and 3 lay it along y, with 1
     * running bottom to top. Each edge comes from the per-character boxes when present, otherwise
     * from the word box split evenly by character count.
     */
    public final ArEntBean buildMatchBean(ArKnowledgePicBean.WordsResultEntity wordsResultBean, EntBinList.EntBin entBin,
                                     int startPos, int direction) {
        if (wordsResultBean.mLocation == null) {
            return null;
        }

        ArEntBean newBin = new ArEntBean();
        newBin.uuid = entBin.entUuid;
        newBin.name = entBin.matchStr;
        newBin.entName = entBin.entName;

        //Left Right
        try {
            // The leading edge along x comes from the first matched character: its left edge for
            // direction 0, its right edge for direction 2.
            if (direction == 0 || direction == 2) {
                if (wordsResultBean.mChars != null && wordsResultBean.mChars.size() > startPos) {
                    ArKnowledgePicBean.WordsResultEntity.CharEntity firstChar = wordsResultBean.mChars.get(startPos);
                    if (firstChar != null && firstChar.mLocation != null) {
                        if (direction == 0) {
                            newBin.leftPos = firstChar.mLocation.mLeft;
                        } else if (direction == 2) {
                            newBin.leftPos = firstChar.mLocation.mLeft + firstChar.mLocation.mWidth;
                        }
                    } else {
                        if (direction == 0) {
                            // This assumes evenly spaced characters. With mLeft 100, mWidth 200, a
                            // 10-character word and startPos 3, it gives 160 for direction 0 and
                            // 260 for direction 2.
                            newBin.leftPos = (float) (wordsResultBean.mLocation.mLeft + wordsResultBean.mLocation.mWidth * (startPos * 1.0 / wordsResultBean.mWords.length()));
                        } else if (direction == 2) {
                            newBin.leftPos = (float) (wordsResultBean.mLocation.mLeft + wordsResultBean.mLocation.mWidth - wordsResultBean.mLocation.mWidth * (startPos * 1.0 / wordsResultBean.mWords.length()));
                        }
                    }
                } else {
                    if (direction == 0) {
                        newBin.leftPos = (float) (wordsResultBean.mLocation.mLeft + wordsResultBean.mLocation.mWidth * (startPos * 1.0 / wordsResultBean.mWords.length()));
                    } else if (direction == 2) {
                        newBin.leftPos = (float) (wordsResultBean.mLocation.mLeft + wordsResultBean.mLocation.mWidth - wordsResultBean.mLocation.mWidth * (startPos * 1.0 / wordsResultBean.mWords.length()));
                    }
                }
            }
        } catch (Throwable ex) {
            if (direction == 0) {
                // Any exception in the character lookup falls back to the same evenly spaced
                // estimate used when no character box exists.
                newBin.leftPos = (float) (wordsResultBean.mLocation.mLeft + wordsResultBean.mLocation.mWidth * (startPos * 1.0 / wordsResultBean.mWords.length()));
            } else if (direction == 2) {
                newBin.leftPos = (float) (wordsResultBean.mLocation.mLeft + wordsResultBean.mLocation.mWidth - wordsResultBean.mLocation.mWidth * (startPos * 1.0 / wordsResultBean.mWords.length()));
            }
        }

        try {
            if (direction == 0 || direction == 2) {
                // The far edge is read from the last matched character, at startPos plus the name
                // length minus one. For a 2-character name at 3, that is index 4.
                int charPos = startPos + newBin.name.length() - 1;
                // If mChars does not reach the last matched index, the far edge is estimated from
                // the word width instead.
                if (wordsResultBean.mChars != null && wordsResultBean.mChars.size() > charPos) {
                    ArKnowledgePicBean.WordsResultEntity.CharEntity lastChar = wordsResultBean.mChars.get(charPos);
                    if (lastChar != null && lastChar.mLocation != null) {
                        if (direction == 0) {
                            newBin.rightPos = lastChar.mLocation.mLeft + lastChar.mLocation.mWidth;
                        } else if (direction == 2) {
                            newBin.rightPos = lastChar.mLocation.mLeft;
                        }
                    } else {
                        if (direction == 0) {
                            // Without the last character's box, the far edge is the leading edge
                            // plus the name's share of the word width. With leftPos 160, mWidth
                            // 200 and a 2-character name in a 10-character word, this gives 200
                            // for direction 0; starting from 260 it gives 220 for direction 2.
                            newBin.rightPos = (float) (newBin.leftPos + wordsResultBean.mLocation.mWidth * (newBin.name.length() * 1.0 / wordsResultBean.mWords.length()));
                        } else if (direction == 2) {
                            newBin.rightPos = (float) (newBin.leftPos - wordsResultBean.mLocation.mWidth * (newBin.name.length() * 1.0 / wordsResultBean.mWords.length()));
                        }
                    }
                } else {
                    if (direction == 0) {
                        newBin.rightPos = (float) (newBin.leftPos + wordsResultBean.mLocation.mWidth * (newBin.name.length() * 1.0 / wordsResultBean.mWords.length()));
                    } else if (direction == 2) {
                        newBin.rightPos = (float) (newBin.leftPos - wordsResultBean.mLocation.mWidth * (newBin.name.length() * 1.0 / wordsResultBean.mWords.length()));
                    }
                }
            }
        } catch (Throwable ex) {
            if (direction == 0) {
                newBin.rightPos = (float) (newBin.leftPos + wordsResultBean.mLocation.mWidth * (newBin.name.length() * 1.0 / wordsResultBean.mWords.length()));
            } else if (direction == 2) {
                newBin.rightPos = (float) (newBin.leftPos - wordsResultBean.mLocation.mWidth * (newBin.name.length() * 1.0 / wordsResultBean.mWords.length()));
            }
        }

        try {
            if (direction == 0 || direction == 2) {
                if (wordsResultBean.mChars != null && wordsResultBean.mChars.size() > (startPos + newBin.name.length())) {
                    float tempTopPos = 0;
                    float tempHeightPos = 0;
                    int count = 0;
                    // For horizontal text, top and height are averaged over indices startPos
                    // through startPos plus the name length, inclusive, and the size check above
                    // keeps the last index in range. For example, two characters with tops 10 and
                    // 12 and heights 20 and 22 give top 11 and bottom 32.
                    for (int i = startPos; i <= (newBin.name.length() + startPos); ++i) {
                        ArKnowledgePicBean.WordsResultEntity.CharEntity charEntity = wordsResultBean.mChars.get(i);
                        if (charEntity != null && charEntity.mLocation != null) {
                            tempTopPos = tempTopPos + charEntity.mLocation.mTop;
                            tempHeightPos = tempHeightPos + charEntity.mLocation.mHeight;
                            count++;
                        }
                    }
                    // If no character in the range has a box, the whole word's vertical extent is
                    // used.
                    if (count > 0) {
                        newBin.topPos = tempTopPos / count;
                        newBin.bottomPos = newBin.topPos + (tempHeightPos / count);
                    } else {
                        newBin.topPos = wordsResultBean.mLocation.mTop;
                        newBin.bottomPos = wordsResultBean.mLocation.mTop + wordsResultBean.mLocation.mHeight;
                    }
                } else {
                    newBin.topPos = wordsResultBean.mLocation.mTop;
                    newBin.bottomPos = wordsResultBean.mLocation.mTop + wordsResultBean.mLocation.mHeight;
                }
            }
        } catch (Throwable ex) {
            newBin.topPos = wordsResultBean.mLocation.mTop;
            newBin.bottomPos = wordsResultBean.mLocation.mTop + wordsResultBean.mLocation.mHeight;
        }
        //Left Right

        //Top Bottom
        try {
            // Vertical text repeats the steps above on y. The leading edge is the first
            // character's top for direction 3 and its bottom for direction 1, with the same
            // proportional fallback over mHeight.
            if (direction != 0 && direction != 2) {
                if (wordsResultBean.mChars != null && wordsResultBean.mChars.size() > startPos) {
                    ArKnowledgePicBean.WordsResultEntity.CharEntity firstChar = wordsResultBean.mChars.get(startPos);
                    if (firstChar != null && firstChar.mLocation != null) {
                        if (direction == 3) {
                            newBin.topPos = firstChar.mLocation.mTop;
                        } else if (direction == 1) {
                            newBin.topPos = firstChar.mLocation.mTop + firstChar.mLocation.mHeight;
                        }
                    } else {
                        if (direction == 3) {
                            newBin.topPos = (float) (wordsResultBean.mLocation.mTop + wordsResultBean.mLocation.mHeight * (startPos * 1.0 / wordsResultBean.mWords.length()));
                        } else if (direction == 1) {
                            newBin.topPos = (float) (wordsResultBean.mLocation.mTop + wordsResultBean.mLocation.mHeight - wordsResultBean.mLocation.mHeight * (startPos * 1.0 / wordsResultBean.mWords.length()));
                        }
                    }
                } else {
                    if (direction == 3) {
                        newBin.topPos = (float) (wordsResultBean.mLocation.mTop + wordsResultBean.mLocation.mHeight * (startPos * 1.0 / wordsResultBean.mWords.length()));
                    } else if (direction == 1) {
                        newBin.topPos = (float) (wordsResultBean.mLocation.mTop + wordsResultBean.mLocation.mHeight - wordsResultBean.mLocation.mHeight * (startPos * 1.0 / wordsResultBean.mWords.length()));
                    }
                }
            }
        } catch (Throwable ex) {
            if (direction == 3) {
                newBin.topPos = (float) (wordsResultBean.mLocation.mTop + wordsResultBean.mLocation.mHeight * (startPos * 1.0 / wordsResultBean.mWords.length()));
            } else if (direction == 1) {
                newBin.topPos = (float) (wordsResultBean.mLocation.mTop + wordsResultBean.mLocation.mHeight - wordsResultBean.mLocation.mHeight * (startPos * 1.0 / wordsResultBean.mWords.length()));
            }
        }

        try {
            if (direction != 0 && direction != 2) {
                int charPos = startPos + newBin.name.length() - 1;
                if (wordsResultBean.mChars != null && wordsResultBean.mChars.size() > charPos) {
                    ArKnowledgePicBean.WordsResultEntity.CharEntity lastChar = wordsResultBean.mChars.get(charPos);
                    if (lastChar != null && lastChar.mLocation != null) {
                        if (direction == 3) {
                            newBin.bottomPos = lastChar.mLocation.mTop + lastChar.mLocation.mHeight;
                        } else {
                            newBin.bottomPos = lastChar.mLocation.mTop;
                        }
                    } else {
                        if (direction == 3) {
                            newBin.bottomPos = (float) (newBin.topPos + wordsResultBean.mLocation.mHeight * (newBin.name.length() * 1.0 / wordsResultBean.mWords.length()));
                        } else if (direction == 1) {
                            newBin.bottomPos = (float) (newBin.topPos - wordsResultBean.mLocation.mHeight * (newBin.name.length() * 1.0 / wordsResultBean.mWords.length()));
                        }
                    }
                } else {
                    if (direction == 3) {
                        newBin.bottomPos = (float) (newBin.topPos + wordsResultBean.mLocation.mHeight * (newBin.name.length() * 1.0 / wordsResultBean.mWords.length()));
                    } else if (direction == 1) {
                        newBin.bottomPos = (float) (newBin.topPos - wordsResultBean.mLocation.mHeight * (newBin.name.length() * 1.0 / wordsResultBean.mWords.length()));
                    }
                }
            }
        } catch (Throwable ex) {
            if (direction == 3) {
                newBin.bottomPos = (float) (newBin.topPos + wordsResultBean.mLocation.mHeight * (newBin.name.length() * 1.0 / wordsResultBean.mWords.length()));
            } else if (direction == 1) {
                newBin.bottomPos = (float) (newBin.topPos - wordsResultBean.mLocation.mHeight * (newBin.name.length() * 1.0 / wordsResultBean.mWords.length()));
            }
        }

        try {
            // For vertical text, left and width are averaged over the same inclusive character
            // range, falling back to the word's full horizontal extent.
            if (direction != 0 && direction != 2) {
                if (wordsResultBean.mChars != null && wordsResultBean.mChars.size() > (startPos + newBin.name.length())) {
                    float tempLeftPos = 0;
                    float tempWidthPos = 0;
                    int count = 0;
                    for (int i = startPos; i <= (newBin.name.length() + startPos); ++i) {
                        ArKnowledgePicBean.WordsResultEntity.CharEntity charEntity = wordsResultBean.mChars.get(i);
                        if (charEntity != null && charEntity.mLocation != null) {
                            tempLeftPos = tempLeftPos + charEntity.mLocation.mLeft;
                            tempWidthPos = tempWidthPos + charEntity.mLocation.mWidth;
                            count++;
                        }
                    }
                    if (count > 0) {
                        newBin.leftPos = tempLeftPos / count;
                        newBin.rightPos = newBin.leftPos + (tempWidthPos / count);
                    } else {
                        newBin.leftPos = wordsResultBean.mLocation.mLeft;
                        newBin.rightPos = wordsResultBean.mLocation.mLeft + wordsResultBean.mLocation.mWidth;
                    }
                } else {
                    newBin.leftPos = wordsResultBean.mLocation.mLeft;
                    newBin.rightPos = wordsResultBean.mLocation.mLeft + wordsResultBean.mLocation.mWidth;
                }
            }
        } catch (Throwable ex) {
            newBin.leftPos = wordsResultBean.mLocation.mLeft;
            newBin.rightPos = wordsResultBean.mLocation.mLeft + wordsResultBean.mLocation.mWidth;
        }
        //Top Bottom

        float leftPos = newBin.leftPos < newBin.rightPos ? newBin.leftPos
                : newBin.rightPos;
        // Reversed directions can leave leftPos past rightPos or topPos below bottomPos, so the
        // box is reduced to its min and max here and on the neighbouring lines before the centre
        // test.
        float rightPos = newBin.leftPos < newBin.rightPos ? newBin.rightPos
                : newBin.leftPos;
        float topPos = newBin.topPos < newBin.bottomPos ? newBin.topPos
                : newBin.bottomPos;
        float bottonPos = newBin.topPos < newBin.bottomPos ? newBin.bottomPos
                : newBin.topPos;

        // A box strictly containing the centre scores 0; otherwise the score is the straight-line
        // distance from the box centre to the point. A box spanning x 100–200 and y 50–80 with the
        // centre at (150, 200) is 0 off across and 135 off down, so it scores 135.
        if (leftPos < centerX && rightPos > centerX && topPos < centerY
                && bottonPos > centerY) {
            newBin.centerDistance = 0;
        } else {
            float xDist = Math.abs((leftPos + rightPos) / 2 - centerX);
            float yDist = Math.abs((newBin.bottomPos + newBin.topPos) / 2 - centerY);
            newBin.centerDistance = (float) Math.sqrt(xDist * xDist + yDist
                    * yDist);
        }

        return newBin;
    }

    /**
     * Puts every stored bean into one list, sorts it nearest first, and copies each bean into a
     * new bin carrying only uuid, entName and matchStr. entBinList_x is only checked for being
     * non-empty. Returns null when either input is empty.
     */
    public final ArrayList<EntBinList.EntBin> flattenMatches(
            ConcurrentHashMap<String, List<ArEntBean>> concurrentHashMap,
            EntBinList entBinList_x) {
        if (entBinList_x != null && (entBinList_x.entBinList != null) && (entBinList_x.entBinList.size() > 0)
                && (concurrentHashMap != null && concurrentHashMap.size() > 0)) {
            ArrayList<EntBinList.EntBin> resultBins = new ArrayList<>();
            ArrayList<ArEntBean> flatList = new ArrayList<>();

            try {
                Iterator<Map.Entry<String, List<ArEntBean>>> iterator = concurrentHashMap
                        .entrySet().iterator();
                Map.Entry<String, List<ArEntBean>> entry;
                List<ArEntBean> itemResult;

                if (iterator != null) {
                    while (iterator.hasNext()) {
                        entry = iterator.next();
                        if (entry != null) {
                            itemResult = entry.getValue();
                            if (itemResult != null) {
                                for (int m = 0; m < itemResult.size(); ++m) {
                                    ArEntBean arEntBean = itemResult.get(m);
                                    if (arEntBean != null) {
                                        flatList.add(arEntBean);
                                    }
                                }
                            }
                        }
                    }
                }

                Collections.sort(flatList, centerDistanceComparator);
                if (flatList.size() > 0) {
                    for (int n = 0; n < flatList.size(); ++n) {
                        ArEntBean finalResult = flatList.get(n);
                        if (finalResult != null) {
                            EntBinList.EntBin bin = new EntBinList.EntBin();
                            bin.entUuid = finalResult.uuid;
                            bin.entName = finalResult.entName;
                            bin.matchStr = finalResult.name;
                            resultBins.add(bin);
                        }
                    }
                }
            } catch (Throwable ex) {
            }
            // An exception while flattening is swallowed, and the bins built before it are
            // returned.
            return resultBins;
        }
        return null;
    }

    /**
     * Keeps the bins whose entName scores at least 0.5 against baseBin's entName in
     * TextSimilarity.similarity, highest score first. Returns null for a missing base name or an
     * empty list. Each kept item's sim field is overwritten with its score, so the caller's bin
     * objects change.
     */
    public ArrayList<EntBinList.EntBin> findSimilarBins(EntBinList.EntBin baseBin,
                                                        ArrayList<EntBinList.EntBin> entBinList) {
        if (baseBin != null && (!TextUtils.isEmpty(baseBin.entName))
                && entBinList != null && entBinList.size() > 0) {
            ArrayList<EntBinList.EntBin> simList = new ArrayList<>();
            for (int i = 0; i < entBinList.size(); ++i) {
                EntBinList.EntBin item = entBinList.get(i);
                if (item != null && !TextUtils.isEmpty(item.entName)) {
                    double sim = TextSimilarity.similarity(baseBin.entName,
                            item.entName);
                    if (sim >= 0.5) {
                        item.sim = sim;
                        simList.add(item);
                    }
                }
            }

            if (simList.size() > 0) {
                // Sorting uses similarityComparator, which puts higher sim first.
                Collections.sort(simList, similarityComparator);
            }

            return simList;
        }

        return null;
    }

    /**
     * Accepts every bean; neither argument is read.
     */
    public final boolean isAcceptable(Map<String, List<ArEntBean>> uniqueResult, ArEntBean bean) {
        return true;
    }

    //是否合法bin
    public boolean hasValidBin(EntBinList entBinList) {
        // True as soon as one bin has both a non-empty entName and a non-empty matchStr, the same
        // test removeInvalidBins uses to keep bins.
        boolean result = false;
        if (entBinList != null) {
            if ((entBinList.entBinList != null) && (entBinList.entBinList.size() > 0)) {
                for (int i = 0; i < entBinList.entBinList.size(); ++i) {
                    EntBinList.EntBin bin = entBinList.entBinList.get(i);
                    if (bin != null && (!TextUtils.isEmpty(bin.entName))
                            && !TextUtils.isEmpty(bin.matchStr)) {
                        result = true;
                        break;
                    }
                }
            }
        }
        return result;
    }

    //是否包含相同的bin
    public boolean containsSameBin(List<EntBinList.EntBin> binList,
                                   EntBinList.EntBin bin) {
        // A null bin is reported as already contained.
        if (bin == null) {
            return true;
        }
        if (binList != null && binList.size() > 0) {
            for (int i = 0; i < binList.size(); i++) {
                if (isSameBin(binList.get(i), bin)) {
                    return true;
                }
            }
        }
        return false;
    }

    //判断text是否是字母
    public final boolean isLetters(String text) {
        // Only ASCII letters count: "Abc" matches, while "Abc1", an accented letter or a CJK
        // character do not.
        if (!TextUtils.isEmpty(text)) {
            return text.matches("[a-zA-Z]+");
        } else {
            return false;
        }
    }

    /**
     * Two bins are equal when entName and matchStr match, ignoring case. The uuid must also match
     * only when both uuids pass the check below and neither entName is all ASCII letters. entName
     * and matchStr must be non-null on both bins.
     */
    public boolean isSameBin(EntBinList.EntBin bin, EntBinList.EntBin newBin) {
        // A uuid counts as unusable when it is empty, or when the endsWith calls find it as a
        // suffix of "0" or of "null".
        if (TextUtils.isEmpty(bin.entUuid) || "0".endsWith(bin.entUuid) || "null".endsWith(bin.entUuid)
                || TextUtils.isEmpty(newBin.entUuid) || "0".endsWith(newBin.entUuid) || "null".endsWith(newBin.entUuid)) {
            if ((newBin != null) && bin.entName.equalsIgnoreCase(newBin.entName)
                    && bin.matchStr.equalsIgnoreCase(newBin.matchStr)) {
                return true;
            }
        } else if (isLetters(bin.entName) || isLetters(newBin.entName)) {
            if (bin.entName.equalsIgnoreCase(newBin.entName)
                    && bin.matchStr.equalsIgnoreCase(newBin.matchStr)) {
                return true;
            }
        } else if (bin.entName.equalsIgnoreCase(
                newBin.entName) && bin.entUuid.equals(newBin.entUuid)
                && bin.matchStr.equalsIgnoreCase(newBin.matchStr)) {
            return true;
        }

        return false;
    }

    /**
     * Sets the point that buildMatchBean measures against; beans built earlier keep their old
     * distance.
     */
    public void setCenter(float mCenterX, float mCenterY) {
        centerX = mCenterX;
        centerY = mCenterY;
    }

    /**
     * Orders beans by centerDistance, nearest first; a null on either side compares as 0.
     */
    public class CenterDistanceComparator implements Comparator {
        @Override
        public int compare(Object lhs, Object rhs) {
            ArEntBean bean1 = (ArEntBean) lhs;
            ArEntBean bean2 = (ArEntBean) rhs;
            if (bean1 != null && bean2 != null) {
                return bean1.centerDistance - bean2.centerDistance < 0 ? -1
                        : 1;
            }

            return 0;
        }
    }

    /**
     * Orders bins by entName length, shortest first, and breaks ties alphabetically with
     * String.compareTo. A null bin or an empty name compares as 0.
     */
    public class NameLengthComparator implements Comparator {
        @Override
        public int compare(Object lhs, Object rhs) {
            EntBinList.EntBin bin1 = (EntBinList.EntBin) lhs;
            EntBinList.EntBin bin2 = (EntBinList.EntBin) rhs;

            if (bin1 == null || bin2 == null || TextUtils.isEmpty(bin1.entName)
                    || TextUtils.isEmpty(bin2.entName)) {
                return 0;
            }

            int lengthValue = new Integer(bin1.entName.length()).compareTo(new
                    Integer(bin2.entName.length()));
            if (lengthValue == 0) {
                return bin1.entName.compareTo(bin2.entName);
            } else {
                return lengthValue;
            }
        }
    }

    /**
     * Orders bins by sim, highest first. For sims 0.9 and 0.6, 0.6 minus 0.9 is negative, so 0.9
     * sorts ahead.
     */
    public class SimilarityComparator implements Comparator {
        @Override
        public int compare(Object lhs, Object rhs) {
            EntBinList.EntBin bin1 = (EntBinList.EntBin) lhs;
            EntBinList.EntBin bin2 = (EntBinList.EntBin) rhs;
            if (bin1 != null && bin2 != null) {
                double dist = bin2.sim - bin1.sim;
                return dist < 0 ? -1 : 1;
            }

            return 0;
        }
    }
}
