/*
 * Declares no methods; it is the type that AppDatabase.getTrackDao returns.
 */
package dao;

public interface TrackDao {
}
