/*
 * Presents a paid-membership offer screen with a commodity's price, a rotating two-image banner, a
 * limited-time countdown, and buttons for closing, watching an ad, paying through WeChat and
 * reading or toggling the payment agreement. start puts a CommodityBean in the intent, and
 * initView either hands it to VipDialogViewModel or asks the view model to load one. The price
 * text follows the view model's commodity LiveData, and a true paySuccess value finishes the
 * screen. A last-shown time kept in AppSettings lets repeated opens within fifteen minutes resume
 * the same countdown. Both the close button and the back key open CloseVipPromptActivity before
 * finishing.
 */
package com.lorvaria.cleaner.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.lorvaria.base.CommonApp;
import com.lorvaria.base.utils.LogUtils;
import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.adapter.ImageAdapter;
import com.lorvaria.cleaner.data.CommodityBean;
import com.lorvaria.cleaner.databinding.ActivityVipBinding;
import com.lorvaria.cleaner.utils.NativeBoostUtil;
import com.lorvaria.cleaner.view.dialog.NoInstallWechatActivity;
import com.lorvaria.cleaner.viewmodel.VipDialogViewModel;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.tool.base.activity.AbstractActivity;

import java.util.ArrayList;

import unnamed.AppSettings;
import unnamed.DebugFlagUtils;
import unnamed.EventReporter;
import unnamed.StatusBarUtils;
import unnamed.Strings;
import unnamed.TimeFormatUtils;
import unnamed.UserManager;
import unnamed.WechatUtils;

@Route(path = "/boost/VipDialogPage")
public class VipDialogActivity extends AbstractActivity<ActivityVipBinding> implements View.OnClickListener{
    public static final String LOG_TAG = Strings.decode("");
    //价格对象
    public static final String EXTRA_COMMODITY = Strings.decode("");
    /**
     * Holds only the most recently started timer, so onDestroy can cancel it.
     */
    public CountDownTimer countDownTimer;
    /**
     * Set only inside createViewBinding; onCreate and initView read it after super.onCreate, so
     * they rely on the base class having inflated the binding by then.
     */
    private ActivityVipBinding mBinding;

    /**
     * 跳转VIP弹框
     * @param context
     */
    public static void start(Context context, CommodityBean commodity) {
        EventReporter.reportOptionalPairs(Strings.decode(""), null, null);
        Intent intent = new Intent(context, VipDialogActivity.class);
        // This resolves to the Serializable overload of putExtra, which is what lets initView cast
        // getSerializableExtra back to CommodityBean.
        intent.putExtra(EXTRA_COMMODITY, commodity);
        context.startActivity(intent);
    }

    @Override
    public ActivityVipBinding createViewBinding(@NonNull LayoutInflater inflater) {
        return mBinding = ActivityVipBinding.inflate(inflater);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onCreate(Bundle bundle) {
        // A window feature only takes effect before content is added, so this call sits ahead of
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE); // 无标题栏
        super.onCreate(bundle);
        StatusBarUtils.setStatusBarStyle(this,false);
        // The flag decides which reporter records the page-show event, and it is passed in the
        // second argument slot here; onClick uses the same flag with the third slot.
        if(AppSettings.getLongKeyI()){
            EventReporter.reportIfEnabled(null, Strings.decode(""), null);
        }else{
            EventReporter.reportOptionalPairs(null, Strings.decode(""), null);
        }
        mBinding.tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG| Paint.ANTI_ALIAS_FLAG);//中划线抗锯齿
        mBinding.adContainer.bind(this, this, this);

        // 设置图片数据List
        ArrayList<Integer> bigImageList = new ArrayList<>();
        bigImageList.add(R.drawable.ic_banner_vip_one);
        bigImageList.add(R.drawable.ic_banner_vip_two);
        mBinding.banner
                // 适配器设置
                .setAdapter(new ImageAdapter(bigImageList))
                //添加生命周期观察者
                .addBannerLifecycleObserver(this)
                // 自定义导航条（可选）
                .setIndicator(mBinding.indicator, false)
                //循环开启
                .isAutoLoop(true)
                .setLoopTime(5000);
        // Unless the root's id matches one of the ids onClick tests, a tap here only reaches the
        // tracking call at the end of onClick.
        mBinding.rootLayout.setOnClickListener(this::onClick);
    }

    @Override
    public void initView() {
        //价格ID
        CommodityBean commodity = (CommodityBean) getIntent().getSerializableExtra(EXTRA_COMMODITY);
        // Both observers are registered before setCommodity or loadCommodity runs, so the first
        // commodity value reaches the price text.
        getViewModel().paySuccess.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean qqLoginSuccess) {
                // Only a true value closes the screen; a false value leaves it open for another
                // attempt.
                if (qqLoginSuccess) {
                    finish();
                }
            }
        });
        //获取价格ID设置（更新UI）
        getViewModel().commodity.observe(this, new Observer<CommodityBean>() {
            @Override
            public void onChanged(CommodityBean commodity) {
                // Reads the view model's current value rather than the callback argument; both are
                // the latest commodity.
                mBinding.tvPrice.setText(Strings.decode("") + getViewModel().commodity.getValue().getUnitPrice());
            }
        });
        if (commodity != null) {
            getViewModel().setCommodity(commodity);
        } else {
            getViewModel().loadCommodity();
        }
        AppSettings appSettings = AppSettings.instance;
        long lastShowTime = appSettings.getLongKeyG2();
        long timeDiff = System.currentTimeMillis() - lastShowTime;

        // 打印状态信息
        LogUtils.d(LOG_TAG, Strings.decode("")
                + TimeFormatUtils.format(lastShowTime, Strings.decode("")));
        LogUtils.d(LOG_TAG, Strings.decode("")
                + TimeFormatUtils.format(System.currentTimeMillis(), Strings.decode("")));
        // A stored zero means no earlier show was recorded, so the full window starts and the
        // current time is saved.
        if (lastShowTime == 0) {
            // 首次显示，额外设置一次显示时间
            appSettings.setLongKeyG2(System.currentTimeMillis());
            // 首次显示启动15分钟倒计时
            startCountdown(15 * 60 * 1000); // 15分钟 = 900000毫秒
        } else {
            // For example, a last show ten minutes ago gives timeDiff 600000, and the countdown
            // resumes with 900000 - 600000 = 300000 ms. A negative difference, such as after the
            // clock moved back, falls through to the else branch.
            if (timeDiff > 0 && timeDiff < 15 * 60 * 1000) {
                // 15分钟以内再次显示，启动剩余时间倒计时
                long remainingTime = 15 * 60 * 1000 - timeDiff;
                startCountdown(remainingTime);
            } else {
                // 上次显示不在今天，那么重新设置显示时间为当前
                if (!TimeFormatUtils.format(lastShowTime, Strings.decode("")).equals(TimeFormatUtils.format(System.currentTimeMillis(), Strings.decode("")))) {
                    appSettings.setLongKeyG2(System.currentTimeMillis());
                    //重置为15分钟
                    startCountdown(15 * 60 * 1000); // 15分钟 = 900000毫秒
                }else {
                    mBinding.countdownContainer.setVisibility(View.GONE);
                }
            }
        }

        mBinding.ivClose.setOnClickListener(this);
        mBinding.llFreePlayAd.setOnClickListener(this);
        mBinding.flButton.setOnClickListener(this);
        // Starts checked; the pay button refuses to proceed while it is unchecked.
        mBinding.cbAgreement.setChecked(true);
        mBinding.tvPayAgreementDesc.setOnClickListener(this);
        mBinding.tvAgreement.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if(v.getId() == R.id.iv_close){
            if(AppSettings.getLongKeyI()){
                EventReporter.reportIfEnabled(null, null, Strings.decode(""));
            }else{
                EventReporter.reportOptionalPairs(null, null, Strings.decode(""));
            }
            startActivity(new Intent(this, CloseVipPromptActivity.class));
            finish();
        }else if(v.getId() == R.id.ll_free_play_ad){
            if(AppSettings.getLongKeyI()){
                EventReporter.reportIfEnabled(null, null, Strings.decode(""));
            }else{
                EventReporter.reportOptionalPairs(null, null, Strings.decode(""));
            }
            NativeBoostUtil.INSTANCE.showAd(this, Strings.decode(""),mBinding.adContainer);
        }else if(v.getId() == R.id.fl_button){
            // The early return skips payment but still records the click, because it calls the
            // tracker itself before leaving.
            if(!mBinding.cbAgreement.isChecked()){
                ToastUtils.showShort(Strings.decode(""));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            //微信支付
            EventReporter.reportIfEnabled(null, null, Strings.decode(""));
            // Without WeChat installed, a separate prompt screen opens instead of starting
            // payment.
            if (!WechatUtils.isWechatInstalled(CommonApp.getInstance().getContext())) {
                startActivity(new Intent(this, NoInstallWechatActivity.class));
            } else {
                getViewModel().pay(this);
            }
        }else if(v.getId() == R.id.tv_pay_agreement_desc) {//打开支付协议链接
            ARouter.getInstance()
                    .build(Strings.decode(""))
                    .withString(Strings.decode(""), buildPayAgreementUrl())
                    .navigation();
        }else if(v.getId() == R.id.tv_agreement) {//切换协议勾选状态
            mBinding.cbAgreement.setChecked(!mBinding.cbAgreement.isChecked());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public final VipDialogViewModel getViewModel() {
        // ViewModelProvider scoped to this activity returns the same VipDialogViewModel instance
        // on each call, so observers and pay share one state.
        return new ViewModelProvider(this).get(VipDialogViewModel.class);
    }

    /**
     * 获取支付协议链接
     * @return 支付协议链接
     */
    public final String buildPayAgreementUrl() {
        // The user id is appended to the end of whichever base string is chosen; debug builds and
        // release builds use different bases.
        String userId = UserManager.getInstance().getUserInfo().getUserId();
        if (DebugFlagUtils.isDebug()) {
            //测试环境支付协议链接
            return Strings.decode("") + userId;
        }
        //线上环境支付协议链接
        return Strings.decode("") + userId;
    }

    @Override
    public void onDestroy() {
        // Cancelling stops further onTick calls from updating views after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    public final void startCountdown(long duration) {
        // Ticks once per second. CountDownTimer calls back on the thread that created it, which
        // here is the main thread, so the views can be updated directly.
        countDownTimer = new CountDownTimer(duration, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if(mBinding.countdownContainer == null || mBinding.tvCountdown == null){
                    return;
                }
                // The remaining time is broken down by subtracting whole days, then hours, so
                // minutes stay below 60. For example, 754000 ms gives 0 days, 0 hours, 12 minutes
                // and 34 seconds. Only minutes and seconds are shown, and within the
                // fifteen-minute window days and hours are always zero.
                long days = millisUntilFinished / (1000 * 60 * 60 * 24);
                long hours = (millisUntilFinished - days * 1000 * 60 * 60 * 24) / (1000 * 60 * 60);
                long minutes = (millisUntilFinished - days * 1000 * 60 * 60 * 24 - hours * 1000 * 60 * 60) / (1000 * 60);
                long seconds = (millisUntilFinished - days * 1000 * 60 * 60 * 24 - hours * 1000 * 60 * 60 - minutes * 1000 * 60) / 1000;
                // The countdown may have been hidden by initView, and the first tick makes it
                // visible again.
                if(mBinding.countdownContainer.getVisibility() == View.GONE){
                    mBinding.countdownContainer.setVisibility(View.VISIBLE);
                }
                mBinding.tvCountdown.setText(Strings.decode("") + minutes + Strings.decode("") + seconds + Strings.decode(""));
            }

            @Override
            public void onFinish() {
                if (mBinding.countdownContainer == null) {
                    return;
                }
                // When time runs out, the countdown row is hidden and the screen stays open.
                if (mBinding.countdownContainer.getVisibility() == View.VISIBLE) {
                    mBinding.countdownContainer.setVisibility(View.GONE);
                }
            }
        }.start();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //监听物理返回按键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startActivity(new Intent(this, CloseVipPromptActivity.class));
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
