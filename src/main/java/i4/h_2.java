package i4;

// The open helper's callback: a new database gets its tables, every open checks them.
public final class h_2 {
    public final c_2 a;
    public final a_2 b;

    public h_2(c_2 configuration, a_2 delegate) {
        this.a = configuration;
        this.b = delegate;
    }

    public final void onCreate(m4.b_2 db) {
        this.b.a(db);
    }

    public final void onOpen(m4.b_2 db) {
        b_2 result = this.b.b(db);
        if (!result.a) {
            throw new IllegalStateException(result.b);
        }
    }

    public interface a_2 {
        void a(m4.b_2 db);

        b_2 b(m4.b_2 db);
    }

    public static final class b_2 {
        public final boolean a;
        public final String b;

        public b_2(boolean valid, String message) {
            this.a = valid;
            this.b = message;
        }
    }
}
