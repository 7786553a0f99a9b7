/*
 * Bridges the SQLite helper's lifecycle to a delegate. onCreate lets the delegate create every
 * table. onOpen asks it to validate the schema and, if the result is not valid, throws
 * IllegalStateException with the result's message.
 */
package i4;

// The open helper's callback: a new database gets its tables, every open checks them.
public final class h_2 {
    public final c_2 configuration;
    public final a_2 delegate;

    public h_2(c_2 configuration, a_2 delegate) {
        this.configuration = configuration;
        this.delegate = delegate;
    }

    public final void onCreate(m4.b_2 db) {
        this.delegate.createAllTables(db);
    }

    public final void onOpen(m4.b_2 db) {
        b_2 result = this.delegate.onValidateSchema(db);
        // Throwing aborts the open, so no caller gets a database whose tables fail validation.
        if (!result.isValid) {
            throw new IllegalStateException(result.expectedFoundMsg);
        }
    }

    public interface a_2 {
        void createAllTables(m4.b_2 db);

        b_2 onValidateSchema(m4.b_2 db);
    }

    public static final class b_2 {
        public final boolean isValid;
        public final String expectedFoundMsg;

        public b_2(boolean isValid, String expectedFoundMsg) {
            this.isValid = isValid;
            this.expectedFoundMsg = expectedFoundMsg;
        }
    }
}
