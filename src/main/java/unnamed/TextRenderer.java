package unnamed;

import android.widget.TextView;

/** Shows a count in a text view; subclasses say how. */
public abstract class TextRenderer {
    private final TextView textView;

    public TextRenderer(TextView textView) {
        this.textView = textView;
    }

    public TextView getTextView() {
        return textView;
    }

    public abstract void render(int count);
}
