package j4;

// A migration between two versions of the database.
public abstract class a_2 {
}
