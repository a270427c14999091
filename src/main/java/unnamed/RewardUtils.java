/*
 * Works out the unit text shown for rewards and substitutes it for placeholderPattern matches in
 * strings and TextViews. resolveRewardUnit prefers the unit from the reward config, falls back to
 * a channel-specific or default resolved string, and caches the result in a static field so later
 * calls skip the lookup. isTargetRange separately tests whether the channel id parses to a number
 * in 14000 to 14499.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.TextView;

public class RewardUtils {

    public static String cachedUnit;
    public final static String placeholderPattern = StringResolver.resolve("");

    static {
        StringResolver.resolve("");
        StringResolver.resolve("");
        StringResolver.resolve("");
        StringResolver.resolve("");
        StringResolver.resolve("");
        StringResolver.resolve("");
    }

    public static String resolveRewardUnit() {

        // An empty cached value counts as unset, so an empty unit is recomputed on every call.
        if (!TextUtils.isEmpty(cachedUnit)) {
            return cachedUnit;
        }

        String chId = AccountActions.getChannelId();
        String s = StringResolver.resolve("");
        // A null reward config yields an empty unit, which sends control to the channel comparison
        // below.
        String rewardUnit = AccountActions.getRewardConfig() != null ? AccountActions.getRewardConfig().getRewardUnit() : "";

        // A non-empty config unit wins over the channel comparison.
        if (!TextUtils.isEmpty(rewardUnit)) {
            s = rewardUnit;
        } else if (StringResolver.resolve("").equals(chId)) {
            s = StringResolver.resolve("");
        }

        cachedUnit = s;

        return s;
    }

    public static boolean isTargetRange() {
        boolean inRange = false;
        int chId;
        try {
            // Integer.valueOf throws NumberFormatException on null or non-numeric ids, which reads
            // as out of range; e.g. "14250" is in range, "14500" is not.
            chId = Integer.valueOf(AccountActions.getChannelId());
        } catch (NumberFormatException e) {
            return false;
        }
        if (14000 <= chId && chId <= 14499) {
            inRange = true;
        }
        return inRange;
    }

    public static String stripPlaceholders(String text) {
        // placeholderPattern is used as a regular expression and the unit as a replacement string,
        // so a '$' or '\' in the unit is read specially.
        return TextUtils.isEmpty(text)?text:text.replaceAll(placeholderPattern, resolveRewardUnit());
    }

    public static void stripPlaceholdersFrom(TextView view) {
        if(view == null) {
            return;
        }

        CharSequence text = view.getText();
        // Only plain String text is rewritten; spanned or other CharSequence text is left
        // unchanged.
        if (text instanceof String) {
            view.setText(((String)text).replaceAll(placeholderPattern, resolveRewardUnit()));
        }



    }
}
