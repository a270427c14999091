package unnamed;

/** An entry of an AdLoaderIndex's sorted loader sets. */
public class LoaderEntry {
}
