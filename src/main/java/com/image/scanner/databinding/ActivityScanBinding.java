/*
 * Holds the scanner layout's root and its fragment container. Both inflate forms build the layout
 * and hand the root to bind. bind looks the container up and either returns the holder or throws
 * with the name of the missing id.
 */
package com.image.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.image.scanner.R;

public final class ActivityScanBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FragmentContainerView fragment;

    private ActivityScanBinding(@NonNull FrameLayout rootView, @NonNull FragmentContainerView fragment) {
        this.rootView = rootView;
        this.fragment = fragment;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the root by hand, so bind always gets the layout's
        // own root; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_scan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityScanBinding bind(@NonNull View rootView) {
        int id;
        // A missing view breaks out of this block to the throw below, with id still holding the id
        // that failed.
        missingId:
        {
            id = R.id.fragment;
            FragmentContainerView fragment = rootView.findViewById(id);
            if (fragment == null) {
                break missingId;
            }

            // Assumes the layout's root is a FrameLayout; another root type fails here with a
            // ClassCastException.
            return new ActivityScanBinding((FrameLayout) rootView, fragment);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
