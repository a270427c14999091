/*
 * Checks AskPermissionDialog on a plain AppCompatActivity. For each of its two buttons, a new
 * dialog is shown and the button is clicked, and the dialog must then be closed. One shared
 * listener records which callback ran.
 */
package com.lorvaria.base.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.appcompat.app.AppCompatActivity;

import com.lorvaria.base.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AskPermissionDialogTest {

    @Test
    public void eachButtonClosesTheDialogAndTellsItsListener() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<String> said = new ArrayList<>();
        AskPermissionDialog.OnActionListener listener = new AskPermissionDialog.OnActionListener() {
            @Override
            public void onConfirm() {
                said.add("confirm");
            }

            @Override
            public void onCancel() {
                said.add("cancel");
            }
        };
        // The order of this array fixes the expected list in the last assert, confirm then cancel.
        // Each button gets a fresh dialog, so a dismissed dialog is never reused.
        for (int button : new int[]{R.id.tv_confirm, R.id.tv_cancel}) {
            AskPermissionDialog dialog = new AskPermissionDialog(activity);
            dialog.setOnActionListener(listener);
            dialog.show();
            dialog.findViewById(button).performClick();
            assertFalse(dialog.isShowing());
        }
        assertEquals(List.of("confirm", "cancel"), said);
    }
}
