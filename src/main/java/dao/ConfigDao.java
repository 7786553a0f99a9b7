/*
 * Declares no methods; it is the type that AppDatabase.getConfigDao returns.
 */
package dao;

public interface ConfigDao {
}
