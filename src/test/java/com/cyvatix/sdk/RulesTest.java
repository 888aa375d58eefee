/*
 * Checks rules that need no screens: the request sign, how status codes are read, how nested JSON
 * answers are read, and absent meta-data.
 */
package com.cyvatix.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import com.cyvatix.sdk.inner.net.HttpUtility;
import com.cyvatix.sdk.inner.util.DigestUtils;
import com.cyvatix.sdk.inner.util.JsonMapParser;
import com.cyvatix.sdk.inner.util.SdkUtils;

import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void signCoversEveryKeyAndValueInAnyOrder() throws Exception {
        // The digest must be lowercase hex, pinned here by the expected digest of "123456".
        assertEquals("e10adc3949ba59abbe56e057f20f883e", DigestUtils.digest("123456"));
        JSONObject data = new JSONObject().put("username", "player1").put("udid", "d1");
        String sign = SdkUtils.sign("sdk.user.login", "1001", "key", data);
        JSONObject reordered = new JSONObject().put("udid", "d1").put("username", "player1");
        // Putting the same keys into data in another order must not change the sign, while a
        // changed value or a different app key must.
        assertEquals(sign, SdkUtils.sign("sdk.user.login", "1001", "key", reordered));
        assertNotEquals(sign, SdkUtils.sign("sdk.user.login", "1001", "key", reordered.put("udid", "d2")));
        assertNotEquals(sign, SdkUtils.sign("sdk.user.login", "1001", "other", data));
    }

    @Test
    public void onlyCodeOneIsSuccess() {
        // parseStatus maps "1" to 0 and each other code tried here, an empty string included, to
        // -2.
        assertEquals(0, SdkUtils.parseStatus("1"));
        assertEquals(-2, SdkUtils.parseStatus("0"));
        assertEquals(-2, SdkUtils.parseStatus(""));
    }

    @Test
    public void nestedAnswersAreReadLevelByLevel() throws Exception {
        String answer = "{\"state\":{\"code\":1,\"msg\":\"ok\"},\"data\":{\"order_id\":\"7\"}}";
        // getJsonValue gives the nested "state" object as text, which JsonMapParser reads as a map
        // whose code comes back as the string "1".
        Map state = JsonMapParser.parseJsonToMap(HttpUtility.getJsonValue(answer, "state"));
        assertEquals("1", state.get("code"));
        Map whole = JsonMapParser.parseJsonToMap(answer);
        assertEquals("7", JsonMapParser.parseJsonToMap(whole.get("data").toString()).get("order_id"));
    }

    @Test
    public void absentMetaDataIsNull() {
        // With no "channel" entry in the application's meta-data, getMetaData gives null instead
        // of throwing.
        assertNull(SdkUtils.getMetaData(RuntimeEnvironment.getApplication(), "channel"));
    }
}
