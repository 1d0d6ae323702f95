package com.baidu.chengpian.uniformcomponent.model.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class BookEntity implements Serializable {
    @JSONField(name = "ebook_id")
    public String pmBookId;
    @JSONField(name = "bookPath")
    public String pmBookPath;
    @JSONField(name = "title")
    public String pmBookName;
    @JSONField(name = "cover_url")
    public String pmBookSmallPic;
    @JSONField(name = "big_cover_url")
    public String pmCoverImageUrl;
    @JSONField(name = "author")
    public String pmBookAuthor;
    @JSONField(name = "payTime")
    public long pmBookPayTime;
    @JSONField(name = "bookOwnUid")
    public String pmBookOwnUid;
    @JSONField(name = "own_type")
    public int pmBookPayStatus;
    @JSONField(name = "free_page")
    public int pmBookFreePage;
    @JSONField(name = "page")
    public int pmBookPage; //书籍页数

    @JSONField(name = "publish_type")
    public String pmBookPublishType;
    @JSONField(name = "book_read_percentage")
    public String pmBookReadPercentage;
    @JSONField(name = "strategy_type")
    public int pmBookStrategyType;
    @JSONField(name = "process")
    public String pmBookReadPosition;
    @JSONField(name = "copyright")
    public String pmCopyright; //版权
    /**
     * Has no JSONField annotation, so fastjson reads and writes it under its Java field name.
     */
    public String pmCurrentVersion;
    @JSONField(name = "book_version")
    public String pmNewestVersion = "";
    @JSONField(name = "publisher")
    public String pmPublisher = ""; //出版社
    @JSONField(name = "isbn")
    public String pmISBN = ""; //标准图书编号
    @JSONField(name = "summary")
    public String pmBookSummary; //书籍简介
    @JSONField(name = "sort_time")
    public long pmBookSortTime; //排序时间
    @JSONField(name = "read_whole")
    public int pmCanReadWhole; //是否阅读整本书
    @JSONField(name = "show_price")
    public String pmBookOrignalPrice;
    @JSONField(name = "current_price")
    public String pmBookCurrentPrice;
    @JSONField(name = "has_paid")
    public boolean pmBookHasPaid; //是否已付过费
    @JSONField(name = "finished_read")
    public int finishRead; //是否读完
    public String pmParamFreePage;
    /**
     * A boxed Long, so it stays null unless one of the id-taking constructors sets it.
     */
    public Long _id;

    @JSONField(name = "read_time")
    public long readTime; //阅读时长
    public String jsonOrder;
    @JSONField(name = "eheader")
    public String pmHeader;
    public Object pmCatalogModel;
    @JSONField(name = "inBookDesk")
    public boolean pmInBookDesk; //是否在书架中
    /**
     * The no-argument constructor leaves only the listed defaults. The current price is "" while
     * the original price is "0.00", and strategy 0 equals BookStrategyType.RESERVED.
     */
    public BookEntity() {
        pmBookPayStatus = 1;
        pmBookStrategyType = 0;
        pmBookReadPercentage = "0";
        pmNewestVersion = "";
        pmPublisher = "";
        pmISBN = "";
        pmCopyright  = "";
        pmBookHasPaid = false;
        pmBookOrignalPrice = "0.00";
        pmBookCurrentPrice = "";
        jsonOrder = "";
    }

    /**
     * Sets the same defaults as the no-argument constructor and adds the id, which may be null.
     */
    public BookEntity(Long id) {
        pmBookPayStatus = 1;
        pmBookStrategyType = 0;
        pmBookReadPercentage = "0";
        pmNewestVersion = "";
        pmPublisher = "";
        pmISBN = "";
        pmCopyright  = "";
        pmBookHasPaid = false;
        pmBookOrignalPrice = "0.00";
        pmBookCurrentPrice = "";
        jsonOrder = "";
        this._id = id;
    }

    /**
     * The boxed arguments are unboxed into primitive fields, so a null payTime, payStatus,
     * freePage, bookPage, readWhole or sortTime throws NullPointerException. The same happens for
     * a null finishRead.
     */
    public BookEntity(Long id, String bookid, String pmBookName, String filePath, String pmBookAuthor,
                      Long payTime, String ownUid, Integer payStatus, Integer freePage, Integer bookPage,
                      String pubType, String readPercentage, String pmBookReadPosition, String curVersion,
                      String newestVersion, String publisher, String isbn, String copyright,
                      Integer readWhole, Long sortTime, String orignPrice, Integer finishRead,
                      String pmCoverImageUrl, int bookStrategyType) {
        // Most of these defaults are overwritten further down. Only pmBookHasPaid,
        // pmBookCurrentPrice and jsonOrder keep them, and a null argument such as readPercentage
        // replaces its default with null.
        pmBookPayStatus = 1;
        pmBookStrategyType = 0;
        this.pmBookReadPercentage = "0";
        this.pmNewestVersion = "";
        this.pmPublisher = "";
        this.pmISBN = "";
        this.pmCopyright  = "";
        pmBookHasPaid = false;
        this.pmBookOrignalPrice = "0.00";
        pmBookCurrentPrice = "";
        jsonOrder = "";
        this._id = id;
        this.pmBookId = bookid;
        this.pmBookPath = filePath;
        this.pmBookName = pmBookName;
        this.pmBookAuthor = pmBookAuthor;
        this.pmBookPayTime = payTime;
        this.pmBookOwnUid = ownUid;
        this.pmBookPayStatus = payStatus;
        this.pmBookFreePage = freePage;
        this.pmBookPage = bookPage;
        this.pmBookPublishType = pubType;
        this.pmBookReadPercentage = readPercentage;
        this.pmBookReadPosition = pmBookReadPosition;
        this.pmCurrentVersion = curVersion;
        this.pmNewestVersion = newestVersion;
        this.pmPublisher = publisher;
        this.pmISBN = isbn;
        this.pmCopyright = copyright;
        this.pmCanReadWhole = readWhole;
        this.pmBookSortTime = sortTime;
        this.pmBookOrignalPrice = orignPrice;
        this.finishRead = finishRead;
        this.pmCoverImageUrl = pmCoverImageUrl;
        this.pmBookStrategyType = bookStrategyType;
    }

    /**
     * 返回书的重要字段信息串
     * @return 书的信息串
     */
    public String convertToString() {
        try {
            // String concatenation prints null fields as "null" and numbers in decimal, giving
            // text such as "BookId : null,BookName : null,...".
            return "BookId : " +
                    pmBookId +
                    ",BookName : " +
                    pmBookName +
                    ",BookPath : " +
                    pmBookPath +
                    ",BookAuthor: " +
                    pmBookAuthor +
                    ",BookOwnUid : " +
                    pmBookOwnUid +
                    ",BookPayStatus : " +
                    pmBookPayStatus +
                    ",BookFreePage : " +
                    pmBookFreePage +
                    ",BookPage : " +
                    pmBookPage +
                    ",BookPublishType : " +
                    pmBookPublishType +
                    ",BookReadPercentage : " +
                    pmBookReadPercentage +
                    ",BookReadPosition : " +
                    pmBookReadPosition +
                    ", CurrentVersion : " +
                    pmCurrentVersion +
                    ",NewestVersion : " +
                    pmNewestVersion +
                    ",Publisher  : " +
                    pmPublisher +
                    ",ISBN  : " +
                    pmISBN +
                    ",Copyright  : " +
                    pmCopyright +
                    ",BookSortTime  : " +
                    pmBookSortTime +
                    ",BookOrignalPrice  : " +
                    pmBookOrignalPrice +
                    ",finishRead  : " +
                    finishRead +
                    ",jsonOrder  : " +
                    jsonOrder;
        } catch (Exception e) {
            e.printStackTrace();
        }catch (Throwable e) {
            e.printStackTrace();
        }
        // Reached only when building the string throws; the trace is printed and an empty string
        // is returned.
        return "";
    }

    public String getBookCoverUrl() {
        return pmCoverImageUrl;
    }

    /**
     * The receiver's own fields are neither read nor changed; fastjson creates a new object and
     * maps keys through the annotations. For example, {"ebook_id":"7","title":"A"} gives pmBookId
     * "7" and pmBookName "A".
     */
    public BookEntity parse(String jsonStr) {
        BookEntity bookEntity = JSON.parseObject(jsonStr, BookEntity.class);
        return bookEntity;
    }
}
