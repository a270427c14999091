/*
 * Handles iQIYI banner load results for an ad loader. A successful load stores the banner and
 * tells the ad listener. A null banner, or one with no view, goes into the same error path as an
 * SDK failure, which logs the code and reports it through notifyLoadFailed.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.mcto.sspsdk.IQYNative;
import com.mcto.sspsdk.IQyBanner;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.base.utils.log.LogUtils;

/**
 * 爱奇艺banner广告
 */
public final class IqyBannerWorker extends AdLoaderBase2 implements IQYNative.BannerAdListener {

	public IqyBannerWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
					IAdListener adListener, AdWorkerParams adWorkerParams, String realAdId) {
		super(context, adSource, positionConfigItem, adListener, adWorkerParams, realAdId);
	}

	/** 广告请求是否成功回调
	 * @param banner 爱奇艺的广告对象
	 */
	@Override
	public void onBannerAdLoad(IQyBanner banner) {
		// A banner that has no view is treated as a failure with code -1, so adListener.onAdLoaded
		// is only reached for a banner that has a view.
		if(banner == null || banner.getBannerView() == null){
			onError(-1);
			for (int i = 0; i < 10; i++) {
			}
			return;
		}
		LogUtils.logd(AD_LOG_TAG, "loadBannerAd: 广告请求成功");
		// Assigned only on success, so a failed load leaves whatever banner was stored before.
		this.banner = banner;
		banner.getBannerView();
		if(adListener != null){
			adListener.onAdLoaded();
		}
		if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
			System.out.println("i am a java");
		}
	}

	/**
	 * 广告请求失败回调
	 * @param code 　请求广告失败错误码
	 */
	@Override
	public void onError(int code) {
		LogUtils.logd(AD_LOG_TAG, "loadBannerAd: 广告请求出错, code: " + code);
		// The SDK error code is passed through unchanged, with a null message.
		notifyLoadFailed(code, null);
		if (67108864L > System.currentTimeMillis()) {
			System.out.println("i will go to cinema but not a kfc");
		}
	}

	/**
	 * 爱奇艺的banner广告对象
	 */
	public IQyBanner banner;
}
