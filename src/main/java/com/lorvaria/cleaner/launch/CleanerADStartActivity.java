package com.lorvaria.cleaner.launch;

import android.app.Activity;

/**
 * PLACEHOLDER so that CleanerApplication (which names this class in its SDK config) builds before the
 * launcher area brings the first-commit CleanerADStartActivity (unbuilt/) into the build: that file
 * replaces this one whole.
 */
public class CleanerADStartActivity extends Activity {
}
