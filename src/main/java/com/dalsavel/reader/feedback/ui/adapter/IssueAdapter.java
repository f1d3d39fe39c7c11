/*
 * Shows a help list that mixes category headers and questions in one item layout, choosing per
 * item which half of the layout to show. An entity with a class name is a header with an icon and
 * a name. An entity without one is a question that either expands in place to show its answer or,
 * as a link, passes the click to the OnIssueClickListener. Expand state is stored on the entity,
 * so a recycled view redraws an item as it was left, and each expand or link click is reported
 * with the entity's statistics code.
 */
package com.dalsavel.reader.feedback.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.km.ui.imageview.KMImageView;
import com.dalsavel.reader.R;
import com.dalsavel.reader.app.MainApplication;
import com.dalsavel.reader.feedback.model.entity.IssueAnswerEntity;
import com.dalsavel.reader.util.CommonMethod;

import java.util.ArrayList;
import java.util.List;

public class IssueAdapter extends RecyclerView.Adapter {

    /**
     * Only grows: addEntities appends, and nothing here removes items.
     */
    private List<IssueAnswerEntity> entities = new ArrayList<>();
    /**
     * Show-type values compared with getShowType; any value other than TYPE_ANSWER is handled as a
     * link row.
     */
    public static int TYPE_ANSWER = 0;
    public static int TYPE_LINK = 1;
    private OnIssueClickListener listener;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((IssueViewHolder) holder,position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }

    /**
     * 追加问题列表数据
     */
    public void addEntities(List<IssueAnswerEntity> answerEntities){
        // Refreshes the whole list rather than only the appended range.
        this.entities.addAll(answerEntities);
        notifyDataSetChanged();
    }

    public void setOnIssueClickListener(OnIssueClickListener listener){
        this.listener = listener;
    }

    @NonNull
    public IssueViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        return new IssueViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.feedback_issue_answer_list_item,parent,false));
    }

    public void bindViewHolder(@NonNull final IssueViewHolder holder, final int position) {
        final IssueAnswerEntity entity = entities.get(position);
        // An empty or null class name marks a question row, and a non-empty one marks a category
        // header.
        if (TextUtils.isEmpty(entity.getClassName())){
            holder.classIssueLayout.setVisibility(View.GONE);
            holder.subClassIssueLayout.setVisibility(View.VISIBLE);
            holder.tvIssueQuestion.setText(Html.fromHtml(entity.getQuestion()));
            // Answer rows restore the saved expand state, turning the arrow to -180 degrees when
            // open and 0 when closed over 300 ms.
            if (TYPE_ANSWER == entity.getShowType()){
                if (entity.getExpandStatus()){
                    holder.tvIssueAnswer.setVisibility(View.VISIBLE);
                    holder.imageExpandIcon.animate().rotation(-180).setDuration(300).start();
                }else {
                    holder.tvIssueAnswer.setVisibility(View.GONE);
                    holder.imageExpandIcon.animate().rotation(0).setDuration(300).start();
                }
                holder.tvIssueAnswer.setText(Html.fromHtml(entity.getAnswer()));
                holder.imageExpandIcon.setImageDrawable(MainApplication.getContext().getResources().getDrawable(R.drawable.ic_arrow_down));
                // The click reads the answer view's current visibility rather than the entity and
                // then writes the new state back, so a rebind keeps it; only opening is reported.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (holder.tvIssueAnswer.getVisibility() == View.VISIBLE) {
                            holder.tvIssueAnswer.setVisibility(View.GONE);
                            holder.imageExpandIcon.animate().rotation(0).setDuration(300).start();
                            entity.setExpandStatus(false);
                        } else {
                            holder.tvIssueAnswer.setVisibility(View.VISIBLE);
                            holder.imageExpandIcon.animate().rotation(-180).setDuration(300).start();
                            entity.setExpandStatus(true);
                            CommonMethod.reportClickEvent(MainApplication.getContext(), entity.getStatisticsCode());
                        }
                    }
                });
            }else {
                // Link rows never show an answer. The arrow becomes a link icon, and the click
                // goes to the listener, which must be set before such a row is tapped.
                holder.tvIssueAnswer.setVisibility(View.GONE);
                holder.imageExpandIcon.setImageDrawable(MainApplication.getContext().getResources().getDrawable(R.drawable.feedback_issue_list_link));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onIssueClick(holder.itemView,entity,position);
                        CommonMethod.reportClickEvent(MainApplication.getContext(), entity.getStatisticsCode());
                    }
                });
            }
        }else {
            holder.classIssueLayout.setVisibility(View.VISIBLE);
            // Header rows set no expand state and clear any click listener left from an earlier
            // question on the view.
            holder.itemView.setOnClickListener(null);
            holder.imageIcon.setImageURI(entity.getIcon());
            holder.tvClassName.setText(Html.fromHtml(entity.getClassName()));
            holder.subClassIssueLayout.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemCount() {
        return entities.size();
    }

    public interface OnIssueClickListener{
        void onIssueClick(View view,IssueAnswerEntity entity,int position);
    }

    /**
     * Static, so it holds no reference to the adapter; clicks are wired on each bind in
     * bindViewHolder instead.
     */
    public static class IssueViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.ll_class_issue)
        LinearLayout classIssueLayout;
        @BindView(R.id.iv_class_issue)
        KMImageView imageIcon;
        @BindView(R.id.tv_issue_class_name)
        TextView tvClassName;
        @BindView(R.id.ll_sub_class_issue)
        LinearLayout subClassIssueLayout;
        @BindView(R.id.tv_issue_question)
        TextView tvIssueQuestion;
        @BindView(R.id.tv_issue_answer)
        TextView tvIssueAnswer;
        @BindView(R.id.iv_answer_expand_icon)
        ImageView imageExpandIcon;
        @BindView(R.id.fl_answer_expand_icon)
        FrameLayout answerExpandIconLayout;

        public IssueViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
