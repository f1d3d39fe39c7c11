/*
 * Shows one submitted feedback as a chat: the user's message and pictures on the right, a staff
 * reply on the left, and an automatic reply block that can ask whether the issue was solved.
 * initData reads the feedback id, and createSuccessView inflates, binds, sets up both picture
 * grids and hides the automatic and staff blocks. onLoadData fetches the feedback and, from
 * resolved_reply.is_solve, shows the yes/no buttons, a solved text, the staff reply or a reminder.
 * The buttons post a new status through submitSolveStatus and update the screen only on success. A
 * tap on a picture collects the on-screen rects of every grid cell and opens
 * FeedbackImageShowActivity, and onNewIntent reloads for a new id.
 */
package com.dalsavel.reader.feedback.ui;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.reactivex.functions.Consumer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.km.network.util.SignedFormBody;
import com.km.ui.adapter.BaseRecyclerAdapter;
import com.km.ui.util.DensityUtil;
import com.km.ui.imageview.KMImageView;
import com.km.ui.widget.GridSpacingItemDecoration;
import com.km.util.helper.NetworkUtil;
import com.km.util.string.StringUtil;
import com.dalsavel.reader.R;
import com.dalsavel.reader.app.AppManager;
import com.dalsavel.reader.base.injection.BaseActivity;
import com.dalsavel.reader.base.model.response.BaseResponse;
import com.dalsavel.reader.feedback.model.entity.ImageInfoEntity;
import com.dalsavel.reader.feedback.model.response.FeedbackInfoResponse;
import com.dalsavel.reader.feedback.viewmodel.FeedbackViewModel;
import com.dalsavel.reader.feedback.ui.adapter.FeedbackImageAdapter;
import com.dalsavel.reader.home.ui.HomeActivity;
import com.dalsavel.reader.network.ErrorConsumer;
import com.dalsavel.reader.network.ResponseConsumer;
import com.dalsavel.reader.router.Router;
import com.dalsavel.reader.util.CommonMethod;
import com.dalsavel.reader.util.RxTransformers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class FeedbackInfoActivity extends BaseActivity {

    /**
     * Intent key for the feedback id, read in initData and in onNewIntent.
     */
    public static final String EXTRA_ID = "id";

    /**
     * Cap on staff reply pictures applied in showStaffReply; the image pager shows at most the
     * same nine.
     */
    public static final int MAX_REPLY_PICS = 9;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private FeedbackViewModel viewModel;

    private FeedbackImageAdapter leftImagesAdapter;
    private FeedbackImageAdapter rightImagesAdapter;

    private String feedbackId;

    /**
     * String codes compared with resolved_reply.is_solve and sent as the is_solve parameter: "0"
     * shows the yes/no buttons, "1" the solved text, "2" the not-solved label.
     */
    private static final String STATUS_UNRESOLVED = "0";
    private static final String STATUS_RESOLVED = "1";
    private static final String STATUS_PARTIAL = "2";

    @BindView(R.id.feedback_smart_layout)
    LinearLayout mFeedbackSmartLayout;
    @BindView(R.id.feedback_smart_check_text)
    TextView mFeedbackSmartCheckText;
    @BindView(R.id.feedback_smart_head_time)
    TextView mFeedbackSmartHeadTime;
    @BindView(R.id.feedback_smart_main_text)
    TextView mFeedbackSmartMainText;
    @BindView(R.id.feedback_smart_main_button_view)
    LinearLayout mFeedbackButtonView;
    @BindView(R.id.feedback_smart_main_ok)
    TextView mFeedbackSmartMainOk;
    @BindView(R.id.feedback_smart_main_cancel)
    TextView mFeedbackSmartMainCancel;
    @BindView(R.id.feedback_smart_ok_text)
    TextView mFeedbackSmartOkText;
    @BindView(R.id.feedback_chat_left_layout)
    LinearLayout feedbckChatLeftLL;
    @BindView(R.id.feedback_chat_left_avatar_tv)
    KMImageView feedbackChatLeftAvatarTv;
    @BindView(R.id.feedback_chat_left_name_tv)
    TextView feedbackChatLeftNameTv;
    @BindView(R.id.feedback_chat_left_time_tv)
    TextView feedbackChatLeftTimeTv;
    @BindView(R.id.feedback_chat_left_tv)
    TextView feedbackChatLeftTv;
    @BindView(R.id.feedback_chat_left_imgs_rv)
    RecyclerView feedbackChatLeftImgsRv;
    @BindView(R.id.feedback_chat_right_avatar_tv)
    KMImageView feedbackChatRightAvatarTv;
    @BindView(R.id.feedback_chat_right_name_tv)
    TextView feedbackChatRightNameTv;
    @BindView(R.id.feedback_chat_right_time_tv)
    TextView feedbackChatRightTimeTv;
    @BindView(R.id.feedback_chat_right_tv)
    TextView feedbackChatRightTv;
    @BindView(R.id.feedback_chat_right_imgs_rv)
    RecyclerView feedbackChatRightImgsRv;
    @BindView(R.id.feedback_remind_tv)
    TextView feedbackRemindTv;
    @BindView(R.id.feedback_go_ll)
    LinearLayout feedbackGoLl;

    @Override
    protected void initData() {
        super.initData();
        // Used both as the id of the info request and in the solve-status update.
        feedbackId = getIntent().getStringExtra(EXTRA_ID);
    }

    @Override
    protected void inject() {
        // ViewModelProviders.of(this, ...) scopes the view model to this activity, so it outlives
        // configuration changes.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(FeedbackViewModel.class);
    }

    @Override
    protected boolean needInject() {
        return true;
    }

    @Override
    protected View createSuccessView() {
        View rootView = LayoutInflater.from(this).inflate(R.layout.feedback_activity_info, null);
        ButterKnife.bind(this, rootView);
        // Runs after binding because setupViews uses the bound views, which are null before bind.
        setupViews();
        return rootView;
    }

    private void setupViews(){
        setupLeftImages();
        setupRightImages();

        // Both blocks stay hidden until the response holds an automatic reply or a staff reply.
        mFeedbackSmartLayout.setVisibility(View.GONE);
        feedbckChatLeftLL.setVisibility(View.GONE);
    }

    private void setupLeftImages(){
        // Three columns, so the nine-picture cap fills three rows.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        feedbackChatLeftImgsRv.setLayoutManager(layoutManager);
        feedbackChatLeftImgsRv.setNestedScrollingEnabled(false);
        // Spacing of 10dp is converted to pixels for the current screen density.
        feedbackChatLeftImgsRv.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dp2px(this, 10f), false));

        leftImagesAdapter = new FeedbackImageAdapter(this);
        feedbackChatLeftImgsRv.setAdapter(leftImagesAdapter);

        leftImagesAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
                ImageInfoEntity imageInfoEntity = new ImageInfoEntity();
                // The viewer gets the whole list plus the tapped index and opens on that picture.
                imageInfoEntity.imgs = leftImagesAdapter.getData();
                imageInfoEntity.position = position;
                // The viewer appends this type to its event names.
                imageInfoEntity.type = "staff";
                ArrayList<Rect> rects = new ArrayList<>();
                // One rect per item, in adapter order, so index i of rects matches page i in the
                // viewer; getGlobalVisibleRect fills each with the cell's visible area in screen
                // coordinates.
                for(int i = 0; i < leftImagesAdapter.getItemCount(); i++){
                    Rect rect = new Rect();
                    layoutManager.findViewByPosition(i).getGlobalVisibleRect(rect);
                    rects.add(rect);
                }
                imageInfoEntity.rects = rects;
                Router.startFeedbackImageShowActivity(FeedbackInfoActivity.this, imageInfoEntity);
                // Passing 0 and 0 turns off the window transition, since the viewer plays its own
                // zoom from the rects.
                overridePendingTransition(0, 0);
            }
        });
    }

    private void setupRightImages(){
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        feedbackChatRightImgsRv.setLayoutManager(layoutManager);
        feedbackChatRightImgsRv.setNestedScrollingEnabled(false);
        feedbackChatRightImgsRv.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dp2px(this, 10f), false));

        rightImagesAdapter = new FeedbackImageAdapter(this);
        feedbackChatRightImgsRv.setAdapter(rightImagesAdapter);

        rightImagesAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
                ImageInfoEntity imageInfoEntity = new ImageInfoEntity();
                // Same as the left grid, but with the user's own pictures and the type "user".
                imageInfoEntity.imgs = rightImagesAdapter.getData();
                imageInfoEntity.position = position;
                imageInfoEntity.type = "user";
                ArrayList<Rect> rects = new ArrayList<>();
                for(int i = 0; i < rightImagesAdapter.getItemCount(); i++){
                    Rect rect = new Rect();
                    layoutManager.findViewByPosition(i).getGlobalVisibleRect(rect);
                    rects.add(rect);
                }
                imageInfoEntity.rects = rects;
                Router.startFeedbackImageShowActivity(FeedbackInfoActivity.this, imageInfoEntity);
                overridePendingTransition(0, 0);
            }
        });
    }

    @Override
    protected String getTitleBarName() {
        return getString(R.string.feedback_info_title);
    }

    @Override
    protected void onLoadData() {
        // Requests the feedback by id; success fills the views, and an error switches the
        // load-status layout to an error view.
        HashMap<String, String> params = new HashMap<>(1);
        params.put("id", feedbackId);
        addSubscription(viewModel.getFeedbackInfo(params)
                .compose(RxTransformers.baseResponseTransformer())
                .subscribe(new Consumer<FeedbackInfoResponse>() {
                    @Override
                    public void accept(FeedbackInfoResponse response) throws Exception {
                        notifyLoadStatus(2);
                        FeedbackInfoResponse.DataBean data = response.data;
                        // With null data the layout stays as setupViews left it, with the
                        // automatic and staff blocks hidden.
                        if(data != null){
                            if(data.user != null){
                                feedbackChatRightNameTv.setText(data.user.nickname);
                                feedbackChatRightTimeTv.setText(data.user.cdate);
                                feedbackChatRightAvatarTv.setImageURI(data.user.avatar);
                                feedbackChatRightTv.setText(data.user.content);
                                // Replaces the pictures, so a reload through onNewIntent shows
                                // only this feedback's.
                                rightImagesAdapter.setNewData(data.user.pics);
                            }

                            // If an automatic reply exists, is_solve picks what follows it, and a
                            // code other than the three known ones shows only its time and text.
                            // With no automatic reply, the staff reply is shown if present, or
                            // else the reminder text.
                            if(data.resolved_reply != null){
                                mFeedbackSmartLayout.setVisibility(View.VISIBLE);
                                mFeedbackSmartHeadTime.setText(safeText(data.resolved_reply.reply_date));
                                mFeedbackSmartMainText.setText(safeText(data.resolved_reply.content));

                                if(STATUS_UNRESOLVED.equals(data.resolved_reply.is_solve)){
                                    mFeedbackButtonView.setVisibility(View.VISIBLE);
                                    // The texts to show after each answer are passed in, so an
                                    // answer can update the screen without a reload.
                                    bindSmartButtons(data.unsolved_info, data.resolved_info);
                                } else if(STATUS_RESOLVED.equals(data.resolved_reply.is_solve)){
                                    mFeedbackButtonView.setVisibility(View.GONE);
                                    showSmartCheck(true);
                                    mFeedbackSmartOkText.setVisibility(View.VISIBLE);
                                    mFeedbackSmartOkText.setText(safeText(data.resolved_info));
                                } else if(STATUS_PARTIAL.equals(data.resolved_reply.is_solve)){
                                    mFeedbackButtonView.setVisibility(View.GONE);
                                    showSmartCheck(false);
                                    if(data.reply != null){ //客服回复
                                        showStaffReply(data);
                                    } else { //暂无客服回复
                                        showRemindText(data.unsolved_info);
                                    }
                                }
                            } else if(data.reply != null){ //客服回复
                                showStaffReply(data);
                            } else { //暂无客服回复
                                showRemindText(data.unsolved_info);
                            }
                        }
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void onError(Throwable throwable) {
                        // With a network, the retryable error view with its message and button
                        // text is shown; without one, a different load status is set.
                        if (NetworkUtil.isNetworkAvailable(FeedbackInfoActivity.this)) {
                            notifyLoadStatus(5);
                            getLoadStatusLayout().getEmptyDataView().setEmptyDataText(getString(R.string.bookstore_error_message));
                            getLoadStatusLayout().getEmptyDataView().setEmptyDataButton(getString(R.string.bookstore_retry));
                        } else {
                            notifyLoadStatus(4);
                        }
                    }
                })
        );
    }

    /**
     * A null or empty text keeps the view's current text, but the view is shown either way.
     */
    private void showRemindText(String remindText){
        if(!TextUtils.isEmpty(remindText)){
            feedbackRemindTv.setText(remindText);
        }
        feedbackRemindTv.setVisibility(View.VISIBLE);
    }

    private void showStaffReply(FeedbackInfoResponse.DataBean data){
        feedbckChatLeftLL.setVisibility(View.VISIBLE);
        feedbackChatLeftAvatarTv.setImageURI(data.reply.avatar);
        feedbackChatLeftNameTv.setText(data.reply.nickname);
        feedbackChatLeftTimeTv.setText(data.reply.reply_date);
        feedbackChatLeftTv.setText(data.reply.content);

        if(data.reply.reply_pics != null && data.reply.reply_pics.size() > MAX_REPLY_PICS){
            // Removes items from the end down to index MAX_REPLY_PICS: with 12 pictures it removes
            // indexes 11, 10 and 9 and keeps 0 to 8. It does this in place on the response's list.
            for(int i = data.reply.reply_pics.size() -1; i > MAX_REPLY_PICS -1; i--){ // keep at most MAX_REPLY_PICS pictures
                data.reply.reply_pics.remove(i);
            }
        }

        // Null pictures leave the list empty when the reply has none.
        leftImagesAdapter.setNewData(data.reply.reply_pics);
    }

    /**
     * The listeners capture both texts, and each tap is dropped when CommonMethod.isDoubleClick
     * reports a repeat.
     */
    private void bindSmartButtons(String remindText, String solvedText) {
        mFeedbackSmartMainOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!CommonMethod.isDoubleClick()) {
                    // The confirm button sends "1" and the cancel button below sends "2".
                    submitSolveStatus(STATUS_RESOLVED, remindText, solvedText);
                }
            }
        });

        mFeedbackSmartMainCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!CommonMethod.isDoubleClick()) {
                    submitSolveStatus(STATUS_PARTIAL, remindText, solvedText);
                }
            }
        });
    }

    private void showSmartCheck(boolean resolved) {
        mFeedbackSmartCheckText.setVisibility(View.VISIBLE);
        // true picks the check-ok string, and false picks the check-nook one.
        mFeedbackSmartCheckText.setText(resolved ? R.string.feedback_smart_check_ok : R.string.feedback_smart_check_nook);
    }

    @Override
    protected boolean isSlidingPaneBackEnable() {
        // Swipe-back is on only while AppManager reports a live HomeActivity.
        return AppManager.getInstance().isActivityExist(HomeActivity.class);
    }

    @Override
    public void setExitSwichLayout() {
        // With no HomeActivity alive, it is started before this screen finishes, so leaving the
        // screen lands on home.
        if(!AppManager.getInstance().isActivityExist(HomeActivity.class)){
            Router.startHomeActivity(FeedbackInfoActivity.this);
            finish();
        } else {
            finish();
        }
    }

    @OnClick(R.id.feedback_go_ll)
    public void onViewClicked() {
        Router.startFeedbackActivity(this, false);
        CommonMethod.reportClickEvent(this, "myfeedback_details_feedback");
    }

    private String safeText(String payload){
        return StringUtil.orDefault(payload, "");
    }

    private void submitSolveStatus(String solveStatus, String remindText, String solvedText) {
        // Sends two form fields, the feedback id and the chosen status code, through a
        // SignedFormBody.
        Map map = new HashMap<>(2);
        map.put("id", feedbackId);
        map.put("is_solve", solveStatus);
        SignedFormBody formBody = new SignedFormBody();
        formBody.setParams(map);
        addSubscription(viewModel.updateSolveStatus(formBody)
                .subscribe(new ResponseConsumer<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // The buttons are hidden only on success; both error callbacks change
                        // nothing, so after a failure the buttons stay and can be tapped again.
                        mFeedbackButtonView.setVisibility(View.GONE);
                        // "2" shows the reminder and the not-solved label, and "1" shows the
                        // solved label with the resolved text.
                        if (STATUS_PARTIAL.equals(solveStatus)) {
                            showRemindText(remindText);
                            showSmartCheck(false);
                            CommonMethod.reportClickEvent(FeedbackInfoActivity.this, "myfeedback_details_unresolved");
                        } else if (STATUS_RESOLVED.equals(solveStatus)) {
                            showSmartCheck(true);
                            mFeedbackSmartOkText.setVisibility(View.VISIBLE);
                            mFeedbackSmartOkText.setText(safeText(solvedText));
                            CommonMethod.reportClickEvent(FeedbackInfoActivity.this, "myfeedback_details_resolved");
                        }
                    }

                    @Override
                    public void onErrors(BaseResponse errorData) {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.getMessage();
                    }
                }));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent may name another feedback, so its id is read before the data is reloaded.
        feedbackId = intent.getStringExtra(EXTRA_ID);
        onLoadData();
    }
}
