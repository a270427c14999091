/*
 * Returns a ConstraintLayout as the binding's root view, but nothing in this class assigns
 * rootLayout, so getRoot gives null until a caller sets it.
 */
package com.image.scanner.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogScanVipTipsBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout rootLayout;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
