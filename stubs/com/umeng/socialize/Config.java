// Stand-in for the share SDK (the share service is not here).
package com.umeng.socialize;

import android.app.Dialog;

public class Config {
    public static boolean dialogSwitch = true;
    public static Dialog dialog;
}
