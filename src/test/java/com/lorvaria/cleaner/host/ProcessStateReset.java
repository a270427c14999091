package com.lorvaria.cleaner.host;

import com.lorvaria.cleaner.view.notification.NotificationViewNew;

import org.robolectric.internal.ClassTracker;
import org.robolectric.internal.ShadowProvider;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

/**
 * Host side of the app's process under Robolectric: a phone starts every process with empty statics, but
 * Robolectric runs each test's new application in the same classes. After each test this clears what the app's
 * start would find left over from the last one: the notification views' action receiver, which was registered
 * with the last test's application.
 */
public class ProcessStateReset implements ShadowProvider {

    @Override
    public void reset(ClassTracker classTracker) {
        ReflectionHelpers.setStaticField(NotificationViewNew.class, "actionReceiver", null);
    }

    @Override
    public String[] getProvidedPackageNames() {
        return new String[0];
    }

    @Override
    public Collection<Map.Entry<String, String>> getShadows() {
        return Collections.emptyList();
    }
}
