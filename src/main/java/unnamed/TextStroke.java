/*
 * Makes a TextView draw its glyphs both filled and outlined, which gives bolder text; a negative
 * width is clamped to 0, and the default width is 2.
 */
package unnamed;

import android.graphics.Paint;
import android.widget.TextView;

public class TextStroke {

    public static void applyStroke(TextView textView, int strokeWidth) {
        if (strokeWidth < 0) {
            strokeWidth = 0;
        }
        textView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        textView.getPaint().setStrokeWidth(strokeWidth);
    }

    public static void applyDefaultStroke(TextView textView) {
        applyStroke(textView, 2);
    }
}
