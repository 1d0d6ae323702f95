/*
 * A bookmark or annotation whose location is a colon-separated string in mPosition, read in the
 * form page:file:paragraph:word. Equality depends only on that string. Each getter cuts out one
 * segment and parses it as an int. With "5:12:3:40" the page is 5, the file 12, the paragraph 3
 * and the word 40. A null position gives 0, a missing colon leads to
 * StringIndexOutOfBoundsException, and a non-numeric segment throws NumberFormatException.
 */
package com.baidu.chengpian.uniformcomponent.model.bean;

public class BookMark extends DocExtraEntity {
    public String mPath;  //!< 要标记的文件路径
    /**
     * 标签标识id
     */
    public int mId = -1;
    /**
     * 标注类型
     */
    public int mType = 0; //标注类型

    /**
     * 标注位置，由":"分隔的各段位置组成
     */
    public String mPosition;

    /**
     * 章节信息
     */
    public String mChapterTitle;
    /**
     * 章节信息
     */
    public String mChapterId;
    /**
     * 百分比信息
     */
    public String mPercentage;
    public String mWkId;


    /**
     * 书籍标注的时钟日期
     */
    public long   mDate = 0;
    public String mChapterHint;

    @Override
    public boolean equals(Object cmp) {
        // Two bookmarks are equal only when both positions are non-null and identical text, so a
        // bookmark with a null position does not even equal itself.
        if (cmp != null && (cmp instanceof BookMark)) {
            if (((BookMark) cmp).mPosition != null && mPosition != null) {
                return ((BookMark) cmp).mPosition.equals(mPosition);
            }
        }
        return false;
    }

    /**
     * 获取标注的文件位置（位置串的第二段）
     * @return 笔记的文件位置
     */
    public int getFilePosition() {
        int chapterIndex = 0;
        if (mPosition != null) {
            // Drops everything up to the first colon: "5:12:3:40" becomes "12:3:40", and the text
            // before the next colon, "12", is parsed.
            String substring = mPosition.substring(mPosition.indexOf(":") + 1, mPosition.length());
            if (substring != null) {
                String chapterText = substring.substring(0, substring.indexOf(":"));
                if (chapterText != null) {
                    chapterIndex = Integer.parseInt(chapterText);
                }
            }
        }
        return chapterIndex;
    }

    /**
     * 获取标注的页位置（位置串须为四段）
     * @return 页位置
     */
    public int getPagePosition() {
        int pageIndex = 0;
        if (mPosition != null) {
            // The limit of 4 keeps any further colons inside the last piece. "1:2:3:4:5" still
            // gives four pieces and a page of 1, while a string with fewer than four pieces
            // returns 0.
            String[] split = mPosition.split(":", 4);
            if (split.length == 4) {
                pageIndex = Integer.parseInt(split[0]);
            }
        }
        return pageIndex;
    }

    /**
     * 获取标注的段落位置（位置串的第三段）
     * @return 笔记的段落位置
     */
    public int getParaPosition() {
        int paraIndex = 0;
        if (mPosition != null) {
            String substring = mPosition.substring(mPosition.indexOf(":") + 1, mPosition.length());
            if (substring != null) {
                // After the second cut, "5:12:3:40" is "3:40", and its text up to the colon, "3",
                // is the paragraph.
                substring = substring.substring(substring.indexOf(":") + 1, substring.length());
                if (substring != null) {
                    String paraText = substring.substring(0, substring.indexOf(":"));
                    if (paraText != null) {
                        paraIndex = Integer.parseInt(paraText);
                    }
                }
            }
        }
        return paraIndex;
    }

    /**
     * 获取标注的字位置（第三个":"之后的部分）
     * @return 笔记的字位置
     */
    public int getWordPosition() {
        if (mPosition != null) {
            String substring = mPosition.substring(mPosition.indexOf(":") + 1, mPosition.length());
            if (substring != null) {
                substring = substring.substring(substring.indexOf(":") + 1, substring.length());
                if (substring != null) {
                    // The remainder after the third colon is parsed whole. "5:12:3:40" yields 40,
                    // but a fifth segment such as "5:12:3:40:9" leaves "40:9" and fails to parse.
                    String wordText = substring.substring(substring.indexOf(":") + 1, substring.length());
                    if (wordText != null) {
                        return Integer.parseInt(wordText);
                    }
                }
            }
        }
        return 0;
    }
}
