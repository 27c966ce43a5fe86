/*
 * Resets the state that outlives a single test in one JVM, then lets MyApplication start as on a
 * new device. Every reset runs before super.onCreate, so the app's startup rebuilds its
 * singletons, database and caches from nothing instead of reusing an earlier test's. The resets
 * are direct: lists and maps are emptied, static references are set to null by reflection, and
 * only activities and fragments are unregistered from the event bus.
 */
package com.belrivel.forum;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.belrivel.forum.newforum.utils.FakeDataManager;
import com.hyphenate.chat.EMClient;
import com.tencent.mmkv.MMKV;

import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.database.DbManager;
import app.database.LocalDatabase;
import app.redpacket.task.RedPacketTaskManager;
import app.util2.AppContext;
import lib.base.util.cache.DataCache;

/**
 * The app as each test starts it (robolectric.properties): a new process on a fresh device. What the app keeps for its
 * process (static) and Robolectric keeps for the whole run holds nothing of an earlier test: no screens in the app's
 * activity list (a main screen there kept the start and the sign-up from opening their own), the local database opens
 * anew in this test's app folder, no post an earlier test published shows as still being sent to its board (it
 * showed atop another test's board), the IM stand-in has no account, message, listener or blacklist, and no earlier user's contacts
 * are kept for the Messages tab, nor their make-friends tags for the profile editor or tip text for 打赏设置, nor upload tokens of an earlier backend; the
 * MMKV stand-in opens this test's store (an earlier test's "no search history" setting hid the forum search's history), no
 * snackbar of an earlier test's screen is still showing (a new one waited for it to go: the login's refusal), and
 * the app's event bus holds no screen of an earlier test (an earlier test's thread reloaded at a sign-in here; the app's own
 * long-lived parts keep their subscriptions, as they are made once a process), the reading task's ring starts anew, and
 * the data cache holds no page of an earlier test (the home feed showed an earlier test's first page).
 */
public class FreshDeviceApplication extends MyApplication {
    @Override
    public void onCreate() {
        ((List<?>) ReflectionHelpers.getStaticField(AppContext.class, "activities")).clear();
        // For these three holders, every static, non-final, non-primitive field is nulled, except
        // Context and String fields; the holders then rebuild their objects on next use.
        for (Class<?> holder : new Class<?>[] {DbManager.class, LocalDatabase.class, FakeDataManager.class}) {
            for (Field f : holder.getDeclaredFields()) {
                // Final fields cannot be reassigned and primitives cannot hold null, so both are
                // left alone; Context and String fields are kept as they are.
                if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers()) && !f.getType().isPrimitive()
                        && f.getType() != Context.class && f.getType() != String.class) {
                    ReflectionHelpers.setStaticField(f, null);
                }
            }
        }
        // The IM client is signed out first; its chat manager's account, waiting and listener maps
        // and the contact manager's blacklists are then emptied by field name.
        EMClient.getInstance().logout(false);
        Object chats = EMClient.getInstance().chatManager();
        ((Map<?, ?>) ReflectionHelpers.getField(chats, "accounts")).clear();
        ((Map<?, ?>) ReflectionHelpers.getField(chats, "waiting")).clear();
        ((List<?>) ReflectionHelpers.getField(chats, "listeners")).clear();
        ((Map<?, ?>) ReflectionHelpers.getField(EMClient.getInstance().contactManager(), "blackLists")).clear();
        MyApplication.setContactsDataEntity(null);
        MyApplication.mTags.clear();
        MyApplication.setRewardTxt("");
        // With MMKV's default instance set to null, the next use opens a store for this test's app
        // folder.
        ReflectionHelpers.setStaticField(MMKV.class, "defaultInstance", null);
        // SnackbarManager is loaded by name through the app's class loader, and its singleton is
        // dropped so a queued snackbar from an earlier test cannot hold up a new one.
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(getClassLoader(), "com.google.android.material.snackbar.SnackbarManager"), "snackbarManager", null);
        // The subscriber keys are copied into a new list first, because unregister removes entries
        // from the same map and would otherwise break the iteration.
        for (Object subscriber : new ArrayList<>(((Map<?, ?>) ReflectionHelpers.getField(MyApplication.getBus(), "typesBySubscriber")).keySet())) {
            // Only activities and fragments are removed; other subscribers keep their
            // registrations.
            if (subscriber instanceof Activity || subscriber instanceof Fragment) {
                MyApplication.getBus().unregister(subscriber);
            }
        }
        com.quadalio.qfim.qiniu.uploadtoken.QiNiuTokenProvider.instance.clear();
        RedPacketTaskManager.setInstance(null);
        ReflectionHelpers.setStaticField(DataCache.class, "instance", null);
        // Runs last, so the app starts against the emptied state.
        super.onCreate();
    }
}
