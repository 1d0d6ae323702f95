package com.zaltero.general;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in, under Robolectric, for the native PDF engine (libraries that no build holds) behind the
 * calls the PDF reader makes: PdfDocNative (load and close), PdfPageNative (page count, page, size,
 * parse, displaying matrix, render) and RtNative (out-of-memory handler, memory manager).
 * It reads no content: the page count and each page's size come from plain parsing of the file
 * (its "/Type /Page" objects and their /MediaBox, else the /Pages' one, else US Letter), and every
 * page is drawn as a blank white page of its size. A file that is not a PDF, or that has no page
 * objects, fails to load. Registered for the start and every test in robolectric.properties.
 */
public final class PdfEngineShadows {

    /** The engine's answer for success, a file it can't read, and a file that is no PDF it knows. */
    static final int OK = 0;
    static final int ERR_FILE = 1;
    static final int ERR_FORMAT = 2;

    private static final Pattern OBJECT = Pattern.compile("\\d+\\s+\\d+\\s+obj\\b(.*?)\\bendobj", Pattern.DOTALL);
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");
    private static final Pattern PAGES = Pattern.compile("/Type\\s*/Pages(?![A-Za-z])");
    private static final Pattern MEDIA_BOX = Pattern.compile(
            "/MediaBox\\s*\\[\\s*([-+.\\d]+)\\s+([-+.\\d]+)\\s+([-+.\\d]+)\\s+([-+.\\d]+)\\s*\\]");

    private static final AtomicInteger HANDLES = new AtomicInteger(1);
    /** Open documents (their page sizes), pages and renderers by the handle kept in ObjectRef.obj. */
    private static final Map<Integer, List<PointF>> DOCS = new ConcurrentHashMap<>();
    private static final Map<Integer, PointF> PAGES_OPEN = new ConcurrentHashMap<>();
    private static final Map<Integer, Bitmap> RENDERERS = new ConcurrentHashMap<>();

    private PdfEngineShadows() {
    }

    /** The sizes of the file's pages, in file order; null when the file can't be read. */
    static List<PointF> readPages(String path) {
        String text;
        try {
            text = new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.ISO_8859_1);
        } catch (Exception e) {
            return null;
        }
        List<PointF> sizes = new ArrayList<>();
        if (!text.startsWith("%PDF-")) {
            return sizes;
        }
        PointF inherited = null;
        List<String> pageBodies = new ArrayList<>();
        Matcher object = OBJECT.matcher(text);
        while (object.find()) {
            String body = object.group(1);
            if (PAGES.matcher(body).find()) {
                if (inherited == null) {
                    inherited = mediaBox(body);
                }
            } else if (PAGE.matcher(body).find()) {
                pageBodies.add(body);
            }
        }
        for (String body : pageBodies) {
            PointF size = mediaBox(body);
            sizes.add(size != null ? size : inherited != null ? inherited : new PointF(612f, 792f));
        }
        return sizes;
    }

    private static PointF mediaBox(String body) {
        Matcher box = MEDIA_BOX.matcher(body);
        if (!box.find()) {
            return null;
        }
        float left = Float.parseFloat(box.group(1));
        float bottom = Float.parseFloat(box.group(2));
        float right = Float.parseFloat(box.group(3));
        float top = Float.parseFloat(box.group(4));
        return new PointF(Math.abs(right - left), Math.abs(top - bottom));
    }

    @Implements(PdfDocNative.class)
    public static class Doc {
        @Implementation
        protected static int loadDoc(String path, byte[] password, ObjectRef doc) {
            List<PointF> pages = readPages(path);
            if (pages == null) {
                return ERR_FILE;
            }
            if (pages.isEmpty()) {
                return ERR_FORMAT;
            }
            int handle = HANDLES.getAndIncrement();
            DOCS.put(handle, pages);
            doc.obj = handle;
            return OK;
        }

        @Implementation
        protected static int closeDoc(ObjectRef doc) {
            if (doc != null) {
                DOCS.remove(doc.obj);
            }
            return OK;
        }
    }

    @Implements(PdfPageNative.class)
    public static class Page {
        @Implementation
        protected static int getPageCount(ObjectRef doc) {
            List<PointF> pages = doc == null ? null : DOCS.get(doc.obj);
            return pages == null ? 0 : pages.size();
        }

        @Implementation
        protected static ObjectRef loadPage(ObjectRef doc, int index) {
            List<PointF> pages = doc == null ? null : DOCS.get(doc.obj);
            ObjectRef page = new ObjectRef();
            if (pages != null && index >= 0 && index < pages.size()) {
                page.obj = HANDLES.getAndIncrement();
                PAGES_OPEN.put(page.obj, pages.get(index));
            }
            return page;
        }

        @Implementation
        protected static int closePage(ObjectRef page) {
            if (page != null) {
                PAGES_OPEN.remove(page.obj);
            }
            return OK;
        }

        @Implementation
        protected static int getPageSize(ObjectRef page, PointF out) {
            PointF size = page == null ? null : PAGES_OPEN.get(page.obj);
            if (size == null) {
                return ERR_FORMAT;
            }
            out.set(size.x, size.y);
            return OK;
        }

        @Implementation
        protected static int startParsingPage(ObjectRef page, boolean parseAnnot, int flag) {
            return page != null && PAGES_OPEN.containsKey(page.obj) ? OK : ERR_FORMAT;
        }

        @Implementation
        protected static int continueParsingPage(ObjectRef page, int pauseTime) {
            return OK;
        }

        /** Page space (origin bottom left) onto the display rect (origin top left). */
        @Implementation
        protected static int getPageDisplayingMatrix(ObjectRef page, Rect display, int rotate, Matrix out) {
            PointF size = page == null ? null : PAGES_OPEN.get(page.obj);
            if (size == null || size.x <= 0 || size.y <= 0) {
                return ERR_FORMAT;
            }
            out.setScale(display.width() / size.x, -display.height() / size.y);
            out.postTranslate(display.left, display.bottom);
            return OK;
        }

        @Implementation
        protected static int createPageRenderer(ObjectRef page, Bitmap bitmap, ObjectRef renderer) {
            renderer.obj = HANDLES.getAndIncrement();
            RENDERERS.put(renderer.obj, bitmap);
            return OK;
        }

        /** Draws the blank page: the whole bitmap white. */
        @Implementation
        protected static int startRenderingPage(ObjectRef renderer, Matrix matrix, int format, Rect rect, int parseAnnot) {
            Bitmap bitmap = renderer == null ? null : RENDERERS.get(renderer.obj);
            if (bitmap == null) {
                return ERR_FORMAT;
            }
            bitmap.eraseColor(Color.WHITE);
            return OK;
        }

        @Implementation
        protected static int continueRenderingPage(ObjectRef renderer, int pauseTime) {
            return OK;
        }

        @Implementation
        protected static int stopRenderingPage(ObjectRef renderer) {
            if (renderer != null) {
                RENDERERS.remove(renderer.obj);
            }
            return OK;
        }
    }

    @Implements(RtNative.class)
    public static class Runtime {
        @Implementation
        protected static void setOOMHandler(OOMHandler handler) {
        }

        @Implementation
        protected static int destroyMemoryManager() {
            return OK;
        }
    }
}
