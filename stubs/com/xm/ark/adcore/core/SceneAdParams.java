// Stand-in for the ad SDK's start parameters (com.xm.ark.adcore.core.SceneAdParams): its builder
// under the SDK's own (obfuscated) member names keeps every value by that name; nothing reads them
// but the stand-in SceneAdSdk.
package com.xm.ark.adcore.core;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SceneAdParams {
    private final Map<String, Object> values;

    SceneAdParams(Map<String, Object> values) {
        this.values = values;
    }

    public Object get(String name) {
        return values.get(name);
    }

    /** The Mustang ad network's app id; the builder above is given none. */
    public String getMustangAppId() {
        return null;
    }

    /** The class that checks a launch page before it opens; the app's builder gives none. */
    public Class<?> getLaunchPageChecker() {
        return null;
    }

    public static Builder builder() {
        return new Builder();
    }

    public interface JsonProvider {
        JSONObject get();
    }

    public interface LogCallback {
        void log(boolean debug, String message);
    }

    public static class Builder {
        private final Map<String, Object> v = new HashMap<>();

        private Builder put(String name, Object value) {
            v.put(name, value);
            return this;
        }

        public Builder oOOOoo0O(boolean b) { return put("oOOOoo0O", b); }
        public Builder oOO00oOo(int i) { return put("oOO00oOo", i); }
        public Builder o000o0o0(String s) { return put("o000o0o0", s); }
        public Builder oOOOOoOO(String s) { return put("oOOOOoOO", s); }
        public Builder oOO000oo(String s) { return put("oOO000oo", s); }
        public Builder o0OO0oOo(String s) { return put("o0OO0oOo", s); }
        public Builder o00Ooo(String s) { return put("o00Ooo", s); }
        public Builder o0o00000(String s) { return put("o0o00000", s); }
        public Builder oooOoooO(String channel) { return put("oooOoooO", channel); }
        public Builder oOO00OO0(String s) { return put("oOO00OO0", s); }
        public Builder oO0Oo00o(int i) { return put("oO0Oo00o", i); }
        public Builder oOo0(String s) { return put("oOo0", s); }
        public Builder oOOOOo0O(String s) { return put("oOOOOo0O", s); }
        public Builder o0Oo00O(String s) { return put("o0Oo00O", s); }
        public Builder o00oo(String s) { return put("o00oo", s); }
        public Builder oO000Ooo(String s) { return put("oO000Ooo", s); }
        public Builder oOOo0000(String s) { return put("oOOo0000", s); }
        public Builder o0oooOO(String s) { return put("o0oooOO", s); }
        public Builder ooO0oOOo(JsonProvider p) { return put("ooO0oOOo", p); }
        public Builder OoooOoO(boolean b) { return put("OoooOoO", b); }
        public Builder oo0OoOoO(String s) { return put("oo0OoOoO", s); }
        public Builder o00OoO00(String s) { return put("o00OoO00", s); }
        public Builder O00OOOO(Class<?> c) { return put("O00OOOO", c); }
        public Builder o0Oo0oOo(boolean b) { return put("o0Oo0oOo", b); }
        public Builder oo0O00Oo(boolean b) { return put("oo0O00Oo", b); }
        public Builder oo0O000o(boolean b) { return put("oo0O000o", b); }
        public Builder o00oO00o(Runnable r) { return put("o00oO00o", r); }
        public Builder o0O0Oo(String s) { return put("o0O0Oo", s); }
        public Builder ooOoo00(String s) { return put("ooOoo00", s); }
        public Builder oO000o(int i) { return put("oO000o", i); }
        public Builder ooooOOoO(LogCallback c) { return put("ooooOOoO", c); }
        public Builder ooO0OO0O(ArrayList<String> list) { return put("ooO0OO0O", list); }
        public Builder oOoOO0oo(boolean b) { return put("oOoOO0oo", b); }

        public SceneAdParams oOooo00() {
            return new SceneAdParams(new HashMap<>(v));
        }
    }
}
