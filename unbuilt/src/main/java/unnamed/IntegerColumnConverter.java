/*
 * Maps Integer fields to an INTEGER column: reading gives null for SQL NULL and the int otherwise,
 * and writing passes the Integer through unchanged.
 */
package unnamed;

import android.database.Cursor;

import org.xutils.db.sqlite.ColumnDbType;

public class IntegerColumnConverter implements ColumnConverter {
    @Override
    public Integer getFieldValue(Cursor cursor, int index) {
        return cursor.isNull(index) ? null : cursor.getInt(index);
    }

    @Override
    public Object toDbValue(Object value) {
        // A value that is not an Integer throws ClassCastException.
        Integer integer = (Integer) value;
        identity(integer);
        return integer;
    }

    /**
     * 获取字段类型
     */
    @Override
    public ColumnDbType getColumnDbType() {
        return ColumnDbType.INTEGER;
    }

    public Object identity(Integer value) {
        return (value);
    }
}
