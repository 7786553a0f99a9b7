/*
 * Declares no methods; it is the type that AppDatabase.getSiteDao returns.
 */
package dao;

public interface SiteDao {
}
