/*
 * Receives events as a code, a message and an ad position id.
 */
package unnamed;

/**
 * 事件监听
 */
public interface EventListener {
    void onEvent(int eventCode, String eventMsg, String adPositionId);
}
