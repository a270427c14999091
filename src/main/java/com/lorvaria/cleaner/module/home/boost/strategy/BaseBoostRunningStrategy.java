/*
 * Shared base for the running-app scan strategies. It holds the application context and merges
 * each ProcessInfo into a list of BoostAppInfo entries keyed by package name.
 */
package com.lorvaria.cleaner.module.home.boost.strategy;

import android.content.Context;

import com.lorvaria.cleaner.module.home.boost.data.BoostAppInfo;

import java.util.ArrayList;

import unnamed.BoostAppInfos;
import unnamed.ProcessInfo;
import unnamed.BoostStrategy;

public abstract class BaseBoostRunningStrategy implements BoostStrategy {

    public Context context;

    public BaseBoostRunningStrategy(Context context) {
        // The application context is kept, so a strategy held for a whole scan never holds on to
        // an Activity.
        this.context = context.getApplicationContext();
    }

    /**
     * Scans the list for an entry with the same package. If it finds one, it appends the process
     * to that entry and adds the process memory to the entry's total; if not, it creates a new
     * entry.
     */
    public void addProcess(ProcessInfo process, ArrayList<BoostAppInfo> infos) {
        if (process == null || infos == null) {
            return;
        }
        boolean added = false;
        for (BoostAppInfo info : infos) {
            String pkg = info.getPackageName();
            String procPkg = process.getPackageName();
            // Entries with a null package name never match, so each lookup walks the list linearly
            // until the first match.
            if (pkg != null && pkg.equals(procPkg)) {
                ArrayList<ProcessInfo> processList;
                processList = info.getProcessInfos();
                if (processList == null) {
                    processList = new ArrayList<ProcessInfo>();
                }
                processList.add(process);
                info.setProcessInfos(processList);
                info.setMemorySize(info.getMemorySize() + process.getMemorySize());
                added = true;
                break;
            }
        }
        if (!added) {
            BoostAppInfo info = BoostAppInfos.toBoostAppInfo(process);
            // A new entry is added only if its package differs from this app's own package, so the
            // app never lists itself.
            if (info != null && !info.getPackageName().equals(this.context.getPackageName())) {
                infos.add(info);
            }
        }
    }

}
