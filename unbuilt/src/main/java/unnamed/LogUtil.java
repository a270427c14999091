/*
 * Debug-only logging helpers. Each log method returns at once unless x.isDebug() is true;
 * otherwise it builds a caller label with getCallerInfo, prefixed with the tag when one is set.
 */
package unnamed;

import android.text.TextUtils;

import org.xutils.x;

public class LogUtil {
    //区分不同的tag
    public static String tag = "x_log";

    /*
     * 正常日志
     */
    public static void logInfo(String info) {
        if (!x.isDebug()) {
            return;
        }
        getCallerInfo();
    }

    /**
     * 异常信息
     */
    public static void logError(String info, Throwable e) {
        if (!x.isDebug()) {
            return;
        }

        getCallerInfo();
    }

    /**
     * 警告信息
     */
    public static void logWarn(String info, Throwable e) {
        if (!x.isDebug()) {
            return;
        }
        getCallerInfo();
    }


    /**
     * 获取调用方法信息
     */
    public static String getCallerInfo() {
        // Index 0 is getCallerInfo, 1 is the log method that called it, and 2 is that method's
        // caller. When getCallerInfo is called directly, index 2 is one frame further up.
        StackTraceElement caller = new Throwable().getStackTrace()[2];
        String fileName = caller.getClassName();
        // Keeps the simple class name, so "a.b.Foo" becomes "Foo". A name without a dot is kept
        // whole, because lastIndexOf returns -1.
        fileName = fileName.substring(fileName.lastIndexOf(".") + 1);
        String simpleMessage = String.format("%s.%s(L:%d)", fileName, caller.getMethodName(),
                caller.getLineNumber());
        // With the default tag the result reads like x_log:Foo.bar(L:42); an empty tag leaves the
        // unprefixed form.
        if (!TextUtils.isEmpty(tag)) {
            simpleMessage = tag + ":" + simpleMessage;
        }
        return simpleMessage;
    }

}
