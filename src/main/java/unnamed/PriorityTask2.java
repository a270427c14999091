package unnamed;

/**
 * 带有优先级的Task
 *
 */
public interface PriorityTask2 {
    /**
     * 执行
     */
    void execute();

    /**
     * 获取优先级
     *
     * @return int
     */
    int getPriority();
}
