package unnamed;

/** A points withdrawal has succeeded. */
public class PointWithdrawSuccessEvent {
}
