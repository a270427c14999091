package unnamed;

/** An item of a list that shows items of several kinds: tells which kind it is. */
public interface ItemTypeProvider {
    int getItemType();
}
