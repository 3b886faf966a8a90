/*
 * Declares no members, so implementing it requires no methods and adds no behaviour.
 */
package app.database.dao;

public interface ChannelDaoContract {}
