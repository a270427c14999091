/*
 * Holds an SQL string with its positional arguments and turns them into a compiled SQLite
 * statement. Arguments are collected through addBindArg or setBindArgs. buildStatement then binds
 * them in list order to the placeholders, choosing each bind call from the column type resolved
 * for the value's class.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import org.xutils.db.sqlite.ColumnDbType;

public final class SqlInfo {
    public String sql;
    public List<SqlArg> bindArgs;

    public SqlInfo() {
    }

    public SqlInfo(String sql) {
        this.sql = sql;
    }

    /**
     * The list is created on the first add, so bindArgs stays null until an argument arrives.
     */
    public void addBindArg(SqlArg arg) {
        if (bindArgs == null) {
            bindArgs = new ArrayList<SqlArg>();
        }
        bindArgs.add(arg);
    }

    public void setBindArgs(List<SqlArg> bindArgs) {
        // With no list yet, the caller's list is stored as is, so later addBindArg calls also add
        // to that list; otherwise its items are appended.
        if (this.bindArgs == null) {
            this.bindArgs = bindArgs;
        } else {
            this.bindArgs.addAll(bindArgs);
        }
    }

    public SQLiteStatement buildStatement(SQLiteDatabase sqLiteDatabase) {

        SQLiteStatement result = sqLiteDatabase.compileStatement(sql);
        if (bindArgs != null) {
            // SQLite placeholders start at 1, so placeholder i gets bindArgs.get(i - 1); with
            // three arguments i runs from 1 to 3.
            for (int i = 1; i < bindArgs.size() + 1; i++) {
                // Each argument's value passes through FieldValueReader first, and a null result
                // binds SQL NULL.
                Object value = FieldValueReader.readValue(bindArgs.get(i - 1).value);
                if (value == null) {
                    result.bindNull(i);
                } else {
                    // The value's Java class picks the storage type; a type outside INTEGER, REAL,
                    // TEXT and BLOB binds NULL.
                    ColumnDbType columnDbType = ColumnTypeResolver.resolve(value.getClass()).getColumnDbType();
                    switch (columnDbType) {
                        case INTEGER:
                            result.bindLong(i, ((Number) value).longValue());
                            break;
                        case REAL:
                            result.bindDouble(i, ((Number) value).doubleValue());
                            break;
                        case TEXT:
                            result.bindString(i, value.toString());
                            break;
                        case BLOB:
                            result.bindBlob(i, (byte[]) value);
                            break;
                        default:
                            result.bindNull(i);
                            break;
                    }
                }
            }
        }

        return result;
    }

    public void setSql(String sql) {
        this.sql = sql;
    }
}
