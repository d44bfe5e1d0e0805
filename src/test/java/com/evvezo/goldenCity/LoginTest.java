/*
 * Checks login through UserController against the StubServer: a good login saves a session cookie
 * that a later charge request sends, and a blank password is refused.
 */
package com.evvezo.goldenCity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evvezo.goldenCity.application.GoldApplication;
import com.evvezo.goldenCity.controller.TradeController;
import com.evvezo.goldenCity.controller.UserController;
import com.evvezo.goldenCity.httpservice.httpmodelImpl.ResultParamImpl;
import com.evvezo.goldenCity.model.ChargeParam;
import com.evvezo.goldenCity.model.LoginParam;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends GoldCityTestBase {
    private ResultParamImpl login(String phone, String password) throws Exception {
        LoginParam param = new LoginParam();
        param.setPhone(phone);
        param.setPassword(password);
        // A one-element array lets the lambda store the reply; waitFor polls until it is set, so a
        // null reply would only end by timing out.
        ResultParamImpl[] got = {null};
        UserController.loginToMain(param, (o, data) -> got[0] = (ResultParamImpl) data);
        waitFor(() -> got[0] != null);
        return got[0];
    }

    @Test
    public void loginKeepsCookieForLaterRequests() throws Exception {
        assertTrue(login("13800000000", "secret").isStatus());
        // The saved cookie is expected in the form JSESSIONID followed by word characters.
        assertTrue(GoldApplication.cookie.matches("JSESSIONID=\\w+"));
        ChargeParam charge = new ChargeParam();
        charge.setCharge_count(2f);
        Object[] answer = {null};
        TradeController.saveChargeOrder(charge, (o, data) -> answer[0] = data);
        // Volley holds later requests to the same address until this one's answer is delivered.
        waitFor(() -> answer[0] != null);
        // server.last gives the latest request to that path; its Cookie header must equal the
        // saved cookie exactly.
        assertEquals(GoldApplication.cookie, server.last("merchant/charge_fee").headers.get("Cookie"));
    }

    /** The refusal has no Set-Cookie: the kept cookie stays. */
    @Test
    public void blankPasswordIsRefusedAndCookieStays() throws Exception {
        // Set before the login so that the test can show the refusal leaves it unchanged.
        GoldApplication.cookie = "JSESSIONID=KEPT";
        assertFalse(login("13800000000", " ").isStatus());
        assertEquals("手机号和密码不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals("JSESSIONID=KEPT", GoldApplication.cookie);
    }
}
