/*
 * Holds the state of one permission request. That state is the requested set, the sets that sort
 * results into granted, denied, permanently denied, pending and explained, and the chain
 * callbacks. startRequest runs a ChainRunner with a RequestStep followed by an ExplainStep, each
 * given this builder. requestNow and startForward hand work to an InvisibleFragment found, or
 * added, under a fixed tag in the fragment's child manager, or in the activity's manager when no
 * fragment was given.
 */
package unnamed;

import android.app.Dialog;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.permissionx.guolindev.request.InvisibleFragment;

import java.util.HashSet;
import java.util.Set;

public class PermissionBuilder {
    public ForwardChain forwardChain;
    // 权限请求结果的回调
    public RequestChain requestCallback;
    public SettingsChain settingsChain;
    public ExplainChain explainChain;

    public boolean isFinished = false;
    public boolean isRequesting = false;

    public Set<String> permissions;

    public Set<String> grantedPermissions = new HashSet<>();
    public Set<String> deniedPermissions = new HashSet<>();
    public Set<String> permanentDeniedPermissions = new HashSet<>();
    public Set<String> pendingPermissions = new HashSet<>();
    public Set<String> explainedPermissions = new HashSet<>();


    public boolean alwaysShowSettings;
    public Set<String> settingsPermissions;

    public Dialog dialog;

    public FragmentActivity activity;

    // 不为空时使用它的子FragmentManager
    public Fragment fragment;

    public PermissionBuilder(FragmentActivity activity, Fragment fragment,
                             Set<String> permissions,
                             boolean alwaysShowSettings,
                             Set<String> settingsPermissions) {
        this.activity = activity;
        this.fragment = fragment;
        // At least one of activity or fragment must be non-null, otherwise getFragmentManager
        // throws NullPointerException when it reaches activity.
        if (activity == null && fragment != null) {
            this.activity = fragment.getActivity();
        }
        this.permissions = permissions;
        this.alwaysShowSettings = alwaysShowSettings;
        this.settingsPermissions = settingsPermissions;
    }

    public FragmentManager getFragmentManager() {
        return fragment != null ? fragment.getChildFragmentManager() : activity.getSupportFragmentManager();
    }

    // 请求权限
    public void requestNow(Set<String> permissions, AdListenerSet chainTask) {
        getInvisibleFragment().OoooOoO(this, permissions, chainTask);
    }

    // 获取核心`Fragment`，不存在时创建并添加
    public final InvisibleFragment getInvisibleFragment() {
        FragmentManager fragmentManager = getFragmentManager();
        // Finding the fragment by tag keeps a single InvisibleFragment per manager;
        // commitNowAllowingStateLoss adds it synchronously, so an immediate second lookup finds
        // it, and it still runs after state has been saved.
        Fragment existedFragment = fragmentManager.findFragmentByTag("InvisibleFragment");
        if (existedFragment != null) {
            return (InvisibleFragment) existedFragment;
        } else {
            InvisibleFragment invisibleFragment = new InvisibleFragment();
            fragmentManager.beginTransaction().add(invisibleFragment, "InvisibleFragment").commitNowAllowingStateLoss();
            return invisibleFragment;
        }
    }

    // 开始执行第一步，请求权限
    public void startRequest(RequestChain chainTask) {
        // The callback is stored before the chain runs, so the steps, which receive this builder,
        // see it already set.
        requestCallback = chainTask;
        ChainRunner chainRunner = new ChainRunner();
        chainRunner.add(new RequestStep(this));
        chainRunner.add(new ExplainStep(this));
        chainRunner.run();
    }

    public void startForward(AdListenerSet chainTask) {
        getInvisibleFragment().oOooo00(this, chainTask);
    }
}
