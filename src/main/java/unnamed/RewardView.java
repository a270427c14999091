package unnamed;

/** A reward screen as its presenter sees it. */
public interface RewardView {
    void onRewardClose();
}
