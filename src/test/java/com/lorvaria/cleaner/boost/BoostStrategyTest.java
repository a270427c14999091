package com.lorvaria.cleaner.boost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.pm.PackageInfo;

import com.lorvaria.cleaner.module.home.boost.data.BoostAppInfo;
import com.lorvaria.cleaner.module.home.boost.strategy.AboveAndroidNRunningStrategy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import unnamed.ProcessInfo;

@RunWith(RobolectricTestRunner.class)
public class BoostStrategyTest {
    private static final long MB = 1024 * 1024;
    private final Application app = RuntimeEnvironment.getApplication();

    private static ProcessInfo process(String packageName, int pid, long memory) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        ProcessInfo process = new ProcessInfo();
        process.setPackageInfo(info);
        process.setPid(pid);
        process.setMemorySize(memory);
        process.setAppName(packageName);
        return process;
    }

    @Test
    public void anAppsProcessesAreJoinedAndTheirMemorySummed() {
        AboveAndroidNRunningStrategy strategy = new AboveAndroidNRunningStrategy(app);
        ArrayList<BoostAppInfo> apps = new ArrayList<>();
        strategy.addProcess(process("com.example.maps", 101, 40 * MB), apps);
        strategy.addProcess(process("com.example.chat", 102, 25 * MB), apps);
        strategy.addProcess(process("com.example.maps", 103, 15 * MB), apps);

        assertEquals(2, apps.size());
        BoostAppInfo maps = apps.get(0);
        assertEquals("com.example.maps", maps.getPackageName());
        assertEquals(55 * MB, maps.getMemorySize());
        assertEquals(2, maps.getProcessInfos().size());
        assertEquals(25 * MB, apps.get(1).getMemorySize());
    }

    @Test
    public void theAppsOwnProcessesAreLeftOut() {
        AboveAndroidNRunningStrategy strategy = new AboveAndroidNRunningStrategy(app);
        ArrayList<BoostAppInfo> apps = new ArrayList<>();
        strategy.addProcess(process(app.getPackageName(), 100, 80 * MB), apps);
        assertTrue(apps.isEmpty());
    }
}
