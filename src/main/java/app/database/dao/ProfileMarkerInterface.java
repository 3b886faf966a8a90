/*
 * Declares an empty marker interface with no members to implement.
 */
package app.database.dao;

public interface ProfileMarkerInterface {}
