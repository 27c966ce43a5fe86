package com.belrivel.forum.fragment.chat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.R;
import com.belrivel.forum.databinding.ItemHomehotAdapterBinding;
import com.belrivel.forum.databinding.ItemHomehotListBinding;
import com.belrivel.forum.entity.home.HomeHotEntity;
import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.entity.BaseEntity;

import app.api2.DailyRecommendApi;
import app.chat.notify.UrlRouter;
import app.image.ImageLoader;
import app.net.callback.ApiCallback;
import app.network.ApiClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Today's hot topics (the daily recommendation): a day per row, newest first, each with its own
 * items; the next page loads when the list reaches its end. Every headline and item opens its link.
 */
public class HomeHotFragment extends BaseFragment {
    private final List<HomeHotEntity> days = new ArrayList<>();
    private final DayAdapter adapter = new DayAdapter();
    private int page = 1;
    private boolean loading;
    private boolean noMore;

    public static HomeHotFragment newInstance() {
        return new HomeHotFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_hot;
    }

    @Override
    public void init() {
        RecyclerView list = viewRoot.findViewById(R.id.recyclerView);
        final LinearLayoutManager manager = new LinearLayoutManager(mContext);
        list.setLayoutManager(manager);
        list.setAdapter(adapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (manager.findLastVisibleItemPosition() >= days.size() - 1) {
                    load();
                }
            }
        });
        mLoadingView.showLoading();
        mLoadingView.setOnFailedClickListener(v -> {
            mLoadingView.showLoading();
            load();
        });
        load();
    }

    private void load() {
        if (loading || noMore) {
            return;
        }
        loading = true;
        ApiClient.getInstance().create(DailyRecommendApi.class).getDailyRecommend(page)
                .enqueue(new ApiCallback<BaseEntity<List<HomeHotEntity>>>() {
                    @Override
                    public void onSuc(BaseEntity<List<HomeHotEntity>> data) {
                        List<HomeHotEntity> more = data.getData();
                        if (more == null || more.isEmpty()) {
                            noMore = true;
                        } else {
                            days.addAll(more);
                            adapter.notifyDataSetChanged();
                            page++;
                        }
                        if (days.isEmpty()) {
                            mLoadingView.showEmpty(getString(R.string.home_hot_empty));
                        } else {
                            mLoadingView.dismissLoadingView();
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<List<HomeHotEntity>>> call, Throwable t, int code) {
                        if (days.isEmpty()) {
                            mLoadingView.showFailed(code);
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<List<HomeHotEntity>> data, int ret) {
                        if (days.isEmpty()) {
                            mLoadingView.showFailed(ret);
                        }
                    }

                    @Override
                    public void onAfter() {
                        loading = false;
                    }
                });
    }

    private void open(View view, String direct) {
        UrlRouter.openUrlNoExtras(view.getContext(), direct, false);
    }

    private class DayAdapter extends RecyclerView.Adapter<DayAdapter.Holder> {
        class Holder extends RecyclerView.ViewHolder {
            final ItemHomehotAdapterBinding binding;

            Holder(ItemHomehotAdapterBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Holder holder = new Holder(ItemHomehotAdapterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            holder.binding.hotRecyclerView.setLayoutManager(new LinearLayoutManager(parent.getContext()));
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            final HomeHotEntity day = days.get(position);
            holder.binding.titleText.setText(day.getTitle());
            holder.binding.timeText.setText(day.getTime());
            ImageLoader.INSTANCE.loadUrl(holder.binding.hotImageView, day.getCover() == null ? "" : day.getCover());
            holder.binding.hotImageView.setOnClickListener(v -> open(v, day.getDirect()));
            holder.binding.titleText.setOnClickListener(v -> open(v, day.getDirect()));
            holder.binding.hotRecyclerView.setAdapter(new ItemAdapter(day.getItems() == null ? new ArrayList<>() : day.getItems()));
        }

        @Override
        public int getItemCount() {
            return days.size();
        }
    }

    private class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.Holder> {
        private final List<HomeHotEntity.ItemEntity> items;

        ItemAdapter(List<HomeHotEntity.ItemEntity> items) {
            this.items = items;
        }

        class Holder extends RecyclerView.ViewHolder {
            final ItemHomehotListBinding binding;

            Holder(ItemHomehotListBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(ItemHomehotListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            final HomeHotEntity.ItemEntity item = items.get(position);
            holder.binding.titleText.setText(item.getTitle());
            ImageLoader.INSTANCE.loadUrl(holder.binding.image, item.getCover() == null ? "" : item.getCover());
            holder.binding.contentLayout.setOnClickListener(v -> open(v, item.getDirect()));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
