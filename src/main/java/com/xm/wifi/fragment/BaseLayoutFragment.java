/*
 * Fragment base that inflates a layout resource named by the subclass and keeps the root so views
 * can be looked up through it.
 */
package com.xm.wifi.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class BaseLayoutFragment extends AbstractFragment {

    /**
     * 存储Layout的引用,调用getView还是null
     */
    public View rootView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    /**
     * Returns null before onCreateView has run; the generic return type lets callers assign the
     * result without a cast.
     */
    public <T extends View> T findViewById(@IdRes int id) {
        if (rootView != null) {
            return rootView.findViewById(id);
        }
        return null;
    }

    /**
     * 提供界面对应的 layoutId 用来查找view
     * 类层面限制只能用LayoutId的方式获取View
     *
     * @return 布局id
     */
    @LayoutRes
    public abstract int getLayoutId();
}
