package unnamed;

/** The tables of the clean and boost records (one row a day, the day's date as key). */
public final class CleanerSql {
    public static final String CLEAN_TABLE = "clean_table";
    public static final String BOOST_TABLE = "boost_table";

    private CleanerSql() {
    }

    public static String firstCreateTableSql() {
        return "CREATE TABLE IF NOT EXISTS " + CLEAN_TABLE + " (date TEXT PRIMARY KEY NOT NULL, size REAL NOT NULL)";
    }

    public static String secondCreateTableSql() {
        return "CREATE TABLE IF NOT EXISTS " + BOOST_TABLE + " (date TEXT PRIMARY KEY NOT NULL, percentage REAL NOT NULL)";
    }
}
