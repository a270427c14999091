/*
 * Sorts the requested permissions into groups: undeclared (illegal), already granted, inside a
 * delay period, permanently denied, and still to prompt. Each group is reported to the request's
 * callback, and early returns cover the cases with nothing to prompt. Permissions still to prompt
 * go through PermissionX, and its result is mapped to the same onResult shape. Afterwards, a
 * non-empty message may open a guide screen.
 */
package com.xm.wifi.permission;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.PermissionUtils;
import com.lorvaria.base.CommonApp;
import com.obraren.tool.utils.permission.PermissionGuideActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppExecutor;
import unnamed.PermissionCallback;
import com.permissionx.guolindev.PermissionX;
import unnamed.PermissionRequest;
import unnamed.StringResolver;

public class PermissionGuideOverrideActivity extends PermissionGuideActivity {

    /**
     * Intent extra key that carries the guide message to PermissionGuideActivity.
     */
    public static final String EXTRA_MESSAGE = StringResolver.resolve("");

    public static void requestPermissionsWithGuide(FragmentActivity activity, PermissionRequest request) {
        // A finishing or destroyed activity cannot host the request, so the method returns without
        // calling the callback.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        // 请求权限
        List<String> declaredList = new ArrayList<>();
        List<String> alreadyGrantedList = new ArrayList<>();
        List<String> needRequestList = new ArrayList<>();
        List<String> delayPermitList = new ArrayList<>();
        List<String> rejectList = new ArrayList<>();
        List<String> illegalList = new ArrayList<>();
        List<String> shouldShowList = new ArrayList<>();

        PermissionCallback callback = request.callback;
        long delay = request.delayMillis;

        List<String> allPermissions = PermissionUtils.getPermissions();
        // 过滤请求的权限
        for (String requestPermission : request.permissions) {
            // Only permissions declared in the manifest can be requested. Duplicates are not
            // merged, so a permission listed twice lands twice in its group.
            boolean isExist = allPermissions.contains(requestPermission);
            if (isExist) {
                declaredList.add(requestPermission);
            } else {
                illegalList.add(requestPermission);
                StringResolver.resolve("");
                String errorMessage = StringResolver.resolve("") + requestPermission + StringResolver.resolve("");
            }
        }

        // 6.0 以下默认为通过
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Below API 23 runtime permissions are granted at install and no prompt runs. Declared
            // permissions go in the second argument, and the first is true only when nothing was
            // illegal.
            rejectList.addAll(declaredList);
            if (callback != null) {
                callback.onResult(illegalList.size() == 0, rejectList, illegalList, shouldShowList);
            }
            return;
        }

        // A delay of zero or less turns the delay-period check off.
        boolean enableDelay = delay > 0;
        // 已经授权的和需要延迟申请的权限
        for (String permission : declaredList) {
            boolean isGranted = PermissionX.isGranted(CommonApp.getInstance().getContext(), permission);
            if (!isGranted) {
                // 先判断是否延期授权
                if (enableDelay && PermissionHelper.isInDelayPeriod(permission, delay)) {
                    delayPermitList.add(permission);
                } else if (PermissionHelper.isPermanentlyDenied(activity, permission)) {
                    shouldShowList.add(permission);
                } else {
                    needRequestList.add(permission);
                }
            } else {
                alreadyGrantedList.add(permission);
            }
        }

        // Illegal, delayed and permanently denied permissions form the rejected group.
        // deniedPermissionList stays empty and fills the second onResult argument in the early
        // exits.
        List<String> rejectPermissionLists = new ArrayList<>();
        rejectPermissionLists.addAll(illegalList);
        rejectPermissionLists.addAll(delayPermitList);
        rejectPermissionLists.addAll(shouldShowList);

        List<String> deniedPermissionList = new ArrayList<>();

        // Example: granted A plus delayed B gives onGranted([A]) and then onResult(false, [], [B],
        // []), then a return, so onDelayed is not called.
        if (alreadyGrantedList.size() > 0) {
            if (callback != null) {
                callback.onGranted(alreadyGrantedList);
            }
            if (needRequestList.size() == 0) {
                if (callback != null && rejectPermissionLists.size() > 0) {
                    callback.onResult(false, deniedPermissionList, rejectPermissionLists, shouldShowList);
                }
                return;
            }
        }
        // Reached only when nothing was granted already or some permission still needs a prompt.
        if (delayPermitList.size() > 0) {
            if (callback != null) {
                callback.onDelayed(delayPermitList);
            }
            if (needRequestList.size() == 0) {
                if (callback != null) {
                    callback.onResult(false, deniedPermissionList, rejectPermissionLists, shouldShowList);
                }
                return;
            }
        }
        // Only permanently denied permissions remain, so the result is reported without any
        // prompt.
        if (shouldShowList.size() > 0 && needRequestList.size() == 0) {
            if (callback != null) {
                callback.onResult(false, deniedPermissionList, rejectPermissionLists, shouldShowList);
            }
            return;
        }

        if (callback != null && needRequestList.size() > 0) {
            callback.onRequest(needRequestList);
        }
        // 处理新的顶层权限回调
        PermissionX.init(activity)
                .permissions(needRequestList)
                .request((allGranted, grantedList, deniedList) -> {
                    // 回调原Request权限的回调
                    if (callback != null) {
                        // 被永久拒绝的权限
                        List<String> foreverRejectList = new ArrayList<>();
                        // A denied permission whose rationale flag is false was refused with
                        // do-not-ask-again, so it goes in the fourth argument.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            for (String reject : deniedList) {
                                if (!activity.shouldShowRequestPermissionRationale(reject)) {
                                    foreverRejectList.add(reject);
                                }
                            }
                        }
                        callback.onResult(allGranted, grantedList, deniedList, foreverRejectList);
                    }
                });


        String message = request.message;
        String finalMsg = StringResolver.resolve("") + message;
        // The PermissionX request is already under way; an empty message only skips the guide
        // screen.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        // The guide opens only when a helper check matches a permission that is being prompted
        // now.
        if (PermissionHelper.needsGuide(needRequestList)
                || PermissionHelper.needsSettingsGuide(needRequestList)
                || PermissionHelper.needsSpecialGuide(needRequestList)) {
            // Posted through AppExecutor 200 ms after the request starts. It opens the
            // PermissionGuideActivity base class, not this subclass.
            AppExecutor.postDelayed(() -> {
                // 处理弹窗信息
                Intent intent = new Intent(activity, PermissionGuideActivity.class);
                intent.putExtra(EXTRA_MESSAGE, message);
                activity.startActivity(intent);
            }, 200L);
        }
    }


}
