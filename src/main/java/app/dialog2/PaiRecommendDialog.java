/*
 * Shows a bottom-anchored, screen-wide list of recommended users in a RecyclerView backed by
 * PaiGreetAdpater, and closes when the root view is tapped. The constructor builds the adapter
 * over an empty list and gives it sourceTag. updateAndShow then passes a position and new data to
 * the adapter and shows the dialog, so callers fill and open it in one call.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.ScreenUtils2;

import com.belrivel.forum.entity.pai.PaiHiEntity;
import com.belrivel.forum.wedgit.adapter.PaiGreetAdpater;
import com.quadalio.baidu.R;

import java.util.ArrayList;
import java.util.List;

public class PaiRecommendDialog extends Dialog {

    private Context context;
    private View contentView;

    private PaiGreetAdpater adapter;
    private RecyclerView recyclerView;

    private RelativeLayout rootView;

    private String sourceTag;

    /**
     * Starts empty and is handed to the adapter at construction. This class never adds to it; data
     * reaches the adapter through updateData.
     */
    private List<PaiHiEntity.PaiHiData> recommendList;

    public PaiRecommendDialog(Context context, String sourceTag) {
        super(context, R.style.DialogTheme);
        this.context = context;
        this.sourceTag = sourceTag;
        contentView = LayoutInflater.from(this.context)
                .inflate(com.belrivel.forum.R.layout.dialog_pai_friend_recommend, null);
        setContentView(contentView);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.qf_anim_bottom);
        dialogWindow.setLayout(ScreenUtils2.getScreenWidth(this.context), ViewGroup.LayoutParams.WRAP_CONTENT);

        recommendList = new ArrayList<>();
        initViews();
    }

    private void initViews() {
        adapter = new PaiGreetAdpater(context, recommendList, sourceTag);
        recyclerView = (RecyclerView)contentView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Tells the RecyclerView that adapter changes do not alter its own size, so it can skip
        // re-measuring.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        rootView = (RelativeLayout)contentView.findViewById(com.belrivel.forum.R.id.root_view);
        // Tapping the root view dismisses the dialog; the window has no outside-touch cancel set
        // here.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void updateAndShow(int position, List<PaiHiEntity.PaiHiData> recommends) {
        adapter.updateData(position, recommends);
        show();
    }

}
