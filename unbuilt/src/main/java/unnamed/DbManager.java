/*
 * Declares database access for entity classes: creating tables, transactions, saving, updating,
 * deleting and finding by entity type, and running raw SQL. The nested DaoConfig describes which
 * database to use (directory, name, version and transaction flag) and carries the open, upgrade
 * and table-create listeners, whose interfaces are declared alongside it. DaoConfig setters return
 * the same instance, so calls can be chained.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.io.Closeable;
import java.io.File;
import java.util.List;

import org.xutils.ex.DbException;

public interface DbManager extends Closeable {

    SQLiteDatabase getDatabase();

    /**
     * 获取DB配置
     *
     * @return
     */
    DaoConfig getDaoConfig();

    /**
     * 建表
     *
     * @param sqlInfo
     * @throws DbException
     */
    public void createTable(SqlInfo sqlInfo) throws DbException;

    /**
     * 开启事务
     *
     * @throws DbException
     */
    void beginTransaction() throws DbException;

    /**
     * 配置DB类
     */
    class DaoConfig {
        /**
         * DB存储目录
         */
        public File dbDir;
        /**
         * DB名字
         */
        public String dbName = "xUtils.db"; // default db name
        /**
         * DB版本
         */
        public int dbVersion = 1;
        /**
         * 是否需要事务机制
         */
        public boolean allowTransaction = true;
        /**
         * 建表监听
         */
        public TableCreateListener tableCreateListener;
        /**
         * DB打开监听
         */
        public DbOpenListener dbOpenListener;
        /**
         * DB升级监听
         */
        public DbUpgradeListener dbUpgradeListener;

        /**
         * Equality uses only dbName and dbDir, so configs that differ in version, transaction flag
         * or listeners compare equal and identify the same database.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;

            // Requires the exact class, so a subclass instance never equals a DaoConfig.
            if (o != null && DaoConfig.class == o.getClass()) {
                DaoConfig that = (DaoConfig) o;
                if (!dbName.equals(that.dbName)) return false;

                // Two null directories count as equal.
                return dbDir == null ? that.dbDir == null : dbDir.equals(that.dbDir);
            }

            return false;
        }

        @Override
        public int hashCode() {
            // Consistent with equals because it is built from dbName and dbDir only; with a null
            // dbDir the result is 31 * dbName.hashCode() + 0. dbName must be non-null: setDbName
            // keeps it so, but the public field can also be assigned directly.
            int result = dbName.hashCode();
            result = 31 * result + (dbDir != null ? dbDir.hashCode() : 0);
            return result;
        }

        public File getDbDir() {
            return dbDir;
        }

        /**
         * 配置Db目录
         *
         * @param dbDir
         * @return
         */
        public DaoConfig setDbDir(File dbDir) {
            this.dbDir = dbDir;
            return this;
        }

        public String getDbName() {
            return dbName;
        }

        /**
         * 配置db名字
         *
         * @param dbName
         * @return
         */
        public DaoConfig setDbName(String dbName) {
            // Null or empty names are ignored and the current name is kept (initially xUtils.db),
            // so this setter never clears the name.
            if (!TextUtils.isEmpty(dbName)) {
                this.dbName = dbName;
            }
            return this;
        }

        public int getDbVersion() {
            return dbVersion;
        }

        /**
         * 配置版本
         *
         * @param dbVersion
         * @return
         */
        public DaoConfig setDbVersion(int dbVersion) {
            // No range check is made here; any int is stored.
            this.dbVersion = dbVersion;
            return this;
        }

        /**
         * allowTransaction has no setter and changes only through the public field.
         */
        public boolean isAllowTransaction() {
            return allowTransaction;
        }


        public TableCreateListener getTableCreateListener() {
            return tableCreateListener;
        }

        public DbOpenListener getDbOpenListener() {
            return dbOpenListener;
        }

        /**
         * 配置db打开监听器
         *
         * @param dbOpenListener
         * @return
         */
        public DaoConfig setDbOpenListener(DbOpenListener dbOpenListener) {
            this.dbOpenListener = dbOpenListener;
            return this;
        }

        public DbUpgradeListener getDbUpgradeListener() {
            return dbUpgradeListener;
        }

        /**
         * 配置db升级监听器
         *
         * @param dbUpgradeListener
         * @return
         */
        public DaoConfig setDbUpgradeListener(DbUpgradeListener dbUpgradeListener) {
            this.dbUpgradeListener = dbUpgradeListener;
            return this;
        }

        @Override
        public String toString() {
            // Joins directory and name with a slash, so /data/db and xUtils.db give
            // /data/db/xUtils.db; a null directory prints as null/xUtils.db.
            return dbDir + "/" + dbName;
        }
    } // end DaoConfig

    /**
     * 创建表监听器
     */
    public interface TableCreateListener {
        public void onCreateTable(DbManager db, EntityTable<?> table);
    }

    /**
     * db 打开监听器
     */
    public interface DbOpenListener {
        public void onOpen(DbManager db);
    }

    /**
     * db 升级监听器
     */
    public interface DbUpgradeListener {
        public void onUpgrade(DbManager db, int oldVersion, int newVersion);
    }

    /**
     * 创建表的select
     *
     * @param entityType
     * @param <T>
     * @return
     * @throws DbException
     */
    <T> EntityTable<T> createSelector(Class<T> entityType) throws DbException;

    /**
     * 保存model
     *
     * @param entity
     * @throws DbException
     */
    void save(Object entity) throws DbException;

    <T> EntityUpdater<T> createUpdater(Class<T> entityType) throws DbException;

    /**
     * 更新字段
     *
     * @param entity
     * @param columns
     * @throws DbException
     */
    void update(Object entity, String... columns) throws DbException;

    /**
     * 更新数据
     *
     * @param entityType
     * @param sqlWhere
     * @param args
     * @return
     * @throws DbException
     */
    int update(Class<?> entityType, WhereClause sqlWhere, SqlArg... args)
            throws DbException;

    void delete(Object entity) throws DbException;

    void delete(Class<?> entityType) throws DbException;

    int delete(Class<?> entityType, WhereClause sqlWhere)
            throws DbException;

    /**
     * 查询所有
     *
     * @param entityType
     * @return
     * @throws DbException
     */
    public <T> List<T> findAll(Class<T> entityType) throws DbException;

    /**
     * 执行查询
     *
     * @param sql
     * @return
     * @throws DbException
     */
    Cursor execQuery(String sql) throws DbException;

    /**
     * 执行sql
     *
     * @param sql
     * @throws DbException
     */
    void execNonQuery(String sql) throws DbException;
}
