package app.database.tables;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

/**
 * One row of the `newshistory` table, written and read by NewsHistoryTable.
 */
public class NewsHistoryBean extends BaseModel implements Serializable {
    public long id;

    public String msgIndexId;

    public String msgId;

    public int msgType;

    public long sendTime;

    public long endTime;

    public String msgTitle;

    public String msgContent;

    public String routeUrl;

    public int routeType;

    public int isLogin;

    public int isRead;

    public String uid;

    public int isBroadcast;
}
