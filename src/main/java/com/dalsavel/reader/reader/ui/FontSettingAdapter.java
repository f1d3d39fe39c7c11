/*
 * Shows a list of FontEntity rows in a RecyclerView, each with a name and a single action button
 * whose label encodes the row's state: in use, use, a download percentage, or download.
 * bindViewHolder chooses that state from the entity's downloaded flag, the current font path held
 * by CustomFontManager, and the download service's status. The click handler reads the label back
 * to decide whether to switch the reader's font through FBReaderApp or ask the listener to start a
 * download. updateDownloadProgress finds a row by local path, stores a percentage on the entity
 * and rebinds only that row.
 */
package com.dalsavel.reader.reader.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.km.util.download.entity.DownloadEntity;
import com.km.util.download.service.KMDownloadService;
import com.dalsavel.reader.R;
import com.dalsavel.reader.reader.model.CustomFontManager;
import com.dalsavel.reader.reader.model.entity.FontEntity;
import com.dalsavel.reader.util.CommonMethod;

import java.util.ArrayList;
import java.util.List;

import org.geometerplus.fbreader.fbreader.FBReaderApp;

public class FontSettingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts as an empty list. setFonts replaces the reference with the caller's list, and
     * addFonts appends to whichever list is current.
     */
    private List<FontEntity> fonts;
    private Context context;
    private OnFontActionListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateFontViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every row is cast to FontViewHolder, and inflateFontViewHolder ignores viewType, so the
        // adapter has one row type.
        bindViewHolder((FontViewHolder) holder, position);

    }

    public void setOnFontActionListener(OnFontActionListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for the host: onFontSelected receives a local font path, and
     * onFontDownloadRequested receives a remote link plus the local path to save it to.
     */
    public interface OnFontActionListener {
        void onFontSelected(String path);

        void onFontDownloadRequested(String url, String path);
    }

    public FontSettingAdapter(Context context) {
        this.context = context;
        fonts = new ArrayList<>();

    }

    public void setFonts(List<FontEntity> fonts) {
        // The caller's list is stored by reference, so the caller's later changes appear after the
        // next notify.
        this.fonts = fonts;
        notifyDataSetChanged();


    }

    public void addFonts(ArrayList<FontEntity> fonts) {
        this.fonts.addAll(fonts);
        notifyDataSetChanged();
    }

    public void updateDownloadProgress(DownloadEntity entity) {
        // A path that is not in the list gives -1 and is ignored. Only status 3 updates the stored
        // percentage, but any matching status still refreshes the row.
        int position = findPositionByPath(entity.getPath());
        if (position >= 0 && position < fonts.size()) {
            // 更新进度
            if (entity.getStatus() == 3) {
                // Computed in double before truncation: 512 of 2048 bytes gives 25.
                int progress = (int) ((entity.getDownloadedBytes() * 100.0) / entity.getTotalBytes());
                fonts.get(position).setProgress(progress);
            }
            notifyItemChanged(position);
        }
    }

    public FontViewHolder inflateFontViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.reader_font_setting_item, parent, false);
        return new FontViewHolder(view);
    }

    public void bindViewHolder(final FontViewHolder viewHolder, int position) {
        if (fonts == null || fonts.get(position) == null) {
            return;
        }
        final FontEntity entity = fonts.get(position);
        if (entity == null) {
            return;
        }
        viewHolder.name.setText(entity.getName());
        // A downloaded font shows "using" if its path matches the current font, and "use"
        // otherwise.
        if (entity.getIs_download()) {
            if (entity.getLocal_path().equals(CustomFontManager.getInstance().getCurrentFontPath())) {
                viewHolder.btn.setTextColor(context.getResources().getColor(R.color.color_999999));
                viewHolder.btn.setText(context.getResources().getString(R.string.reader_font_download_using));
                viewHolder.btn.setBackgroundResource(0);
                // Binding the current font's row also reports it to the listener, so each rebind
                // of that row repeats the callback.
                if (listener != null) {
                    listener.onFontSelected(entity.getLocal_path());
                }
            } else {
                viewHolder.btn.setTextColor(context.getResources().getColor(R.color.app_main_color));
                viewHolder.btn.setText(context.getResources().getString(R.string.reader_font_download_use));
                viewHolder.btn.setBackgroundResource(R.drawable.reader_font_enable_bg);
            }
        } else {
            // For a font not yet marked downloaded, the state comes from the download service,
            // keyed by link and local path.
            int status = KMDownloadService.getInstance(context).getStatus(entity.getLink(), entity.getLocal_path());
            // -3: download finished; 3 and 6: download in progress
            switch (status) {
                case 3:
                case 6:
                    viewHolder.btn.setTextColor(context.getResources().getColor(R.color.app_main_color));
                    viewHolder.btn.setText(entity.getProgress() + "%");
                    viewHolder.btn.setBackgroundResource(R.drawable.reader_font_enable_bg);
                    break;
                case -3:
                    viewHolder.btn.setTextColor(context.getResources().getColor(R.color.app_main_color));
                    viewHolder.btn.setText(context.getResources().getString(R.string.reader_font_download_use));
                    viewHolder.btn.setBackgroundResource(R.drawable.reader_font_enable_bg);
                    // Records the finished download on the entity, so later binds of this row take
                    // the downloaded branch above.
                    fonts.get(position).setIs_download(true);
                    break;
                // Any other status shows the download label.
                default:
                    viewHolder.btn.setTextColor(context.getResources().getColor(R.color.color_999999));
                    viewHolder.btn.setText(context.getResources().getString(R.string.reader_font_download_download));
                    viewHolder.btn.setBackgroundResource(R.drawable.reader_font_download_bg);
                    break;
            }
        }

        viewHolder.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action is chosen by comparing the button's current label with the resource
                // strings. The "use" and "download" labels must therefore stay distinct from each
                // other and from any percentage text.
                if (context.getResources().getString(R.string.reader_font_download_use).equals(viewHolder.btn.getText())
                        && FBReaderApp.Instance() != null) {  //可以使用
                    // Rows are rebound on a later layout pass, after runAction below has changed
                    // the font.
                    notifyDataSetChanged();
                    FBReaderApp.Instance().runAction("changeFont", entity.getLocal_path());
                    if (listener != null) {
                        listener.onFontSelected(entity.getLocal_path());
                        //判断正在使用字体
                        if (viewHolder.name.getText() != null) {
                            String fontName = viewHolder.name.getText().toString();
                            if (!TextUtils.isEmpty(fontName)) {
                                // A name outside the five listed leaves eventStr empty, and the
                                // report is still sent with that empty string.
                                String eventStr = "";
                                if ("系统字体".equals(fontName)) {
                                    eventStr = "reader_option_font_system";
                                } else if ("楷体".equals(fontName)) {
                                    eventStr = "reader_option_font_kaiti";
                                } else if ("天真".equals(fontName)) {
                                    eventStr = "reader_option_font_tianzhen";
                                } else if ("细圆".equals(fontName)) {
                                    eventStr = "reader_option_font_xiyuan";
                                } else if ("悦黑".equals(fontName)) {
                                    eventStr = "reader_option_font_yuehei";
                                }
                                // 阅读器自定义按设置字体事件自定义
                                CommonMethod.reportClickEvent(v.getContext(), eventStr);
                            }
                        }
                    }
                } else if (context.getResources().getString(R.string.reader_font_download_download).equals(viewHolder.btn.getText())
                        && listener != null) {  //可以下载
                    // A label that shows a percentage matches neither branch, so clicks during a
                    // download do nothing.
                    listener.onFontDownloadRequested(entity.getLink(), entity.getLocal_path());
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return fonts.size();
    }

    public class FontViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.font_name)
        TextView name;
        @BindView(R.id.btn)
        public TextView btn;

        public FontViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Linear search by local path. It returns the first match, or -1 when none matches.
     */
    private int findPositionByPath(String path) {
        for (int i = 0; i < fonts.size(); i++) {
            if (path.equals(fonts.get(i).getLocal_path())) {
                return i;
            }
        }
        return -1;
    }

}
