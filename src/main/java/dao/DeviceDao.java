/*
 * Declares no methods, so any class can implement it as it is.
 */
package dao;

public interface DeviceDao {
}
