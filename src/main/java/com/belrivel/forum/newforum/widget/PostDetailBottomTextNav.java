/*
 * A bottom toolbar for a rich-text editor: it inflates its layout, and each row either opens a
 * small formatting popup (style, size, alignment, list, colour) or opens a link screen. Taps in a
 * popup change a flag in the shared BottomNavConfig, redraw the popup's icons and send the
 * matching command to the RichEditor. The editor reports the caret's formatting back through a
 * listener, which rewrites the same flags, so a popup opened later shows the state at the caret.
 * bindWithEditor must run before any toolbar tap or emoji pick, because the editor and activity
 * references are only set there.
 */
package com.belrivel.forum.newforum.widget;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.R;
import com.belrivel.forum.newforum.activity.AddFormLinkActivity;
import com.belrivel.forum.newforum.activity.ForumDetailEditActivity;
import com.belrivel.forum.newforum.entity.AddLinkEntity;
import com.belrivel.forum.newforum.entity.BottomNavConfig;
import com.belrivel.forum.newforum.entity.ChooseColorEntity;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.entity.emoji.Emojicon;
import com.qianfanyun.base.entity.forum.newforum.PublishInitConfig;
import com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter;

import app.common.DataCallback;
import app.ui.emoji.edit.EmojiEditHelper;
import app.util.KeyboardUtils;
import app.popup.builder.PopupBuilder;
import app.util2.Logger;
import app.util2.ScreenUtils2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 用于管理富文本编辑器的底部导航栏
 */

public class PostDetailBottomTextNav extends LinearLayout implements View.OnClickListener {
    /**
     * Kept from the constructor and used to inflate the layout, convert dp sizes for the popups
     * and open the link screen.
     */
    public Context context;

    /**
     * Each popup field is replaced with a new popup every time its toolbar row is tapped. It is
     * kept in a field so the popup's own click handlers can dismiss it.
     */
    private PopupBuilder textStylePop;
    private PopupBuilder textSizePop;
    private PopupBuilder textAlignPop;
    private PopupBuilder textLieBiaoPop;
    private PopupBuilder textColorPop;

    /**
     * These rows are found in initView and serve as both the click targets and the anchors the
     * popups are shown against.
     */
    public RelativeLayout rl_style;
    public RelativeLayout rl_font_size;
    public RelativeLayout rl_align;
    public RelativeLayout rl_liebiao;
    public RelativeLayout rl_link;
    public RelativeLayout rl_color;
    /**
     * Emoji panel found in initView; its picker is only wired up when bindWithEditor runs.
     */
    public ExpressionView expressionView;
    /**
     * Stays null until bindWithEditor is called; every popup handler and the link callback send
     * their commands through it.
     */
    private RichEditor mEditor;

    /**
     * The palette filled by initData and shown by the colour popup's adapter. Its isSelect flags
     * are changed in place when a colour is picked, so the choice is still marked the next time
     * the popup opens.
     */
    public List<ChooseColorEntity> colors = new ArrayList<>();

    /**
     * Delegates to the two-argument constructor with no attributes.
     */
    public PostDetailBottomTextNav(Context context) {
        this(context, null);
    }

    public PostDetailBottomTextNav(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The context is stored before initView runs, because initView inflates the layout with
        // it.
        this.context = context;
        initData();
        initView();
    }

    /**
     * Same setup as the two-argument constructor, with the default style attribute passed to
     * LinearLayout.
     */
    public PostDetailBottomTextNav(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initData();
        initView();
    }

    /**
     * Builds the shared config and the seven-colour palette. Black is the one entry created as
     * selected, and the config's colour starts as black's hex, so the stored colour and the
     * highlighted circle agree before any pick.
     */
    private void initData() {
        bottomNavConfig = new BottomNavConfig();

        ChooseColorEntity chooseColorEntity1 = new ChooseColorEntity(false, "#9933FF");
        ChooseColorEntity chooseColorEntity2 = new ChooseColorEntity(false, "#0099CC");
        ChooseColorEntity chooseColorEntity3 = new ChooseColorEntity(false, "#33CC33");
        ChooseColorEntity chooseColorEntity4 = new ChooseColorEntity(false, "#FF9900");
        ChooseColorEntity chooseColorEntity5 = new ChooseColorEntity(false, "#FF3300");
        ChooseColorEntity chooseColorEntity6 = new ChooseColorEntity(false, "#999999");
        ChooseColorEntity chooseColorEntity7 = new ChooseColorEntity(true, "#000000");

        // The starting text colour comes from the preselected entry instead of a separate literal,
        // so the two cannot differ.
        bottomNavConfig.color = chooseColorEntity7.color;

        // The order of these adds sets the left-to-right order of the circles in the horizontal
        // colour list.
        colors.add(chooseColorEntity1);
        colors.add(chooseColorEntity2);
        colors.add(chooseColorEntity3);
        colors.add(chooseColorEntity4);
        colors.add(chooseColorEntity5);
        colors.add(chooseColorEntity6);
        colors.add(chooseColorEntity7);

    }

    /**
     * Formatting state shared by all of the popups. Their updateUi methods read it, and it is
     * written both by popup taps and by the editor's caret-state listener.
     */
    public BottomNavConfig bottomNavConfig;
    /**
     * Provides the fragment manager for the emoji panel and the window used to hide the soft
     * keyboard.
     */
    public ForumDetailEditActivity activity;
    /**
     * Stores the editor and activity, registers the caret-state listener and sets up the emoji
     * panel. publishInitConfig supplies smile_prefix, which is put in front of each emoji's path
     * when it is inserted.
     */
    public void bindWithEditor(final ForumDetailEditActivity activity, final RichEditor editor, final PublishInitConfig publishInitConfig) {
        this.mEditor = editor;
        this.activity = activity;

        // On every formatting change at the caret, resetDate is called first and the loop then
        // sets a flag for each reported type. Flags for types not in the list keep whatever
        // resetDate left them at. For example, a caret in bold, centred text reports [BOLD,
        // JUSTIFYCENTER], which sets isBold and isCenter.
        editor.setOnDecorationChangeListener(new RichEditor.OnDecorationStateListener() {
            @Override
            public void onStateChangeListener(String text, List<RichEditor.Type> types) {
                Logger.d("光标对应状态获取" + text);
                if (bottomNavConfig != null) {
                    bottomNavConfig.resetDate();
                }
                // The checks are independent, and each one only ever sets a flag to true. A type
                // repeated in the list therefore changes nothing, and an empty list leaves only
                // the effect of resetDate. fontSize and color are not touched here.
                for (RichEditor.Type item : types) {
                    if (item == RichEditor.Type.BOLD) {
                        bottomNavConfig.isBold = true;
                    }
                    if (item == RichEditor.Type.ITALIC) {
                        bottomNavConfig.isItlia = true;
                    }
                    if (item == RichEditor.Type.STRIKETHROUGH) {
                        bottomNavConfig.isStrikethrough = true;
                    }
                    if (item == RichEditor.Type.UNDERLINE) {
                        bottomNavConfig.isUnderline = true;
                    }
                    if (item == RichEditor.Type.JUSTIFYLEFT) {
                        bottomNavConfig.isLeft = true;
                    }
                    if (item == RichEditor.Type.JUSTIFYCENTER) {
                        bottomNavConfig.isCenter = true;
                    }
                    if (item == RichEditor.Type.JUSTIFYRIGHT) {
                        bottomNavConfig.isRight = true;
                    }
                    if (item == RichEditor.Type.UNORDEREDLIST) {
                        bottomNavConfig.isunorderedlist = true;
                    }
                    if (item == RichEditor.Type.ORDEREDLIST) {
                        bottomNavConfig.isOrderedlist = true;
                    }
                }

            }
        });
        // Emoji picks from the panel arrive here. The delete icon sends a delete key to the
        // editor's WebView, and any other emoji is inserted as an image.
        expressionView.initView(activity.getSupportFragmentManager(), new DataCallback<Emojicon>() {
            @Override
            public void getData(Emojicon emojicon) {
                if (emojicon.isDeleteIcon()) {
                    EmojiEditHelper.sendDeleteKeyToWebView(editor);
                } else {
                    // The full path is the configured prefix joined directly to the emoji's own
                    // path. For example, prefix "s/" and path "a.png" give "s/a.png".
                    String path = publishInitConfig.smile_prefix + emojicon.getPath();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // With inJustDecodeBounds set, decodeResource reads only the image's size into
                    // options and allocates no bitmap. outWidth and outHeight then give the size
                    // passed to the editor for the inserted image.
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeResource(getResources(), emojicon.getResId(), options);
                    int outWidth = options.outWidth;
                    int outHeight = options.outHeight;
                    Logger.d("outWidth" + outWidth + "outHeight" + outHeight + "path" + path+emojicon.getEmojiStr());
                    editor.insertExpression(path, emojicon.getValue(), emojicon.getValue(),outWidth,outHeight);
                }
            }
        });
    }


    /**
     * Builds a 196x57 dp popup with bold, italic, strikethrough and underline icons and shows it
     * against rl_style. Each tap flips its flag, redraws the icons, dismisses the popup and then
     * sends the matching toggle command to the editor.
     */
    private void initTextStylePop() {
        textStylePop = PopupBuilder.create().setContentView(context, R.layout.popup_text_style)
                .setFocusAndOutsideEnable(true)
                .setFocusable(false)
                .setWidth(ScreenUtils2.dpToPx(context, 196))
                .setHeight(ScreenUtils2.dpToPx(context, 57))
                .setCallback(new PopupBuilder.ViewCallback() {

                    // Picks the selected or plain icon for each of the four style flags. It runs
                    // when the popup opens, so the icons match the caret state last reported by
                    // the editor.
                    private void updateUi(ImageView boldImageView, ImageView italicImageView,
                                          ImageView iv_delete_line, ImageView iv_underline) {
                        //下划线
                        if (bottomNavConfig.isUnderline) {
                            iv_underline.setImageResource(R.mipmap.underline_select);
                        } else {
                            iv_underline.setImageResource(R.mipmap.underline);
                        }
                        //加粗
                        if (bottomNavConfig.isBold) {
                            boldImageView.setImageResource(R.mipmap.bold_select);
                        } else {
                            boldImageView.setImageResource(R.mipmap.bold);
                        }
                        //斜体
                        if (bottomNavConfig.isItlia) {
                            italicImageView.setImageResource(R.mipmap.italic_select);
                        } else {
                            italicImageView.setImageResource(R.mipmap.italic);
                        }
                        //删除线
                        if (bottomNavConfig.isStrikethrough) {
                            iv_delete_line.setImageResource(R.mipmap.delete_line_select);
                        } else {
                            iv_delete_line.setImageResource(R.mipmap.delete_line);
                        }
                    }

                    @Override
                    public void initViews(View rootView, PopupBuilder light) {
                        final ImageView boldImageView = rootView.findViewById(R.id.iv_bold);
                        final ImageView italicImageView = rootView.findViewById(R.id.italic);
                        final ImageView iv_delete_line = rootView.findViewById(R.id.iv_delete_line);
                        final ImageView iv_underline = rootView.findViewById(R.id.iv_underline);
                        // Draws the initial icon state from the config as it stands when the popup
                        // opens.
                        updateUi(boldImageView, italicImageView, iv_delete_line, iv_underline);

                        boldImageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The flag is flipped locally so the icon changes at once. Any
                                // later state report from the editor's listener overwrites these
                                // flags.
                                bottomNavConfig.isBold = !bottomNavConfig.isBold;
                                updateUi(boldImageView, italicImageView, iv_delete_line, iv_underline);
                                textStylePop.dismiss();
                                mEditor.setBold();
                            }
                        });
                        italicImageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomNavConfig.isItlia = !bottomNavConfig.isItlia;
                                updateUi(boldImageView, italicImageView, iv_delete_line, iv_underline);
                                textStylePop.dismiss();
                                mEditor.setItalic();
                            }
                        });
                        iv_delete_line.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomNavConfig.isStrikethrough = !bottomNavConfig.isStrikethrough;
                                updateUi(boldImageView, italicImageView, iv_delete_line, iv_underline);
                                textStylePop.dismiss();
                                mEditor.setStrikeThrough();
                            }
                        });
                        iv_underline.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomNavConfig.isUnderline = !bottomNavConfig.isUnderline;
                                updateUi(boldImageView, italicImageView, iv_delete_line, iv_underline);
                                textStylePop.dismiss();
                                mEditor.setUnderline();
                            }
                        });
                    }
                }).apply();

        // Shown against the style row; a new popup is built on each tap of that row.
        textStylePop.showAtAnchorView(rl_style, 1, 3, 0, 0);

    }


    /**
     * Builds a 155x72 dp popup with three size choices that set fontSize to 2, 3 or 4. Each choice
     * redraws the icons, applies the size to the editor and closes the popup.
     */
    private void initTextSizePop() {
        textSizePop = PopupBuilder.create().setContentView(context, R.layout.popup_text_size)
                .setFocusAndOutsideEnable(true)
                .setFocusable(false)
                .setWidth(ScreenUtils2.dpToPx(context, 155))
                .setHeight(ScreenUtils2.dpToPx(context, 72))
                .setCallback(new PopupBuilder.ViewCallback() {
                    // Sets all three size icons back to their plain images.
                    private void restView(ImageView smallIm, ImageView middleIm, ImageView bigIm) {
                        smallIm.setImageResource(R.mipmap.small_font);
                        middleIm.setImageResource(R.mipmap.middle_font);
                        bigIm.setImageResource(R.mipmap.big_font);
                    }

                    // Clears all three icons first and then highlights the one whose value matches
                    // fontSize, so at most one icon is highlighted. For example, fontSize 3
                    // highlights only the middle icon, and any value other than 2, 3 or 4
                    // highlights none.
                    private void updateUi(ImageView smallIm, ImageView middleIm, ImageView bigIm) {
                        smallIm.setImageResource(R.mipmap.small_font);
                        middleIm.setImageResource(R.mipmap.middle_font);
                        bigIm.setImageResource(R.mipmap.big_font);
                        if (bottomNavConfig.fontSize == 2) {
                            smallIm.setImageResource(R.mipmap.small_font_select);
                        }
                        if (bottomNavConfig.fontSize == 3) {
                            middleIm.setImageResource(R.mipmap.middle_font_select);

                        }
                        if (bottomNavConfig.fontSize == 4) {
                            bigIm.setImageResource(R.mipmap.big_font_select);
                        }
                    }

                    @Override
                    public void initViews(View rootView, PopupBuilder light) {
                        final ImageView smallIm = rootView.findViewById(R.id.iv_small);
                        final ImageView middleIm = rootView.findViewById(R.id.iv_middle);
                        final ImageView bigIm = rootView.findViewById(R.id.iv_big);
                        // Opening the popup sends the stored size to the editor before any choice
                        // is made, so the editor uses the size that the highlighted icon shows
                        // even if the popup is closed without a tap.
                        mEditor.setFontSize(bottomNavConfig.fontSize);
                        updateUi(smallIm, middleIm, bigIm);
                        smallIm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The new size is stored before updateUi runs, because updateUi
                                // reads it from the config to decide which icon to highlight.
                                bottomNavConfig.fontSize = 2;
                                updateUi(smallIm, middleIm, bigIm);
                                mEditor.setFontSize(bottomNavConfig.fontSize);
                                textSizePop.dismiss();
                            }
                        });
                        middleIm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomNavConfig.fontSize = 3;
                                updateUi(smallIm, middleIm, bigIm);
                                mEditor.setFontSize(bottomNavConfig.fontSize);
                                textSizePop.dismiss();
                            }
                        });
                        bigIm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomNavConfig.fontSize = 4;
                                updateUi(smallIm, middleIm, bigIm);
                                mEditor.setFontSize(bottomNavConfig.fontSize);
                                textSizePop.dismiss();
                            }
                        });
                    }
                }).apply();
        textSizePop.showAtAnchorView(rl_font_size, 1, 0, 0, 0);

    }

    /**
     * Builds a 155x72 dp popup with left, centre and right alignment icons anchored to rl_align.
     * Each tap flips its own flag, redraws, dismisses and sends the matching alignment command.
     */
    private void initTextAlignPop() {
        textAlignPop = PopupBuilder.create().setContentView(context, R.layout.popup_text_align)
                .setFocusAndOutsideEnable(true)
                .setFocusable(false)
                .setWidth(ScreenUtils2.dpToPx(context, 155))
                .setHeight(ScreenUtils2.dpToPx(context, 72))
                .setCallback(new PopupBuilder.ViewCallback() {
                    // Each alignment flag is checked on its own, so the icons show exactly what
                    // the three flags hold.
                    private void updateUi(ImageView leftIm, ImageView centerIm, ImageView rightIm) {
                        if (bottomNavConfig.isLeft) {
                            leftIm.setImageResource(R.mipmap.left_align_select);
                        } else {
                            leftIm.setImageResource(R.mipmap.left_align);
                        }
                        if (bottomNavConfig.isCenter) {
                            centerIm.setImageResource(R.mipmap.center_align_select);
                        } else {
                            centerIm.setImageResource(R.mipmap.center_align);
                        }
                        if (bottomNavConfig.isRight) {
                            rightIm.setImageResource(R.mipmap.right_align_select);
                        } else {
                            rightIm.setImageResource(R.mipmap.right_align);
                        }
                    }


                    @Override
                    public void initViews(View rootView, PopupBuilder light) {
                        final ImageView iv_left_align = rootView.findViewById(R.id.iv_left_align);
                        final ImageView iv_center_align = rootView.findViewById(R.id.iv_center_align);
                        final ImageView iv_right_align = rootView.findViewById(R.id.iv_right_align);

                        updateUi(iv_left_align, iv_center_align, iv_right_align);

                        iv_left_align.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Flips only the left flag; the editor's next state report
                                // rewrites all of the alignment flags.
                                bottomNavConfig.isLeft = !bottomNavConfig.isLeft;
                                updateUi(iv_left_align, iv_center_align, iv_right_align);
                                textAlignPop.dismiss();
                                mEditor.setAlignLeft();
                            }
                        });
                        iv_center_align.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomNavConfig.isCenter = !bottomNavConfig.isCenter;
                                updateUi(iv_left_align, iv_center_align, iv_right_align);
                                textAlignPop.dismiss();
                                mEditor.setAlignCenter();
                            }
                        });
                        iv_right_align.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomNavConfig.isRight = !bottomNavConfig.isRight;
                                updateUi(iv_left_align, iv_center_align, iv_right_align);
                                textAlignPop.dismiss();
                                mEditor.setAlignRight();
                            }
                        });
                    }
                }).apply();
        textAlignPop.showAtAnchorView(rl_align, 1, 3, 0, 0);
    }

    /**
     * Builds a 114x72 dp popup with a bullet-list icon and a numbered-list icon anchored to
     * rl_liebiao. Each one toggles its flag and the matching editor list command.
     */
    private void initTextLieBiaoPop() {
        textLieBiaoPop = PopupBuilder.create().setContentView(context, R.layout.popup_text_liebiao)
                .setFocusAndOutsideEnable(true)
                .setFocusable(false)
                .setWidth(ScreenUtils2.dpToPx(context, 114))
                .setHeight(ScreenUtils2.dpToPx(context, 72))
                .setCallback(new PopupBuilder.ViewCallback() {
                    // Maps isunorderedlist to the first icon and isOrderedlist to the second,
                    // choosing the selected or plain image for each.
                    private void updateUi(ImageView mIv_common_liebiao, ImageView mIv_number_liebiao) {
                        if (bottomNavConfig.isunorderedlist) {
                            mIv_common_liebiao.setImageResource(R.mipmap.dot_liebiao_select);
                        } else {
                            mIv_common_liebiao.setImageResource(R.mipmap.dot_liebiao);
                        }
                        if (bottomNavConfig.isOrderedlist) {
                            mIv_number_liebiao.setImageResource(R.mipmap.number_liebiao_select);
                        } else {
                            mIv_number_liebiao.setImageResource(R.mipmap.number_liebiao);
                        }
                    }

                    @Override
                    public void initViews(View rootView, PopupBuilder light) {
                        final ImageView iv_common_liebiao = rootView.findViewById(R.id.iv_common_liebiao);
                        final ImageView iv_number_liebiao = rootView.findViewById(R.id.iv_number_liebiao);
                        updateUi(iv_common_liebiao, iv_number_liebiao);
                        iv_common_liebiao.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomNavConfig.isunorderedlist = !bottomNavConfig.isunorderedlist;
                                updateUi(iv_common_liebiao, iv_number_liebiao);
                                // Here the editor command is sent before the popup is dismissed.
                                mEditor.setBullets();
                                textLieBiaoPop.dismiss();

                            }
                        });
                        iv_number_liebiao.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomNavConfig.isOrderedlist = !bottomNavConfig.isOrderedlist;
                                updateUi(iv_common_liebiao, iv_number_liebiao);
                                mEditor.setNumbers();
                                textLieBiaoPop.dismiss();
                            }
                        });
                    }
                }).apply();
        textLieBiaoPop.showAtAnchorView(rl_liebiao, 1, 3, 0, 0);
    }

    /**
     * Builds a 320x72 dp popup containing a horizontal RecyclerView of the palette colours,
     * anchored to rl_color.
     */
    private void initTextColorPop() {
        textColorPop = PopupBuilder.create().setContentView(context, R.layout.popup_text_color)
                .setFocusAndOutsideEnable(true)
                .setFocusable(false)
                .setWidth(ScreenUtils2.dpToPx(context, 320))
                .setHeight(ScreenUtils2.dpToPx(context, 72))
                .setCallback(new PopupBuilder.ViewCallback() {
                    @Override
                    public void initViews(View rootView, PopupBuilder light) {
                        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
                        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                        // The adapter is built over the colors field, so it shows the same seven
                        // entries that initData created.
                        recyclerView.setAdapter(new BaseQuickAdapter<ChooseColorEntity, BaseView>(com.belrivel.forum.R.layout.choose_color_item, colors) {
                            @Override
                            public void convert(@NonNull BaseView helper, final ChooseColorEntity item) {
                                ColorCircle imageView = helper.getView(com.belrivel.forum.R.id.circle);
                                imageView.setSelect(item.isSelect);
                                imageView.setCurrentColor(item.color);
                                helper.itemView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Clears isSelect on every entry before marking the tapped
                                        // one, so exactly one entry ends up selected.
                                        // notifyDataSetChanged then redraws every circle.
                                        Iterator<ChooseColorEntity> iterator = mData.iterator();
                                        while (iterator.hasNext()) {
                                            iterator.next().isSelect = false;
                                        }
                                        item.isSelect = true;
                                        notifyDataSetChanged();
                                        // The config keeps the hex string, while the editor gets
                                        // the parsed int. For example, Color.parseColor("#FF9900")
                                        // adds full alpha and gives 0xFFFF9900.
                                        bottomNavConfig.color = item.color;
                                        textColorPop.dismiss();

                                        mEditor.setTextColor(Color.parseColor(item.color));
                                    }
                                });

                            }
                        });

                    }
                }).apply();
        // Shown against the colour row; the palette selection survives between openings because it
        // is stored in colors.
        textColorPop.showAtAnchorView(rl_color, 1, 4, 0, 0);
    }

    /**
     * Inflates the toolbar layout into this view, finds the six rows and the emoji panel, and
     * registers this view as the click listener of every row.
     */
    private void initView() {
        // Because this view is passed as the root, the inflated layout is added as its children,
        // and the lookups below search that layout.
        View rootView = View.inflate(context, com.belrivel.forum.R.layout.post_bottom_text_nav, this);
        rl_style = rootView.findViewById(com.belrivel.forum.R.id.rl_style);
        expressionView = rootView.findViewById(R.id.expression_view);
        rl_style.setOnClickListener(this);
        rl_font_size = rootView.findViewById(com.belrivel.forum.R.id.rl_font_size);
        rl_font_size.setOnClickListener(this);
        rl_align = rootView.findViewById(com.belrivel.forum.R.id.rl_align);
        rl_align.setOnClickListener(this);
        rl_liebiao = rootView.findViewById(com.belrivel.forum.R.id.rl_liebiao);
        rl_liebiao.setOnClickListener(this);
        rl_link = rootView.findViewById(com.belrivel.forum.R.id.rl_link);
        rl_link.setOnClickListener(this);
        rl_color = rootView.findViewById(com.belrivel.forum.R.id.rl_color);
        rl_color.setOnClickListener(this);
    }

    /**
     * Dispatches on the tapped row's id. Each formatting row builds and shows a new popup, and the
     * link row opens the link screen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.belrivel.forum.R.id.rl_color:
                initTextColorPop();
                break;
            case com.belrivel.forum.R.id.rl_align:
                initTextAlignPop();
                break;
            case com.belrivel.forum.R.id.rl_font_size:
                initTextSizePop();
                break;
            case com.belrivel.forum.R.id.rl_liebiao:
                initTextLieBiaoPop();
                break;
            case com.belrivel.forum.R.id.rl_link:
                // Opens the add-link screen; when it returns an entry, the callback inserts a link
                // into the editor.
                AddFormLinkActivity.navToActivity(context, null, new DataCallback<AddLinkEntity>() {
                    @Override
                    public void getData(AddLinkEntity data) {
                        // Passes the entry's url and introduce text to the editor.
                        mEditor.insertLink(data.url, data.introduce);
                    }
                });
                break;
            case com.belrivel.forum.R.id.rl_style:
                initTextStylePop();
                break;
        }

    }


    /**
     * Shows the emoji panel when isShow is true and hides it otherwise. GONE also removes the
     * panel from layout, so the toolbar takes only the space of its rows.
     */
    public void showEmoje(boolean isShow) {
        if (isShow) {
            expressionView.setVisibility(View.VISIBLE);
        } else {
            expressionView.setVisibility(View.GONE);
        }
    }

    //  切换状态或显示表情
    public void showOrHideExpresssView() {
        // Toggles the emoji panel. On showing it, the soft keyboard is hidden through the bound
        // activity so the panel and the keyboard are not both open at the bottom of the screen.
        // Hiding the panel does not reopen the keyboard.
        if (expressionView.getVisibility() == View.VISIBLE) {
            expressionView.setVisibility(View.GONE);
        } else {
            expressionView.setVisibility(View.VISIBLE);
            KeyboardUtils.hideSoftInput(activity);
        }
    }
}
