/*
 * Turns a UserFragmentEntity into list rows and binds each row to one of four layouts: header,
 * one-line entrance, two-line entrance or divider. bindData stores the entity, flattens its panels
 * into the entrances list around header and divider placeholders, and records rows to skip. It
 * then asks the list to redraw. getItemViewType and onBindViewHolder read entrances by position.
 * The header reads login state, coin, cash, reading time and banners from the stored entity, while
 * entrance rows pass clicks to EntranceClickListener and take red-point badges from a cached
 * RedPointResponse.
 */
package com.dalsavel.reader.user.ui.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.km.skin.util.CharSequenceUtil;
import com.km.ui.imageview.KMImageView;
import com.km.ui.widget.KMRecyclerViewBanner;
import com.km.util.helper.DateUtils2;
import com.km.util.helper.NetworkUtil;
import com.dalsavel.reader.R;
import com.dalsavel.reader.ad.AdBannerHelper;
import com.dalsavel.reader.ad.model.entity.ADBannerEntity;
import com.dalsavel.reader.ad.model.entity.BannerEntity;
import com.dalsavel.reader.app.MainApplication;
import com.dalsavel.reader.user.WechatLoginHelper;
import com.dalsavel.reader.util.CommonMethod;
import com.dalsavel.reader.util.LogUtil;
import com.dalsavel.reader.util.ToastUtil;
import com.dalsavel.reader.home.ui.HomeActivity;
import com.dalsavel.reader.router.Router;
import com.dalsavel.reader.user.model.UserModel;
import com.dalsavel.reader.user.model.entity.UserFragmentEntity;
import com.dalsavel.reader.user.model.response.RedPointResponse;
import com.dalsavel.reader.webview.dispatch.WebViewUriDispatcher;

import java.util.ArrayList;
import java.util.List;

import org.geometerplus.android.util.UIUtil;

/**
 * All row data lives on this adapter and is replaced by bindData. The holders keep no data of
 * their own except hasWithdrawableCash.
 */
public class UserRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These values are the view types RecyclerView passes back into onCreateViewHolder. Each
     * placeholder and entrance stores one of them as its item type.
     */
    private static final int TYPE_HEADER = 0;  //  顶头部局
    private static final int TYPE_ITEM = 1;    //  需要设置 user_fragment_list_desc 的布局
    private static final int TYPE_ITEM_TWO = 2;  //  两行布局
    private static final int TYPE_DIVIDER = 3;   //  Divider布局

    /**
     * Holds the flattened rows in display order: index 0 is the header placeholder, then a
     * divider, then each panel's entrances followed by a divider. Its size is the item count.
     */
    private ArrayList<UserFragmentEntity.UserEntrances> entrances;
    /**
     * Built in bindData only when the entity has meta. Otherwise it keeps the value from an
     * earlier bindData, or stays null.
     */
    ADBannerEntity adBanner;
    List<BannerEntity> banners;
    /**
     * The raw panel list from the last bindData, kept alongside the flattened entrances built from
     * it.
     */
    List<UserFragmentEntity.Panel> panels;
    private Context context;
    private UserFragmentEntity userFragment;
    private EntranceClickListener listener;
    /**
     * Set by setRedPointResponse, but overwritten from the app cache at the end of each bindData.
     */
    RedPointResponse redPointResponse;
    /**
     * Holds indices into entrances. They are filled in ascending order, which adjustPosition
     * relies on.
     */
    private ArrayList<Integer> skippedPositions = new ArrayList<>();

    /**
     * context inflates rows, reads strings and starts screens. The WeChat login click casts it to
     * HomeActivity, so it must be that activity for that click to work.
     */
    public UserRecyclerAdapter(Context context) {
        this.context = context;
        this.entrances = new ArrayList<>();
    }

    /**
     * Must be set before rows bind. Entrance rows bound while it is null get no click handler from
     * this adapter.
     */
    public void setListener(EntranceClickListener listener) {
        this.listener = listener;
    }

    /**
     * Triggers no redraw. The new value appears only when a one-line row is next bound.
     */
    public void setRedPointResponse(RedPointResponse redPointResponse) {
        this.redPointResponse = redPointResponse;
    }

    /**
     * userFragment must not be null. The order matters: entrances must be rebuilt before
     * collectSkippedPositions scans them, and both must happen before notifyDataSetChanged so the
     * count and types the list sees agree.
     */
    public void bindData(UserFragmentEntity userFragment) {
        this.userFragment = userFragment;
        //banner
        banners = userFragment.getBanners();
        if (userFragment.getMeta() != null) {
            adBanner = new ADBannerEntity(userFragment.getMeta().getBanners_show_type(), banners, userFragment.getMeta().getBanners_click(), "my_banner");
        }
        //入口点
        panels = userFragment.getUserEntrances();
        buildEntrances(panels);
        collectSkippedPositions();
        notifyDataSetChanged();
        // Read after notifyDataSetChanged but still in time for the rebind, which the list
        // performs on a later layout pass on this same thread. This replaces any value given
        // through setRedPointResponse.
        redPointResponse = MainApplication.mApplicationComponent.getCache().getData("KEY_RED_POINT", RedPointResponse.class);
        LogUtil.debugObject(redPointResponse);
    }

    /**
     * A null or empty panel list returns before clear, so the previous rows stay. Example: panel A
     * with entrances of show_type "1" and "2", panel B with an empty list, and panel C with one
     * entrance of show_type "3" give header, divider, A1 (TYPE_ITEM), A2 (TYPE_ITEM_TWO), divider,
     * C1 (TYPE_ITEM_TWO), divider. That is seven rows, and B adds none.
     */
    private void buildEntrances(List<UserFragmentEntity.Panel> panels) {
        if (panels == null || panels.isEmpty()) {
            return;
        }
        entrances.clear();
        // The placeholders are new blank entities; only their item type is set here.
        UserFragmentEntity.UserEntrances headerEntranceType = new UserFragmentEntity.UserEntrances();
        headerEntranceType.setItemType(TYPE_HEADER);
        entrances.add(headerEntranceType);
        UserFragmentEntity.UserEntrances dividerEntranceType = new UserFragmentEntity.UserEntrances();
        dividerEntranceType.setItemType(TYPE_DIVIDER);
        entrances.add(dividerEntranceType);
        int panelSize = panels.size();
        for (int panelPosition = 0; panelPosition < panelSize; panelPosition++) {
            UserFragmentEntity.Panel panel = panels.get(panelPosition);
            // Null panels and panels with a null or empty list are passed over, and add no
            // divider.
            if (panel != null && panel.getList() != null && !panel.getList().isEmpty()) {
                int entranceSize = panel.getList().size();
                for (int entrancePosition = 0; entrancePosition < entranceSize; entrancePosition++) {
                    UserFragmentEntity.UserEntrances entrance = panel.getList().get(entrancePosition);
                    // Only show_type "1" gives a one-line row. Every other value, null included,
                    // gives a two-line row. The item type is written into the panel's own entity
                    // objects.
                    if ("1".equals(entrance.getShow_type())) {
                        entrance.setItemType(TYPE_ITEM);
                    } else {
                        entrance.setItemType(TYPE_ITEM_TWO);
                    }
                    entrances.add(entrance);
                }
                if (entranceSize > 0) {
                    UserFragmentEntity.UserEntrances dividerEntrance = new UserFragmentEntity.UserEntrances();
                    dividerEntrance.setItemType(TYPE_DIVIDER);
                    entrances.add(dividerEntrance);
                }
            }
        }
    }

    /**
     * Runs on the freshly built entrances, and leaves the list empty when hasPhoneReward is true.
     * Only rows with show_type "1" and link_url "5" are recorded, so every recorded row is a
     * one-line row. Indices are added as i rises, which keeps the list sorted.
     */
    private void collectSkippedPositions() {
        skippedPositions.clear();
        if (!CommonMethod.hasPhoneReward()) {
            for (int i = 0; i < entrances.size(); i++) {
                UserFragmentEntity.UserEntrances entrance = entrances.get(i);
                if ("1".equals(entrance.getShow_type()) && "5".equals(entrance.getLink_url())) {
                    skippedPositions.add(new Integer(i));
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the header, whatever entrances holds there. Other positions use the
        // stored item type, or -1 for a null entry.
        return isHeaderPosition(position) ? TYPE_HEADER : getEntranceType(position);
    }

    private boolean isHeaderPosition(int position) {
        return position == 0;
    }

    private int getEntranceType(int position) {
        UserFragmentEntity.UserEntrances entrance = getEntranceAt(position);
        return entrance == null ? -1 : entrance.getItemType();
    }

    /**
     * Indexes entrances directly, so a position past its size throws.
     */
    private UserFragmentEntity.UserEntrances getEntranceAt(int position) {
        return entrances != null ? entrances.get(position) : null;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false so RecyclerView attaches the row itself. Each type maps
        // to one layout and one holder class, and each holder binds its views in its constructor.
        RecyclerView.ViewHolder result = null;
        if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(context).inflate(R.layout.user_fragment_head, parent, false);
            result = new VHHeader(view);
        } else if (viewType == TYPE_ITEM_TWO) {
            View view = LayoutInflater.from(context).inflate(R.layout.user_fragment_two_line_item, parent, false);
            result = new VHItemTwo(view);
        } else if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.user_fragment_item, parent, false);
            result = new VHItem(view);
        } else if (viewType == TYPE_DIVIDER) {
            View view = LayoutInflater.from(context).inflate(R.layout.user_fragment_divide_item, parent, false);
            result = new DividerViewHolder(view);
        }
        return result;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        LogUtil.debugObject(position);
        UserFragmentEntity.UserEntrances entrance = getEntranceAt(position);
        if (holder.getItemViewType() == TYPE_HEADER) {
            //header布局
            VHHeader vhHeader = (VHHeader) holder;
            // The full header needs both local login and the entity's login flag "1". If either is
            // missing, the login prompt is shown instead.
            if (CommonMethod.isLoggedIn() && ("1".equals(userFragment.getLogin()))) {
                //已登录
                vhHeader.mUserFragmentHeadLayout.setVisibility(View.VISIBLE);
                vhHeader.mUserFragmentHeadLoginLayout.setVisibility(View.GONE);
                //user_fragment_head
                vhHeader.usericon.setImageURI(UserModel.getAvatar());
                if (TextUtils.isEmpty(userFragment.getInviteCode()) || !CommonMethod.isLoggedIn()) {
                    vhHeader.user_invitecode.setVisibility(View.GONE);
                } else {
                    vhHeader.user_invitecode.setVisibility(View.VISIBLE);
                    // The invite label string is joined with the code and then parsed as HTML, so
                    // markup in either part is rendered.
                    vhHeader.user_invitecode.setText(Html.fromHtml(context.getResources().getString(R.string.user_fragment_invitecode) + userFragment.getInviteCode()));
                }
                vhHeader.user_fragment_coin.setText(userFragment.getCoin());
                // 对齐coin 和cash to money
                vhHeader.alignCashToMoney();
                String cashToMoney = userFragment.getCoin_to_money();
                // The money hint is shown only for a value CommonMethod.isPositiveNumber accepts;
                // anything else hides it.
                if (CommonMethod.isPositiveNumber(cashToMoney)) {
                    vhHeader.tvCashToMoney.setVisibility(View.VISIBLE);
                    vhHeader.tvCashToMoney.setText(context.getString(R.string.user_can_coin_money, cashToMoney));
                } else {
                    vhHeader.tvCashToMoney.setVisibility(View.GONE);
                }
                String cash = userFragment.getCash();
                vhHeader.user_fragment_cash.setText(cash);
                // This is an exact string compare: only "0.00" clears the flag, so "0" or a null
                // cash still sets it.
                vhHeader.hasWithdrawableCash = !"0.00".equals(cash);
                // The reminder shows only when the cash title is non-empty and the flag is set.
                // Every other case hides it.
                if (CharSequenceUtil.isEmpty(userFragment.getCash_title())) {
                    vhHeader.tvWithdrawRemind.setVisibility(View.GONE);
                } else {
                    if (vhHeader.hasWithdrawableCash) {
                        vhHeader.tvWithdrawRemind.setVisibility(View.VISIBLE);
                        vhHeader.tvWithdrawRemind.setText(userFragment.getCash_title());
                    } else {
                        vhHeader.tvWithdrawRemind.setVisibility(View.GONE);
                    }
                }
                vhHeader.usericon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WebViewUriDispatcher.create(context, false, false).handle("freereader://settings_baseinfo");
                        CommonMethod.reportClickEvent(context, "my_head");
                    }
                });
                if (CommonMethod.isLoggedIn() && "1".equals(userFragment.getLogin())) {
                    // Appending "" makes the result text. If the result were an int, it would
                    // otherwise go to TextView.setText(int), which treats the number as a string
                    // resource id.
                    vhHeader.today_read_duration.setText(DateUtils2.parseTimeToSeconds(userFragment.getToday_read_duration()) + "");
                    vhHeader.user_name.setVisibility(View.VISIBLE);
                    vhHeader.user_name.setText(UserModel.getNickname());
                    vhHeader.user_name.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            WebViewUriDispatcher.create(context, false, false).handle("freereader://settings_baseinfo");
                        }
                    });
                    vhHeader.tv_login.setVisibility(View.GONE);
                    // is_adv_deny "1" hides the VIP badge outright. Otherwise the badge shows only
                    // when is_vip starts with "1", but the pay-screen click handler is attached
                    // either way.
                    if ("1".equals(userFragment.getIs_adv_deny())) {
                        vhHeader.vip_state_image.setVisibility(View.GONE);
                    } else {
                        vhHeader.vip_state_image.setVisibility(View.VISIBLE);
                        if ("1".equals(CommonMethod.getFirstKeyChar(userFragment.getIs_vip()))) {
                            vhHeader.vip_state_image.setImageResource(R.drawable.vip_tag_opened);
                        } else {
                            vhHeader.vip_state_image.setVisibility(View.GONE);
                        }
                        vhHeader.vip_state_image.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Router.startVipPay(context, "");
                                CommonMethod.reportClickEvent(context, "my_vip");
                            }
                        });
                    }
                } else {
                    //未登录
                    vhHeader.today_read_duration.setText(userFragment.getToday_read_duration());
                    vhHeader.user_name.setVisibility(View.GONE);
                    vhHeader.tv_login.setVisibility(View.VISIBLE);
                    vhHeader.tv_login.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Router.startLoginActivity(context);
                        }
                    });
                    vhHeader.usericon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Router.startLoginActivity(context);
                            CommonMethod.reportClickEvent(context, "my_head_loggedout");
                        }
                    });
                    vhHeader.vip_state_image.setVisibility(View.GONE);
                }
                // The profit area is shown first, then hidden here when the cache is off or all
                // values are empty.
                vhHeader.user_fragment_profit_info.setVisibility(View.VISIBLE);
                if (!CommonMethod.isProfitCacheEnabled()) {
                    vhHeader.user_fragment_profit_info.setVisibility(View.GONE);
                }
                // All three values must be empty to hide the area here. If any one is present, the
                // area stays as the cache check left it.
                if (CharSequenceUtil.isEmpty(userFragment.getCoin()) && CharSequenceUtil.isEmpty(userFragment.getCash())
                        && CharSequenceUtil.isEmpty(userFragment.getToday_read_duration())) {
                    vhHeader.user_fragment_profit_info.setVisibility(View.GONE);
                }

                // Opens the invite link from the entity through the web-view dispatcher, then
                // reports the click.
                vhHeader.user_invitecode.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WebViewUriDispatcher.create(context, false, false).handle(userFragment.getInviteCode_link());
                        CommonMethod.reportClickEvent(context, "my_mycode");
                    }
                });
                vhHeader.today_read_duration.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommonMethod.reportClickEvent(context, "my_todayreading");
                    }
                });
                // Shows the entity's reading-time toast on every click, and reports an event only
                // when logged out.
                vhHeader.ll_user_general_info_head_read_time_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtil.showText(userFragment.getRead_duration_toast());
                        if (!CommonMethod.isLoggedIn()) {
                            CommonMethod.reportClickEvent(context, "my_todayreading_loggedout");
                        }

                    }
                });
                // The coin and cash areas open their links through the web-view dispatcher and
                // report a different event name depending on login state.
                vhHeader.ll_user_general_info_head_follow_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WebViewUriDispatcher.create(context, false, false).handle(userFragment.getCoin_link_url());
                        if (CommonMethod.isLoggedIn()) {
                            CommonMethod.reportClickEvent(context, "my_coin");
                        } else {
                            CommonMethod.reportClickEvent(context, "my_coin_loggedout");
                        }
                    }
                });
                vhHeader.ll_user_general_info_head_cash_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WebViewUriDispatcher.create(context, false, false).handle(userFragment.getCash_link_url());
                        if (CommonMethod.isLoggedIn()) {
                            CommonMethod.reportClickEvent(context, "my_change");
                        } else {
                            CommonMethod.reportClickEvent(context, "my_change_loggedout");
                        }
                    }
                });
            } else {
                // This is the logged-out state: the head layout is hidden and the login prompt is
                // shown in the same row.
                vhHeader.mUserFragmentHeadLayout.setVisibility(View.GONE);
                vhHeader.mUserFragmentHeadLoginLayout.setVisibility(View.VISIBLE);
                // The guide and button texts come from the app cache under fixed keys, with these
                // string resources passed as the defaults.
                vhHeader.mUserLoginGuideText.setText(MainApplication.mApplicationComponent.getCache().getString("LOGIN_GUIDE_TXT", context.getString(R.string.login_user_guide_bonus)));
                vhHeader.mUserLoginText.setText(MainApplication.mApplicationComponent.getCache().getString("LOGIN_BUTTON_TXT", context.getString(R.string.login_guide_bonus)));
                // Reports the click first, then stops with a toast when offline. isRapidClick
                // guards against repeat taps before a loading view is added over the HomeActivity
                // cast from context.
                vhHeader.mWechatLoginLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommonMethod.reportClickEvent(context, "my_login_wechat");
                        if (!NetworkUtil.isNetworkAvailable(context)) {
                            ToastUtil.showText(context.getString(R.string.net_request_error_retry));
                        } else {
                            if (!CommonMethod.isRapidClick()) {
                                UIUtil.addLoadingView((HomeActivity) context);
                                WechatLoginHelper.getInstance(null).loginWithWechat(HomeActivity.class.getName(), context, true);
                            }
                        }
                    }
                });
                vhHeader.mPhoneLoginTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Router.startSubLoginActivity(context);
                        CommonMethod.reportClickEvent(context, "my_login_phone");
                    }
                });
            }
            // The banner shows whenever banners has at least one entry. It is bound with adBanner,
            // which bindData built only when meta was present.
            if (banners != null && banners.size() >= 1) {
                vhHeader.banner.setVisibility(View.VISIBLE);
                AdBannerHelper.bindBanner(vhHeader.banner, adBanner);
            } else {
                vhHeader.banner.setVisibility(View.GONE);
            }
        } else {
            // A two-line row takes its look from show_type: "2" shows an arrow, and "3" shows a
            // button line.
            if (holder.getItemViewType() == TYPE_ITEM_TWO) {
                //两行layout
                final VHItemTwo vhItemTwo = (VHItemTwo) holder;
                if (entrance != null) {
                    //根据字段判断
                    if ("2".equals(entrance.getShow_type())) {
                        //前往
                        vhItemTwo.user_fragment_arrow.setVisibility(View.VISIBLE);
                        vhItemTwo.user_fragment_two_list_btn_line.setVisibility(View.GONE);
                    } else if ("3".equals(entrance.getShow_type())) {
                        //按钮
                        vhItemTwo.user_fragment_arrow.setVisibility(View.GONE);
                        vhItemTwo.user_fragment_two_list_btn_line.setVisibility(View.VISIBLE);
                        vhItemTwo.user_fragment_two_list_btn.setText(entrance.getButton_title());
                        // When getIs_button_click is false, the button gets grey text and the
                        // disabled background. The click handler below is attached in both cases.
                        if (!entrance.getIs_button_click()) {
                            vhItemTwo.user_fragment_two_list_btn.setTextColor(context.getResources().getColor(R.color.color_999999));
                            vhItemTwo.user_fragment_two_list_btn.setBackgroundResource(R.drawable.user_fragment_itme_button_disable);
                        } else {
                            vhItemTwo.user_fragment_two_list_btn.setTextColor(context.getResources().getColor(R.color.white));
                            vhItemTwo.user_fragment_two_list_btn.setBackgroundResource(R.drawable.user_shape_button_bg);
                        }
                        if (listener != null) {
                            // Only the button line of a show_type "3" row reports
                            // onEntranceButtonClick, using the position from this bind.
                            vhItemTwo.user_fragment_two_list_btn_line.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    LogUtil.doNothing();
                                    listener.onEntranceButtonClick(v, entrance, position);
                                }
                            });
                        }
                    }
                    vhItemTwo.user_fragment_two_icon.setImageURI(entrance.getIcon_url());
                    vhItemTwo.user_fragment_tow_title.setText(entrance.getFirst_title());
                    // An empty second title hides the description line. Otherwise the title is
                    // parsed as HTML before display.
                    if (CharSequenceUtil.isEmpty(entrance.getSecond_title())) {
                        vhItemTwo.user_fragment_two_list_desc.setVisibility(View.GONE);
                    } else {
                        vhItemTwo.user_fragment_two_list_desc.setVisibility(View.VISIBLE);
                        vhItemTwo.user_fragment_two_list_desc.setText(Html.fromHtml(entrance.getSecond_title()));
                    }
                    if (listener != null) {
                        // For two-line rows, only the icon area carries the entrance click; the
                        // whole row does not.
                        vhItemTwo.user_fragment_two_icon_relative.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                LogUtil.doNothing();
                                listener.onEntranceClick(v, entrance, position);
                            }
                        });
                    }
                }
            } else {
                if (holder.getItemViewType() == TYPE_ITEM) {
                    //一行layout
                    final VHItem vhItem = (VHItem) holder;
                    if (entrance != null) {
                        vhItem.user_fragment_icon.setImageURI(entrance.getIcon_url());
                        vhItem.user_fragment_title.setText(entrance.getFirst_title());
                        if (CharSequenceUtil.isEmpty(entrance.getSecond_title())) {
                            vhItem.user_fragment_list_desc.setVisibility(View.GONE);//不显示
                        } else {
                            vhItem.user_fragment_list_desc.setVisibility(View.VISIBLE);
                            vhItem.user_fragment_list_desc.setText(Html.fromHtml(entrance.getSecond_title()));
                        }
                        if ("freereader://settings_baseinfo".equals(entrance.getLink_url()) && CommonMethod.hasUpdate()) {
                            vhItem.userremind.setVisibility(View.VISIBLE);
                        } else {
                            vhItem.userremind.setVisibility(View.GONE);
                        }
                        LogUtil.debugObject(redPointResponse);
                        // Every path below sets the visibility of both badge views, for rows with
                        // and without red-point data.
                        if (redPointResponse != null && redPointResponse.getData() != null && redPointResponse.getData().getList() != null) {
                            List<RedPointResponse.RedList> listRed = redPointResponse.getData().getList();
                            if ((listRed == null || listRed.size() != 0) && listRed != null) {
                                // Walks the red points in order and stops at the first whose
                                // my_center_type equals the entrance type. Red type "1" shows the
                                // number badge, and any other type shows the plain dot. Items that
                                // do not match hide both badges, so with no match both end up
                                // hidden.
                                for (RedPointResponse.RedList red : listRed) {
                                    //先判断标志红点还是数字
                                    if (red.getMy_center_type().equals(entrance.getType())) {
                                        if ("1".equals(red.type)) {
                                            vhItem.userremind.setVisibility(View.VISIBLE);
                                            vhItem.userremind1.setVisibility(View.GONE);
                                            vhItem.userremind.setText(red.getNum());
                                            // Example: num "7" gets the oval and "12" gets the
                                            // wider shape. An empty num changes neither
                                            // background.
                                            if (red.getNum().length() == 1) {
                                                vhItem.userremind.setBackgroundResource(R.drawable.km_ui_navigation_shape_oval_red);
                                            } else if (red.getNum().length() > 1) {
                                                vhItem.userremind.setBackgroundResource(R.drawable.km_ui_navigation_shape_oval_rectang);
                                            }
                                            break;
                                        } else {
                                            vhItem.userremind1.setVisibility(View.VISIBLE);
                                            vhItem.userremind.setVisibility(View.GONE);
                                            break;
                                        }
                                    } else {
                                        vhItem.userremind.setVisibility(View.GONE);
                                        vhItem.userremind1.setVisibility(View.GONE);
                                    }
                                }
                            } else {
                                vhItem.userremind.setVisibility(View.GONE);
                                vhItem.userremind1.setVisibility(View.GONE);
                            }
                        } else {
                            vhItem.userremind.setVisibility(View.GONE);
                            vhItem.userremind1.setVisibility(View.GONE);
                        }
                        if (listener != null) {
                            // For one-line rows, the whole row is the click target.
                            holder.itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    listener.onEntranceClick(v, entrance, position);
                                }
                            });
                        }
                    }
                }
            }
        }
    }

    /**
     * Maps an index counted without the skipped rows to its index in entrances, stepping past each
     * skipped index at or below the running value. It relies on skippedPositions being ascending.
     * For skipped [3, 5] and position 4: 3 ≤ 4 gives 5, then 5 ≤ 5 gives 6. Position 2 stays 2.
     * With nothing skipped, the input is returned unchanged.
     */
    public int adjustPosition(int position) {
        for (Integer integer : skippedPositions) {
            if (integer.intValue() <= position) {
                position++;
            }
        }
        return position;
    }

    @Override
    public int getItemCount() {
        // Counts every entry, skipped ones included.
        return entrances != null ? entrances.size() : 0;
    }

    /**
     * Holds both header states: the logged-in head layout and the login prompt layout live in the
     * same row and are switched by visibility.
     */
    class VHHeader extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_user_fragment_head)
        LinearLayout mUserFragmentHeadLayout;
        @BindView(R.id.rl_user_fragment_head_login)
        RelativeLayout mUserFragmentHeadLoginLayout;
        @BindView(R.id.tv_user_fragment_login_guide)
        TextView mUserLoginGuideText;
        @BindView(R.id.rl_user_wechat_login)
        RelativeLayout mWechatLoginLayout;
        @BindView(R.id.tv_user_login)
        TextView mUserLoginText;
        @BindView(R.id.tv_phone_login)
        TextView mPhoneLoginTextView;

        //登录状态常显类
        @BindView(R.id.user_general_info_head_user_photo)//用户头像
        KMImageView usericon;
        //未登录区域控件
        @BindView(R.id.tv_click_login)//点击登录按钮
        TextView tv_login;
        //已登录区域控件
        @BindView(R.id.user_name)//用户名
        TextView user_name;
        @BindView(R.id.iv_vip_state)//vip会员状态
        ImageView vip_state_image;
        @BindView(R.id.user_invitecode)//邀请码
        TextView user_invitecode;
        @BindView(R.id.ll_user_general_info_head_follow_layout)//金币布局
        LinearLayout ll_user_general_info_head_follow_layout;
        @BindView(R.id.user_fragment_coin)//我的金币
        TextView user_fragment_coin;
        @BindView(R.id.tv_coin)
        TextView tvCoin;
        @BindView(R.id.tv_cash_to_money)
        TextView tvCashToMoney;
        @BindView(R.id.ll_user_general_info_head_cash_layout)//我的余额
        RelativeLayout ll_user_general_info_head_cash_layout;
        @BindView(R.id.ll_user_general_info_head_read_time_layout)
        LinearLayout ll_user_general_info_head_read_time_layout;
        @BindView(R.id.user_fragment_cash)//账户余额
        TextView user_fragment_cash;
        @BindView(R.id.today_read_duration)//阅读时间
        TextView today_read_duration;
        //账户余额可提现的提示
        @BindView(R.id.tv_cash_can_withdraw)
        TextView tvWithdrawRemind;
        /**
         * Set on each bind from the cash text, and read right away to decide whether
         * tvWithdrawRemind shows.
         */
        boolean hasWithdrawableCash;
        @BindView(R.id.user_fragment_banner)
        KMRecyclerViewBanner banner;
        //收益部分
        @BindView(R.id.user_fragment_profit_info)
        LinearLayout user_fragment_profit_info;

        public VHHeader(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Puts tvCashToMoney's left edge at tvCoin's right edge. Posting defers the work until
         * after layout, so getX and getWidth hold measured values. tvCashToMoney's layout params
         * must be RelativeLayout params, or the cast fails. Example: x 40.6 and width 30 give
         * (int) 41.1 + 30 = 71 px.
         */
        public void alignCashToMoney() {
            user_fragment_coin.post(new Runnable() {
                @Override
                public void run() {
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tvCashToMoney.getLayoutParams();
                    lp.leftMargin = (int) (tvCoin.getX() + 0.5) + tvCoin.getWidth();
                    tvCashToMoney.setLayoutParams(lp);
                }
            });
        }
    }

    /**
     * The one-line entrance row. userremind shows a number badge and userremind1 a plain dot, as
     * set in onBindViewHolder.
     */
    class VHItem extends RecyclerView.ViewHolder {

        @BindView(R.id.user_fragment_icon)
        KMImageView user_fragment_icon;   //icon
        @BindView(R.id.user_fragment_title)
        TextView user_fragment_title;   //第一title 字段
        @BindView(R.id.user_fragment_list_desc)
        TextView user_fragment_list_desc; //第二title字段
        @BindView(R.id.user_fragment_list_btn)
        TextView user_fragment_list_btn;
        @BindView(R.id.user_fragment_remind_status)
        TextView userremind; //提示信息
        @BindView(R.id.user_fragment_remind_status1)
        TextView userremind1; //提示信息

        public VHItem(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The two-line entrance row. The icon area takes the entrance click, and the button line takes
     * the button click for show_type "3".
     */
    class VHItemTwo extends RecyclerView.ViewHolder {
        @BindView(R.id.user_fragment_two_icon)
        KMImageView user_fragment_two_icon;
        @BindView(R.id.user_fragment_tow_title)
        TextView user_fragment_tow_title;
        @BindView(R.id.user_fragment_two_list_desc)
        TextView user_fragment_two_list_desc;
        @BindView(R.id.user_fragment_two_list_btn_line)
        LinearLayout user_fragment_two_list_btn_line;
        @BindView(R.id.user_fragment_two_list_btn)
        TextView user_fragment_two_list_btn;
        @BindView(R.id.user_fragment_two_remind_status)
        TextView user_fragment_two_remind_status;
        @BindView(R.id.user_fragment_arrow)
        ImageView user_fragment_arrow;
        @BindView(R.id.user_fragment_two_icon_relative)
        RelativeLayout user_fragment_two_icon_relative;


        public VHItemTwo(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Has no bound fields; the divider row's content comes entirely from its layout.
     */
    class DividerViewHolder extends RecyclerView.ViewHolder {

        public DividerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * onEntranceClick comes from a whole one-line row or the icon area of a two-line row.
     * onEntranceButtonClick comes only from the button line of show_type "3" rows. Both receive
     * the position from bind time, which is an index into entrances.
     */
    public interface EntranceClickListener {
        void onEntranceClick(View view, UserFragmentEntity.UserEntrances entrance, int position);

        void onEntranceButtonClick(View view, UserFragmentEntity.UserEntrances entrance, int position);
    }
}
