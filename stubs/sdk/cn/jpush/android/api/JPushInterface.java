// Stand-in for the JPush SDK's JPushInterface (a push service): keeps the last alias set in `alias` ("" when
// cleared) and reports success (0) to the callback on the main thread.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class JPushInterface {
    public static String alias;

    public static void init(Context context) {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void resumePush(Context context) {
    }

    public static void setAlias(Context context, final String alias, final TagAliasCallback callback) {
        JPushInterface.alias = alias;
        new Handler(Looper.getMainLooper()).post(() -> callback.gotResult(0, alias, null));
    }
}
