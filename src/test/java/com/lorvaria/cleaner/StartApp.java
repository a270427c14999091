/*
 * start gets the launcher Intent and hands it to open. open builds that activity, records it and
 * its dialogs, and returns the next Intent the screen started. The walk ends after MAX_SCREENS
 * screens, or as soon as open returns null: for an Intent outside the package, for an activity
 * that throws while being built, or for a screen that starts nothing.
 */
package com.lorvaria.cleaner;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as a phone does: Robolectric creates the manifest's Application, the manifest's launcher activity is
 * launched, and every activity of the app that a screen starts is opened in turn. For each screen (and each dialog it
 * shows) the visible texts are printed and a PNG is saved under target/screens. A dialog's positive button is pressed
 * as a user would (the privacy agreement is accepted). Run: {@code mvn -B test -Dtest=StartApp}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * Caps the walk at 8 screens, so two screens that start each other cannot keep the test
     * running.
     */
    private static final int MAX_SCREENS = 8;
    private final File outDir = new File(System.getProperty("screens.out", "target/screens"));
    /**
     * Counts the images saved across the whole run. record increments it before building a name,
     * so the first file is numbered 01.
     */
    private int shot;

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("[start] application: " + app.getClass().getName());
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("the manifest names a launcher activity", intent);
        for (int screen = 0; screen < MAX_SCREENS && intent != null; screen++) {
            intent = open(app, intent);
        }
    }

    /** Opens one screen from its Intent, records it, and gives back the next Intent for an activity of the app. */
    private Intent open(Application app, Intent intent) throws Exception {
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        // A null resolution, or one belonging to another package, ends the walk, because the
        // activity class is loaded by name from this app below.
        if (info == null || !app.getPackageName().equals(info.activityInfo.packageName)) {
            System.out.println("[start] not followed (not an activity of the app): " + intent);
            return null;
        }
        String name = info.activityInfo.name;
        System.out.println("[start] screen " + name + " from " + intent);
        Activity activity;
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            activity = controller.get();
            idle();
        } catch (Throwable e) {
            System.out.println("[start] screen " + name + " failed to open: " + e);
            e.printStackTrace(System.out);
            return null;
        }
        List<Dialog> handled = new ArrayList<>();
        record(name, activity.getWindow().getDecorView());
        // Loops while the latest dialog is showing and has not been handled yet. A button that
        // shows a new dialog gets that dialog handled in turn. A dialog that is still showing
        // after its button is already in handled, which ends the loop.
        for (Dialog dialog = ShadowDialog.getLatestDialog(); dialog != null && dialog.isShowing() && !handled.contains(dialog);
                dialog = ShadowDialog.getLatestDialog()) {
            handled.add(dialog);
            record(name + "-dialog", dialog.getWindow().getDecorView());
            if (dialog instanceof androidx.appcompat.app.AlertDialog) {
                System.out.println("[start] pressing the dialog's positive button");
                ((androidx.appcompat.app.AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            } else if (dialog instanceof AlertDialog) {
                ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            }
            idle();
            // After the dialog, the screen is recorded again unless the button finished the
            // activity.
            if (!activity.isFinishing()) {
                record(name, activity.getWindow().getDecorView());
            }
        }
        // Only the first Intent the activity started is followed. Any others are drained from the
        // activity's queue and only printed.
        Intent next = shadowOf(activity).getNextStartedActivity();
        Intent other;
        while ((other = shadowOf(activity).getNextStartedActivity()) != null) {
            System.out.println("[start] also started: " + other);
        }
        // Starts made through the application context are queued on the application's shadow, not
        // the activity's, so that queue is read when the activity started nothing.
        if (next == null) {
            next = shadowOf(app).getNextStartedActivity();
        }
        System.out.println("[start] " + name + " starts " + (next == null ? "nothing" : next));
        return next;
    }

    private static void idle() {
        // Moves the main looper clock three seconds ahead, running every task delayed by up to
        // that long.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    private void record(String name, View root) throws IOException {
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("[start] " + name + " texts: " + texts);
        // A root that was never laid out has no size, and createBitmap rejects a zero width or
        // height, so only its texts are printed.
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        outDir.mkdirs();
        // Example: the fifth image of com.x.MainActivity-dialog is saved as
        // 05-MainActivity-dialog.png, because the name is cut after its last dot.
        File file = new File(outDir, String.format("%02d-%s.png", ++shot, name.substring(name.lastIndexOf('.') + 1)));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start] saved " + file.getPath());
    }

    private static void collectTexts(View view, List<String> texts) {
        // isShown is false when the view or any of its ancestors is hidden, so the whole hidden
        // subtree is skipped.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
