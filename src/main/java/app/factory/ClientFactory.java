package app.factory;

/**
 Returns a new instance on each call.
 */

public class ClientFactory extends t8.a_2 {
    /**
     * Callers that need one shared object must keep the returned one themselves.
     */
    @Override
    public i8.a_2 a() {
        return new i8.a_2();
    }
}
