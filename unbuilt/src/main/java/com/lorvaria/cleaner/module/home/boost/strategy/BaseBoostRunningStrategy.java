package com.lorvaria.cleaner.module.home.boost.strategy;

import android.content.Context;

import com.lorvaria.cleaner.module.home.boost.data.BoostAppInfo;

import java.util.ArrayList;

import unnamed.BoostAppInfos;
import unnamed.BoostProcess;
import unnamed.BoostStrategy;

public abstract class BaseBoostRunningStrategy implements BoostStrategy {

    public Context context;

    public BaseBoostRunningStrategy(Context context) {
        this.context = context.getApplicationContext();
    }

    public void addProcess(BoostProcess process, ArrayList<BoostAppInfo> infos) {
        if (process == null || infos == null) {
            return;
        }
        boolean added = false;
        for (BoostAppInfo info : infos) {
            String pkg = info.getPackageName();
            String procPkg = process.getPackageName();
            if (pkg != null && pkg.equals(procPkg)) {
                ArrayList<BoostProcess> processList;
                processList = info.getProcesses();
                if (processList == null) {
                    processList = new ArrayList<BoostProcess>();
                }
                processList.add(process);
                info.setProcesses(processList);
                info.setMemory(info.getMemory() + process.getMemory());
                added = true;
                break;
            }
        }
        if (!added) {
            BoostAppInfo info = BoostAppInfos.toBoostAppInfo(process);
            if (info != null && !info.getPackageName().equals(this.context.getPackageName())) {
                infos.add(info);
            }
        }
    }

}
