/*
 * Provides two display strings, each built by formatting a decoded template with AppConfig2's text
 * type and the application's name.
 */
package unnamed;

import com.blankj.utilcode.util.Utils;

import java.util.Locale;

public interface DisplayTexts {
    /**
     * Interface fields are implicitly static final, so this runs once, on first use of
     * DisplayTexts. Later changes to the text type or the app name are not picked up.
     */
    String headerText = buildHeaderText();

    private static String buildHeaderText(){
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        String segment1 = StringDecoder.decode("")
                + AppConfig2.getInstance().getTextType() + StringDecoder.decode("");
        String segment2 = StringDecoder.decode("")
                + AppConfig2.getInstance().getTextType() + StringDecoder.decode("");
        String segment3 = StringDecoder.decode("")
                + AppConfig2.getInstance().getTextType() + StringDecoder.decode("");
        String segment4 = StringDecoder.decode("")
                + AppConfig2.getInstance().getTextType();
        // Locale.CHINA fixes the formatting locale whatever the device setting; the text type
        // fills the first format argument and the app name the second.
        return String.format(Locale.CHINA,
                StringDecoder.decode(""),
                AppConfig2.getInstance().getTextType(), AppInfoHelper.getAppName(Utils.getApp()));
    }

    /**
     * Initialized after headerText, in declaration order, from the same two arguments.
     */
    String formattedText = String.format(
            Locale.CHINA,
            StringDecoder.decode(""),
            AppConfig2.getInstance().getTextType(),
            AppInfoHelper.getAppName(Utils.getApp())
    );
}
