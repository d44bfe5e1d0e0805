package com.evvezo.goldenCity.httpservice;

/**
 * Endpoint URLs, each made by appending a path to API_Root. For example, API_Login is API_Root
 * followed by "login".
 */
public class RequesterBase {
    /**
     * Every endpoint is derived from this base, so changing it moves all requests. It must end
     * with "/" because paths are appended without a separator. The system property goldcity.api
     * sets it.
     */
    protected static final String API_Root = System.getProperty("goldcity.api", "https://203.0.113.1/goldCity/services/");

    public static final String API_Setting = API_Root + "getSetting";

    // 登录
    public static final String API_Login = API_Root + "login";

    // 手机号码注册
    public static final String API_Regist = RequesterBase.API_Root + "reg";

    // 充值
    public static final String API_Save_Charge = RequesterBase.API_Root + "merchant/charge_fee";

    // 用户支付账单
    public static final String API_Save_UserPay = RequesterBase.API_Root + "merchant/pay_fee";

    //登出
    public static final String API_Login_Out = RequesterBase.API_Root + "login_out";

    // 获取验证码
    public static final String API_getvalidata = RequesterBase.API_Root + "validate_code";

    // 测试验证码
    public static final String API_testvalidata = API_Root + "checkValicode";

    // 上传图片
    public static final String API_Upload_Img = API_Root + "upload/uploadImage";
    // 头像
    public static final String API_Upload_Head = API_Root
            + "upload/uploadHeadImage";

    // 意见反馈
    public final static String API_SaveFeedBack = API_Root
            + "user/saveFeedBack";

    // 更改密码
    public static final String API_ChangePassword = API_Root + "change_pwd";

    // 版本更新
    public static final String API_Get_Update_Info = API_Root
            + "upgrade/info";

    // 保存分享结果
    public static final String API_Save_Share = API_Root + "user/saveShare";

    // 推送信息接口
    public static final String API_SavePushMsg = API_Root + "savePushMsg";

}
