package netmodel;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * The answer to a passcode request of the PC import: the code the user types on the computer, the
 * token of this session, and the intervals (in seconds) of the heart beat and the refreshes.
 */
public class PasscodeData implements Serializable {
    @JSONField(name = "passcode")
    public String passcode;
    @JSONField(name = "token")
    public String token;
    @JSONField(name = "heartbeat_interval")
    public long heartBeatInterval = 8;
    @JSONField(name = "refresh_interval")
    public long refreshInterval = 300;
    @JSONField(name = "user_passcode_timeout")
    public long userPasscodeTimeout = 300;
}
