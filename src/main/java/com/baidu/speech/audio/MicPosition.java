/*
 * Keeps one shared record of the current recognition round, identified by an increasing index. It
 * also holds the largest audio position seen and two string maps for the local (VAD) and server
 * end results. Writers start a round with setAsrIndex, then call setPosition and setEndResults,
 * either directly or through setCurrentFrame, which parses a server JSON reply. The readers
 * isVadEnd, isServerEnd, getFrame and getPosition give a real answer only when the index passed in
 * matches the stored one. reset clears both maps and the counters, while init zeroes only the
 * counters.
 */
package com.baidu.speech.audio;

import android.text.TextUtils;

import com.baidu.speech.utils.LogUtil;

import java.util.Hashtable;

import org.json.JSONObject;

/**
 * Singleton that tracks the current ASR index, the audio position and the local/server end results.
 */

public class MicPosition {
    public static final String TAG = "MicPosition";
    /**
     * Volatile so that the double-checked locking in getInstance never publishes a partly
     * constructed object to another thread.
     */
    public static volatile MicPosition instance = null;
    /**
     * Only setAsrIndex raises this, and never to a lower value; init and reset return it to 0.
     */
    public long mAsrIndex;
    public long mPosition;
    /**
     * Holds the string keys asrIndex, sn, frame and result, written by setEndResults with type 0;
     * the server map uses the same keys for any other type.
     */
    public Hashtable<String, String> mLocalEndResult;
    public Hashtable<String, String> mServerEndResult;
    public String mSn;
    public String mResult;
    /**
     * Stored as type minus one and used only in log text.
     */
    public int mType;

    public MicPosition() {
        mAsrIndex = 0;
        mPosition = 0;
        mLocalEndResult = new Hashtable<String, String>();
        mServerEndResult = new Hashtable<String, String>();
        mSn = "";
        mResult = "";
        mType = 0;
    }

    public static MicPosition getInstance() {
        if (instance == null) {
            synchronized (MicPosition.class) {
                if (instance == null) {
                    instance = new MicPosition();
                }
            }
        }

        return instance;
    }

    public long getAsrIndex() {
        return mAsrIndex;
    }

    /**
     * Returns the server frame only when both maps have an asrIndex entry and the argument, the
     * stored index and the server entry all agree; otherwise it returns 0. For example, with
     * mAsrIndex 3 and a server map of asrIndex "3", frame "120", getFrame(3) returns 120 whatever
     * index the local map holds.
     */
    public int getFrame(long asrIndex) {
        if (!TextUtils.isEmpty(mServerEndResult.get("asrIndex")) && !TextUtils.isEmpty(mLocalEndResult.get("asrIndex"))) {
            int serverAsrIndex = Integer.parseInt(mServerEndResult.get("asrIndex"));
            int LocalAsrIndex = Integer.parseInt(mLocalEndResult.get("asrIndex"));

            // Both maps must also hold a numeric frame, or parseInt throws NumberFormatException.
            int serverFrame = Integer.parseInt(mServerEndResult.get("frame"));
            int LocalFrame = Integer.parseInt(mLocalEndResult.get("frame"));

            if (asrIndex == mAsrIndex && serverAsrIndex == mAsrIndex) {
                LogUtil.e(TAG, "Beam,mic" + mType + "asrIndex=" + asrIndex + ",mAsrIndex=" + mAsrIndex + ",serverAsrIndex=" + serverAsrIndex + ",serverFrame=" + serverFrame);
                return serverFrame;
            } else {
                LogUtil.e(TAG, "asrIndex=" + asrIndex + ",mAsrIndex=" + mAsrIndex + ",serverAsrIndex=" + serverAsrIndex);
            }


        }
        return 0;
    }

    /**
     * Returns -1 for any round other than the stored one, so with mAsrIndex 4, getPosition(5)
     * gives -1.
     */
    public long getPosition(long asrIndex) {
        if (asrIndex != mAsrIndex) {
            return -1;
        } else {
            return mPosition;
        }
    }

    public String getResult() {
        return mResult;
    }

    public String getSn() {
        return mSn;
    }

    /**
     * Unlike reset, this leaves both result maps in place.
     */
    public void init() {
        mAsrIndex = 0;
        mPosition = 0;
    }

    /**
     * True only when the argument, the stored index and the server map's asrIndex are all equal;
     * an absent or empty entry means false.
     */
    public boolean isServerEnd(long asrIndex) {
        LogUtil.e(TAG, "isServerEnd asrIndex =" + asrIndex + ",mAsrIndex=" + mAsrIndex + "mType"+mType + mServerEndResult.size());

        if (TextUtils.isEmpty(mServerEndResult.get("asrIndex"))){
            return false;
        } else {
            int serverAsrIndex = Integer.parseInt(mServerEndResult.get("asrIndex"));
            LogUtil.e(TAG, "isServerEnd asrIndex =" + asrIndex + ",mAsrIndex=" + mAsrIndex + "mType"+mType + "serverAsrIndex" + serverAsrIndex);

            if (asrIndex == mAsrIndex && serverAsrIndex == mAsrIndex) {
                return true;
            } else {
                LogUtil.e(TAG, "asrIndex=" + asrIndex + ",mAsrIndex=" + mAsrIndex + ",serverAsrIndex=" + serverAsrIndex);
                return false;
            }
        }
    }

    /**
     * Same rule as isServerEnd, applied to the local VAD map.
     */
    public boolean isVadEnd(long asrIndex) {
        if (TextUtils.isEmpty(mLocalEndResult.get("asrIndex"))) {
            return false;
        } else {
            int vadAsrIndex = Integer.parseInt(mLocalEndResult.get("asrIndex"));
            if (asrIndex == mAsrIndex && vadAsrIndex == mAsrIndex) {
                return true;
            } else {
                LogUtil.e(TAG, "asrIndex=" + asrIndex + ",mAsrIndex=" + mAsrIndex + ",vadAsrIndex=" + vadAsrIndex);
                return false;
            }
        }
    }

    public void reset() {
        mAsrIndex = 0;
        mPosition = 0;
        mLocalEndResult.clear();
        mServerEndResult.clear();
    }

    /**
     * Ignores indexes that are not larger than the current one, so a late call cannot rewind the
     * round. With mAsrIndex 4, setAsrIndex(3, 2) does nothing, and setAsrIndex(5, 2) stores 5 with
     * mType 1.
     */
    public void setAsrIndex(long asrIndex, int type) {
        LogUtil.e(TAG, "setAsrIndex.asrIndex <= mAsrIndex.asrIndex=" + asrIndex + ",mAsrIndex=" + mAsrIndex+",type"+type);
        if (asrIndex <= mAsrIndex) {
            LogUtil.e(TAG, "setAsrIndex.asrIndex <= mAsrIndex.asrIndex=" + asrIndex + ",mAsrIndex=" + mAsrIndex);
            return;
        }
        LogUtil.e(TAG, "asrIndex:" + asrIndex);
        mAsrIndex = asrIndex;
        mType = type - 1;
    }


    /**
     * getString makes sn and corpus_no required, while raf defaults to -1 and result to an empty
     * string. An empty response, or any exception, still records a server end, with frame -1 and
     * text "net result". After an exception, sn and copusId keep whatever was read before the
     * failure.
     */
    public void setCurrentFrame(int asrIndex, String response) {
        String sn = "";
        String copusId = "";
        try{
            if( !TextUtils.isEmpty(response) ){
                LogUtil.e(TAG, "setCurrentFrame response " + response);
                JSONObject jobj = new JSONObject(response);
                // sn
                sn = jobj.getString("sn");
                int currentFrame = jobj.optInt("raf", -1);
                // result
                String result = jobj.optString("result");
                // copusId
                copusId = jobj.getString("corpus_no");
                LogUtil.e(TAG, "setCurrentFrame frame: "+currentFrame + " sn: "+sn+" copusId："+copusId);
                // The corpus number goes into the parameter named result, which setEndResults only
                // writes to the log.
                setEndResults(asrIndex, 1, sn, copusId,currentFrame,result);
            }else {
                setEndResults(asrIndex, 1, "", "", -1, "net result");
                LogUtil.e(TAG, "setCurrentFrame frame: -1");
            }
        }catch (Exception e){
            LogUtil.i(TAG, "setCurrentFrame frame: -1, setCurrentFrame Exception:" + e.getMessage());
            setEndResults(asrIndex, 1, sn, copusId, -1, "net result");
            e.printStackTrace();
        }
    }

    /**
     * Drops results for any index other than the stored one. Type 0 fills the local map and every
     * other type fills the server map, overwriting earlier values.
     */
    public void setEndResults(long asrIndex, int type, String sn,String result, int currentFrame, String txt) {
        if (asrIndex != mAsrIndex) {
            LogUtil.e(TAG, "asrIndex != mAsrIndex.asrIndex=" + asrIndex + ",mAsrIndex=" + mAsrIndex);
            return;
        }

        if (type == 0) {
            mLocalEndResult.put("asrIndex", String.valueOf(asrIndex));
            mLocalEndResult.put("sn", sn);
            mLocalEndResult.put("frame", String.valueOf(currentFrame));
            mLocalEndResult.put("result", txt);
            LogUtil.e(TAG, "Beam,mic" + mType + ",Asr" + " " + "vad results." + "asr_index=" + asrIndex + ":sn=" + sn +" ，copusId=" + result+",raf="+currentFrame+",result="+txt);
        } else {
            mServerEndResult.put("asrIndex", String.valueOf(asrIndex));
            if(!TextUtils.isEmpty("sn")){
                mServerEndResult.put("sn", sn);
            }
            if(!TextUtils.isEmpty("frame")){
                mServerEndResult.put("frame", String.valueOf(currentFrame));
            }
            if(!TextUtils.isEmpty("result")){
                mServerEndResult.put("result", txt);
            }
             LogUtil.e(TAG, "Beam,mic" + mType + ",Asr"  + " " + "server results." + "asr_index=" + asrIndex + ":sn=" + sn + " ，copusId=" + result+",raf="+currentFrame+",result="+txt);
        }
    }

    /**
     * Accepts the current round or a later one without changing mAsrIndex, and keeps only the
     * maximum. With mPosition 800, setPosition(index, 500) leaves 800.
     */
    public void setPosition(long asrIndex, long position) {
        if (asrIndex < mAsrIndex) {
            return;
        }
        if (mPosition < position) {
            mPosition = position;
        }
        LogUtil.e(TAG, "Beam,mic" + mType + ",setPosition: " + position);
    }
}
