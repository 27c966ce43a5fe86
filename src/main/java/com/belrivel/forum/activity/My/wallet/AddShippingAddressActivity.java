/*
 * Lets the user create a new shipping address or edit an existing one, and sends it to the server
 * through WalletApi. init reads an edit flag from the launching Intent and, in edit mode, a
 * serialized address. One address object is then filled from the form fields, the default toggle
 * and the region picker result, and passed to addAddress, editAddress or deleteAddress. A text
 * watcher on the four inputs enables the save button only when all of them are non-empty, and it
 * marks the form as changed so that leaving asks for confirmation first. On success the activity
 * sets a result code for its caller and finishes; an edit also posts an AddressEditEvent on the
 * application bus.
 */
package com.belrivel.forum.activity.My.wallet;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.wallet.MyShippingAddressEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

import app.net.callback.ApiCallback;
import app.dialog.ProgressDialogs;
import app.api2.WalletApi;
import app.main.base.event.AddressEditEvent;
import app.network.ApiClient;

import retrofit2.Call;

public class AddShippingAddressActivity extends BaseActivity implements View.OnClickListener {
    private Toolbar toolBar;
    private TextView titleView;
    private Button saveButton;
    private EditText nameEdit;
    private EditText phoneEdit;
    private EditText detailEdit;
    private TextView areaText;
    private LinearLayout defaultLayout;
    private LinearLayout deleteLayout;
    private LinearLayout areaLayout;
    private LinearLayout nameLayout;
    private LinearLayout phoneLayout;
    private ImageView defaultImage;
    /**
     * Read from the "type_address_edit" extra; a missing extra leaves it false, which opens the
     * screen in add mode.
     */
    public boolean isEdit;
    /**
     * The single address object shared by the form, the region picker result and all three network
     * calls; in add mode it is a fresh instance whose default flag starts at 0.
     */
    private MyShippingAddressEntity.MyShippingAddressData address;
    /**
     * One dialog serves both delete confirmation and exit confirmation; each use replaces its
     * button listeners before it is shown.
     */
    private Custom2btnDialog confirmDialog;
    private ProgressDialog progressDialog;
    /**
     * Set to true by updateSaveButton on any watched text change and never reset, so it means the
     * form has been touched, not that it differs from the original.
     */
    private boolean changed;
    private InputMethodManager inputMethodManager;

    /**
     * Uses the same check as onBackPressed: it finishes at once if nothing was typed and otherwise
     * asks before leaving.
     */
    public void finish(View view) {
        if (!changed) {
            finish();
        } else {
            showExitDialog();
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_shipping_address);
        setSlideBack();
        bindViews();
        // Removes the toolbar's default content insets so its custom content can start at the
        // edges.
        toolBar.setContentInsetsAbsolute(0, 0);
        if (getIntent() != null) {
            isEdit = getIntent().getBooleanExtra("type_address_edit", false);
        }
        if (isEdit) {
            titleView.setText("收货地址");
            saveButton.setBackgroundResource(R.drawable.corner_orange);
            address = (MyShippingAddressEntity.MyShippingAddressData) getIntent().getSerializableExtra("data_address_edit");
            // The fields are filled before bindListeners runs, so these setText calls do not reach
            // textWatcher and a freshly opened edit form starts with changed false.
            if (address != null) {
                nameEdit.setText(address.getName());
                phoneEdit.setText(address.getMobile());
                // Region text is province, city and area joined by single spaces, e.g. province
                // "A", city "B", area "C" shows "A B C".
                areaText.setText(address.getProvince().concat(" ").concat(address.getCity()).concat(" ").concat(address.getArea()));
                detailEdit.setText(address.getDetail());
                if (address.getIs_default() == 1) {
                    defaultImage.setImageResource(R.mipmap.icon_address_choose);
                }
                // The delete row is made visible only when an existing address was passed in.
                deleteLayout.setVisibility(View.VISIBLE);
            }
        } else {
            // A new address starts with save disabled until updateSaveButton sees all four fields
            // filled.
            saveButton.setBackgroundResource(R.drawable.corner_gray);
            saveButton.setEnabled(false);
            address = new MyShippingAddressEntity.MyShippingAddressData();
            address.setIs_default(0);
        }
        // Listeners are attached last so that the initial filling above does not count as a user
        // change.
        bindListeners();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The region picker is started with request code 100 but is recognised here by result code
        // 103; any other result is ignored. Setting areaText fires the watcher, which rechecks the
        // save button and sets changed.
        if (resultCode == 103) {
            if (data == null) {
                return;
            }
            address.setProvince(data.getStringExtra("address_province_name"));
            address.setCity(data.getStringExtra("address_city_name"));
            address.setArea(data.getStringExtra("address_area_name"));
            areaText.setText(address.getProvince().concat(" ").concat(address.getCity()).concat(" ").concat(address.getArea()));
        }
    }

    @Override
    public void onBackPressed() {
        if (!changed) {
            finish();
        } else {
            showExitDialog();
        }
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.btn_save:
                // Name, mobile and detail are copied from the inputs only at save time; they are
                // not kept in sync while the user types.
                address.setName(nameEdit.getText().toString());
                address.setMobile(phoneEdit.getText().toString());
                address.setDetail(detailEdit.getText().toString());
                if (isEdit) {
                    editAddress();
                } else {
                    addAddress();
                }
                break;
            case R.id.ll_area:
                Intent areaIntent = new Intent(mContext, AddressProvinceActivity.class);
                startActivityForResult(areaIntent, 100);
                break;
            case R.id.ll_default:
                // Toggles the default flag between 0 and 1 locally and swaps the icon; the server
                // only learns of it on save.
                if (address.getIs_default() == 0) {
                    address.setIs_default(1);
                    defaultImage.setImageResource(R.mipmap.icon_address_choose);
                } else {
                    address.setIs_default(0);
                    defaultImage.setImageResource(R.mipmap.icon_address_unchoose);
                }
                break;
            case R.id.ll_delete:
                // Created lazily and shared with showExitDialog, so the listeners set below
                // overwrite any set there.
                if (confirmDialog == null) {
                    confirmDialog = new Custom2btnDialog(mContext);
                }
                confirmDialog.showInfo(getString(R.string.address_delete_notes), "确定", "取消");
                confirmDialog.getPositiveButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialog.dismiss();
                        deleteAddress();
                    }
                });
                confirmDialog.getNegativeButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialog.dismiss();
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A tap on an area that does not consume touches hides the soft keyboard; this runs only
        // on ACTION_DOWN and only when a focused view with a window token exists.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                if (inputMethodManager == null) {
                    inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                }
                inputMethodManager
                        .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Called after every text change in the four watched views; the save button is enabled only
     * when none of them is empty.
     */
    private void updateSaveButton() {
        if (TextUtils.isEmpty(nameEdit.getText()) || TextUtils.isEmpty(phoneEdit.getText())
                || TextUtils.isEmpty(detailEdit.getText()) || TextUtils.isEmpty(areaText.getText())) {
            saveButton.setBackgroundResource(R.drawable.corner_gray);
            saveButton.setEnabled(false);
        } else {
            saveButton.setBackgroundResource(R.drawable.corner_orange);
            saveButton.setEnabled(true);
        }
        // Set on any edit, even one that restores the original text or empties a field.
        changed = true;
    }

    /**
     * 删除地址
     */
    private void deleteAddress() {
        int aid = address.getAid();
        // An aid of 0 means the address has no server id, so no request is made and nothing is
        // shown.
        if (aid == 0) {
            return;
        }
        // The progress dialog is built once and then reused by deleteAddress, editAddress and
        // addAddress.
        if (progressDialog == null) {
            progressDialog = ProgressDialogs.createProgressDialog(mContext);
            progressDialog.setMessage("正在加载中");
        }
        progressDialog.show();

        ApiClient.getInstance().create(WalletApi.class).deleteAddress(aid).enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> entity) {
                progressDialog.dismiss();
                Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
                // Result 106 tells the caller that the address was deleted; add and edit use 101
                // instead.
                setResult(106);
                finish();
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable exc, int httpWhat) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                // Of the three requests, only delete shows a toast on network failure; add and
                // edit just dismiss the progress dialog.
                Toast.makeText(mContext, "网络错误，请稍后再试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onOtherRet(BaseEntity<String> entity, int httpWhat) {
                progressDialog.dismiss();
            }

            @Override
            public void onAfter() {
            }
        });
    }

    /**
     * 编辑收货地址
     */
    private void editAddress() {
        if (progressDialog == null) {
            progressDialog = ProgressDialogs.createProgressDialog(mContext);
            progressDialog.setMessage("正在加载中");
        }
        progressDialog.show();

        // Sends the server id together with every field; note that the argument order differs from
        // addAddress, where the default flag comes after the province.
        ApiClient.getInstance().create(WalletApi.class).modifyAddress(address.getAid(), address.getName(), address.getMobile(), address.getIs_default(),
                address.getProvince(), address.getCity(), address.getArea(), address.getDetail()).enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> entity) {
                progressDialog.dismiss();
                // The event carries this same address instance, so subscribers see the values as
                // they were saved.
                AddressEditEvent event = new AddressEditEvent();
                event.setAddress(address);
                MyApplication.getBus().post(event);
                Toast.makeText(mContext, "编辑成功", Toast.LENGTH_SHORT).show();
                // Result 101 matches the code addAddress sets, so the caller handles add and edit
                // alike.
                setResult(101);
                finish();
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable exc, int httpWhat) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<String> entity, int httpWhat) {
                progressDialog.dismiss();
            }

            @Override
            public void onAfter() {
            }
        });
    }

    /**
     * Asks for confirmation before leaving a changed form; cancelling only closes the dialog.
     */
    private void showExitDialog() {
        if (confirmDialog == null) {
            confirmDialog = new Custom2btnDialog(mContext);
        }
        confirmDialog.getNegativeButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.getPositiveButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming finishes the activity and then dismisses the dialog so it does not
                // outlive the window.
                finish();
                confirmDialog.dismiss();
            }
        });
        confirmDialog.showInfo("内容已经修改，是否继续退出？", "确定", "取消");
    }

    /**
     * Only afterTextChanged is used; it fires once per edit to any of the four watched views.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            updateSaveButton();
        }
    };

    /**
     * 绑定监听
     */
    private void bindListeners() {
        areaLayout.setOnClickListener(this);
        defaultLayout.setOnClickListener(this);
        deleteLayout.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        nameEdit.addTextChangedListener(textWatcher);
        phoneEdit.addTextChangedListener(textWatcher);
        detailEdit.addTextChangedListener(textWatcher);
        areaText.addTextChangedListener(textWatcher);
        // These rows and the toolbar consume touches themselves, so onTouchEvent would not see
        // them; the listener hides the keyboard for taps there as well.
        toolBar.setOnTouchListener(touchListener);
        nameLayout.setOnTouchListener(touchListener);
        phoneLayout.setOnTouchListener(touchListener);
    }

    /**
     * Repeats the keyboard-hiding logic of onTouchEvent for views that take touches before the
     * activity does.
     */
    public View.OnTouchListener touchListener =
            new View.OnTouchListener() {
                public boolean onTouch(View view, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                            if (inputMethodManager == null) {
                                inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            }
                            inputMethodManager
                                    .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                                            InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                    }
                    // Returning false leaves the event unconsumed, so the touched view still
                    // handles it normally.
                    return false;
                }
            };

    /**
     * Must run right after setContentView, since every other method uses these fields.
     */
    private void bindViews() {
        toolBar = (Toolbar) findViewById(R.id.tool_bar);
        titleView = (TextView) findViewById(R.id.tv_title);
        saveButton = (Button) findViewById(R.id.btn_save);
        nameEdit = (EditText) findViewById(R.id.et_name);
        phoneEdit = (EditText) findViewById(R.id.et_phone);
        detailEdit = (EditText) findViewById(R.id.et_detail);
        areaText = (TextView) findViewById(R.id.tv_area);
        nameLayout = (LinearLayout) findViewById(R.id.ll_name);
        phoneLayout = (LinearLayout) findViewById(R.id.ll_phone);
        areaLayout = (LinearLayout) findViewById(R.id.ll_area);
        defaultLayout = (LinearLayout) findViewById(R.id.ll_default);
        deleteLayout = (LinearLayout) findViewById(R.id.ll_delete);
        defaultImage = (ImageView) findViewById(R.id.iv_default);
    }

    private void addAddress() {
        if (progressDialog == null) {
            progressDialog = ProgressDialogs.createProgressDialog(mContext);
            progressDialog.setMessage("正在加载中");
        }
        progressDialog.show();

        // No aid is sent here; the new address has none yet.
        ApiClient.getInstance().create(WalletApi.class).addAddress(address.getName(), address.getMobile(), address.getProvince(),
                address.getIs_default(), address.getCity(), address.getArea(), address.getDetail())
                .enqueue(new ApiCallback<BaseEntity<String>>() {
                    @Override
                    public void onSuc(BaseEntity<String> entity) {
                        progressDialog.dismiss();
                        Toast.makeText(mContext, "新增成功", Toast.LENGTH_SHORT).show();
                        // On success the caller receives 101 and this screen closes; failures keep
                        // the form open so the user can retry.
                        setResult(101);
                        finish();
                    }

                    @Override
                    public void onFail(Call<BaseEntity<String>> call, Throwable exc, int httpWhat) {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<String> entity, int httpWhat) {
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    /**
     * Empty override: this activity applies no theme of its own here.
     */
    @Override
    public void setAppTheme() {
    }
}
