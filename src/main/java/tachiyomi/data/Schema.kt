package tachiyomi.data

/** The mangas and chapters tables and the updatesView view joining them; statements end with ";". */
const val SCHEMA = """CREATE TABLE mangas(_id INTEGER NOT NULL PRIMARY KEY, source INTEGER NOT NULL, url TEXT NOT NULL,
    artist TEXT, author TEXT, description TEXT, genre TEXT, title TEXT NOT NULL, status INTEGER NOT NULL,
    thumbnail_url TEXT, favorite INTEGER NOT NULL, last_update INTEGER, next_update INTEGER,
    initialized INTEGER NOT NULL, viewer INTEGER NOT NULL, chapter_flags INTEGER NOT NULL,
    cover_last_modified INTEGER NOT NULL, date_added INTEGER NOT NULL, update_strategy INTEGER NOT NULL,
    fetch_interval INTEGER NOT NULL, last_modified_at INTEGER NOT NULL, favorite_modified_at INTEGER,
    version INTEGER NOT NULL DEFAULT 0, syncing INTEGER NOT NULL DEFAULT 0);
CREATE TABLE chapters(_id INTEGER NOT NULL PRIMARY KEY, manga_id INTEGER NOT NULL, name TEXT NOT NULL,
    scanlator TEXT, read INTEGER NOT NULL, bookmark INTEGER NOT NULL, last_page_read INTEGER,
    date_upload INTEGER, date_fetch INTEGER NOT NULL);
CREATE VIEW updatesView AS SELECT mangas._id AS mangaId, mangas.title AS mangaTitle, chapters._id AS chapterId,
    chapters.name AS chapterName, chapters.scanlator, chapters.read, chapters.bookmark, chapters.last_page_read,
    mangas.source, mangas.favorite, mangas.thumbnail_url AS thumbnailUrl,
    mangas.cover_last_modified AS coverLastModified, chapters.date_upload AS dateUpload,
    chapters.date_fetch AS datefetch FROM chapters JOIN mangas ON chapters.manga_id = mangas._id"""
