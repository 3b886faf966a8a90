package app.database.dao;

/**
 * It declares no members, so implementing it adds no methods to a class.
 */
public interface ContentMarker {}
