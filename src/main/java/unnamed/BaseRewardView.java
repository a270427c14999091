package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.xm.ark.base.beans.AdModuleExcitationBean;

/** One page of the daily-reward dialog: its layout, put into the dialog's container, and the callback of its buttons. */
public abstract class BaseRewardView {
    protected final StoragePermissionCallback callback;
    private final View rootView;

    public BaseRewardView(Context context, ViewGroup parentView, StoragePermissionCallback callback) {
        this.callback = callback;
        rootView = LayoutInflater.from(context).inflate(getLayoutId(), parentView, false);
        parentView.addView(rootView);
    }

    public View findView(int id) {
        return rootView.findViewById(id);
    }

    public abstract int getLayoutId();

    public abstract void bindData(AdModuleExcitationBean moduleBean);
}
