package ad.helper.openbidding;

import com.adop.sdk.LogUtil;

/** Logs through the SDK's LogUtil, with the id as the tag. */
public class OBHLog {
    public static void write(String id, String message) {
        LogUtil.write_Log(id, message);
    }
}
