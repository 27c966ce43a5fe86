/*
 * Turns the wheel into a photo/video mode picker. A PagerAdapter shows one text label per mode,
 * and WheelViewPager reports taps on non-current labels to a click handler that moves the pager.
 * Selecting the video label first requires the RECORD_AUDIO permission, which is asked for through
 * a dialog and a permission request when it is missing. When a page is selected, its label is
 * mapped to a CameraConfig.CAPTURE_MODE and passed to the registered listener, while a page
 * transformer colors the centered label white and its neighbours translucent white. updateModes
 * replaces the label set and rebuilds all pages.
 */
package com.belrivel.forum.wedgit.camera.switchwheel;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.belrivel.forum.R;
import com.qianfanyun.base.business.photo.CameraConfig;
import com.qianfanyun.base.wedgit.dialog.permission.RecordPermissionDialog;

import app.permission.PermissionCallback;
import app.permission.PermissionRequest2;
import app.util2.AppContext;

import java.util.ArrayList;
import java.util.List;

public class TextSwitchWheelView extends SwitchWheelView {
    public TextSwitchWheelView(@NonNull Context context) {
        this(context, null);
    }

    public TextSwitchWheelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The adapter inflates items with this context, so it is stored before initLayout creates
        // the adapter.
        this.context = context;
        // This private initLayout does not override the parent's private one; the parent's runs
        // first from its constructor and creates the pager this one configures.
        initLayout();
    }

    private CaptureModeAdapter           adapter;
    private Context                      context;
    private OnCaptureModeSelectedListener modeSelectedListener;

    public class CaptureModeAdapter extends PagerAdapter {

        /**
         * Labels are also matched by exact text in the click and selection handlers, so new labels
         * must use the same strings to map to a mode.
         */
        private String[] modes = new String[]{"拍照", "视频"};

        public String[] getModes() {
            return modes;
        }

        public void setModesAndRefresh(String[] modes) {
            // Null or empty arrays are ignored, which leaves the current labels and pages
            // unchanged.
            if (modes == null || modes.length <= 0) {
                return;
            }
            this.modes = modes;
            this.notifyDataSetChanged();
        }

        public void setModes(String[] modes) {
            // Stores the array without notifying the pager; the shown pages change only after a
            // later notifyDataSetChanged.
            this.modes = modes;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object item) {
            container.removeView((View) item);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {

            // Each page object returned by instantiateItem is the inflated view itself, so
            // identity comparison is enough.
            return view == o;
        }

        @Override
        public int getCount() {
            return modes.length;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_camera_record_type,
                                                          container, false);
            TextView tv = v.findViewById(R.id.tv_type);
            tv.setText(modes[position]);
            container.addView(v);
            return v;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Reporting every item as gone makes notifyDataSetChanged destroy and re-inflate all
            // pages, so a changed label array is always redrawn.
            return POSITION_NONE;
        }
    }

    private void initLayout() {
        adapter = new CaptureModeAdapter();


        setAdapter(adapter);

        // Only taps on pages other than the current one reach this handler, and the pager does not
        // move by itself, so each branch decides whether to call setCurrentItem.
        getWheelViewPager().setClickItemListener(new WheelViewPager.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                //点击 是 视频 选项且 没有开通视频权限则 开始权限流程
                if (adapter.getModes()[position].equals("视频")) {

                    List<String> list = new ArrayList<String>();
                    list.add(Manifest.permission.RECORD_AUDIO);
                    final Activity activity = AppContext.getCurrentActivity();
                    // With the permission already granted the tap selects video at once; otherwise
                    // the dialog decides, and cancel or a denial leaves the current mode.
                    if (PermissionRequest2.isGranted(AppContext.getCurrentActivity(), list)) {
                        getWheelViewPager().setCurrentItem(position);
                    } else {
                        final RecordPermissionDialog dialog = new RecordPermissionDialog(activity);
                        dialog.show();
                        dialog.getCancelView().setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        dialog.getConfirmView().setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                PermissionRequest2.with(activity).permission(list).request(new PermissionCallback() {
                                    @Override
                                    public void onDenied(List<String> deniedPermissions, boolean never) {
                                    }

                                    @Override
                                    public void onGranted(List<String> grantedPermissions,
                                                          boolean all) {
                                        // Moves only when every requested permission, here just
                                        // RECORD_AUDIO, was granted.
                                        if (all) {
                                            getWheelViewPager().setCurrentItem(position);
                                            return;
                                        }
                                    }
                                });
                            }
                        });

                    }
                } else {
                    getWheelViewPager().setCurrentItem(position);
                }

            }
        });
        getWheelViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The reported mode follows the label shown at the selected position.
                if (modeSelectedListener != null) {
                    // The enum comes from the label text, so with modes {"视频"} position 0 reports
                    // VIDEO; a label matching neither string reports nothing.
                    String mode = adapter.getModes()[position];
                    if ("拍照".equals(mode)) {
                        modeSelectedListener.onCaptureModeSelected(CameraConfig.CAPTURE_MODE.PHOTO);
                    } else if ("视频".equals(mode)) {
                        modeSelectedListener.onCaptureModeSelected(CameraConfig.CAPTURE_MODE.VIDEO);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        getWheelViewPager().setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(@NonNull View view, float position) {

                final TextView tv = view.findViewById(R.id.tv_type);
                // Only the settled positions 0 and ±1 change color; fractional positions during a
                // swipe keep the previous color until the scroll lands.
                if (position == 0) {
                    if (Color.WHITE != tv.getCurrentTextColor()) {
                        tv.setTextColor(Color.WHITE);
                    }
                } else if (position == 1 || position == -1) {
                    if (Color.BLACK != tv.getCurrentTextColor()) {
                        tv.setTextColor(Color.parseColor("#66FFFFFF"));
                    }
                }
            }
        });
    }


    public void updateModes(boolean enablePhoto, boolean enableVideo) {

        // If both flags are false the array is empty, so the refresh is skipped and the current
        // modes are kept.
        String[] a = new String[0];
        if (enablePhoto == true && enableVideo == true) {
            // For example, (true, false) yields a single photo label, and the refresh rebuilds the
            // pager with one page.
            a = new String[]{"拍照", "视频"};
        } else if (enablePhoto == true && enableVideo == false) {
            a = new String[]{"拍照"};
        } else if (enablePhoto == false && enableVideo == true) {
            a = new String[]{"视频"};
        }

        adapter.setModesAndRefresh(a);
    }


    public interface OnCaptureModeSelectedListener {
        /**
         * 调用时机是  ViewPager onPageSelected
         *
         * @param modeLabel - 选中的捕获模式
         */
        void onCaptureModeSelected(CameraConfig.CAPTURE_MODE modeLabel);
    }

    public void setModeSelectedListener(OnCaptureModeSelectedListener modeSelectedListener) {
        // The listener is read on each page selection, so it can be set or replaced at any time;
        // with none set, selections are not reported.
        this.modeSelectedListener = modeSelectedListener;
    }
}
