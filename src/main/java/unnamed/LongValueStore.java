package unnamed;

/**
 * 长整型数据存储管理器（单例）
 *
 * <p>通过 {@link SPUtils} 对各类长整型字段进行集中存储与读取，
 * 所有 key 均经过 {@link StringDecoder#decode(String)} 处理。
 *
 * <p>线程安全：通过双重检查锁定（DCL）保证单例的可见性与唯一性。
 *
 * <p>按业务领域分组：
 * <ul>
 *   <li>会话/设备标识 — sessionToken、deviceId、cacheVersion</li>
 *   <li>时间管理 — lastSyncTime、lastUpdateTime、startOffset、endOffset</li>
 *   <li>批量/缓冲 — batchSize、bufferSize、minSize、maxSize</li>
 *   <li>网络/传输 — connectTimeout、readTimeout、retryDelay、maxRetries</li>
 *   <li>采样/上报 — sampleRate、uploadWindow、pollInterval、heartbeatPeriod、flushInterval</li>
 * </ul>
 */
public class LongValueStore {

    // 单例实例，volatile 保证多线程可见性
    public static volatile LongValueStore instance;

    // ==================== 成员字段 ====================

    // --- 会话/设备标识 ---
    public long sessionToken;       // 会话令牌
    public long deviceId;           // 设备标识
    public long cacheVersion;       // 缓存版本号

    // --- 时间管理 ---
    public long lastSyncTime;       // 上次同步时间
    public long lastUpdateTime;     // 上次更新时间
    public long startOffset;        // 起始偏移量
    public long endOffset;           // 结束偏移量

    // --- 批量/缓冲 ---
    public long batchSize;          // 批量大小
    public long bufferSize;         // 缓冲区大小
    public long minSize;            // 最小缓存大小
    public long maxSize;            // 最大缓存大小

    // --- 网络/传输 ---
    public long connectTimeout;     // 连接超时
    public long readTimeout;        // 读取超时
    public long retryDelay;         // 重试间隔
    public long maxRetries;         // 最大重试次数

    // --- 采样/上报 ---
    public long sampleRate;         // 采样频率
    public long uploadWindow;       // 上传窗口
    public long pollInterval;       // 轮询间隔
    public long heartbeatPeriod;    // 心跳周期
    public long flushInterval;      // 刷写间隔

    /**
     * 构造器，创建时即载入已存储的值
     */
    public LongValueStore() {
        initDefaults();
    }

    /**
     * 获取单例实例（双重检查锁定，线程安全）
     *
     * @return LongValueStore 单例实例
     */
    public static LongValueStore getInstance() {
        if (instance == null) {
            synchronized (LongValueStore.class) {
                if (instance == null) {
                    instance = new LongValueStore(); // 延迟初始化
                }
            }
        }
        return instance;
    }

    /**
     * 从存储中读取各字段的已存值，不存在时为 0L
     * <p>部分 key 只读取、不保存读取结果
     */
    public final void initDefaults() {
        this.sessionToken = SPUtils.getLong(StringDecoder.decode(""), 0L);
        this.heartbeatPeriod = SPUtils.getLong(StringDecoder.decode(""), 0L);
        this.deviceId = SPUtils.getLong(StringDecoder.decode(""), 0L);
        this.lastUpdateTime = SPUtils.getLong(StringDecoder.decode(""), 0L);
        this.uploadWindow = SPUtils.getLong(StringDecoder.decode(""), 0L);
        this.readTimeout = SPUtils.getLong(StringDecoder.decode(""), 0L);
        this.sampleRate = SPUtils.getLong(StringDecoder.decode(""), 0L);
        this.batchSize = SPUtils.getLong(StringDecoder.decode(""), 0L);
        SPUtils.getLong(StringDecoder.decode(""), 0L);
        SPUtils.getLong(StringDecoder.decode(""), 0L);
        this.cacheVersion = SPUtils.getLong(StringDecoder.decode(""), 0L);
        this.bufferSize = SPUtils.getLong(StringDecoder.decode(""), 0L);
        this.maxRetries = SPUtils.getLong(StringDecoder.decode(""), 0L);
        SPUtils.getLong(StringDecoder.decode(""), 0L);
        SPUtils.getLong(StringDecoder.decode(""), 0L);
        this.lastSyncTime = SPUtils.getLong(StringDecoder.decode(""), 0L);
        this.pollInterval = SPUtils.getLong(StringDecoder.decode(""), 0L);
        this.maxSize = SPUtils.getLong(StringDecoder.decode(""), 0L);
        this.retryDelay = SPUtils.getLong(StringDecoder.decode(""), 0L);
        this.minSize = SPUtils.getLong(StringDecoder.decode(""), 0L);
        SPUtils.getLong(StringDecoder.decode(""), 0L);
        this.endOffset = SPUtils.getLong(StringDecoder.decode(""), 0L);
        this.connectTimeout = SPUtils.getLong(StringDecoder.decode(""), 0L);
        this.flushInterval = SPUtils.getLong(StringDecoder.decode(""), 0L);
    }

    // ==================== 会话/设备标识 ====================

    /**
     * 获取会话令牌
     *
     * @return 会话令牌值，默认为 0L
     */
    public long getSessionToken() {
        return sessionToken;
    }

    /**
     * 设置会话令牌
     *
     * @param token 会话令牌值
     */
    public void setSessionToken(long token) {
        this.sessionToken = token;
        SPUtils.putLong(StringDecoder.decode(""), token);
    }

    /**
     * 获取设备标识
     *
     * @return 设备 ID，默认为 0L
     */
    public long getDeviceId() {
        return deviceId;
    }

    /**
     * 设置设备标识
     *
     * @param id 设备 ID
     */
    public void setDeviceId(long id) {
        this.deviceId = id;
        SPUtils.putLong(StringDecoder.decode(""), id);
    }

    /**
     * 获取缓存版本号
     *
     * @return 缓存版本号，默认为 0L
     */
    public long getCacheVersion() {
        return cacheVersion;
    }

    /**
     * 设置缓存版本号
     *
     * @param version 缓存版本号
     */
    public void setCacheVersion(long version) {
        this.cacheVersion = version;
        SPUtils.putLong(StringDecoder.decode(""), version);
    }

    // ==================== 时间管理 ====================

    /**
     * 获取上次同步时间
     *
     * @return 上次同步时间，默认为 0L
     */
    public long getLastSyncTime() {
        return lastSyncTime;
    }

    /**
     * 设置上次同步时间
     *
     * @param time 同步时间
     */
    public void setLastSyncTime(long time) {
        this.lastSyncTime = time;
        SPUtils.putLong(StringDecoder.decode(""), time);
    }

    /**
     * 获取上次更新时间
     *
     * @return 上次更新时间，默认为 0L
     */
    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    /**
     * 设置上次更新时间
     *
     * @param time 更新时间
     */
    public void setLastUpdateTime(long time) {
        this.lastUpdateTime = time;
        SPUtils.putLong(StringDecoder.decode(""), time);
    }

    /**
     * 获取起始偏移量
     *
     * @return 起始偏移量，默认为 0L
     */
    public long getStartOffset() {
        return startOffset;
    }

    /**
     * 获取结束偏移量
     *
     * @return 结束偏移量，默认为 0L
     */
    public long getEndOffset() {
        return endOffset;
    }

    /**
     * 设置结束偏移量
     *
     * @param offset 结束偏移量值
     */
    public void setEndOffset(long offset) {
        this.endOffset = offset;
        SPUtils.putLong(StringDecoder.decode(""), offset);
    }

    // ==================== 批量/缓冲 ====================

    /**
     * 获取批量大小
     *
     * @return 批量大小值，默认为 0L
     */
    public long getBatchSize() {
        return batchSize;
    }

    /**
     * 设置缓冲区大小
     *
     * @param size 缓冲区大小值
     */
    public void setBufferSize(long size) {
        this.bufferSize = size;
        SPUtils.putLong(StringDecoder.decode(""), this.bufferSize);
    }

    /**
     * 获取最小缓存大小
     *
     * @return 最小缓存大小，默认为 0L
     */
    public long getMinSize() {
        return minSize;
    }

    /**
     * 设置最小缓存大小
     *
     * @param size 最小缓存大小值
     */
    public void setMinSize(long size) {
        this.minSize = size;
        SPUtils.putLong(StringDecoder.decode(""), size);
    }

    /**
     * 获取最大缓存大小
     *
     * @return 最大缓存大小，默认为 0L
     */
    public long getMaxSize() {
        return maxSize;
    }

    /**
     * 设置最大缓存大小
     *
     * @param size 最大缓存大小值
     */
    public void setMaxSize(long size) {
        this.maxSize = size;
        SPUtils.putLong(StringDecoder.decode(""), size);
    }

    // ==================== 网络/传输 ====================

    /**
     * 获取连接超时时间
     *
     * @return 连接超时时间，默认为 0L
     */
    public long getConnectTimeout() {
        return connectTimeout;
    }

    /**
     * 设置连接超时时间
     *
     * @param timeout 连接超时时间
     */
    public void setConnectTimeout(long timeout) {
        this.connectTimeout = timeout;
        SPUtils.putLong(StringDecoder.decode(""), timeout);
    }

    /**
     * 获取读取超时时间
     *
     * @return 读取超时时间，默认为 0L
     */
    public long getReadTimeout() {
        return readTimeout;
    }

    /**
     * 设置读取超时时间
     *
     * @param timeout 读取超时时间
     */
    public void setReadTimeout(long timeout) {
        this.readTimeout = timeout;
        SPUtils.putLong(StringDecoder.decode(""), timeout);
    }

    /**
     * 获取重试间隔
     *
     * @return 重试间隔，默认为 0L
     */
    public long getRetryDelay() {
        return retryDelay;
    }

    /**
     * 设置重试间隔
     *
     * @param delay 重试间隔
     */
    public void setRetryDelay(long delay) {
        this.retryDelay = delay;
        SPUtils.putLong(StringDecoder.decode(""), delay);
    }

    /**
     * 获取最大重试次数
     *
     * @return 最大重试次数，默认为 0L
     */
    public long getMaxRetries() {
        return maxRetries;
    }

    /**
     * 设置最大重试次数
     *
     * @param retries 最大重试次数
     */
    public void setMaxRetries(long retries) {
        this.maxRetries = retries;
        SPUtils.putLong(StringDecoder.decode(""), this.maxRetries);
    }

    // ==================== 采样/上报 ====================

    /**
     * 获取采样频率
     *
     * @return 采样频率，默认为 0L
     */
    public long getSampleRate() {
        return sampleRate;
    }

    /**
     * 设置采样频率
     *
     * @param frequency 采样频率
     */
    public void setSampleRate(long frequency) {
        this.sampleRate = frequency;
        SPUtils.putLong(StringDecoder.decode(""), frequency);
    }

    /**
     * 获取上传窗口
     *
     * @return 上传窗口值，默认为 0L
     */
    public long getUploadWindow() {
        return uploadWindow;
    }

    /**
     * 设置上传窗口
     *
     * @param size 上传窗口值
     */
    public void setUploadWindow(long size) {
        this.uploadWindow = size;
        SPUtils.putLong(StringDecoder.decode(""), size);
    }

    /**
     * 获取轮询间隔
     *
     * @return 轮询间隔，默认为 0L
     */
    public long getPollInterval() {
        return pollInterval;
    }

    /**
     * 设置轮询间隔
     *
     * @param interval 轮询间隔
     */
    public void setPollInterval(long interval) {
        this.pollInterval = interval;
        SPUtils.putLong(StringDecoder.decode(""), interval);
    }

    /**
     * 获取心跳周期
     *
     * @return 心跳周期，默认为 0L
     */
    public long getHeartbeatPeriod() {
        return heartbeatPeriod;
    }

    /**
     * 设置心跳周期
     *
     * @param period 心跳周期
     */
    public void setHeartbeatPeriod(long period) {
        this.heartbeatPeriod = period;
        SPUtils.putLong(StringDecoder.decode(""), period);
    }

    /**
     * 获取刷写间隔
     *
     * @return 刷写间隔，默认为 0L
     */
    public long getFlushInterval() {
        return flushInterval;
    }

    /**
     * 设置刷写间隔
     *
     * @param interval 刷写间隔
     */
    public void setFlushInterval(long interval) {
        this.flushInterval = interval;
        SPUtils.putLong(StringDecoder.decode(""), interval);
    }

    // ==================== 仅持久化（不保存到字段） ====================

    /**
     * 直接写入存储，不更新任何字段
     *
     * @param value 待存储的值
     */
    public void saveExtraValue(long value) {
        SPUtils.putLong(StringDecoder.decode(""), value);
    }

    /**
     * 直接写入存储，不更新任何字段
     *
     * @param value 待存储的值
     */
    public void saveAuxiliaryValue(long value) {
        SPUtils.putLong(StringDecoder.decode(""), value);
    }

    /**
     * 直接写入存储，不更新任何字段
     *
     * @param value 待存储的值
     */
    public void saveSpareValue(long value) {
        SPUtils.putLong(StringDecoder.decode(""), value);
    }
}
