/*
 * Integer codes for membership, purchase, download and sync states. Several names share the value
 * 0, so a code alone cannot tell, for example, BOOK from PURCHASED. The sync codes are 0 for add,
 * 1 for update and 2 for delete.
 */
package com.baidu.chengpian.uniformcomponent.model.bean;

public class BookTypeConstant {
    public final static int USER_TYPE_MEMEBER = 0;
    public final static int BOOK = 0;
    public final static int PURCHASED = 0;
    public final static int NO_PURCHASE = 1;
    public final static int UNDOWNLOAD = 100;
    public final static int DOWNLOADING = 101;
    public final static int DOWNLOADED = 102;
    public final static int PROCCESSING = 103;

    public final static int CLOUD_MERGE = 0;//云端合并
    //数据同步状态
    public final static int NEED_ADD = 0;
    public final static int NEED_UPDATE = 1;
    public final static int NEED_DELETE = 2;
    public static int BOOKNOTINACTIVITY = 0;
    public static int BOOKINNEWUSERACTIVITY = 1;
    public static int BOOKINREADPLANACTIVITY = 2;

    /**
     * Returns true only for 0 (add) or 1 (update); 2 (delete) and any other value give false.
     */
    public static boolean isNeedAddORUpdate(int needDoStatus){
        return (needDoStatus == NEED_ADD || needDoStatus == NEED_UPDATE);
    }
}
