/*
 * Drives ImageDetailAdapter without a RecyclerView: it creates a view holder against a bare
 * FrameLayout, binds the second of two images, clicks the item, and reads the Intent the activity
 * records as started.
 */
package app.module.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.FrameLayout;

import com.belrivel.forum.TestDevice;
import com.belrivel.forum.activity.photo.PhotoSeeAndSaveActivity;
import com.qianfanyun.base.entity.AttachesEntity;
import com.qianfanyun.base.entity.common.CommonAttachEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Tapping an image of the attachment grid opens the photo viewer on the grid's photos at that image. */
@RunWith(RobolectricTestRunner.class)
public class ImageDetailAdapterTest {
    /**
     * Each attachment gets a URL and a fixed 300 by 200 size.
     */
    private static CommonAttachEntity image(String url) {
        CommonAttachEntity attach = new CommonAttachEntity();
        attach.setUrl(url);
        attach.setWidth(300);
        attach.setHeight(200);
        return attach;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void tappingAnImageOpensThePhotoViewerAtIt() {
        TestDevice.setUp();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImageDetailAdapter adapter = new ImageDetailAdapter(activity, Arrays.asList(image("http://img/a.png"), image("http://img/b.png")));
        ImageDetailAdapter.ImageViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        // Binding position 1 means the expected intent position is 1, not 0, and the photo list
        // must still hold both images, with the tapped one's URL as its big_url.
        adapter.onBindViewHolder(holder, 1);
        holder.itemView.performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoSeeAndSaveActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("position", -1));
        List<AttachesEntity> photos = (ArrayList<AttachesEntity>) next.getSerializableExtra("photo_list");
        assertEquals(2, photos.size());
        assertEquals("http://img/b.png", photos.get(1).getBig_url());
    }
}
