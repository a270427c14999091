/*
 * Builds the JSON device profile and the sign strings for requests. buildDeviceInfo starts from
 * the BaseInfoBuilder output and overlays app, device, network and display fields. It then adds an
 * MD5 sign that mixes the app id, getDeviceId and an init time read from the base info before the
 * overlays. All keys come from StringDecoder. getDeviceId returns an empty id while init is not
 * ready in restricted mode, which also empties that part of the sign.
 */
package unnamed;

import android.content.Context;
import android.location.LocationManager;
import android.os.Build;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.lorvaria.base.CommonApp;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.base.utils.device.Md5Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoUtils {

    /**
     * Nests obj under a single key in a new object. On a JSONException the wrapper is returned
     * without it.
     */
    public static JSONObject wrapInfo(JSONObject obj){
        JSONObject wrapped = new JSONObject();
        try {
            wrapped.put(StringDecoder.decode(""), obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return wrapped;
    }

    public static boolean isLocationEnabled() {
        // Gets the location service from the app-wide context rather than from a caller's context,
        // then asks whether one provider is enabled.
        LocationManager locationManager = (LocationManager) CommonApp.getInstance().getContext()
                .getSystemService(StringDecoder.decode(""));
        return locationManager.isProviderEnabled(
                StringDecoder.decode(""));
    }

    /**
     * Maps network types to codes: ethernet 0, wifi 1, 5G 2, 4G 3, 3G 4, 2G 5 and unknown 6. Any
     * other type keeps the default 7.
     */
    public static int getNetworkCode(NetworkUtils.NetworkType networkType) {
        int type = 7;
        switch (networkType) {
            case NETWORK_WIFI:
                type = 1;
                break;

            case NETWORK_2G:
                type = 5;
                break;
            case NETWORK_3G:
                type = 4;
                break;
            case NETWORK_4G:
                type = 3;
                break;
            case NETWORK_5G:
                type = 2;
                break;

            case NETWORK_ETHERNET:
                type = 0;
                break;
            case NETWORK_UNKNOWN:
                type = 6;
                break;
        }
        return type;
    }

    public static JSONObject buildDeviceInfo(Context context) {

        // Built before the null check, so a null context still returns the base info, only without
        // the overlays.
        JSONObject rawInfo = BaseInfoBuilder.build(context);
        if(context == null) {
            return rawInfo;
        }
        try {
            // Read before any put, so the sign below uses the base info's value; a missing entry
            // gives 0.
            final long initTime = rawInfo.optLong(StringDecoder.decode(""));
            rawInfo.put(StringDecoder.decode(""), ParamStore.getInstance()
                    .query(StoreSource.of(context),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode("")));
            rawInfo.put(StringDecoder.decode(""), AppIdentity.getUserId());
            rawInfo.put(StringDecoder.decode(""), AppUtils.getAppVersionCode());
            rawInfo.put(StringDecoder.decode(""), Build.MODEL);
            rawInfo.put(StringDecoder.decode(""), AppIdentity.getChannel());
            rawInfo.put(StringDecoder.decode(""), DeviceUtils.getMachineCode(context));
            rawInfo.put(StringDecoder.decode(""), Build.VERSION.SDK_INT);

            // Four fields are filled with the constant -1.
            rawInfo.put(StringDecoder.decode(""), -1);
            rawInfo.put(StringDecoder.decode(""), -1);
            rawInfo.put(StringDecoder.decode(""), -1);
            rawInfo.put(StringDecoder.decode(""), -1);
            rawInfo.put(StringDecoder.decode(""), DeviceUtils.getSimCode());
            rawInfo.put(StringDecoder.decode(""), DeviceUtils.getNetworkType());
            rawInfo.put(StringDecoder.decode(""), Machine.getDisplay(context));

            rawInfo.put(StringDecoder.decode(""), Machine.buildNetworkState(context));
            rawInfo.put(StringDecoder.decode(""), Build.MANUFACTURER);
            // This field is always set to an empty string.
            rawInfo.put(StringDecoder.decode(""), "");
            rawInfo.put(StringDecoder.decode(""), ResourceInfoReader.getInstance().read(
                    CommonApp.getInstance().getContext().getResources()));

            //签名计算
            String sign = Md5Utils.MD5Encode(StringDecoder.decode("") +
                    SdkManager.getConfig().appId +
                    StringDecoder.decode("") + getDeviceId(context) +
                    StringDecoder.decode("") + initTime +
                    StringDecoder.decode("")).toLowerCase();
            // The MD5 digest is lowercased before it is stored. Any exception stops the remaining
            // puts, so an earlier failure leaves the object without a sign.
            rawInfo.put(StringDecoder.decode(""), sign);

        }catch (Exception ex) {
            // Errors are only printed; the caller gets whatever fields were added before the
            // failure.
            ex.printStackTrace();
        }
        return rawInfo;
    }


    public static String getDeviceId(Context context) {
        // The id is withheld only when both conditions hold; otherwise it comes from DeviceUtils.
        if(!InitState.isReady() && AppMode.isRestricted()) {
            return "";
        }
        return DeviceUtils.getDeviceId(context);
    }

    /**
     * Concatenates sn, cid and separators, then 0 for a new user or 1 otherwise, then a fixed "0"
     * and the current time in milliseconds. Because of the timestamp, two calls rarely give the
     * same string.
     */
    public static String buildSignString(String cid, String sn, boolean isNewUser) {
        StringBuilder sb = new StringBuilder();
        sb.append(sn)
                .append(cid)
                .append(StringDecoder.decode(""))
                .append(isNewUser ? 0 : 1)
                .append(StringDecoder.decode(""))
                .append("0")
                .append(StringDecoder.decode(""))
                .append(System.currentTimeMillis());
        return sb.toString();

    }
}
