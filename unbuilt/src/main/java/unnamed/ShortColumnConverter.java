/*
 * Converts SQLite INTEGER columns to and from Short, keeping SQL NULL as null and passing Short
 * values straight through when writing.
 */
package unnamed;

import android.database.Cursor;

import org.xutils.db.sqlite.ColumnDbType;

public class ShortColumnConverter implements ColumnConverter {
    @Override
    public Short getValue(Cursor cursor, int index) {
        // isNull is checked first, so a SQL NULL yields null instead of whatever getShort returns
        // for it.
        return cursor.isNull(index) ? null : cursor.getShort(index);
    }

    @Override
    public ColumnDbType getColumnDbType() {
        return ColumnDbType.INTEGER;
    }

    @Override
    public Object toDbValue(Object value) {
        // The cast throws ClassCastException for a non-Short value, while null passes through.
        return toShortObject((Short) value);
    }

    public Object toShortObject(Short value) {
        return value;
    }
}
