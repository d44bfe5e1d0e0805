// Stand-in for the WeChat SDK (WeChat is not here).
package com.tencent.mm.sdk.modelbase;

public class BaseReq {
}
