// Stand-in for the Bugly SDK's Bugly (a crash-report service): nothing is reported.
package com.tencent.bugly;

import android.content.Context;

public class Bugly {
    public static void init(Context context, String appId, boolean debug) {
    }
}
