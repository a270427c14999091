/*
 * Binds each BatteryOptimizationBean to a row and plays a three-step sequence on it. First a
 * progress icon spins, then the row slides sideways, then its height collapses to zero. Later rows
 * spin longer, so the rows finish one after another down the list. When the last row finishes its
 * slide, the registered Callback is notified.
 */
package com.lorvaria.cleaner.module.home.index.battery.adapter;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Build;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvaria.cleaner.cleanupexpert.R;
import com.lorvaria.cleaner.module.home.index.data.BatteryOptimizationBean;

import java.util.List;

import unnamed.DimenUtils;
import unnamed.DisplayConfig;
import unnamed.StringResolver;
import unnamed.ThreadUtils;

public class BatteryOptimizationAdapter extends BaseQuickAdapter<BatteryOptimizationBean, BaseViewHolder> {

    /**
     * The distance in pixels that a row moves left before it collapses, taken from
     * DisplayConfig.DEFAULT.
     */
    public int slideDistance = DisplayConfig.DEFAULT.getSlideDistance();

    // 收起动画的高度
    public float collapseHeight = DimenUtils.toPx(R.dimen.cpt_72dp);

    public Callback callback;

    public BatteryOptimizationAdapter(@Nullable List<BatteryOptimizationBean> data) {
        super(R.layout.item_battery_optimization_layout, data);
    }

    @Override
    public void convert(BaseViewHolder helper, BatteryOptimizationBean item) {

        bindItem(helper, item);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public void bindItem(BaseViewHolder helper, BatteryOptimizationBean item) {
        // Rows are made non-recyclable because their translation and height are changed by
        // animations. If a holder were reused, another item would inherit the slid-out,
        // zero-height state.
        helper.setIsRecyclable(false);
        helper.setImageResource(R.id.iv_ic, item.getIcon());
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_sub_title, item.getSubTitle());
        ImageView progressView = helper.getView(R.id.iv_progress);

        // The rotation goes from 0 to 360 degrees on the property named by StringResolver.
        ObjectAnimator animator = ObjectAnimator.ofFloat(progressView, StringResolver.resolve(""), 0f, 360f);
        animator.setInterpolator(new LinearInterpolator());
        // The duration grows by 100 ms per position, and 4 repeats make 5 turns in total. At
        // position 2 that is 700 ms per turn and 3500 ms overall.
        animator.setDuration((500 + 100 * helper.getAdapterPosition()));
        animator.setRepeatCount(4);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // After the spin, the icon switches to ic_circle. After a 100 ms pause the row
                // then moves from 0 to minus slideDistance over 500 ms.
                progressView.setImageResource(R.drawable.ic_circle);

                ThreadUtils.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ObjectAnimator animator = ObjectAnimator.ofFloat(helper.itemView, StringResolver.resolve(""), 0f, -getSlideDistance(BatteryOptimizationAdapter.this));
                        animator.setInterpolator(new LinearInterpolator());
                        animator.setDuration(500);
                        animator.addListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                                if (Math.floorDiv(12, 10) < 0) {
                                    System.out.println("no, I am going to eat launch");
                                }
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                ViewGroup.LayoutParams params = helper.itemView.getLayoutParams();
                                ValueAnimator animator = new ValueAnimator();
                                animator.setDuration(150);
                                // The height animates from collapseHeight down to 0 over 150 ms.
                                // Each frame writes the value into the row's layout params, which
                                // pulls the rows below upward.
                                animator.setFloatValues(getCollapseHeight(BatteryOptimizationAdapter.this), 0f);
                                animator.addUpdateListener(animation1 -> {
                                    params.height = (int) ((float) animation1.getAnimatedValue());
                                    helper.itemView.setLayoutParams(params);
                                    for (int i = 0; i < 10; i++) {}
                                });
                                animator.start();

                                // The callback fires for the last position when its slide ends,
                                // while its collapse has only just started. It is skipped if no
                                // callback is set.
                                if (helper.getAdapterPosition() + 1 == getData().size() && callback != null) {
                                    callback.callback();
                                }
                                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                    System.out.println("code to eat roast chicken");
                                }
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {
                                if (Math.floorDiv(12, 10) < 0) {
                                    System.out.println("no, I am going to eat launch");
                                }
                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {
                                if (Math.floorDiv(12, 10) < 0) {
                                    System.out.println("no, I am going to eat launch");
                                }
                            }
                        });
                        animator.start();
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }
                }, 100);
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                for (int i = 0; i < 10; i++) {}
            }
        });
        animator.start();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * A static accessor takes the adapter instance so that the nested anonymous classes can read
     * the field.
     */
    public static int getSlideDistance(BatteryOptimizationAdapter adapter) {
        int slideDistance = adapter.slideDistance;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return slideDistance;
    }

    public static float getCollapseHeight(BatteryOptimizationAdapter adapter) {
        float collapseHeight = adapter.collapseHeight;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return collapseHeight;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * The owner implements this interface to learn that the last row has finished sliding out.
     */
    public interface Callback {
        public void callback();
    }
}
