/*
 * Binds the views of the fragment_sweet_file_home_layout layout: a NestedScrollView root holding a
 * settings icon and five scan panels. The inflate methods build the view tree and pass its root to
 * bind, which looks up each required child by id in a fixed order and stores the found views in
 * final fields. getRoot hands back the scroll view for the fragment to show. A layout edit that
 * drops or renames one of these ids is caught only at run time, when bind throws.
 */
package com.lorvaria.cleaner.cleanupexpert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.lorvaria.cleaner.cleanupexpert.R;

public final class FragmentSweetFileHomeLayoutBinding implements ViewBinding {
    /**
     * The layout's top view, cast to NestedScrollView in bind; it is the one field kept private,
     * so callers reach it only through getRoot.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final ImageView ivSetting;

    @NonNull
    public final ConstraintLayout clScanText;

    @NonNull
    public final ConstraintLayout clScanFruit;

    @NonNull
    public final ConstraintLayout clScanCar;

    @NonNull
    public final ConstraintLayout clScanPlant;

    @NonNull
    public final ConstraintLayout clScanAnimal;

    private FragmentSweetFileHomeLayoutBinding(@NonNull NestedScrollView rootView, @NonNull ImageView ivSetting,
            @NonNull ConstraintLayout clScanText, @NonNull ConstraintLayout clScanFruit,
            @NonNull ConstraintLayout clScanCar, @NonNull ConstraintLayout clScanPlant,
            @NonNull ConstraintLayout clScanAnimal) {
        this.rootView = rootView;
        this.ivSetting = ivSetting;
        this.clScanText = clScanText;
        this.clScanFruit = clScanFruit;
        this.clScanCar = clScanCar;
        this.clScanPlant = clScanPlant;
        this.clScanAnimal = clScanAnimal;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSweetFileHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root gets no LayoutParams from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSweetFileHomeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies LayoutParams here; attaching is done by hand on
        // the next lines so that bind always receives the inflated root itself. attachToParent
        // true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_sweet_file_home_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSweetFileHomeLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Labelled block: each lookup sets id before it searches, so after a break id still names
        // the missing view; a full pass returns from inside the block and never reaches the throw.
        missingId:
        {
            id = R.id.iv_setting;
            ImageView ivSetting = rootView.findViewById(id);
            if (ivSetting == null) {
                break missingId;
            }

            id = R.id.cl_scan_text;
            ConstraintLayout clScanText = rootView.findViewById(id);
            if (clScanText == null) {
                break missingId;
            }

            id = R.id.cl_scan_fruit;
            ConstraintLayout clScanFruit = rootView.findViewById(id);
            if (clScanFruit == null) {
                break missingId;
            }

            id = R.id.cl_scan_car;
            ConstraintLayout clScanCar = rootView.findViewById(id);
            if (clScanCar == null) {
                break missingId;
            }

            id = R.id.cl_scan_plant;
            ConstraintLayout clScanPlant = rootView.findViewById(id);
            if (clScanPlant == null) {
                break missingId;
            }

            id = R.id.cl_scan_animal;
            ConstraintLayout clScanAnimal = rootView.findViewById(id);
            if (clScanAnimal == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a NestedScrollView; any other root type throws
            // ClassCastException here instead of the missing-view error.
            return new FragmentSweetFileHomeLayoutBinding((NestedScrollView) rootView, ivSetting, clScanText,
                    clScanFruit, clScanCar, clScanPlant, clScanAnimal);
        }
        // Turns the numeric id into its resource name, in the package:id/entry form, for example
        // one ending in id/cl_scan_car, so the exception says which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
