/*
 * Covers the charge and bill flows, from AppActivity's static setters to the game's pay callback,
 * and how StringResponseListener handles bad replies. Without a PayTask shadow, the unpaid charge
 * is expected to end with callback 1. With PaidPayTask answering paid, the bill is expected to end
 * with 0.
 */
package com.evvezo.goldenCity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evvezo.goldenCity.httpservice.httpListener.StringResponseListener;
import com.evvezo.goldenCity.httpservice.httpmodel.TradeResultParam;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

public class PayTest extends GoldCityTestBase {
    @Test
    public void unpaidChargeTellsGameFail() throws Exception {
        launch();
        // The arguments land in the posted fields: user_id 7 and charge_count 2f, which is sent as
        // "2.0".
        AppActivity.setChargeParam(7, 2f, 1, 0, "张三", "13800000000", "北京", "充值", "金币");
        waitFor(() -> !CocosGame.heard.isEmpty());
        assertEquals(List.of("callbackPayResult 1"), CocosGame.heard);
        Map<String, String> fields = server.last("merchant/charge_fee").params;
        assertEquals("7", fields.get("user_id"));
        assertEquals("2.0", fields.get("charge_count"));
        assertEquals("张三", fields.get("name"));
        assertEquals("北京", fields.get("address"));
    }

    @Test
    @Config(shadows = PaidPayTask.class)
    public void paidBillTellsGameSuccess() throws Exception {
        launch();
        // 12.5f becomes "12.5" both in the posted fee_price and in the total_fee of the order
        // string given to PayTask.
        AppActivity.setUserPayParam(7, 3, 1, 12.5f, 0f, "账单", "餐费");
        waitFor(() -> !CocosGame.heard.isEmpty());
        assertEquals(List.of("callbackPayResult 0"), CocosGame.heard);
        assertEquals("12.5", server.last("merchant/pay_fee").params.get("fee_price"));
        assertTrue(PaidPayTask.orderInfo.contains("total_fee=\"12.5\""));
    }

    @Test
    public void refusedChargeToastsAndTellsGameFail() throws Exception {
        launch();
        // A zero amount: its refusal message is expected as a toast, and the game still hears
        // failure.
        AppActivity.setChargeParam(7, 0f, 1, 0, "张三", "13800000000", "北京", "充值", "金币");
        waitFor(() -> !CocosGame.heard.isEmpty());
        assertEquals(List.of("callbackPayResult 1"), CocosGame.heard);
        assertEquals("金额必须大于0", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void replyThatIsNotJsonGivesNullAndToasts() {
        // Starts as "none" so that the test can tell a delivered null from no call at all.
        Object[] got = {"none"};
        // A body that is not JSON makes the listener pass null to the observer and toast a parse
        // error.
        new StringResponseListener(new TradeResultParam(), (o, data) -> got[0] = data).onResponse("<html>502</html>");
        assertNull(got[0]);
        assertEquals("Json 数据转换错误！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unLoginReplyOnlyToasts() {
        Object[] got = {"none"};
        new StringResponseListener(new TradeResultParam(), (o, data) -> got[0] = data)
                .onResponse("{\"status\":false,\"message\":\"请先登录\",\"unLogin\":true}");
        // An unLogin reply never reaches the observer; only its message is toasted.
        assertEquals("none", got[0]);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }
}
