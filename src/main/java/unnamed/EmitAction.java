package unnamed;

/** What an emit target runs when it is emitted to. */
public interface EmitAction {
}
