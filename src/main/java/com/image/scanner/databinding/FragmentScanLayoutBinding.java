/*
 * Binds the scan screen layout, whose root is a NestedScrollView, to typed view references.
 * inflate builds the view tree without attaching it, optionally adds it to the parent, and hands
 * it to bind. bind looks up each required child by id in a fixed order and stops at the first one
 * that is absent. Only five of the views it finds are kept as fields, and scrollView and
 * rootScrollView hold the same root object.
 */
package com.image.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.image.scanner.R;

public final class FragmentScanLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout measureLayout;

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final RecyclerView itemsList;

    @NonNull
    public final NestedScrollView rootScrollView;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Receives every view that bind found but stores only the root, the measure layout, the ad
     * container, the inner scroll view and the item list; the other seven arguments are not kept.
     */
    public FragmentScanLayoutBinding(@NonNull NestedScrollView rootView, @NonNull ConstraintLayout cl2, @NonNull FrameLayout flAdContainer, @NonNull FrameLayout flContainer, @NonNull ImageView ivBack, @NonNull ImageView ivIcon, @NonNull ImageView ivScanTop, @NonNull NestedScrollView nsv1, @NonNull RecyclerView rvItems, @NonNull TextView tvDesc, @NonNull TextView tvBtn, @NonNull TextView tvTitle) {
        this.rootScrollView = rootView;
        this.measureLayout = cl2;
        this.adContainer = flAdContainer;
        this.scrollView = nsv1;
        this.itemsList = rvItems;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootScrollView;
    }

    @NonNull
    public static FragmentScanLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the returned binding's root is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentScanLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false and then adds the root itself when asked; with
        // attachToParent true the parent must be non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.fragment_scan_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentScanLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: any failed lookup breaks out to the exception below, and id still holds
        // the resource id that was being searched for.
        missingId:
        {
            id = R.id.cl_measure;
            ConstraintLayout measureLayout = rootView.findViewById(id);
            if (measureLayout == null) {
                break missingId;
            }

            id = R.id.fl_ad_container;
            FrameLayout adContainer = rootView.findViewById(id);
            if (adContainer == null) {
                break missingId;
            }

            id = R.id.fl_container;
            FrameLayout flContainer = rootView.findViewById(id);
            if (flContainer == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ImageView ivIcon = rootView.findViewById(id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.iv_scan_top;
            ImageView ivScanTop = rootView.findViewById(id);
            if (ivScanTop == null) {
                break missingId;
            }

            // The root itself is cast rather than looked up, so a root that is not a
            // NestedScrollView throws ClassCastException here instead of the missing-view
            // exception.
            NestedScrollView scrollView = (NestedScrollView) rootView;

            id = R.id.rv_scan_items;
            RecyclerView itemsList = rootView.findViewById(id);
            if (itemsList == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_go;
            TextView tvBtn = rootView.findViewById(id);
            if (tvBtn == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            return new FragmentScanLayoutBinding((NestedScrollView) rootView, measureLayout, adContainer,
                    flContainer, ivBack, ivIcon, ivScanTop, scrollView, itemsList, tvDesc, tvBtn,
                    tvTitle);
        }
        // Builds the message from the full resource name; for example, a missing tv_go view yields
        // a name of the form package:id/tv_go appended to the text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
