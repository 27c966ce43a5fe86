package app.draft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.wangjing.dbhelper.model.NewDraftEntity;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.database.LocalDatabase;
import app.database.user.UserManager;

/** The local database as the publish pages and the sign-in use it: rows are really stored. */
@RunWith(RobolectricTestRunner.class)
public class DraftDaoTest {

    @Test
    public void draftGoesFromPublishingToFailedOnLogoutAndIsDeleted() {
        DraftDao.clearAll();
        NewDraftEntity draft = DraftDao.saveDraft(-1L, 3, "{\"content\":\"hi\"}", DraftDao.STATE_PUBLISHING);
        long id = draft.getDraftId();
        assertEquals(1, DraftDao.getDraftsByState(DraftDao.STATE_PUBLISHING).size());

        DraftDao.onLogout();
        assertEquals(0, DraftDao.getDraftsByState(DraftDao.STATE_PUBLISHING).size());
        assertEquals("{\"content\":\"hi\"}", DraftDao.getPrimaryDrafts().get(0).getPublishJson());

        DraftDao.saveOrUpdateDraft(id, 3, "{}", DraftDao.STATE_SAVED);
        assertEquals(1, DraftDao.getSecondaryDrafts().size());
        DraftDao.deleteDraft(id);
        assertNull(DraftDao.getDraft(id));
    }

    @Test
    public void signedInUserIsOneRowUntilSignOut() {
        UserDataEntity user = new UserDataEntity();
        user.setUser_id(7);
        user.setUsername("ann");
        UserManager.getInstance().setUserData(user);
        user.setUsername("ann2");
        LocalDatabase.getUserDataDao().save(user);

        assertEquals(1, LocalDatabase.getInstance().getAllUsers().size());
        assertEquals("ann2", LocalDatabase.getUserDataDao().loadAll().get(0).getUsername());
        UserManager.getInstance().clear();
        assertEquals(0, LocalDatabase.getInstance().getAllUsers().size());
    }
}
