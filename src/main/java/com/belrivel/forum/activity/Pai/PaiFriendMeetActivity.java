package com.belrivel.forum.activity.Pai;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.databinding.ActivityPaiFriendMeetBinding;
import com.belrivel.forum.databinding.ItemPaiFriendMeetBinding;
import com.belrivel.forum.entity.pai.PaiFriendChooseEntity;
import com.belrivel.forum.entity.pai.PaiFriendMeetEntity;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.List;

import app.api2.MeetApi2;
import app.image.ImageLoader;
import app.net.callback.ApiCallback;
import app.network.ApiClient;
import retrofit2.Call;

/**
 * Meet ("encounter"): a stack of user cards from meet/view. A card swiped (or sent with the
 * buttons) to the right is a like, to the left a pass; each choice goes to meet/choice. When the
 * stack is empty the next page loads; an empty page shows the no-data view, from which meet/view-again
 * starts over with the users already seen.
 */
public class PaiFriendMeetActivity extends BaseActivity {

    /** The choice types sent to meet/choice. */
    public static final int CHOICE_LIKE = 1;
    public static final int CHOICE_DISLIKE = 2;

    private ActivityPaiFriendMeetBinding binding;
    private int page = 1;
    private int lastUserId;
    private int times;
    private boolean again;

    @Override
    public void init(Bundle savedInstanceState) {
        binding = ActivityPaiFriendMeetBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolBar.setContentInsetsAbsolute(0, 0);
        binding.rlFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.btnLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendTopCard(CHOICE_LIKE);
            }
        });
        binding.btnDislike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendTopCard(CHOICE_DISLIKE);
            }
        });
        binding.btnAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                again = true;
                page = 1;
                loadUsers();
            }
        });
        binding.dragCardsView.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
                Object user = child.getTag();
                if (user instanceof PaiFriendMeetEntity.PaiFriendMeetData.PaiFriendMeetList) {
                    choose((PaiFriendMeetEntity.PaiFriendMeetData.PaiFriendMeetList) user,
                            child.getTranslationX() >= 0 ? CHOICE_LIKE : CHOICE_DISLIKE);
                }
                if (binding.dragCardsView.getChildCount() == 0) {
                    page++;
                    loadUsers();
                }
            }
        });
        if (mLoadingView != null) {
            mLoadingView.showLoading(false);
        }
        loadUsers();
    }

    /** The like and pass buttons send the top card off to their side. */
    private void sendTopCard(int choice) {
        int count = binding.dragCardsView.getChildCount();
        if (count == 0) {
            return;
        }
        View top = binding.dragCardsView.getChildAt(count - 1);
        top.setTranslationX(choice == CHOICE_LIKE ? 1 : -1);
        binding.dragCardsView.removeView(top);
    }

    private void loadUsers() {
        MeetApi2 api = ApiClient.getInstance().create(MeetApi2.class);
        Call<BaseEntity<PaiFriendMeetEntity.PaiFriendMeetData>> call = again ? api.getViewAgain(page) : api.getMeetView(page, lastUserId);
        call.enqueue(new ApiCallback<BaseEntity<PaiFriendMeetEntity.PaiFriendMeetData>>() {
            @Override
            public void onSuc(BaseEntity<PaiFriendMeetEntity.PaiFriendMeetData> response) {
                List<PaiFriendMeetEntity.PaiFriendMeetData.PaiFriendMeetList> users =
                        response.getData() == null ? null : response.getData().getList();
                boolean empty = users == null || users.isEmpty();
                binding.rlNodata.setVisibility(empty ? View.VISIBLE : View.GONE);
                binding.dragCardsView.setVisibility(empty ? View.GONE : View.VISIBLE);
                if (empty) {
                    return;
                }
                // The first user is the top card, so cards go in from the last.
                for (int i = users.size() - 1; i >= 0; i--) {
                    addCard(users.get(i));
                }
                lastUserId = users.get(users.size() - 1).getUser_id();
            }

            @Override
            public void onFail(Call<BaseEntity<PaiFriendMeetEntity.PaiFriendMeetData>> call, Throwable t, int httpCode) {
                if (mLoadingView != null) {
                    mLoadingView.showFailed(httpCode);
                }
            }

            @Override
            public void onOtherRet(BaseEntity<PaiFriendMeetEntity.PaiFriendMeetData> response, int ret) {
                if (mLoadingView != null) {
                    mLoadingView.showEmpty(response.getText());
                }
            }

            @Override
            public void onAfter() {
                if (mLoadingView != null && mLoadingView.isLoading()) {
                    mLoadingView.dismissLoadingView();
                }
            }
        });
    }

    private void addCard(PaiFriendMeetEntity.PaiFriendMeetData.PaiFriendMeetList user) {
        ItemPaiFriendMeetBinding card = ItemPaiFriendMeetBinding.inflate(getLayoutInflater(), binding.dragCardsView, false);
        ImageLoader.INSTANCE.loadUrl(card.meetImage, "" + user.getUser_avatar());
        card.getRoot().setTag(user);
        binding.dragCardsView.addView(card.getRoot());
    }

    private void choose(PaiFriendMeetEntity.PaiFriendMeetData.PaiFriendMeetList user, int choice) {
        times++;
        ApiClient.getInstance().create(MeetApi2.class).choiceFriend(user.getUser_id(), choice, times, 0)
                .enqueue(new ApiCallback<BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData>>() {
                    @Override
                    public void onSuc(BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData> response) {
                    }

                    @Override
                    public void onFail(Call<BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData>> call, Throwable t, int httpCode) {
                        showToast("操作失败，请稍后再试");
                    }

                    @Override
                    public void onOtherRet(BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData> response, int ret) {
                        showToast("" + response.getText());
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    @Override
    public void setAppTheme() {
    }
}
