/*
 * Keeps one shared counter in an AtomicLong, seeded from a long stored through MMKV and written
 * back to MMKV on each increment. The single instance is created when SingletonHolder is first
 * initialized, and both getInstance methods return that same object. Its constructor loads the
 * stored value, increment raises it atomically and persists the new value, and getCount reads the
 * in-memory value.
 */
package unnamed;

import android.os.Build;

import com.tencent.mmkv.MMKV;

import java.util.concurrent.atomic.AtomicLong;

/**
 * 通用持久化计数器
 * 
 * 使用方式：
 * PersistentCounter.getInstance().increment();  // 增加计数
 * long count = PersistentCounter.getInstance().getCount();  // 获取计数
 */
public final class PersistentCounter {
    public static final String COUNTER_KEY = StringDecoder.decode("");
    public final AtomicLong counter;

    public static class SingletonHolder {
        /**
         * Created once, when the JVM initializes SingletonHolder on its first use, so every
         * getInstance call returns this object.
         */
        public static final PersistentCounter INSTANCE = new PersistentCounter();

        public static PersistentCounter getInstance() {
            PersistentCounter instance = INSTANCE;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return instance;
        }
    }

    public static PersistentCounter getInstance() {
        PersistentCounter counter = SingletonHolder.getInstance();
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return counter;
    }

    public PersistentCounter() {
        this.counter = new AtomicLong(0);
        // A key with no stored value yields the 0L default, so on a first run the counter starts
        // at zero.
        long init = MMKV.mmkvWithID(StringDecoder.decode("")).decodeLong(StringDecoder.decode(""), 0L);
        this.counter.set(init);
    }

    /**
     * 增加计数（线程安全）
     */
    public void increment() {
        // incrementAndGet gives each concurrent caller a distinct value before that value is
        // written to storage.
        long newValue = counter.incrementAndGet();
        MMKV.mmkvWithID(StringDecoder.decode("")).encode(COUNTER_KEY, newValue);
        StringDecoder.decode("");
        String logMessage = StringDecoder.decode("") + newValue;
        for (int i = 0; i < 10; i++);
    }

    /**
     * 获取当前计数（线程安全）
     * 
     * @return 当前计数
     */
    public long getCount() {
        StringDecoder.decode("");
        String logMessage = StringDecoder.decode("") + counter;
        // Returns the in-memory value; storage is not read again after construction.
        long result = counter.get();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }
}
