/*
 * Stores an eCPM figure parsed from a string and divided by 100 in the public ecpm field, with
 * marker values: Double.MIN_VALUE before any parse, -1 for a null or empty string, and -2 when
 * parsing throws. getEcpmLabel picks a label from these states, and notifyShowFailed passes show
 * failures on to the listener.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.core.IAdListener2;
import com.xm.ark.adcore.core.bean.ErrorInfo;

public abstract class EcpmAdLoader extends AdLoader {

    /**
     * Double.MIN_VALUE is the smallest positive double, not a negative one; here it only marks
     * that parseEcpm has not run yet.
     */
    public double ecpm = Double.MIN_VALUE;


    public EcpmAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String adNetWorkRitType) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, adNetWorkRitType);
    }

    public final double parseEcpm(@Nullable String ecpmStr) {
        if (null == ecpmStr || ecpmStr.isEmpty()) {
            ecpm = -1f;
            return ecpm;
        }
        try {
            ecpm = Double.parseDouble(ecpmStr);
            // A double divided by a float stays a double, so the input "1234" becomes 12.34.
            ecpm = ecpm / 100f;
        } catch (Exception e) {
            ecpm = -2;
        }
        return ecpm;
    }

    public void notifyShowFailed(int errorCode, String errorMessage) {
        if (adListener == null) {
            return;
        }
        if (adListener instanceof IAdListener2) {
            ((IAdListener2) adListener).onAdShowFailed(new ErrorInfo(errorCode, errorMessage));
        } else {
            // Listeners that are not IAdListener2 get the callback without the error code or
            // message.
            adListener.onAdShowFailed();
        }

    }

    public final boolean isPropertyFive() {
        return property == 5;
    }

    /**
     * 根据当前 eCPM 状态返回对应文本。
     */
    public final String getEcpmLabel() {
        if (ecpm == -1) {
            return StringResolver.resolve("");
        } else if (ecpm == Double.MIN_VALUE) {
            // 尚未解析 eCPM
            if (isPropertyFive()) {
                return StringResolver.resolve("");
            } else {
                return StringResolver.resolve("");
            }
        } else {
            // Any parsed value lands here, including the -2 marker from a failed parse.
            return StringResolver.resolve("");
        }
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }
}
