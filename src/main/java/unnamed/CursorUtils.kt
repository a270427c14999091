package unnamed

import android.database.Cursor

object CursorUtils {
    /** The value of [column] in the cursor's current row, as text. */
    fun getColumnValue(cursor: Cursor, column: String): String? =
        cursor.getString(cursor.getColumnIndexOrThrow(column))
}
