/*
 * The card stack is a view group whose children are built by PaiMeetAdapter from users, with the
 * last child on top. Every card removal, whether dragged away or sent by a button, reaches the
 * hierarchy listener. The listener pops the first user, posts the choice and loads the next page
 * once the stack is empty. loadUsers fills the stack and sets the edit, no-data and time panels
 * from each response. The again flag, once set, makes every later load use view-again. A
 * RET_NEED_VIP answer from either call brings up the time panel.
 */
package com.belrivel.forum.activity.Pai;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.belrivel.forum.activity.My.EditPersonInfoActivity;
import com.belrivel.forum.activity.My.PayForMakeFriendsActivity;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.databinding.ActivityPaiFriendMeetBinding;
import com.belrivel.forum.entity.pai.PaiFriendChooseEntity;
import com.belrivel.forum.entity.pai.PaiFriendMeetEntity;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.ArrayList;
import java.util.List;

import app.api2.MeetApi2;
import app.infoflow.card.PaiMeetAdapter;
import app.net.callback.ApiCallback;
import app.network.ApiClient;
import retrofit2.Call;

/**
 * Meet ("encounter"): a stack of user cards from meet/view. A card swiped (or sent with the
 * buttons) to the right is a like, to the left a pass; each choice goes to meet/choice. When the
 * stack is empty the next page loads; an empty page shows the no-data view, from which meet/view-again
 * starts over with the users already seen. The cards are PaiMeetAdapter's. While the caller's make-friends profile
 * is less than complete the edit panel asks them to complete it; once the server refuses more choices (ret
 * RET_NEED_VIP) the time panel offers the make-friends membership.
 */
public class PaiFriendMeetActivity extends BaseActivity {

    /** The choice types sent to meet/choice. */
    public static final int CHOICE_LIKE = 1;
    public static final int CHOICE_DISLIKE = 2;
    /** The server's answer when the caller's choices are used up until they open a make-friends membership. */
    public static final int RET_NEED_VIP = 1560;

    private ActivityPaiFriendMeetBinding binding;
    /**
     * Starts at 1. It rises each time the stack empties and returns to 1 only through the again
     * button.
     */
    private int page = 1;
    /**
     * This is the user id of the last card of the latest page, sent only with meet/view. The again
     * button does not reset it.
     */
    private int lastUserId;
    /**
     * Counts the choices sent since the screen opened and goes out with each one; it is never
     * reset.
     */
    private int times;
    /**
     * This is never cleared, so after the again button every later page also comes from
     * view-again.
     */
    private boolean again;
    /** The users of the cards in the stack, the top card's first. */
    private final List<PaiFriendMeetEntity.PaiFriendMeetData.PaiFriendMeetList> users = new ArrayList<>();
    private PaiMeetAdapter adapter;

    @Override
    public void init(Bundle savedInstanceState) {
        binding = ActivityPaiFriendMeetBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolBar.setContentInsetsAbsolute(0, 0);
        // The adapter holds this same list, so removing users here is visible to it.
        adapter = new PaiMeetAdapter(this, users);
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
        binding.btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PaiFriendMeetActivity.this, EditPersonInfoActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("refresh", true);
                startActivity(intent);
            }
        });
        binding.btnOpenVipCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PaiFriendMeetActivity.this, PayForMakeFriendsActivity.class));
            }
        });
        // The stack notifies this listener for drags and button sends alike, so every choice is
        // posted from one place.
        binding.dragCardsView.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
                // Only the top card leaves the stack, and the top card is the first user's.
                if (!users.isEmpty()) {
                    // The side is read from the card's translationX: zero or more counts as a
                    // like, so a card removed without moving is a like. A value of -1 is a pass.
                    choose(users.remove(0), child.getTranslationX() >= 0 ? CHOICE_LIKE : CHOICE_DISLIKE);
                }
                // An empty stack triggers the next page. If that page is empty too, the no-data
                // panel takes over.
                if (binding.dragCardsView.getChildCount() == 0) {
                    page++;
                    loadUsers();
                }
            }
        });
        // The full-screen loading view is shown only for the first load; later pages load behind
        // the cards.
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
        // The last child is drawn on top, and by the order in addCards it belongs to users' first
        // entry.
        View top = binding.dragCardsView.getChildAt(count - 1);
        // One pixel is enough, since onChildViewRemoved only reads the sign.
        top.setTranslationX(choice == CHOICE_LIKE ? 1 : -1);
        binding.dragCardsView.removeView(top);
    }

    private void loadUsers() {
        MeetApi2 api = ApiClient.getInstance().create(MeetApi2.class);
        Call<BaseEntity<PaiFriendMeetEntity.PaiFriendMeetData>> call = again ? api.getViewAgain(page) : api.getMeetView(page, lastUserId);
        call.enqueue(new ApiCallback<BaseEntity<PaiFriendMeetEntity.PaiFriendMeetData>>() {
            @Override
            public void onSuc(BaseEntity<PaiFriendMeetEntity.PaiFriendMeetData> response) {
                List<PaiFriendMeetEntity.PaiFriendMeetData.PaiFriendMeetList> page =
                        response.getData() == null ? null : response.getData().getList();
                boolean empty = page == null || page.isEmpty();
                String editTip = response.getData() == null ? null : response.getData().getEdit_tip();
                // The edit panel follows the server's tip on every successful load, and hides when
                // no tip is sent.
                binding.rlEdit.setVisibility(TextUtils.isEmpty(editTip) ? View.GONE : View.VISIBLE);
                binding.tvText.setText(editTip);
                // Any earlier time panel is hidden whenever a page arrives.
                binding.rlTime.setVisibility(View.GONE);
                binding.rlNodata.setVisibility(empty ? View.VISIBLE : View.GONE);
                binding.dragCardsView.setVisibility(empty ? View.GONE : View.VISIBLE);
                if (empty) {
                    return;
                }
                addCards(page);
                // Taken from the last user of the page just added, for the next meet/view request.
                lastUserId = page.get(page.size() - 1).getUser_id();
            }

            @Override
            public void onFail(Call<BaseEntity<PaiFriendMeetEntity.PaiFriendMeetData>> call, Throwable t, int httpCode) {
                if (mLoadingView != null) {
                    mLoadingView.showFailed(httpCode);
                }
            }

            @Override
            public void onOtherRet(BaseEntity<PaiFriendMeetEntity.PaiFriendMeetData> response, int ret) {
                // Only RET_NEED_VIP gets the time panel; any other ret shows the server's text in
                // the loading view.
                if (ret == RET_NEED_VIP) {
                    showTimePanel(response.getText());
                } else if (mLoadingView != null) {
                    mLoadingView.showEmpty(response.getText());
                }
            }

            @Override
            public void onAfter() {
                // Dismissed only if still showing, so a failed or empty state set above stays on
                // screen.
                if (mLoadingView != null && mLoadingView.isLoading()) {
                    mLoadingView.dismissLoadingView();
                }
            }
        });
    }

    /** The page's users become the stack's cards; the first user is the top card, so cards go in from the last. */
    private void addCards(List<PaiFriendMeetEntity.PaiFriendMeetData.PaiFriendMeetList> page) {
        users.addAll(page);
        adapter.notifyDataSetChanged();
        // The loop runs from the end, so index 0 becomes the last child and sits on top, matching
        // users.remove(0) in the listener.
        for (int i = users.size() - 1; i >= 0; i--) {
            binding.dragCardsView.addView(adapter.getView(i, null, binding.dragCardsView));
        }
    }

    /** The caller's choices are used up: the cards give way to the time panel with the server's words. */
    private void showTimePanel(String text) {
        binding.tvTime.setText(text);
        binding.rlTime.setVisibility(View.VISIBLE);
        binding.dragCardsView.setVisibility(View.GONE);
        binding.rlNodata.setVisibility(View.GONE);
    }

    private void choose(PaiFriendMeetEntity.PaiFriendMeetData.PaiFriendMeetList user, int choice) {
        // Incremented before sending, so the first choice carries 1.
        times++;
        ApiClient.getInstance().create(MeetApi2.class).choiceFriend(user.getUser_id(), choice, times, 0)
                .enqueue(new ApiCallback<BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData>>() {
                    @Override
                    public void onSuc(BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData> response) {
                    }

                    @Override
                    public void onFail(Call<BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData>> call, Throwable t, int httpCode) {
                        // The card is already gone and its user removed, so a failed choice is not
                        // retried or restored.
                        showToast("操作失败，请稍后再试");
                    }

                    @Override
                    public void onOtherRet(BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData> response, int ret) {
                        if (ret == RET_NEED_VIP) {
                            showTimePanel(response.getText());
                        } else {
                            // Concatenation turns a null text into the string "null" instead of
                            // passing null to showToast.
                            showToast("" + response.getText());
                        }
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
