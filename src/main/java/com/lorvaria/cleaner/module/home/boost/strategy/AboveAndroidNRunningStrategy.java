/*
 * Builds the list of apps to show for a boost scan, grouped by package. Below API 23 it reads the
 * running services from ActivityManager. From API 23 on it reads the installed app list instead,
 * optionally narrowed to packages that UsageStatsManager reports as inactive. In that branch each
 * picked app gets a memory size drawn from SpreadUtils.randomValues. Every process found goes
 * through the inherited addProcess, which merges processes by package name. The optional callback
 * receives the growing list part-way through the scan.
 */
package com.lorvaria.cleaner.module.home.boost.strategy;

import android.app.ActivityManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.os.Build;

import com.lorvaria.base.bean.appinfo.AppInfoBean;
import com.lorvaria.cleaner.module.home.boost.data.BoostAppInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import unnamed.BoostAppInfos;
import unnamed.ProcessInfo;
import unnamed.PackageListSource;
import unnamed.SpreadUtils;
import unnamed.StringResolver;
import unnamed.UsageAccess;

public class AboveAndroidNRunningStrategy extends BaseBoostRunningStrategy {

    public AboveAndroidNRunningStrategy(Context context) {
        super(context);
    }

    @Override
    public ArrayList<BoostAppInfo> scan(int limit, Callback callback) {
        ArrayList<BoostAppInfo> list = new ArrayList<BoostAppInfo>();
        // Below API 23 the running services are the source, and each service can add one process
        // to the list.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {//6.0
            ActivityManager activityManager = (ActivityManager) this.context.getSystemService(StringResolver.resolve("").isEmpty() ? Context.ACTIVITY_SERVICE : StringResolver.resolve(""));
            List<ActivityManager.RunningServiceInfo> runningServices = activityManager.getRunningServices(Integer.MAX_VALUE);
            // An empty or missing service list returns null, not an empty list, so callers must
            // check for null.
            if (runningServices == null || runningServices.isEmpty()) {
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return null;
            }
            int runningServiceNum = 0;
            for (ActivityManager.RunningServiceInfo serviceInfo : runningServices) {
                try {
                    ProcessInfo p = BoostAppInfos.fromServiceInfo(this.context, serviceInfo);
                    if (p != null) {
                        addProcess(p, list);
                        runningServiceNum++;
                    }
                    // The callback gets the whole list built so far, not just the new batch, and
                    // then the counter resets. With limit 5 and 12 services added, it fires after
                    // the 5th and the 10th. The last 2 are only seen in the returned list.
                    if (limit > 0 && runningServiceNum >= limit) {
                        if (callback != null) {
                            callback.onResult(list);
                        }
                        runningServiceNum = 0;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return list;

        } else {//6.0以上
            // From API 23 on, installed apps stand in for running processes; a null or empty
            // result again returns null.
            ArrayList<AppInfoBean> appInfoList = PackageListSource.getInstance(this.context).getAppList(false, false, false, true);
            if(appInfoList == null || appInfoList.isEmpty()){
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                return null;
            }
            // Packages reported inactive go into this map. If the map stays empty, because usage
            // access is missing or nothing is inactive, the filter below is skipped and every
            // non-system app is eligible.
            HashMap<String, String> inactivePackages = new HashMap<String, String>();
            if(UsageAccess.hasPermission(context)) {
                UsageStatsManager usageStatsManager = (UsageStatsManager) this.context.getSystemService(StringResolver.resolve("").isEmpty() ? Context.USAGE_STATS_SERVICE : StringResolver.resolve(""));
                long time = System.currentTimeMillis();
                // The query covers only the last 8000 ms, taken from the daily buckets.
                List<UsageStats> usageStatsList = usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, time - 8000L, time);
                if(usageStatsList != null) {
                    for (UsageStats item : usageStatsList) {
                        if (usageStatsManager.isAppInactive(item.getPackageName())) {
                            inactivePackages.put(item.getPackageName(), item.getPackageName());
                        }
                    }
                }
            }
            int size = appInfoList.size();
            Random random = new Random();
            int hit;
            // The number of apps to report grows with the app count: under 30 apps gives 2 to 5,
            // under 100 gives 4 to 11, and otherwise 6 to 17.
            if(size < 30){
                hit = random.nextInt(4) + 2;
            } else if(size < 100){
                hit = random.nextInt(8) + 4;
            } else {
                hit = random.nextInt(12) + 6;
            }
            // One memory value per slot, so memories has exactly hit entries.
            float[] memories = SpreadUtils.randomValues(hit);
            int index = 0;
            int limitCount = 0;
            for (AppInfoBean appInfoBean : appInfoList) {
                //跳过系统应用，以及不在不活跃列表中的应用
                if(appInfoBean == null || appInfoBean.isSystemApp() || (!inactivePackages.isEmpty() && !inactivePackages.containsKey(appInfoBean.getPackageName()))){
                    continue;
                }
                // Checking before incrementing keeps index - 1 within 0..hit-1. An eligible app
                // that yields no ProcessInfo still uses up a slot.
                if(index == hit){
                    break;
                }
                index++;
                try {
                    ProcessInfo p = BoostAppInfos.fromAppInfoBean(this.context, appInfoBean);
                    if (p != null) {
                        p.setMemorySize((long)memories[index - 1]);
                        addProcess(p, list);
                        limitCount++;
                    }
                    // This works like the services branch: the full list is passed each time
                    // limitCount reaches limit.
                    if (limit > 0 && limitCount >= limit) {
                        if (callback != null) {
                            callback.onResult(list);
                        }
                        limitCount = 0;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return list;
        }
    }
}
