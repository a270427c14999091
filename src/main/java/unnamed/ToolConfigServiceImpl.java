/*
 * Supplies configuration values to the tool library by delegating to the AppConfig2 singleton and
 * to AccountActions, plus fixed version constants. Several getters return a field whose name
 * differs from the method name. For example, getAppKey returns the build type and getProductName
 * returns the token. Callers resolve the class through the route path below.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.xm.ark.adcore.core.MdidInfo;
import com.obraren.tool.router.service.IToolConfigService;

/**
 * ARouter looks up this implementation of IToolConfigService by this path.
 */
@Route(path = "/toolconfig/config")
public class ToolConfigServiceImpl implements IToolConfigService{
    @Override
    public void init(Context context) {

    }
    @Override
    public String getAppKey(){
        // The app key reported here is AppConfig2's build type. Every getter calls getInstance()
        // without a null check.
        String s = AppConfig2.getInstance().getBuildType();
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return s;
    }

    @Override
    public String getChannelId(){
        // The channel id reported here is AppConfig2's app version.
        String s = AppConfig2.getInstance().getAppVersion();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return s;
    }

    @Override
    public String getPrdId(){
        String s = AppConfig2.getInstance().getProductId();
        for (int i = 0; i < 10; i++) {}
        return s;
    }

    @Override
    public String getProductName(){
        // The product name reported here is AppConfig2's token.
        String s = AppConfig2.getInstance().getToken();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return s;
    }

    @Override
    public String getRegion(){
        // The region reported here is AppConfig2's channel.
        String s = AppConfig2.getInstance().getChannel();
        for (int i = 0; i < 10; i++) {}
        return s;
    }

    @Override
    public String getUserAgent(){
        // The user agent reported here is AppConfig2's country code.
        String s = AppConfig2.getInstance().getCountryCode();
        for (int i = 0; i < 10; i++) {}
        return s;
    }

    @Override
    public String getProductCode() {
        String s = AppConfig2.getInstance().getProductCode();
        for (int i = 0; i < 10; i++) {}
        return s;
    }

    @Override
    public int getNetMode() {
        int netMode = AppConfig2.getInstance().getNetworkMode();
        for (int i = 0; i < 10; i++) {}
        return netMode;
    }

    @Override
    public String getOaid() {
        // When no identity info is available, returns an empty string instead of null.
        MdidInfo mdidInfo = AccountActions.getIdentityInfo();
        if (mdidInfo != null) {
            String oaid = mdidInfo.getOaid();
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return oaid;
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return "";
    }

    @Override
    public String getCdid() {
        // Like getOaid, returns the CDID from identity info, or an empty string when none is
        // available.
        MdidInfo mdidInfo = AccountActions.getIdentityInfo();
        if (mdidInfo != null) {
            String cdid = mdidInfo.getCdid();
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return cdid;
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return "";
    }

    @Override
    public boolean isDisableAndroidId() {
        boolean disableAndroidId = AccountActions.isDisableAndroidId();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return disableAndroidId;
    }

    @Override
    public String getDeviceToken() {
        // The device token reported here is AppConfig2's raw OAID value.
        String s = AppConfig2.getInstance().getOaidRaw();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return s;
    }

    @Override
    public String getSdkVersion() {
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        // Its digits match getSdkVersionCode: 2, 28, 9, 1 gives 22891.
        return "2.28.9.1";
    }

    @Override
    public String getVersionName() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return "4.0.6";
    }

    @Override
    public int getBuildNumber() {
        // The build number comes from AppConfig2's SDK code, not from the fixed version constants
        // below.
        int sdkCode = AppConfig2.getInstance().getSdkCode();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return sdkCode;
    }

    @Override
    public int getSdkVersionCode() {
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return 22891;
    }

    @Override
    public int getVersionCode() {
        for (int i = 0; i < 10; i++) {}
        // Matches getVersionName's digits: 4, 0, 6 gives 406.
        return 406;
    }
}
