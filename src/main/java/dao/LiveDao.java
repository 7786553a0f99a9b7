/*
 * Declares no methods; it is the type that AppDatabase.getLiveDao returns.
 */
package dao;

public interface LiveDao {
}
