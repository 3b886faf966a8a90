package app.database.dao;

public interface SubtitleDao {}
