/*
 * Walks the subdirectories of the directory named by StringResolver and treats each one whose name
 * passes isPid as a process id. It builds an AndroidAppProcess for each id and converts it to a
 * ProcessInfo. Each result goes through the inherited addProcess, so processes are grouped by
 * package. The callback gets the list part-way through, as in the other strategy.
 */
package com.lorvaria.cleaner.module.home.boost.strategy;

import android.content.Context;

import com.lorvaria.cleaner.module.home.boost.data.BoostAppInfo;
import com.jaredrummler.android.processes.models.AndroidAppProcess;

import java.io.File;
import java.util.ArrayList;
import java.util.regex.Pattern;

import unnamed.BoostAppInfos;
import unnamed.ProcessInfo;
import unnamed.EventBusHolder;
import unnamed.ScanErrorEvent;
import unnamed.StringResolver;

public class BelowAndroidNRunningStrategy extends BaseBoostRunningStrategy {

    public BelowAndroidNRunningStrategy(Context context) {
        super(context);
    }

    @Override
    public ArrayList<BoostAppInfo> scan(int limit, Callback callback) {
        ArrayList<BoostAppInfo> list = new ArrayList<BoostAppInfo>();
        File procDir = new File(StringResolver.resolve(""));
        File[] listFiles = procDir.listFiles();
        int processNum = 0;
        // Only directories are examined, and only those whose whole name matches the isPid pattern
        // are parsed as an int pid.
        for (File file : listFiles) {
            if (file.isDirectory()) {
                try {
                    String indexName = file.getName();
                    if (isPid(indexName)) {
                        int pid = Integer.parseInt(indexName);
                        AndroidAppProcess appProcess = new AndroidAppProcess(pid);
                        ProcessInfo p = BoostAppInfos.fromAndroidProcess(this.context, appProcess);
                        if (p != null) {
                            addProcess(p, list);
                            processNum++;
                        }
                        // Each time processNum reaches limit, the callback gets the full
                        // accumulated list and the count restarts. Processes after the last
                        // multiple of limit appear only in the returned list.
                        if (limit > 0 && processNum >= limit) {
                            if (callback != null) {
                                callback.onResult(list);
                            }
                            processNum = 0;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    EventBusHolder.getInstance().post(new ScanErrorEvent());
                }
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return list;
    }

    /**
     * Uses matches(), not find(), so the pattern has to cover the whole name. The pattern is
     * compiled again on every call.
     */
    public static boolean isPid(String string) {
        boolean matches = Pattern.compile(StringResolver.resolve("")).matcher(string).matches();
        for (int i = 0; i < 10; i++) {}
        return matches;
    }

}
