/*
 * Keeps the login state in static fields: an account token, a nickname and an avatar URL, each
 * cached in memory and saved through SharePrefenceUtils, plus a UserInfo held in memory only. init
 * must run first, because it creates the preference store that the getters read whenever their
 * cache is empty. setupLoginInfo writes all three values and passes the token to AppJsonBuilder.
 * clearLoginStatus blanks the values and then posts an event. isLogin is derived purely from
 * whether the token is non-empty.
 */
package com.lorvaria.home.data.account;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.xm.ark.base.utils.sp.SharePrefenceUtils;

import unnamed.AppJsonBuilder;
import unnamed.EventBusHolder;
import unnamed.EventMessage;
import unnamed.StringResolver;

public class AccountDataManager {
    /**
     * Held only in memory. Unlike the token, nickname and avatar, it is never written to
     * preferences, so it must be set again after the process restarts.
     */
    private static UserInfo userInfo;
    /**
     * Created by init. Setters skip their write while it is null, but getters dereference it
     * whenever their cache is empty, so calling a getter before init fails.
     */
    private static SharePrefenceUtils spUtils;

    public static final String PREFERENCE_FILE_NAME = StringResolver.resolve("");
    public static final String KEY_WECHAT_ACCOUNT_TOKEN = StringResolver.resolve("");
    public static final String KEY_WECHAT_AVATAR_URL = StringResolver.resolve("");
    public static final String KEY_WECHAT_NICKNAME = StringResolver.resolve("");
    /**
     * In-memory caches of the saved values. An empty string means "not loaded" and makes the
     * matching getter read preferences again.
     */
    private static String currentToken = "";
    private static String wxAvatarUrl = "";
    private static String wxNickName = "";

    /**
     * Writes empty strings instead of removing keys, which isLogin treats as logged out. The event
     * is posted last, so listeners that query this class already see the cleared values.
     */
    public static void clearLoginStatus() {
        setWxAvatarUrl("");
        setWxNickName("");
        setToken("");
        AppJsonBuilder.store("");
        // 发送用户注销事件
        EventBusHolder.getInstance().post(new EventMessage(4));
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Reloads from preferences only while the cache is empty. After a logout the token stays
     * empty, so each call re-reads the store.
     */
    public static String getToken() {
        if (TextUtils.isEmpty(currentToken)) {
            currentToken = spUtils.getString(KEY_WECHAT_ACCOUNT_TOKEN);
        }
        String currentToken = AccountDataManager.currentToken;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return currentToken;
    }

    public static UserInfo getUserInfo() {
        UserInfo userInfo = AccountDataManager.userInfo;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return userInfo;
    }

    public static String getWxAvatarUrl() {
        if (TextUtils.isEmpty(wxAvatarUrl)) {
            wxAvatarUrl = spUtils.getString(KEY_WECHAT_AVATAR_URL);
        }
        String wxAvatarUrl = AccountDataManager.wxAvatarUrl;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return wxAvatarUrl;
    }

    public static String getWxNickName() {
        if (TextUtils.isEmpty(wxNickName)) {
            wxNickName = spUtils.getString(KEY_WECHAT_NICKNAME);
        }
        String wxNickName = AccountDataManager.wxNickName;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return wxNickName;
    }

    /**
     * Must run before any getter. It builds the preference store and then warms each cache through
     * its getter's lazy load.
     */
    public static void init(Context context) {
        spUtils = new SharePrefenceUtils(context, PREFERENCE_FILE_NAME);
        currentToken = getToken();
        wxAvatarUrl = getWxAvatarUrl();
        wxNickName = getWxNickName();
    }

    /**
     * Logged in means only that a non-empty token exists; nothing here checks whether that token
     * is still accepted.
     */
    public static boolean isLogin() {
        boolean loggedIn = !TextUtils.isEmpty(getToken());
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return loggedIn;
    }

    /**
     * If init has not run, this does nothing: neither the stored preference nor the cache changes.
     */
    public static void setToken(String token) {
        if (spUtils != null) {
            spUtils.putString(KEY_WECHAT_ACCOUNT_TOKEN, token);
            currentToken = token;
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public static void setUserInfo(UserInfo userInfo) {
        AccountDataManager.userInfo = userInfo;
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Uses the same guard as setToken, so without init the avatar is silently not saved.
     */
    public static void setWxAvatarUrl(String wxAvatarUrl) {
        if (spUtils != null) {
            spUtils.putString(KEY_WECHAT_AVATAR_URL, wxAvatarUrl);
            AccountDataManager.wxAvatarUrl = wxAvatarUrl;
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public static void setWxNickName(String wxNickName) {
        if (spUtils != null) {
            spUtils.putString(KEY_WECHAT_NICKNAME, wxNickName);
            AccountDataManager.wxNickName = wxNickName;
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Writes token, nickname and avatar in that order, then passes the token to AppJsonBuilder.
     * Without init the three writes are skipped, but the AppJsonBuilder call still runs.
     */
    public static void setupLoginInfo(String token, String nickName, String avatarUrl) {
        setToken(token);
        setWxNickName(nickName);
        setWxAvatarUrl(avatarUrl);
        AppJsonBuilder.store(token);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
