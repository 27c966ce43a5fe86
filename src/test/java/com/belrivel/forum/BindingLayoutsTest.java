/*
 * Checks that layouts and the code that looks views up in them agree, using Robolectric and the
 * app theme so that themed attributes resolve. The first test calls the static inflate of every
 * compiled binding class in the databinding package. It collects each failure's innermost cause so
 * that one run reports every broken layout at once. The other two tests build rows through the
 * real adapters (a make-friends row and a hot-search row), bind them, and read the bound text
 * back. The last test creates a holder for every chat row type and lists each View field the
 * holder left null.
 */
package com.belrivel.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.database.DbManager;
import com.belrivel.forum.activity.Chat.adapter.ChatActivityAdapter;
import com.belrivel.forum.entity.pai.PaiFriendRecommendEntity;
import com.belrivel.forum.fragment.pai.adapter.PaiFriendGoddessAdapter;
import com.belrivel.forum.powerfusearch.adapter.TopSearchAdapter;
import com.belrivel.forum.powerfusearch.adapter.TopSearchViewHodler;
import com.qianfanyun.base.entity.TopSearchItemEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every view-binding class in the build inflates its own layout through its own inflate(): the layout
 * holds each bound view with the id and class that bind() looks up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingLayoutsTest {
    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // The ContextThemeWrapper is needed because layouts that reference theme attributes cannot
        // resolve them against the bare application context.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // The package is read as a directory on the test classpath; new File on the URI works only
        // when the compiled classes lie on disk, not inside a jar.
        File dir = new File(BindingLayoutsTest.class.getResource("/com/belrivel/forum/databinding").toURI());
        List<String> failed = new ArrayList<>();
        // Counts bindings whose inflate returned, including ones that returned null, so the
        // printed total covers every class tried.
        int inflated = 0;
        for (String file : dir.list()) {
            // Only top-level binding classes are taken: a nested class file such as
            // FooBinding$1.class does not end in "Binding.class" and is skipped.
            if (!file.endsWith("Binding.class")) {
                continue;
            }
            // The class name is rebuilt from the file name, e.g. "ItemChatBinding.class" becomes
            // com.belrivel.forum.databinding.ItemChatBinding.
            Class<?> binding = Class.forName("com.belrivel.forum.databinding." + file.replace(".class", ""));
            try {
                Object bound;
                try {
                    // Ordinary layouts get a one-argument static inflate; its absence selects the
                    // two-argument fallback below.
                    Method inflate = binding.getMethod("inflate", LayoutInflater.class);
                    bound = inflate.invoke(null, inflater);
                } catch (NoSuchMethodException merge) {
                    // a <merge> layout inflates into the parent it is given
                    Method inflate = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
                    // A fresh FrameLayout parent receives the merged children, so nothing is
                    // shared between bindings.
                    bound = inflate.invoke(null, inflater, new FrameLayout(inflater.getContext()));
                }
                // A null result is recorded as a failure but still counted as inflated.
                if (bound == null) {
                    failed.add(binding.getSimpleName() + ": null");
                }
                inflated++;
            } catch (InvocationTargetException e) {
                // Reflection wraps the exception thrown inside inflate; walking down to the
                // innermost cause reports the root error, such as a missing view, instead of the
                // wrapper.
                Throwable cause = e.getCause();
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                failed.add(binding.getSimpleName() + ": " + cause);
            }
        }
        // Printing the count shows how many bindings were actually checked; an empty directory
        // would pass with 0 inflated.
        System.out.println("BindingLayoutsTest: " + inflated + " bindings inflated, " + failed.size() + " failed");
        // A single assertion at the end lists every failure on its own line, rather than stopping
        // at the first one.
        assertTrue(failed.size() + " bindings failed:\n" + String.join("\n", failed), failed.isEmpty());
    }

    /** A make-friends "lady" row holds the views PaiFriendGoddessAdapter finds and binds (its layout held only footer ids). */
    @Test
    public void goddessRowShowsItsUser() {
        // The row is built on a themed context, for the same reason as in the layout test.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        PaiFriendRecommendEntity.PaiFriendRecommendData user = new PaiFriendRecommendEntity.PaiFriendRecommendData();
        user.setUser_name("lina");
        user.setAge("25岁");
        // The list is a mutable ArrayList because List.of gives an immutable one; the third
        // constructor argument is passed as null.
        PaiFriendGoddessAdapter adapter = new PaiFriendGoddessAdapter(context, new ArrayList<>(List.of(user)), null);
        // The view type is taken from position 0, so the holder made is the one for the user item
        // and not another row type.
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(context), adapter.getItemViewType(0));
        adapter.onBindViewHolder(row, 0);
        // Reads the name and age back from the bound row by id, proving that both the views and
        // the binding code that fills them exist.
        assertEquals("lina", ((TextView) row.itemView.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("25岁", ((TextView) row.itemView.findViewById(R.id.tv_age)).getText().toString());
    }

    /** The hot-search rows are inflated and found again through DataBindingUtil and the app's mapper. */
    @Test
    public void hotSearchRowIsBoundThroughDataBindingUtil() {
        TopSearchItemEntity entry = new TopSearchItemEntity();
        entry.setKeyword("rain");
        TopSearchAdapter adapter = new TopSearchAdapter(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme), 0);
        adapter.setData(Collections.singletonList(entry));
        // The parent here is a plain FrameLayout on the application context; only the adapter's
        // inflation context is themed.
        TopSearchViewHodler holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(holder, 0);
        // The single entry at position 0 is expected to show rank "1", alongside its keyword.
        assertEquals("1", ((TextView) holder.itemView.findViewById(R.id.tv_rank)).getText().toString());
        assertEquals("rain", ((TextView) holder.itemView.findViewById(R.id.tv_keyword)).getText().toString());
    }

    /** Each chat row type builds its holder from its row layout, and every view the holder finds is there (the sent picture, voice, location, packet and gift rows were empty). */
    @Test
    public void everyChatRowHoldsTheViewsItsHolderFinds() throws Exception {
        // A real set-up Activity is used because the chat adapter is constructed with an activity.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        DbManager.initWithDefaultName(activity); // as MyApplication does: the adapter opens the chat's conversation
        // Constructed with a main-looper Handler and a null last argument.
        ChatActivityAdapter adapter = new ChatActivityAdapter(activity, "2", "lina", "1", "", 1, "lina",
                new Handler(Looper.getMainLooper()), null);
        List<String> missing = new ArrayList<>();
        // Tries view types 0 through 40 inclusive; a type the adapter does not create gives a null
        // holder, which the loop below skips.
        for (int type = 0; type <= 40; type++) {
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), type);
            // getDeclaredFields covers only the holder's own class, not fields inherited from a
            // superclass.
            for (Field field : holder == null ? new Field[0] : holder.getClass().getDeclaredFields()) {
                // A View-typed field left null means the holder's lookup found no such view in the
                // row layout; each one is recorded as "type: Holder.field".
                if (View.class.isAssignableFrom(field.getType()) && field.get(holder) == null) {
                    missing.add(type + ": " + holder.getClass().getSimpleName() + "." + field.getName());
                }
            }
        }
        assertTrue("rows missing views:\n" + String.join("\n", missing), missing.isEmpty());
    }
}
