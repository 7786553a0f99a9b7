/*
 * Declares no methods; it is the type that AppDatabase.getKeepDao returns.
 */
package dao;

public interface KeepDao {
}
