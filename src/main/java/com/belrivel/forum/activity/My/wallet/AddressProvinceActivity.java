/*
 * The picker lists one level at a time in a single adapter. A tap stores the name under the
 * current level, advances level and loads the children of the tapped id. Because level changes
 * before load, load and its callback both act on the new level. The choice ends at the third
 * level, or earlier when a level comes back empty, and returnArea sends all three names back.
 */
package com.belrivel.forum.activity.My.wallet;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.belrivel.forum.activity.My.adapter.AddressProvinceAdapter;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.databinding.ActivityAddressProvinceBinding;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.wallet.AddressAreaEntity;

import app.api2.WalletApi;
import app.net.callback.ApiCallback;
import app.network.ApiClient;

import java.util.List;

import retrofit2.Call;

/**
 * The area picker of the address editor (AddShippingAddressActivity): a province, then a city of
 * it, then a district of that; the three names go back with result code 103. A level with nothing
 * below it ends the choice there.
 */
public class AddressProvinceActivity extends BaseActivity {
    /**
     * This is the result code the calling screen checks for, not RESULT_OK.
     */
    private static final int RESULT_AREA = 103;
    private static final int LEVEL_PROVINCE = 0;
    private static final int LEVEL_CITY = 1;
    private static final int LEVEL_AREA = 2;

    private AddressProvinceAdapter adapter;
    /**
     * This is the level currently listed and the index that the next tap writes in names.
     */
    private int level = LEVEL_PROVINCE;
    /**
     * Slots for levels never reached stay as the empty string in the result.
     */
    private final String[] names = {"", "", ""};

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        ActivityAddressProvinceBinding binding = ActivityAddressProvinceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSlideBack();
        adapter = new AddressProvinceAdapter(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        adapter.setListener(new AddressProvinceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(AddressAreaEntity.AddressAreaData areaData) {
                names[level] = areaData.getName();
                if (level == LEVEL_AREA) {
                    returnArea();
                } else {
                    level++;
                    load(areaData.getId());
                }
            }
        });
        // The argument is ignored at province level, since getProvinces takes no parent.
        load(0);
    }

    /** Loads the level's list: the provinces, or the cities / districts under parentId. */
    private void load(int parentId) {
        WalletApi api = ApiClient.getInstance().create(WalletApi.class);
        Call<BaseEntity<List<AddressAreaEntity.AddressAreaData>>> call = level == LEVEL_PROVINCE ? api.getProvinces()
                : level == LEVEL_CITY ? api.getCities(parentId) : api.getAreas(parentId);
        call.enqueue(new ApiCallback<BaseEntity<List<AddressAreaEntity.AddressAreaData>>>() {
            @Override
            public void onSuc(BaseEntity<List<AddressAreaEntity.AddressAreaData>> data) {
                // An empty child list means the tapped place has no lower level. For example, a
                // city without districts returns with the district name left empty. At province
                // level nothing happens and the screen stays.
                if (data.getData() == null || data.getData().isEmpty()) {
                    if (level > LEVEL_PROVINCE) {
                        returnArea();
                    }
                    return;
                }
                adapter.addData(data.getData());
            }

            @Override
            public void onFail(Call<BaseEntity<List<AddressAreaEntity.AddressAreaData>>> call, Throwable t, int code) {
                // After a failed load, level steps back, so tapping again writes to the same slot
                // and retries the same load.
                if (level > LEVEL_PROVINCE) {
                    level--;
                }
            }

            @Override
            public void onOtherRet(BaseEntity<List<AddressAreaEntity.AddressAreaData>> data, int ret) {
            }

            @Override
            public void onAfter() {
            }
        });
    }

    private void returnArea() {
        Intent intent = new Intent();
        intent.putExtra("address_province_name", names[LEVEL_PROVINCE]);
        intent.putExtra("address_city_name", names[LEVEL_CITY]);
        intent.putExtra("address_area_name", names[LEVEL_AREA]);
        setResult(RESULT_AREA, intent);
        finish();
    }
}
