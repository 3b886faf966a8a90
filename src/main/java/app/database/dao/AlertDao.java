/*
 * Declares no members, so an implementation need provide nothing.
 */
package app.database.dao;

public interface AlertDao {}
