/*
 * Writes an integer count into the inherited TextView through a format pattern from StringDecoder,
 * and hides the view when the count is negative.
 */
package unnamed;

import android.widget.TextView;

import com.xm.ark.adcore.utils.common.ViewUtils;

public class CountTextRenderer extends TextRenderer {

    public CountTextRenderer(TextView textView) {
        super(textView);
    }

    @Override
    public void render(int count) {
        TextView textView = getTextView();
        if (textView != null) {
            textView.setText(String.format(StringDecoder.decode(""), count));
        }

        // The text is set before this check, so a negative count is still written into the view
        // before the view is hidden.
        if (count < 0) {
            ViewUtils.hide(textView);
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}
