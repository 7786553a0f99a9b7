/*
 * Declares no methods; it is the type that AppDatabase.getHistoryDao returns.
 */
package dao;

public interface HistoryDao {
}
