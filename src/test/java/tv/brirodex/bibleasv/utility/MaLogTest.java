/*
 * Checks that MaLog.e logs under the tag with "Ma_" in front and joins its message parts, writing
 * a null part as "null": "start ", null and "1" give "start null1".
 */
package tv.brirodex.bibleasv.utility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MaLogTest {
    @Test
    public void logsUnderThePrefixedTagWithTheJoinedParts() {
        MaLog.e("Alarm", "start ", null, "1");

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Ma_Alarm");
        assertEquals(1, logs.size());
        assertEquals("start null1", logs.get(0).msg);
    }
}
