package app.database.dao;

public interface QueryMarker3 {}
