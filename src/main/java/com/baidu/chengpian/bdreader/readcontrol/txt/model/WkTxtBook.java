/*
 * Models a plain-text book on top of WKBook, giving every chapter slot the same pre-URI and
 * keeping one starting paragraph index per chapter in pmFileSection. That array can be saved and
 * restored. writeFileSectionInfo joins it with commas into a per-book .sec file.
 * readFileSectionInfo loads the file back only when its entry count matches and its values never
 * decrease.
 */
package com.baidu.chengpian.bdreader.readcontrol.txt.model;

import android.text.TextUtils;

import com.baidu.bdlayout.layout.entity.WKBook;

import com.baidu.chengpian.uniformcomponent.configuration.ReaderSettings;
import component.toolkit.utils.FileUtils;
import component.toolkit.utils.encrypt.MD5;

import java.io.File;


public class WkTxtBook extends WKBook {
    public String mBookId; // 文档标识id

    public WkTxtBook(int total, String mBookId) {
        super(total, mBookId);
        this.mBookId = mBookId;
        this.mFileExt = ".txt";
        // 初始化起始段落
        pmFileSection = new int[total];
    }

    @Override
    public void initFiles() {
        // 得到章节的真实内容
        for (int i = 0; i < mFiles.length; i++) {
            // Each entry gets the same mFilePreUri value rather than a per-chapter path.
            mFiles[i] = mFilePreUri;
        }
    }

    /********************** 阅读位置的保存 **********************/
    public static final String SECTION_FILE_EXTEND = ".sec";

    public int[] pmFileSection; // 文档章节预设段落初始化

    /**
     * 获取书籍段落对应的文件存储路径
     */
    private String getSectionFilePath() {
        // The path is cacheRootDir/.log/.<md5 of mUri>.sec, so each distinct mUri maps to its own
        // file.
        String strBilPath = ReaderSettings.cacheRootDir + File.separator + ".log"
                + File.separator + "." + MD5.md5(mUri) + SECTION_FILE_EXTEND;
        return strBilPath;
    }

    /**
     * 转换为整数，失败时返回0，不抛出异常
     */
    public static Integer str2Int(String value) {
        if (value == null) {
            return 0;

        }
        try {
            int i = Integer.valueOf(value);
            return i;
        } catch (NumberFormatException ex) {
            // Text such as "abc" or " 3" (leading space) lands here and counts as 0.
            return 0;
        }
    }

    /**
     * 读取段落信息
     * 1、读到对应段落
     * 2、文档本地大小于阅读页数不同
     *
     * @return 读取信息是否正确
     */
    public boolean readFileSectionInfo() {

        // 读出各个章节的起始段落
        String strSecInfo = FileUtils.readFile(getSectionFilePath());

        if (TextUtils.isEmpty(strSecInfo)) {
            return false;
        } else {
            // split drops trailing empty strings, so the written form "0,5,9," yields three
            // entries and matches a three-chapter array.
            String[] students = strSecInfo.split(",");

            if (students.length != pmFileSection.length) {
                // 总章节不一致
                return false;
            }

            // 判断章节段落是否顺序
            int last = 0;
            for (int i = 0; i < pmFileSection.length; i++) {
                int cur = str2Int(students[i]);
                // Unparseable entries become 0, so "0,x,4" passes, while "0,5,3" fails because 3
                // is below 5.
                if (cur < last || cur < 0) {
                    // 章节存储段落不顺序
                    return false;
                }
                last = cur;
            }

            // 到此，证明读取信息正确
            for (int i = 0; i < pmFileSection.length; i++) {
                // Values are copied only after the whole file has been checked, so a rejected file
                // leaves pmFileSection unchanged.
                pmFileSection[i] = str2Int(students[i]);
            }
        }

        return true;
    }

    /**
     * 书籍阅读起始段落，以逗号分隔
     *
     * @return 存储段落信息是否成功
     */
    public boolean writeFileSectionInfo() {
        // 每本书一个进度，将各个章节的起始段落顺序存储
        StringBuffer buffersource = new StringBuffer();
        for (int i = 0; i < pmFileSection.length; i++) {
            buffersource.append(pmFileSection[i]);
            // Each value gets a trailing comma; for example, {0,5,9} is stored as "0,5,9,".
            buffersource.append(",");
        }

        if (new File(getSectionFilePath()).exists()) {
            FileUtils.deleteFile(getSectionFilePath());
        }

        return FileUtils.writeFile(getSectionFilePath(), buffersource.toString(),
                false);
    }
}
