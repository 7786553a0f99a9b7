package k4;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;

// A table's schema: its columns, foreign keys and indices, as expected or as found in a database.
public record c_2(String name, Map<String, a_2> columns, Set<c_2.b_2> foreignKeys, Set<d_2> indices) {

    // A column; createdFrom tells where it was read from (1 expected, 2 database) and takes no part in equals.
    public record a_2(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue, int createdFrom) {
        /**
         * The type is compared ignoring case, so INTEGER equals integer; a null default equals
         * only a null default.
         */
        @Override
        public boolean equals(Object other) {
            return other instanceof a_2 column && this.name.equals(column.name) && this.type.equalsIgnoreCase(column.type)
                    && this.notNull == column.notNull && this.primaryKeyPosition == column.primaryKeyPosition
                    && Objects.equals(this.defaultValue, column.defaultValue);
        }

        @Override
        public int hashCode() {
            return this.name.hashCode();
        }
    }

    public record b_2(String referenceTable, String onDelete, String onUpdate, List<String> columnNames, List<String> referenceColumnNames) {
    }

    public record d_2(String name, boolean unique, List<String> columns, List<String> orders) {
    }

    // Reads the schema of the table from the database.
    public static c_2 a(m4.b_2 db, String table) {
        Map<String, a_2> columns = new HashMap<>();
        // In each row, notnull is 0 or 1, and pk is the column's 1-based place in the primary key,
        // or 0.
        try (Cursor cursor = db.query("SELECT name, type, \"notnull\", pk, dflt_value FROM pragma_table_info(?)", table)) {
            while (cursor.moveToNext()) {
                columns.put(cursor.getString(0), new a_2(cursor.getString(0), cursor.getString(1), cursor.getInt(2) != 0,
                        cursor.getInt(3), cursor.getString(4), 2));
            }
        }
        Map<Integer, b_2> foreignKeys = new TreeMap<>();
        // ORDER BY id, seq keeps a composite key's pairs in order; e.g. rows (id 0, a to x) then
        // (id 0, b to y) fold into one b_2 with columnNames [a, b] and referenceColumnNames [x,
        // y].
        try (Cursor cursor = db.query("SELECT id, \"table\", on_delete, on_update, \"from\", \"to\" FROM pragma_foreign_key_list(?) ORDER BY id, seq", table)) {
            while (cursor.moveToNext()) {
                b_2 foreignKey = foreignKeys.computeIfAbsent(cursor.getInt(0), id -> new b_2(cursor.getString(1),
                        cursor.getString(2), cursor.getString(3), new ArrayList<>(), new ArrayList<>()));
                foreignKey.columnNames().add(cursor.getString(4));
                foreignKey.referenceColumnNames().add(cursor.getString(5));
            }
        }
        Set<d_2> indices = new HashSet<>();
        // origin 'c' keeps only indices made by CREATE INDEX, leaving out those SQLite builds for
        // UNIQUE and PRIMARY KEY constraints.
        try (Cursor cursor = db.query("SELECT name, \"unique\" FROM pragma_index_list(?) WHERE origin = 'c'", table)) {
            while (cursor.moveToNext()) {
                List<String> indexColumns = new ArrayList<>();
                List<String> orders = new ArrayList<>();
                try (Cursor info = db.query("SELECT name, \"desc\" FROM pragma_index_xinfo(?) WHERE key = 1 ORDER BY seqno", cursor.getString(0))) {
                    while (info.moveToNext()) {
                        indexColumns.add(info.getString(0));
                        // desc 0 or 1 becomes ASC or DESC, so orders lines up with indexColumns by
                        // position.
                        orders.add(info.getInt(1) != 0 ? "DESC" : "ASC");
                    }
                }
                indices.add(new d_2(cursor.getString(0), cursor.getInt(1) != 0, indexColumns, orders));
            }
        }
        return new c_2(table, columns, new HashSet<>(foreignKeys.values()), indices);
    }
}
