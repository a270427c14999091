/*
 * Tests the memory boost: listing running third-party apps, freeing them, recording the day's
 * result, and how AboveAndroidNRunningStrategy merges processes by package. twoAppsAnd4Gb sets up
 * the shadow package manager with two example apps installed ahead of this app, and a 4 GB memory
 * total. NativeBoostUtil.scan lists the apps, boost frees them and returns the memory summed, and
 * CleanerDao is expected to hold one Boost row for today whose percentage is the freed share of
 * total memory. The strategy tests feed hand-built ProcessInfo objects to addProcess and inspect
 * the list it fills.
 */
package com.lorvaria.cleaner.boost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.lorvaria.base.database.Boost;
import com.lorvaria.base.database.CleanerDao;
import com.lorvaria.cleaner.module.home.boost.data.BoostAppInfo;
import com.lorvaria.cleaner.module.home.boost.strategy.AboveAndroidNRunningStrategy;
import com.lorvaria.cleaner.utils.NativeBoostUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import unnamed.ProcessInfo;

@RunWith(RobolectricTestRunner.class)
public class BoostStrategyTest {
    /**
     * 1024 * 1024 fits in int and is widened on assignment; because MB is long, products such as
     * 4096 * MB are computed in long and do not overflow.
     */
    private static final long MB = 1024 * 1024;
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds a ProcessInfo whose package name and app name are both the given package, so merging
     * by package can be tested without any real process behind it.
     */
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

    /**
     * The phone as the boost sees it: two apps installed beside this one (this one listed last, so the strategy's
     * random count of at least two reaches both) and 4 GB of memory.
     */
    public static void twoAppsAnd4Gb(Application app) throws PackageManager.NameNotFoundException {
        // This app's own PackageInfo is saved, removed and reinstalled after the two example apps,
        // which moves it to the end of the installed list.
        PackageInfo self = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        shadowOf(app.getPackageManager()).removePackage(app.getPackageName());
        for (String name : new String[]{"com.example.maps", "com.example.chat"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = name;
            shadowOf(app.getPackageManager()).installPackage(info);
        }
        shadowOf(app.getPackageManager()).installPackage(self);
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 4096 * MB is 4,294,967,296 bytes, larger than any int, which is why MB is a long.
        memory.totalMem = 4096 * MB;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
    }

    @Test
    public void aBoostListsTheRunningAppsFreesThemAndKeepsTheDaysRecord() throws Exception {
        twoAppsAnd4Gb(app);

        // Only the two example apps come back, in install order; this app itself is left out.
        ArrayList<BoostAppInfo> apps = NativeBoostUtil.scan(app);
        assertEquals(2, apps.size());
        assertEquals("com.example.maps", apps.get(0).getPackageName());
        assertEquals("com.example.chat", apps.get(1).getPackageName());

        long freed = NativeBoostUtil.boost(app, apps);
        // The amount freed is exactly the sum of the two listed apps' memory sizes.
        assertEquals(apps.get(0).getMemorySize() + apps.get(1).getMemorySize(), freed);
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        // The shadow ActivityManager keeps only the last package passed to
        // killBackgroundProcesses, so this shows chat, the second app, was the last one killed.
        assertEquals("com.example.chat", shadowOf(am).getBackgroundPackage());
        // Reads the LiveData's current value directly, with no observer; one boost must leave
        // exactly one row.
        List<Boost> records = new CleanerDao(app).boostDao().getRecentBoosts().getValue();
        assertEquals(1, records.size());
        // The row's date is compared against CleanerDao.day of the current time, so it is stored
        // as a day value and not as a raw timestamp.
        assertEquals(CleanerDao.day(System.currentTimeMillis()), records.get(0).getDate());
        // The percentage is freed bytes over total memory times 100: freeing 512 MB of 4096 MB,
        // for example, gives 12.5. The 1e-9 tolerance absorbs floating-point rounding.
        assertEquals(freed * 100.0 / (4096 * MB), records.get(0).getPercentage(), 1e-9);
    }

    @Test
    public void systemAppsAreLeftOut() throws Exception {
        // The system app is installed before twoAppsAnd4Gb runs, so only its FLAG_SYSTEM flag
        // keeps it out of the expected list.
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.system";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.flags = ApplicationInfo.FLAG_SYSTEM;
        shadowOf(app.getPackageManager()).installPackage(info);
        twoAppsAnd4Gb(app);

        List<String> listed = new ArrayList<>();
        for (BoostAppInfo info2 : NativeBoostUtil.scan(app)) {
            listed.add(info2.getPackageName());
        }
        assertEquals(java.util.Arrays.asList("com.example.maps", "com.example.chat"), listed);
    }

    @Test
    public void anAppsProcessesAreJoinedAndTheirMemorySummed() {
        AboveAndroidNRunningStrategy strategy = new AboveAndroidNRunningStrategy(app);
        ArrayList<BoostAppInfo> apps = new ArrayList<>();
        // Maps has processes 101 and 103 with chat in between; the second maps process joins the
        // existing entry instead of adding a third, and first-seen order is kept: maps 40 MB + 15
        // MB = 55 MB with two process infos, then chat with 25 MB.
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
        // A process under the test app's own package name adds nothing, even with 80 MB.
        strategy.addProcess(process(app.getPackageName(), 100, 80 * MB), apps);
        assertTrue(apps.isEmpty());
    }
}
