package com.baidu.bdlayout.layout.jni;

import android.content.Context;

import com.baidu.bdlayout.layout.entity.WKBookmark;
import com.baidu.bdlayout.layout.entity.WKGContext;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in, under Robolectric, for the native layout engine (libWKGDI, a library that no build
 * holds) behind the calls the layout reader makes on LayoutEngineNative: loading the library,
 * initNative, createLayoutEngine, engineReSetWidthHeight, engineStartLayoutingWithFileIndex,
 * engineStartRendering, engineGetBookmarkWithPageIndex, engineCancelAllTask and freeLayoutEngine.
 * It lays out plain text only: the file is read as UTF-8, each paragraph (line of the file) is
 * broken into lines of as many characters as the text width holds (a full-width character takes
 * the given character width, any other half of it), its first line indented, and the lines are
 * cut into pages of as many lines as the page height holds. Each page is drawn through the engine's own drawing callback (onDrawNTextInRect), one
 * call a line, and reported with onFinishPageRender; each file laid out with
 * onFinishSingleFileLayouting. Registered for the start and every test in robolectric.properties.
 */
@Implements(LayoutEngineNative.class)
public class LayoutEngineShadow {

    /** Text colour the lines are drawn in. */
    private static final int TEXT_COLOR = 0x333333;

    /** One line of a page: its text, where it stands in the book and where on the page. */
    static final class Line {
        final String text;
        final int fileIndex;
        final int paraIndex;
        final int wordIndex;
        final int x;
        final int y;

        Line(String text, int fileIndex, int paraIndex, int wordIndex, int x, int y) {
            this.text = text;
            this.fileIndex = fileIndex;
            this.paraIndex = paraIndex;
            this.wordIndex = wordIndex;
            this.x = x;
            this.y = y;
        }
    }

    /** One engine: its text width and page height in dp, line height, and the pages laid out. */
    static final class Engine {
        int width;
        int height;
        final int lineHeight;
        final List<String> files = new ArrayList<>();
        final List<List<Line>> pages = new ArrayList<>();
        int charWidth;

        Engine(int width, int lineHeight) {
            this.width = width;
            this.lineHeight = lineHeight;
        }
    }

    private static final Map<Integer, Engine> ENGINES = new ConcurrentHashMap<>();

    /** A character's cell: full-width (CJK and the like) the character width, others half of it. */
    static int cellWidth(char c, int charWidth) {
        return c >= 0x2E80 ? charWidth : (charWidth + 1) / 2;
    }

    /** The library is this stand-in: there is nothing to load. */
    @Implementation
    protected static boolean loadWKGDI(Context context) {
        return true;
    }

    @Implementation
    protected static void initNative() {
    }

    @Implementation
    protected static int createLayoutEngine(int engineId, boolean isVertical, int width, int lineHeight, int paraGap,
                                            int paraIndent, int charGap, int lineGap, float lineGapScale, int unused,
                                            int multiColumn, int columnWidth, int columnGap, int unused2, int reservedValue,
                                            boolean attached, String cssBoxPath, String intalerFontPath, String keyFontPath,
                                            String publicFontPath, int sw, int isChiTran) {
        ENGINES.put(engineId, new Engine(width, lineHeight));
        return engineId;
    }

    @Implementation
    protected static void engineReSetWidthHeight(int identify, int width, int height) {
        Engine engine = ENGINES.get(identify);
        if (engine != null) {
            engine.width = width;
            engine.height = height;
        }
    }

    @Implementation
    protected static void freeLayoutEngine(int engineIdentify, boolean attached) {
        ENGINES.remove(engineIdentify);
    }

    @Implementation
    protected static void engineCancelAllTask(int identify) {
    }

    @Implementation
    protected static void engineStartLayoutingWithFileIndex(int engineIdentify, String contentPath, int contentType,
                                                            int pageType, boolean onScroll, int charWidth, int paraIndentWord) {
        Engine engine = ENGINES.get(engineIdentify);
        if (engine == null || charWidth <= 0) {
            return;
        }
        String text;
        try {
            text = new String(Files.readAllBytes(new File(contentPath).toPath()), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return;
        }
        int fileIndex = engine.files.indexOf(contentPath);
        if (fileIndex < 0) {
            engine.files.add(contentPath);
            fileIndex = engine.files.size() - 1;
        }
        if (fileIndex == 0) {
            // The book is laid out again from its first file.
            engine.pages.clear();
        }
        engine.charWidth = charWidth;
        int perPage = Math.max(1, engine.height / Math.max(1, engine.lineHeight));
        List<Line> lines = new ArrayList<>();
        String[] paragraphs = text.replace("\r\n", "\n").split("\n");
        for (int para = 0; para < paragraphs.length; para++) {
            String paragraph = paragraphs[para].trim();
            if (paragraph.isEmpty()) {
                continue;
            }
            int word = 0;
            boolean first = true;
            while (word < paragraph.length()) {
                int x = first ? paraIndentWord * charWidth : 0;
                int end = word;
                // At least one character a line; then as many as the width holds.
                do {
                    x += cellWidth(paragraph.charAt(end), charWidth);
                    end++;
                } while (end < paragraph.length() && x + cellWidth(paragraph.charAt(end), charWidth) <= engine.width);
                lines.add(new Line(paragraph.substring(word, end), fileIndex, para, word,
                        first ? paraIndentWord * charWidth : 0, 0));
                word = end;
                first = false;
            }
        }
        int pageCount = 0;
        for (int start = 0; start < lines.size(); start += perPage) {
            List<Line> page = new ArrayList<>();
            for (int i = start; i < Math.min(lines.size(), start + perPage); i++) {
                Line line = lines.get(i);
                page.add(new Line(line.text, line.fileIndex, line.paraIndex, line.wordIndex, line.x,
                        (i - start) * engine.lineHeight));
            }
            engine.pages.add(page);
            pageCount++;
        }
        LayoutEngineNative.onFinishSingleFileLayouting(engineIdentify, fileIndex, pageCount, true);
    }

    @Implementation
    protected static boolean engineStartRendering(int engineIdentify, int index, WKGContext gcontext, int pageType,
                                                  int textRotate) {
        Engine engine = ENGINES.get(engineIdentify);
        if (engine == null || index < 0 || index >= engine.pages.size()) {
            return false;
        }
        List<Line> page = engine.pages.get(index);
        for (Line line : page) {
            LayoutEngineNative.onDrawNTextInRect(gcontext, line.x, line.y, engine.width - line.x,
                    engine.lineHeight, 0, engine.charWidth, 0, line.text, "", engine.charWidth, false, false, false,
                    TEXT_COLOR);
        }
        LayoutEngineNative.onFinishPageRender(engineIdentify, index, page.size());
        return true;
    }

    @Implementation
    protected static WKBookmark engineGetBookmarkWithPageIndex(int engineIdentify, String title, int index) {
        Engine engine = ENGINES.get(engineIdentify);
        if (engine == null || index < 0 || index >= engine.pages.size() || engine.pages.get(index).isEmpty()) {
            return null;
        }
        Line first = engine.pages.get(index).get(0);
        return LayoutEngineNative.onCreateWKBookmark(title, first.fileIndex, first.paraIndex, first.wordIndex, first.text);
    }
}
