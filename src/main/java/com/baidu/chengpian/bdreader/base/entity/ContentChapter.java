/*
 * Holds one chapter or bookmark location in a book: its name, URI, file index, paragraph, offset,
 * page, level and position, alongside public pricing and ad fields. Instances are built empty,
 * from a name, from a WKBookmark or from JSON, and can be turned back into a WKBookmark or JSON.
 * Java serialization is customized so that only the eight location fields are written and read,
 * always in one fixed order. Every location value is kept as text except the file index, which is
 * an int.
 */
package com.baidu.chengpian.bdreader.base.entity;

import com.baidu.bdlayout.layout.entity.WKBookmark;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class ContentChapter implements Serializable {
    /**
     * Keys shared by the JSON constructor and toJsonObject, so JSON written by one is read back by
     * the other.
     */
    public static final String BOOK_URI = "bookUri";
    public static final String CHAPTER_NAME = "chapterName";
    public static final String FILE_INDEX = "fileIndex";
    public static final String LEVEL = "level";
    public static final String OFFSET = "offset";
    public static final String PAGE = "page";
    public static final String PARAGRAPH = "paragraph";
    public static final String POSITION = "position";
    public String ads;
    public int freePage;
    public int mHasAd;
    public int mHasEnergy;
    public int mHasPaid;
    public String mHref;
    public int[] mJsonContent;
    public String mPrice;
    public String mTotalWords;
    public String mChapterName;
    public String mLevel;
    public String mPage;
    public String mParagraph;
    public int mFileIndex;
    public String mOffset;
    public String mBookUri;
    public String mPosition;

    public ContentChapter() {

    }

    public ContentChapter(String chapterName) {
        mChapterName = chapterName;
    }

    /**
     * A null bookmark leaves every field at its default. Word and paragraph indexes are stored as
     * decimal text, so word index 42 becomes "42", which getBookmark parses back to 42.
     */
    public ContentChapter(WKBookmark bookmark) {
        if (bookmark == null) {
            return;
        }
        mChapterName = bookmark.getContent();
        mOffset = "" + bookmark.getWordIndex();
        mParagraph = "" + bookmark.getParagraphIndex();
        mFileIndex = bookmark.getFileIndex();
        mBookUri = bookmark.getBookUri();
    }

    /**
     * optString returns "" and optInt returns 0 for missing keys, so a sparse object still fills
     * every location field; only a null object leaves them null.
     */
    public ContentChapter(JSONObject object) {
        if (object == null) {
            return;
        }
        mChapterName = object.optString(CHAPTER_NAME);
        mBookUri = object.optString(BOOK_URI);
        mFileIndex = object.optInt(FILE_INDEX);
        mPage = object.optString(PAGE);
        mParagraph = object.optString(PARAGRAPH);
        mLevel = object.optString(LEVEL);
        mOffset = object.optString(OFFSET);
        mPosition = object.optString(POSITION);
    }

    /**
     * Copies only the eight location fields; ads, price, paid, energy, word count, href, freePage
     * and mJsonContent keep their defaults in the copy.
     */
    @Override
    public ContentChapter clone() {
        ContentChapter contentChapter = new ContentChapter();
        contentChapter.mBookUri = this.mBookUri;
        contentChapter.mChapterName = this.mChapterName;
        contentChapter.mFileIndex = this.mFileIndex;
        contentChapter.mLevel = this.mLevel;
        contentChapter.mOffset = this.mOffset;
        contentChapter.mPage = this.mPage;
        contentChapter.mParagraph = this.mParagraph;
        contentChapter.mPosition = this.mPosition;
        return contentChapter;
    }

    /**
     * Must read in exactly the order writeObject writes: name, level, page, file index, paragraph,
     * offset, URI, position. Reordering either method shifts every later field. Fields that are
     * not written come back with their defaults.
     */
    private void readObject(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
        if (objectInputStream != null) {
            mChapterName = objectInputStream.readUTF();
            mLevel = objectInputStream.readUTF();
            mPage = objectInputStream.readUTF();
            mFileIndex = objectInputStream.readInt();
            mParagraph = objectInputStream.readUTF();
            mOffset = objectInputStream.readUTF();
            mBookUri = objectInputStream.readUTF();
            mPosition = objectInputStream.readUTF();
        }
    }

    /**
     * writeUTF throws on null, so each null string is written as "" instead; after a round trip a
     * null mPage therefore comes back as "". Only these eight fields are written.
     */
    private void writeObject(ObjectOutputStream outputStream) throws IOException {
        if (outputStream != null) {
            if (mChapterName != null) {
                outputStream.writeUTF(mChapterName);
            } else {
                outputStream.writeUTF("");
            }

            if (mLevel != null) {
                outputStream.writeUTF(mLevel);
            } else {
                outputStream.writeUTF("");
            }

            if (mPage != null) {
                outputStream.writeUTF(mPage);
            } else {
                outputStream.writeUTF("");
            }

            outputStream.writeInt(mFileIndex);

            if (mParagraph != null) {
                outputStream.writeUTF(mParagraph);
            } else {
                outputStream.writeUTF("");
            }

            if (mOffset != null) {
                outputStream.writeUTF(mOffset);
            } else {
                outputStream.writeUTF("");
            }

            if (mBookUri != null) {
                outputStream.writeUTF(mBookUri);
            } else {
                outputStream.writeUTF("");
            }

            if (mPosition != null) {
                outputStream.writeUTF(mPosition);
            } else {
                outputStream.writeUTF("");
            }
        }
    }

    /**
     * mParagraph and mOffset must hold integer text, because Integer.parseInt throws on
     * null, "" or non-numeric values.
     */
    public WKBookmark getBookmark() {
        return new WKBookmark(mBookUri, mFileIndex, Integer.parseInt(mParagraph),
                Integer.parseInt(mOffset), mChapterName);
    }

    /**
     * JSONObject.put with a null value removes the key, so null fields are left out and the JSON
     * constructor later reads them as "".
     */
    public JSONObject toJsonObject() {
        JSONObject object = new JSONObject();
        try {
            object.put(CHAPTER_NAME, mChapterName);
            object.put(LEVEL, mLevel);
            object.put(PAGE, mPage);
            object.put(FILE_INDEX, mFileIndex);
            object.put(PARAGRAPH, mParagraph);
            object.put(OFFSET, mOffset);
            object.put(BOOK_URI, mBookUri);
            object.put(POSITION, mPosition);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    @Override
    public String toString() {
        // Leaves out the book URI and file index.
        return String.format("{ mChapterName: %s, mLevel: %s, mPage: %s, mParagraph: %s, mOffset: %s, mPosition: %s}", mChapterName, mLevel, mPage, mParagraph, mOffset, mPosition);

    }
}
