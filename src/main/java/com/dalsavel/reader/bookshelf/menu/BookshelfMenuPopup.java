/*
 * Shows a two-entry bookshelf drop-down, manage and import, and reports the tapped entry to an
 * OnMenuActionListener. createContentView builds a FrameLayout holding a ListView and keeps the
 * frame in container2. onContentViewCreated then builds the item maps through init and binds them
 * with a SimpleAdapter. Both showAsDropDown overloads route through the four-argument one. After
 * showing, it lays a night-mode foreground over the frame or sets it to 0 in day mode.
 */
package com.dalsavel.reader.bookshelf.menu;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.km.ui.popup.BasePopupWindow;
import com.km.ui.util.DensityUtil;
import com.dalsavel.reader.R;
import com.dalsavel.reader.setting.model.AppNightModeObservable;
import com.dalsavel.reader.util.CommonMethod;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BookshelfMenuPopup extends BasePopupWindow {
    private OnMenuActionListener listener;
    private FrameLayout container2;
    private List<Map<String, Object>> menuItems;
    private int margin;
    public BookshelfMenuPopup(Context context) {
        // Width is 120 dp converted to pixels, and the height wraps the list; margin holds 8 dp in
        // pixels for the offset used in showMenuAt.
        super(context, DensityUtil.dpToPx(context, 120.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
        margin = DensityUtil.dpToPx(context, 8.0F);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }


    @Override
    protected void onContentViewCreated(View contentView) {
        // container2 is only set in createContentView, so that must have run first or this throws
        // NullPointerException; child 0 is the ListView added there.
        View listView = container2.getChildAt(0);
        setAnimationStyle(R.style.PopupScaleAnimation);
        // Must run before the adapter is built, because init creates the menuItems list the
        // adapter reads.
        init();
        // The keys "img" and "info" must match those init puts in each map, and each pairs with
        // the view id at the same index.
        SimpleAdapter simpleAdapter = new SimpleAdapter(activity, menuItems, R.layout.bookshelf_menu_item,
                new String[]{"img", "info"}, new int[]{R.id.iv_menu_icon, R.id.tv_menu_info});
        ((ListView)listView).setAdapter(simpleAdapter);
        ((ListView)listView).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions follow the order init adds items: 0 is manage and 1 is import, so
                // reordering those arrays without this switch swaps the actions.
                switch (position){
                    case 0:
                        if (listener != null){
                            listener.onManage();
                        }
                        break;
                    case 1:
                        if (listener != null){
                            listener.onImport();
                        }
                        break;
                    default:
                        break;
                }
                // The popup closes after every tap, even with no listener set.
                dismiss();
            }
        });
    }

    @Override
    protected void init() {
        String[] text ={activity.getString(R.string.bookshelf_manage),  activity.getString(R.string.bookshelf_import)};
        menuItems = new ArrayList<Map<String, Object>>();
        int[] img = {R.drawable.bookshelf_icon_edit_default, R.drawable.bookshelf_icon_into_default};
        // text and img are parallel arrays read at the same index; img must be at least as long as
        // text or the loop throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < text.length; i++) {
            Map<String, Object> map = new HashMap<String, Object>(2);
            map.put("img", img[i]);
            map.put("info", text[i]);
            menuItems.add(map);
        }
    }

    public void showMenuAt(View v){
        if (v != null){
            // The negative x offset shifts the popup left by margin pixels (8 dp) from where the
            // gravity places it; a null anchor shows nothing.
            showAsDropDown(v, -margin, 0, Gravity.TOP | Gravity.RIGHT);
        }
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        // The mode is read on every show, so a switch made while the popup was hidden applies the
        // next time it opens.
        AppNightModeObservable appNightModeObservable = AppNightModeObservable.getInstance();
        if (appNightModeObservable.isNightMode()){
            CommonMethod.setViewForeground(container2, R.drawable.bookshelf_pop_window_background_night);
        } else {
            // Day mode passes 0 in place of a drawable id for the frame's foreground.
            CommonMethod.setViewForeground(container2, 0 );
        }
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        // A null anchor is dropped silently; otherwise the call goes through the gravity overload
        // so the night-mode foreground is set there too.
        if (anchor != null){
            showAsDropDown(anchor, xoff, yoff, Gravity.TOP | Gravity.RIGHT);
        }
    }

    @Override
    protected View createContentView() {
        // Stored in a field because both the list lookup in onContentViewCreated and the
        // foreground change on show need the frame later.
        container2 = new FrameLayout(activity);
        ViewGroup.LayoutParams params2 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        container2.setLayoutParams(params2);

        ListView listView = new ListView(activity);
        listView.setDividerHeight(1);
        listView.setBackgroundResource(R.drawable.bookshelf_shape_popu_menu_bg);
        container2.addView(listView);
        return  container2;
    }

    public void setListener(OnMenuActionListener listener) {
        this.listener = listener;
    }

    /**
     * Each callback runs just before the popup dismisses itself.
     */
    public interface OnMenuActionListener {
        void onManage();

        void onImport();
    }

}
