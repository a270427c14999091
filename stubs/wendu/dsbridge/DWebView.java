// Stand-in for DSBridge's DWebView (DSBridge is not served): a WebView whose page calls Java objects through
// the "_dsbridge" interface, call(method, {"data": args, "_dscbstub": callback}); an asynchronous method
// (args, CompletionHandler) answers by calling the page's callback function.
package wendu.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Routes page calls made through the _dsbridge interface to annotated methods of registered Java
 * objects by namespace and name, and posts asynchronous answers back to the page's callback on the
 * main thread.
 */
public class DWebView extends WebView {
    private final Map<String, List<Object>> javaScriptNamespaceInterfaces = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        super.addJavascriptInterface(new Bridge(), "_dsbridge");
    }

    /** What the page reaches as window._dsbridge. */
    public class Bridge {
        @JavascriptInterface
        public String call(String methodName, String argStr) {
            return DWebView.this.call(methodName, argStr);
        }
    }

    public void addJavascriptObject(Object object, String namespace) {
        if (object == null) return;
        String key = namespace == null ? "" : namespace;
        List<Object> objects = javaScriptNamespaceInterfaces.get(key);
        if (objects == null) {
            objects = new ArrayList<>();
            javaScriptNamespaceInterfaces.put(key, objects);
        }
        // Each namespace keeps every object added, newest first, and call searches them all in
        // that order, so an older object still answers a method the newest one lacks; DSBridge
        // itself keeps one object per namespace, and a later add replaces it.
        objects.add(0, object);
    }

    private String call(String methodName, String argStr) {
        JSONObject ret = new JSONObject();
        try {
            String namespace = "";
            int dot = methodName.lastIndexOf('.');
            if (dot > 0) {
                namespace = methodName.substring(0, dot);
                methodName = methodName.substring(dot + 1);
            }
            JSONObject args = new JSONObject(argStr == null || argStr.isEmpty() ? "{}" : argStr);
            Object data = args.opt("data");
            final String callback = args.optString("_dscbstub", null);
            List<Object> objects = javaScriptNamespaceInterfaces.get(namespace);
            if (objects != null) {
                for (Object target : objects) {
                    for (Method method : target.getClass().getMethods()) {
                        if (!method.getName().equals(methodName) || method.getAnnotation(JavascriptInterface.class) == null) {
                            continue;
                        }
                        Class<?>[] types = method.getParameterTypes();
                        Object arg = data instanceof JSONObject || !types[0].isAssignableFrom(JSONObject.class) ? data : new JSONObject();
                        if (types.length == 2 && types[1] == CompletionHandler.class) {
                            method.invoke(target, arg, new CompletionHandler<Object>() {
                                @Override
                                public void complete(Object retValue) {
                                    answer(callback, retValue, true);
                                }

                                @Override
                                public void complete() {
                                    answer(callback, null, true);
                                }

                                @Override
                                public void setProgressData(Object value) {
                                    answer(callback, value, false);
                                }
                            });
                            ret.put("code", 0);
                            return ret.toString();
                        } else if (types.length == 1) {
                            ret.put("code", 0);
                            ret.put("data", method.invoke(target, arg));
                            return ret.toString();
                        }
                    }
                }
            }
            ret.put("code", -1);
        } catch (Exception e) {
            try {
                ret.put("code", -1);
            } catch (Exception ignored) {
            }
        }
        return ret.toString();
    }

    private void answer(String callback, Object value, boolean complete) {
        if (callback == null) return;
        try {
            JSONObject data = new JSONObject();
            data.put("code", 0);
            data.put("data", value);
            String script = callback + "(" + data + ".data);" + (complete ? "delete window." + callback : "");
            mainHandler.post(() -> evaluateJavascript(script, null));
        } catch (Exception ignored) {
        }
    }
}
