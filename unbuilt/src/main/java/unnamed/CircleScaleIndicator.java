/*
 * Draws three circles in a row whose size and opacity pulse forever. For each circle,
 * createAnimation starts a scale animation from 1 to 0.75 and back and an alpha animation from 255
 * to 51 and back, each lasting 700 ms. The two outer circles start 350 ms late. The listeners
 * write into scales and alphas and request a redraw, and draw reads those arrays to scale and fade
 * each circle.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.wang.avi.indicator.BaseIndicatorController;

import java.util.ArrayList;
import java.util.List;

public class CircleScaleIndicator extends BaseIndicatorController {
    /**
     * Index i holds circle i's current scale, full size until its animation first updates it.
     */
    public float[] scales = new float[]{1.0f, 1.0f, 1.0f};
    public int[] alphas = new int[]{255, 255, 255};

    @Override
    public List<AnimatorBase> createAnimation() {
        List<AnimatorBase> animators = new ArrayList<>();
        int[] delays = new int[]{350, 0, 350};

        for (int i = 0; i < 3; i++) {
            final int index = i;

            FloatAnimator scaleAnim = FloatAnimator.ofFloat(1, 0.75f, 1);
            scaleAnim.setDuration(700);
            scaleAnim.setRepeatCount(-1);
            scaleAnim.setStartDelay(delays[i]);
            scaleAnim.addUpdateListener(new FloatAnimator.UpdateListener() {
                @Override
                public void onAnimationUpdate(FloatAnimator animation) {
                    scales[index] = ((float) animation.getAnimatedValue());
                    postInvalidate();
                }
            });
            scaleAnim.start();

            FloatAnimator alphaAnim = FloatAnimator.ofInt(255, 51, 255);
            alphaAnim.setDuration(700);
            alphaAnim.setRepeatCount(-1);
            alphaAnim.setStartDelay(delays[i]);
            alphaAnim.addUpdateListener(new FloatAnimator.UpdateListener() {
                @Override
                public void onAnimationUpdate(FloatAnimator animation) {
                    alphas[index] = ((int) animation.getAnimatedValue());
                    postInvalidate();
                }
            });
            alphaAnim.start();

            animators.add(scaleAnim);
            animators.add(alphaAnim);
        }

        return animators;
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        float margin = 4;
        // Three diameters plus the margins span the width. For example, width 100 gives radius 92
        // / 6 ≈ 15.33 and centres at about 15.33, 50 and 84.67, so the outer edges touch 0 and
        // 100.
        float radius = (getWidth() - margin * 2) / 6;
        float x = getWidth() / 2 - (margin + radius * 2);
        float y = getHeight() / 2;

        for (int i = 0; i < 3; i++) {
            // save and restore stop each circle's translate and scale from accumulating onto the
            // next circle.
            canvas.save();
            float translateX = x + radius * 2 * i + margin * i;
            canvas.translate(translateX, y);
            // Scaling after translating shrinks each circle about its own centre rather than the
            // canvas origin.
            canvas.scale(scales[i], scales[i]);
            paint.setAlpha(alphas[i]);
            canvas.drawCircle(0, 0, radius, paint);
            canvas.restore();
        }
    }
}
