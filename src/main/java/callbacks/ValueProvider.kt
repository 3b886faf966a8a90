package callbacks

/** A provider the request classes resolve a dependency through (Koin lookups), called on each use. */
typealias ValueProvider<T> = () -> T
