/*
 * Robolectric tests of the draft DAO, the signed-in user store and a schema upgrade, each reading
 * rows back through the same calls the app uses. The draft test runs save, logout, update and
 * delete in order on one row. The user test sets, renames and clears one user. The upgrade test
 * builds an old table by hand in an in-memory SQLite database and calls DbOpenHelper.onUpgrade on
 * it directly.
 */
package app.draft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.database.sqlite.SQLiteDatabase;

import com.wangjing.dbhelper.model.NewDraftEntity;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.database.DbOpenHelper;
import app.database.LocalDatabase;
import app.database.user.UserManager;

/** The local database as the publish pages and the sign-in use it: rows are really stored. */
@RunWith(RobolectricTestRunner.class)
public class DraftDaoTest {

    @Test
    public void draftGoesFromPublishingToFailedOnLogoutAndIsDeleted() {
        // Empties the draft table first, so that the counts below see only this test's draft.
        DraftDao.clearAll();
        // -1L is passed as the id; the id of the returned entity is kept for the later update,
        // lookup and delete.
        NewDraftEntity draft = DraftDao.saveDraft(-1L, 3, "{\"content\":\"hi\"}", DraftDao.STATE_PUBLISHING);
        long id = draft.getDraftId();
        assertEquals(1, DraftDao.getDraftsByState(DraftDao.STATE_PUBLISHING).size());

        // After logout the draft is expected to have left the publishing state while staying
        // stored.
        DraftDao.onLogout();
        assertEquals(0, DraftDao.getDraftsByState(DraftDao.STATE_PUBLISHING).size());
        // The draft is expected to be first among getPrimaryDrafts, with the JSON exactly as
        // saved.
        assertEquals("{\"content\":\"hi\"}", DraftDao.getPrimaryDrafts().get(0).getPublishJson());

        // Updating the same id to STATE_SAVED with new JSON is expected to leave exactly one draft
        // in getSecondaryDrafts.
        DraftDao.saveOrUpdateDraft(id, 3, "{}", DraftDao.STATE_SAVED);
        assertEquals(1, DraftDao.getSecondaryDrafts().size());
        DraftDao.deleteDraft(id);
        // Lookup of a deleted id must give null.
        assertNull(DraftDao.getDraft(id));
    }

    @Test
    public void signedInUserIsOneRowUntilSignOut() {
        // User 7 is set as the signed-in user, then renamed and saved again through the DAO. The
        // store must still hold one row, carrying the later name.
        UserDataEntity user = new UserDataEntity();
        user.setUser_id(7);
        user.setUsername("ann");
        UserManager.getInstance().setUserData(user);
        user.setUsername("ann2");
        LocalDatabase.getUserDataDao().save(user);

        assertEquals(1, LocalDatabase.getInstance().getAllUsers().size());
        assertEquals("ann2", LocalDatabase.getUserDataDao().loadAll().get(0).getUsername());
        // clear is expected to remove the stored row as well, not only the in-memory user.
        UserManager.getInstance().clear();
        assertEquals(0, LocalDatabase.getInstance().getAllUsers().size());
    }

    @Test
    public void draftsSurviveAnUpgradeThatAddsANumberColumn() {
        // A draft table from before PUBLISH_ENTER (INTEGER NOT NULL) existed, with one draft in it.
        SQLiteDatabase sqlite = SQLiteDatabase.create(null);
        sqlite.execSQL("CREATE TABLE \"NEW_DRAFT_ENTITY\" (\"DRAFT_ID\" INTEGER PRIMARY KEY AUTOINCREMENT, \"STATE\" INTEGER NOT NULL, \"PUBLISH_JSON\" TEXT, \"TIME\" TEXT)");
        sqlite.execSQL("INSERT INTO \"NEW_DRAFT_ENTITY\" (\"STATE\", \"PUBLISH_JSON\", \"TIME\") VALUES (1, '{\"content\":\"old\"}', '1')");
        // StandardDatabase wraps the SQLite handle as the greenDAO Database that both onUpgrade
        // and DaoMaster take.
        Database db = new StandardDatabase(sqlite);

        // Only the upgrade step runs, from version 1 to 2, on the hand-built table.
        new DbOpenHelper(RuntimeEnvironment.getApplication(), "upgrade.db").onUpgrade(db, 1, 2);

        // A DaoMaster on the same handle reads the upgraded table through the current entity
        // mapping, so a missing column would fail here.
        List<NewDraftEntity> drafts = new app.db.DaoMaster(db).newSession().getNewDraftEntityDao().loadAll();
        assertEquals(1, drafts.size());
        assertEquals("{\"content\":\"old\"}", drafts.get(0).getPublishJson());
        // The added column is read as 0 for the row that existed before it.
        assertEquals(0, drafts.get(0).getPublishEnter());
    }
}
