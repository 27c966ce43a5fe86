package com.qianfanyun.base.wedgit.dialog.gift;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.dialog.GoldLowDialog;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.gift.GiftResultEvent;
import com.qianfanyun.base.entity.gift.GiftDialogApiEntity;
import com.qianfanyun.base.entity.gift.GiftDialogEntity;
import com.qianfanyun.base.entity.gift.GiftSendApiEntity;
import com.qianfanyun.base.entity.gift.GiftSourceEntity;

import app.api.GiftApi;
import app.gift.ui.GiftManager;
import app.gift.ui.GiftViewHolder;
import app.image.ImageLoader;
import app.net.callback.ApiCallback;
import app.network.ApiClient;
import app.setting.base.AppSettings;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * The gift panel: the gifts the server offers for the source (gift/dialog by the source's type)
 * and the user's gold; one gift is picked (GiftManager), its count set with - and +, and "send"
 * sends it (gift/send) to the source's user and target. A sent gift is posted as a
 * GiftResultEvent carrying the caller's tag and JS callback name, and the panel closes; too little gold
 * opens the gold-low dialog, whose 去充值 opens the site's gold page (init/index gold_url).
 */
public class GiftDialog extends DialogFragment {
    private static final String DIALOG_TAG = "GiftDialog";
    /** The ret of gift/send when the user's gold can't pay the gifts: the gold-low dialog opens. */
    public static final int RET_GOLD_LOW = 3001;

    private GiftSourceEntity source;
    private String jsCallbackName;
    private String tag;
    private final List<GiftDialogEntity> gifts = new ArrayList<>();
    private RecyclerView.Adapter<GiftViewHolder> adapter;
    private TextView goldView;
    private TextView countView;

    public void show(FragmentManager fragmentManager, GiftSourceEntity source) {
        showGift(fragmentManager, source, null, null);
    }

    public void showDialog(FragmentManager fragmentManager, GiftSourceEntity source) {
        showGift(fragmentManager, source, null, null);
    }

    public void showGiftDialog(FragmentManager fragmentManager, GiftSourceEntity source) {
        showGift(fragmentManager, source, null, null);
    }

    public void showWithSource(FragmentManager fragmentManager, GiftSourceEntity source) {
        showGift(fragmentManager, source, null, null);
    }

    public void showGift(FragmentManager fragmentManager, GiftSourceEntity source) {
        showGift(fragmentManager, source, null, null);
    }

    /** jsCallbackName and tag come back in the GiftResultEvent, for the web page that asked. */
    public void showGift(FragmentManager fragmentManager, GiftSourceEntity source, String jsCallbackName, String tag) {
        this.source = source;
        this.jsCallbackName = jsCallbackName;
        this.tag = tag;
        show(fragmentManager, DIALOG_TAG);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_gift, container, false);
        goldView = view.findViewById(R.id.tv_gold);
        countView = view.findViewById(R.id.tv_count);
        RecyclerView giftList = view.findViewById(R.id.rv_gift);
        giftList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        adapter = new RecyclerView.Adapter<GiftViewHolder>() {
            @NonNull
            @Override
            public GiftViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new GiftViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gift, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull GiftViewHolder holder, int position) {
                final GiftDialogEntity gift = gifts.get(position);
                ImageLoader.INSTANCE.loadUrl((ImageView) holder.getView(R.id.sdv_gift), "" + gift.getCover());
                holder.setText(R.id.tv_num, gift.getName() + " " + gift.getPrice());
                holder.setAnimating(GiftManager.getInstance().isCurrent(gift));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GiftManager.getInstance().toggleGift(gift);
                        notifyDataSetChanged();
                    }
                });
            }

            @Override
            public int getItemCount() {
                return gifts.size();
            }
        };
        giftList.setAdapter(adapter);
        GiftManager.getInstance().reset();
        GiftManager.getInstance().setCountListener(new GiftManager.GiftCountListener() {
            @Override
            public void onCountChanged(int count) {
                countView.setText(String.valueOf(count));
            }

            @Override
            public void onExhausted() {
            }
        });
        GiftManager.getInstance().setCount(1);
        view.findViewById(R.id.tv_minus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GiftManager.getInstance().previous();
            }
        });
        view.findViewById(R.id.tv_plus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GiftManager.getInstance().next();
            }
        });
        view.findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        loadGifts();
        return view;
    }

    private void loadGifts() {
        if (source == null) {
            dismissAllowingStateLoss();
            return;
        }
        ApiClient.getInstance().create(GiftApi.class).getGiftDialog(source.getType())
                .enqueue(new ApiCallback<BaseEntity<GiftDialogApiEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<GiftDialogApiEntity> data) {
                        if (data.getData() == null || !isAdded()) {
                            return;
                        }
                        goldView.setText(data.getData().getGold());
                        gifts.clear();
                        if (data.getData().getList() != null) {
                            gifts.addAll(data.getData().getList());
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(Call<BaseEntity<GiftDialogApiEntity>> call, Throwable t, int code) {
                    }

                    @Override
                    public void onOtherRet(BaseEntity<GiftDialogApiEntity> data, int ret) {
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    private void send() {
        final GiftDialogEntity gift = GiftManager.getInstance().getCurrentGift();
        if (gift == null) {
            Toast.makeText(getContext(), "请选择礼物", Toast.LENGTH_SHORT).show();
            return;
        }
        final int count = GiftManager.getInstance().getCount();
        ApiClient.getInstance().create(GiftApi.class)
                .sendGift(gift.getGid(), count, source.getType(), source.getTargetId(), source.getToUid(), source.getFid())
                .enqueue(new ApiCallback<BaseEntity<GiftSendApiEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<GiftSendApiEntity> data) {
                        if (data.getRet() != 0) {
                            return;
                        }
                        GiftResultEvent event = new GiftResultEvent();
                        event.setIsSuccess(1);
                        event.setTag(tag);
                        event.setJsCallbackName(jsCallbackName);
                        if (data.getData() != null) {
                            event.setOrderId(data.getData().getOrder_id());
                        }
                        GiftResultEvent.DisplayEntityEntity display = new GiftResultEvent.DisplayEntityEntity();
                        display.setGiftName(gift.getName());
                        display.setGiftCount(String.valueOf(count));
                        event.setDisplayEntity(display);
                        MyApplication.getBus().post(event);
                        dismissAllowingStateLoss();
                    }

                    @Override
                    public void onFail(Call<BaseEntity<GiftSendApiEntity>> call, Throwable t, int code) {
                    }

                    @Override
                    public void onOtherRet(BaseEntity<GiftSendApiEntity> data, int ret) {
                        if (ret == RET_GOLD_LOW && getContext() != null) {
                            GoldLowDialog.Factory.create(getContext()).setDescription(data.getText())
                                    .setRightAction(AppSettings.getInstance().getGoldUrl()).show();
                        }
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }
}
