/*
 * Maps QfMessage objects to the fifteen-column QF_MESSAGE table through greenDAO's AbstractDao,
 * keyed by a caller-supplied String id. createTable and dropTable manage the schema. bindValues
 * copies an entity into a prepared statement, and readEntity copies a cursor row back into an
 * entity. Property ordinals, createTable's column order, cursor offsets and bind indices (ordinal
 * plus one) follow one sequence. The exceptions are CONTENT_OBJECT and
 * MESSAGE_SEND_STATUS_LISTENER, which are neither bound nor read: bindValues writes them as NULL,
 * and readEntity leaves the matching entity fields untouched.
 */
package com.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.wangjing.dbhelper.model.im.QfMessage;

import app.db.DaoSession;

/**
 * DAO for table "QF_MESSAGE", in the form greenDAO's generator gives.
 */
public class QfMessageDao extends AbstractDao<QfMessage, String> {

    public static final String TABLENAME = "QF_MESSAGE";

    /**
     * Properties of entity QfMessage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * ID is a TEXT key supplied by the caller, not the SQLite rowid, so updateKeyAfterInsert
         * has nothing to copy back.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Conversation = new Property(1, String.class, "conversation", false, "CONVERSATION");
        /**
         * FROM and TO are SQL keywords. createTable quotes every column name, and any hand-written
         * SQL against this table must quote these two as well.
         */
        public final static Property From = new Property(2, String.class, "from", false, "FROM");
        public final static Property To = new Property(3, String.class, "to", false, "TO");
        public final static Property Direct = new Property(4, int.class, "direct", false, "DIRECT");
        public final static Property Status = new Property(5, int.class, "status", false, "STATUS");
        public final static Property Type = new Property(6, int.class, "type", false, "TYPE");
        public final static Property Chat_type = new Property(7, int.class, "chat_type", false, "CHAT_TYPE");
        public final static Property Send_status = new Property(8, int.class, "send_status", false, "SEND_STATUS");
        public final static Property ImagePosition = new Property(9, int.class, "imagePosition", false, "IMAGE_POSITION");
        public final static Property Content = new Property(10, String.class, "content", false, "CONTENT");
        public final static Property ContentObject = new Property(11, String.class, "contentObject", false, "CONTENT_OBJECT");
        /**
         * Ordinals 11 and 12 still count in the numbering, which is why send_time is ordinal 13
         * and is bound at 14 even though nothing is bound at 12 or 13.
         */
        public final static Property MessageSendStatusListener = new Property(12, String.class, "messageSendStatusListener", false, "MESSAGE_SEND_STATUS_LISTENER");
        public final static Property Send_time = new Property(13, long.class, "send_time", false, "SEND_TIME");
        public final static Property Ext = new Property(14, String.class, "ext", false, "EXT");
    }


    public QfMessageDao(DaoConfig config) {
        super(config);
    }

    public QfMessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Every identifier is double-quoted, because without the quotes the FROM and TO columns
        // would not parse as column names.
        db.execSQL("CREATE TABLE " + constraint + "\"QF_MESSAGE\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"CONVERSATION\" TEXT ," + // 1: conversation
                "\"FROM\" TEXT ," + // 2: from
                "\"TO\" TEXT ," + // 3: to
                "\"DIRECT\" INTEGER NOT NULL ," + // 4: direct
                "\"STATUS\" INTEGER NOT NULL ," + // 5: status
                "\"TYPE\" INTEGER NOT NULL ," + // 6: type
                "\"CHAT_TYPE\" INTEGER NOT NULL ," + // 7: chat_type
                "\"SEND_STATUS\" INTEGER NOT NULL ," + // 8: send_status
                "\"IMAGE_POSITION\" INTEGER NOT NULL ," + // 9: imagePosition
                "\"CONTENT\" TEXT ," + // 10: content
                "\"CONTENT_OBJECT\" TEXT ," + // 11: unused (the content object is parsed from content)
                "\"MESSAGE_SEND_STATUS_LISTENER\" TEXT ," + // 12: unused (the send listener lives in memory only)
                "\"SEND_TIME\" INTEGER NOT NULL ," + // 13: send_time
                "\"EXT\" TEXT);"); // 14: ext
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QF_MESSAGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, QfMessage entity) {
        // Clearing first makes the skipped parameters go in as NULL rather than keep values from
        // an earlier bind on the same statement. This covers both the null strings and the two
        // unbound columns at 12 and 13.
        stmt.clearBindings();

        String id = entity.getId();
        // A null id leaves parameter 1 NULL, which the NOT NULL key column rejects, so the id must
        // be set before insert.
        if (id != null) {
            stmt.bindString(1, id);
        }

        String conversation = entity.getConversation();
        if (conversation != null) {
            stmt.bindString(2, conversation);
        }

        String from = entity.getFrom();
        if (from != null) {
            stmt.bindString(3, from);
        }

        String to = entity.getTo();
        if (to != null) {
            stmt.bindString(4, to);
        }
        // The six int fields are always bound, widened to long, at parameters 5 through 10,
        // matching their NOT NULL columns.
        stmt.bindLong(5, entity.getDirect());
        stmt.bindLong(6, entity.getStatus());
        stmt.bindLong(7, entity.getType());
        stmt.bindLong(8, entity.getChat_type());
        stmt.bindLong(9, entity.getSend_status());
        stmt.bindLong(10, entity.getImagePosition());

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(11, content);
        }



        // Parameter 14 is send_time (ordinal 13). Parameters 12 and 13 are left out, so their
        // columns receive NULL.
        stmt.bindLong(14, entity.getSend_time());

        String ext = entity.getExt();
        if (ext != null) {
            stmt.bindString(15, ext);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, QfMessage entity) {
        // Mirrors the DatabaseStatement overload for Android's SQLiteStatement, including the gap
        // at 12 and 13. A change to one overload must be copied to the other.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String conversation = entity.getConversation();
        if (conversation != null) {
            stmt.bindString(2, conversation);
        }

        String from = entity.getFrom();
        if (from != null) {
            stmt.bindString(3, from);
        }

        String to = entity.getTo();
        if (to != null) {
            stmt.bindString(4, to);
        }
        stmt.bindLong(5, entity.getDirect());
        stmt.bindLong(6, entity.getStatus());
        stmt.bindLong(7, entity.getType());
        stmt.bindLong(8, entity.getChat_type());
        stmt.bindLong(9, entity.getSend_status());
        stmt.bindLong(10, entity.getImagePosition());

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(11, content);
        }



        stmt.bindLong(14, entity.getSend_time());

        String ext = entity.getExt();
        if (ext != null) {
            stmt.bindString(15, ext);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public QfMessage readEntity(Cursor cursor, int offset) {
        QfMessage entity = new QfMessage();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, QfMessage entity, int offset) {
        // Offsets 11 and 12 are skipped, so contentObject and messageSendStatusListener keep
        // whatever the entity held before this call. With offset 0, send_time comes from column 13
        // and ext from column 14.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setConversation(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFrom(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTo(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDirect(cursor.getInt(offset + 4));
        entity.setStatus(cursor.getInt(offset + 5));
        entity.setType(cursor.getInt(offset + 6));
        entity.setChat_type(cursor.getInt(offset + 7));
        entity.setSend_status(cursor.getInt(offset + 8));
        entity.setImagePosition(cursor.getInt(offset + 9));
        entity.setContent(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        // send_time is a NOT NULL long, so it is read with getLong and needs no null check.
        entity.setSend_time(cursor.getLong(offset + 13));
        entity.setExt(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
     }

    @Override
    protected final String updateKeyAfterInsert(QfMessage entity, long rowId) {
        // rowId is ignored because the String id in the entity is the key and was stored as given.
        return entity.getId();
    }

    @Override
    public String getKey(QfMessage entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(QfMessage entity) {
        // Dereferences entity, so unlike getKey it needs a non-null argument.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
