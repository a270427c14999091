package unnamed;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.defianttech.diskdiggerpro.R;
import com.lorvaria.cleaner.base.CleanerApplication;

/** The start screen's hooks: the splash ad load and the privacy agreement result. */
public abstract class StartupAdCallback {

    public abstract void loadAd();

    public abstract void onPrivacyResult(boolean result);

    /** Reports an agreement given before at once; otherwise asks for it on the activity and reports the answer. */
    public void bind(Activity activity) {
        if (CleanerApplication.Companion.isAgreementAccepted()) {
            onPrivacyResult(true);
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.launcher_privacy_title)
                .setMessage(R.string.launcher_privacy_message)
                .setCancelable(false)
                .setPositiveButton(R.string.launcher_agree, (dialog, which) -> onPrivacyResult(true))
                .setNegativeButton(R.string.launcher_disagree, (dialog, which) -> onPrivacyResult(false))
                .show();
    }
}
