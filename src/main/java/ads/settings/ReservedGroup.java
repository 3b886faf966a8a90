/*
 * Empty public class with no fields, methods or behaviour of its own.
 */
package ads.settings;

public class ReservedGroup {}
