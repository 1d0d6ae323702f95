package app.scan.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.baidu.chengpian.newscanmodule.bean.ArEntBean;
import com.baidu.chengpian.newscanmodule.bean.ArKnowledgePicBean;
import com.baidu.chengpian.newscanmodule.bean.EntBinList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** How the scan's recognised words are matched to the knowledge entities the server answers. */
@RunWith(RobolectricTestRunner.class)
public class WordEntityMatcherTest {
    private static EntBinList.EntBin bin(String uuid, String name, String match) {
        EntBinList.EntBin bin = new EntBinList.EntBin();
        bin.entUuid = uuid;
        bin.entName = name;
        bin.matchStr = match;
        return bin;
    }

    private static ArKnowledgePicBean.WordsResultEntity word(String text, int left, int top) {
        ArKnowledgePicBean.WordsResultEntity word = new ArKnowledgePicBean.WordsResultEntity();
        word.mWords = text;
        word.mLocation = new ArKnowledgePicBean.WordsResultEntity.LocationEntity();
        word.mLocation.mLeft = left;
        word.mLocation.mTop = top;
        word.mLocation.mWidth = 100;
        word.mLocation.mHeight = 20;
        return word;
    }

    private static List<String> names(List<EntBinList.EntBin> bins) {
        List<String> names = new ArrayList<>();
        for (EntBinList.EntBin bin : bins) {
            names.add(bin.entName);
        }
        return names;
    }

    @Test
    public void entitiesFoundInTheWordsComeOutNearestTheCentreFirst() {
        ArKnowledgePicBean recognised = new ArKnowledgePicBean();
        recognised.mWordsResult = Arrays.asList(word("Photosynthesis", 0, 0), word("Cell wall", 400, 400));
        EntBinList bins = new EntBinList();
        bins.entBinList = Arrays.asList(bin("1", "photosynthesis", "photosynthesis"),
                bin("2", "cell wall", "cellwall"), bin("3", "mitosis", "mitosis"));
        WordEntityMatcher matcher = new WordEntityMatcher();

        matcher.setCenter(450, 410);
        assertEquals(Arrays.asList("cell wall", "photosynthesis"), names(matcher.matchEntities(recognised, bins)));
        matcher.setCenter(10, 10);
        assertEquals(Arrays.asList("photosynthesis", "cell wall"), names(matcher.matchEntities(recognised, bins)));

        EntBinList none = new EntBinList();
        none.entBinList = Arrays.asList(bin("3", "mitosis", "mitosis"));
        assertNull(matcher.matchEntities(recognised, none));
    }

    @Test
    public void binsAreTheSameByNameAndMatchAndByUuidOnlyWhenBothHaveOne() {
        WordEntityMatcher matcher = new WordEntityMatcher();
        assertTrue(matcher.isSameBin(bin("", "Cell", "cell"), bin("9", "cell", "CELL")));
        assertTrue(matcher.isSameBin(bin("null", "Cell", "cell"), bin("9", "cell", "cell")));
        assertFalse(matcher.isSameBin(bin("7", "细胞", "细胞"), bin("9", "细胞", "细胞")));
        assertTrue(matcher.isSameBin(bin("7", "细胞", "细胞"), bin("7", "细胞", "细胞")));
        // Latin names ignore the uuid.
        assertTrue(matcher.isSameBin(bin("7", "Cell", "cell"), bin("9", "cell", "cell")));

        List<EntBinList.EntBin> list = Arrays.asList(bin("7", "细胞", "细胞"));
        assertTrue(matcher.containsSameBin(list, null));
        assertTrue(matcher.containsSameBin(list, bin("7", "细胞", "细胞")));
        assertFalse(matcher.containsSameBin(list, bin("8", "细胞", "细胞")));
    }

    @Test
    public void similarBinsAreThoseHalfAlikeOrMoreMostAlikeFirst() {
        WordEntityMatcher matcher = new WordEntityMatcher();
        ArrayList<EntBinList.EntBin> candidates = new ArrayList<>(Arrays.asList(
                bin("1", "abcdef", "abcdef"), bin("2", "abcxyz", "abcxyz"),
                bin("3", "uvwxyz", "uvwxyz"), bin("4", "abcdez", "abcdez")));
        List<EntBinList.EntBin> similar = matcher.findSimilarBins(bin("0", "abcdef", "abcdef"), candidates);
        assertEquals(Arrays.asList("abcdef", "abcdez", "abcxyz"), names(similar));
        assertNull(matcher.findSimilarBins(bin("0", "", ""), candidates));
    }

    @Test
    public void binsWithoutANameOrMatchAreInvalidAndRemoved() {
        WordEntityMatcher matcher = new WordEntityMatcher();
        EntBinList list = new EntBinList();
        list.entBinList = new ArrayList<>(Arrays.asList(bin("1", "", "a"), bin("2", "b", null)));
        assertFalse(matcher.hasValidBin(list));
        list.entBinList.add(bin("3", "c", "c"));
        assertTrue(matcher.hasValidBin(list));
        matcher.removeInvalidBins(list);
        assertEquals(Arrays.asList("c"), names(list.entBinList));
    }

    @Test
    public void aMatchBoxSpansTheMatchedCharactersInsideTheLine() {
        WordEntityMatcher matcher = new WordEntityMatcher();
        // Left to right with a box per character, each 10 wide from 0: "cell" covers 30 to 70.
        ArKnowledgePicBean.WordsResultEntity line = word("thecellwall", 0, 0);
        line.mChars = new ArrayList<>();
        for (int i = 0; i < line.mWords.length(); i++) {
            ArKnowledgePicBean.WordsResultEntity.CharEntity character = new ArKnowledgePicBean.WordsResultEntity.CharEntity();
            character.mChar = String.valueOf(line.mWords.charAt(i));
            character.mLocation = new ArKnowledgePicBean.WordsResultEntity.LocationEntity();
            character.mLocation.mLeft = i * 10;
            character.mLocation.mWidth = 10;
            character.mLocation.mHeight = 20;
            line.mChars.add(character);
        }
        ArEntBean box = matcher.buildMatchBean(line, bin("1", "cell", "cell"), 3, 0);
        assertEquals(30f, box.leftPos, 0.01f);
        assertEquals(70f, box.rightPos, 0.01f);

        // Right to left without character boxes, line box 100 to 200: "de" at 3 of 10 runs from
        // 170 leftwards to 150.
        ArEntBean rightToLeft = matcher.buildMatchBean(word("abcdefghij", 100, 0), bin("2", "de", "de"), 3, 2);
        assertEquals(170f, rightToLeft.leftPos, 0.01f);
        assertEquals(150f, rightToLeft.rightPos, 0.01f);
    }
}
