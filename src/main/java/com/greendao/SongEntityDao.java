/*
 * Maps SongEntity objects to the SONG_ENTITY table through greenDAO's AbstractDao. Rows are keyed
 * by an auto-incremented Long id and hold nine text columns: file name, title, duration, singer,
 * album, year, type, file path and file URL. createTable and dropTable manage the schema,
 * bindValues copies an entity into a prepared statement for insert or update, readEntity copies a
 * cursor row back, and updateKeyAfterInsert records the generated id. Property ordinals,
 * createTable's column order, cursor offsets and bind indices (ordinal plus one) all follow one
 * sequence. Every column other than the key may be NULL, and each is null-checked on both write
 * and read.
 */
package com.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.wangjing.dbhelper.model.SongEntity;

import app.db.DaoSession;

/**
 * DAO for table "SONG_ENTITY", in the form greenDAO's generator gives.
 */
public class SongEntityDao extends AbstractDao<SongEntity, Long> {

    public static final String TABLENAME = "SONG_ENTITY";

    /**
     * Properties of entity SongEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FileName = new Property(1, String.class, "fileName", false, "FILE_NAME");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        /**
         * Duration and year are Strings in TEXT columns, so they are stored exactly as given and
         * compare as text in queries, where "10" sorts before "9".
         */
        public final static Property Duration = new Property(3, String.class, "duration", false, "DURATION");
        public final static Property Singer = new Property(4, String.class, "singer", false, "SINGER");
        public final static Property Album = new Property(5, String.class, "album", false, "ALBUM");
        public final static Property Year = new Property(6, String.class, "year", false, "YEAR");
        public final static Property Type = new Property(7, String.class, "type", false, "TYPE");
        public final static Property FilePath = new Property(8, String.class, "filePath", false, "FILE_PATH");
        public final static Property FileUrl = new Property(9, String.class, "fileUrl", false, "FILE_URL");
    }


    public SongEntityDao(DaoConfig config) {
        super(config);
    }

    public SongEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // No column besides _id carries NOT NULL, so any field of a SongEntity may be missing.
        // With ifNotExists false, execSQL fails if the table already exists.
        db.execSQL("CREATE TABLE " + constraint + "\"SONG_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"FILE_NAME\" TEXT ," + // 1: fileName
                "\"TITLE\" TEXT ," + // 2: title
                "\"DURATION\" TEXT ," + // 3: duration
                "\"SINGER\" TEXT ," + // 4: singer
                "\"ALBUM\" TEXT ," + // 5: album
                "\"YEAR\" TEXT ," + // 6: year
                "\"TYPE\" TEXT ," + // 7: type
                "\"FILE_PATH\" TEXT ," + // 8: filePath
                "\"FILE_URL\" TEXT);"); // 9: fileUrl
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SONG_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SongEntity entity) {
        // Clearing first matters because any of the ten parameters may be skipped. A null field
        // then binds as NULL instead of keeping the value from an earlier entity bound to the same
        // statement.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so SQLite assigns the next id, which
        // updateKeyAfterInsert stores back.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(2, fileName);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }

        // The bind index is the Property ordinal plus one: duration has ordinal 3 and goes to
        // parameter 4.
        String duration = entity.getDuration();
        if (duration != null) {
            stmt.bindString(4, duration);
        }

        String singer = entity.getSinger();
        if (singer != null) {
            stmt.bindString(5, singer);
        }

        String album = entity.getAlbum();
        if (album != null) {
            stmt.bindString(6, album);
        }

        String year = entity.getYear();
        if (year != null) {
            stmt.bindString(7, year);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(8, type);
        }

        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(9, filePath);
        }

        // fileUrl, ordinal 9, is the last parameter, number 10.
        String fileUrl = entity.getFileUrl();
        if (fileUrl != null) {
            stmt.bindString(10, fileUrl);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SongEntity entity) {
        // Same binding as the DatabaseStatement overload, for Android's SQLiteStatement. Both
        // overloads must change together when a column is added.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(2, fileName);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }

        String duration = entity.getDuration();
        if (duration != null) {
            stmt.bindString(4, duration);
        }

        String singer = entity.getSinger();
        if (singer != null) {
            stmt.bindString(5, singer);
        }

        String album = entity.getAlbum();
        if (album != null) {
            stmt.bindString(6, album);
        }

        String year = entity.getYear();
        if (year != null) {
            stmt.bindString(7, year);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(8, type);
        }

        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(9, filePath);
        }

        String fileUrl = entity.getFileUrl();
        if (fileUrl != null) {
            stmt.bindString(10, fileUrl);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at offset, the first column of this entity in the cursor, and a NULL there
        // gives a null Long.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SongEntity readEntity(Cursor cursor, int offset) {
        // Builds an empty SongEntity and fills it through the three-argument readEntity, so both
        // read paths share one column mapping.
        SongEntity entity = new SongEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SongEntity entity, int offset) {
        // Every column is null-checked because all of them allow NULL. With offset 0, fileName is
        // column 1 and fileUrl is column 9; with offset 5 they are columns 6 and 14.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFileName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDuration(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSinger(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAlbum(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setYear(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setType(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setFilePath(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setFileUrl(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }

    @Override
    protected final Long updateKeyAfterInsert(SongEntity entity, long rowId) {
        // Stores SQLite's generated rowid as the id, so the same object can be updated or deleted
        // by key afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SongEntity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SongEntity entity) {
        // Dereferences entity, so unlike getKey it needs a non-null argument.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true marks SongEntity as updateable for AbstractDao's update calls.
        return true;
    }

}
