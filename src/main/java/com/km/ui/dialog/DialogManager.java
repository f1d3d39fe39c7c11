/*
 * Keeps, per activity, one instance of each dialog class plus a stack of the ones currently shown.
 * Dialogs are built by reflection from a class name through a public constructor taking an
 * Activity, stored in cachedDialogs, and found later by the name each BaseDialog records for its
 * own class. showDialog moves a dialog to the end of showingDialogs and makes it visible;
 * popTopDialog, dismissDialog and dismissAll hide dialogs and take them off that list. Both lists
 * are CopyOnWriteArrayList, so the loops here can remove entries while iterating over a snapshot.
 */
package com.km.ui.dialog;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.lang.reflect.Constructor;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DialogManager {
    /**
     * 页面的弹窗集合,也是要显示的集合
     */
    private List<BaseDialog> cachedDialogs = new CopyOnWriteArrayList<>();
    /**
     * 显示中的弹窗集合(后显示的排在最后)
     */
    private List<BaseDialog> showingDialogs = new CopyOnWriteArrayList<>();
    private Activity          activity;

    private DialogManager(@NonNull Activity activity) {
        this.activity = activity;
    }

    /**
     * The only way to get an instance; the manager stays tied to the activity it was made with.
     */
    public static DialogManager create(@NonNull Activity activity) {
        return new DialogManager(activity);
    }

    /**
     * If the class has no public constructor taking an Activity, is not a BaseDialog, or its
     * constructor throws, the stack trace is printed and nothing is cached, so a later showDialog
     * for that name returns false.
     */
    private void instantiateDialog(@NonNull String className) {
        try {
            //  创建对象
            Class<?>      clazz  = Class.forName(className);
            Constructor<?>      constructor = clazz.getConstructor(Activity.class);
            BaseDialog baseDialog = (BaseDialog) constructor.newInstance(activity);
            cachedDialogs.add(baseDialog);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加Dialog实例
     */
    public void addDialog(@NonNull Class<? extends BaseDialog> clazz) {
        addDialog(clazz.getName());
    }

    /**
     * 添加Dialog实例
     */
    public void addDialog(@NonNull String className) {
        // With no activity nothing is created; a class name already cached returns early, so
        // adding twice keeps the first instance.
        if (null != activity) {
            if (cachedDialogs == null) {
                cachedDialogs = new CopyOnWriteArrayList<BaseDialog>();
            }
            //  判断后添加
            for (BaseDialog dialog : cachedDialogs) {
                if (className.equals(dialog.getDialogName())) {
                    return;
                }
            }
            instantiateDialog(className);
        }
    }

    public boolean showDialog(@NonNull Class<? extends BaseDialog> clazz) {
        return showDialog(clazz.getName());
    }
    /**
     * 显示Dialog
     * @return 返回是否显示
     */
    public boolean showDialog(@NonNull String className) {
        // Returns false for an empty name or a name never added, so a caller can tell whether
        // anything appeared.
        if (TextUtils.isEmpty(className) ) {
            return false;
        }
        if(cachedDialogs == null || cachedDialogs.size() == 0){
            return false;
        }
        if(showingDialogs == null ){
            showingDialogs = new CopyOnWriteArrayList<BaseDialog>();
        }
        //  弹窗集合不存在当前的className
        boolean isDialogExist = false;
        BaseDialog showDialog = null;
        for (BaseDialog dialog : cachedDialogs) {
            if (className.equals(dialog.getDialogName())) {
                isDialogExist   = true;
                showDialog      = dialog;
                break;
            }
        }
        if (!isDialogExist) {
            return false;
        }
        // 如果有,显示的对话框已经显示过  则从原来的位置删除
        for (BaseDialog hideDialog : showingDialogs) {
            // Removing inside the for-each loop works because the iterator walks a snapshot.
            // Example: with showingDialogs [A, B], showDialog(A) hides A and leaves [B], then
            // appends A and shows it, giving [B, A].
            if(className.equals(hideDialog.getDialogName()))
            {
                hideDialog.dismissDialog();
                showingDialogs.remove(hideDialog);
            }
        }
        // 添加到最后一条 显示
        showingDialogs.add(showDialog);
        //  显示最后一条
        showingDialogs.get(showingDialogs.size() - 1).showDialog();
        return true;
    }
    /**
     * 添加并显示
     */
    public boolean addAndShowDialog(@NonNull Class<? extends BaseDialog> clazz) {
        return addAndShowDialog(clazz.getName());
    }

    /**
     * 添加并显示
     */
    public boolean addAndShowDialog(@NonNull String className) {
        // Returns false when creation failed, since showDialog then finds no cached instance.
        addDialog(className);
        return  showDialog(className);
    }

    /**
     * 隐藏所有
     */
    public void dismissAll() {
        // Shown dialogs are hidden and the stack is emptied.
        if (showingDialogs != null) {
            for (BaseDialog dialog : showingDialogs) {
                dialog.dismissDialog();
            }
            showingDialogs.clear();
        }

        // Also hides every cached dialog, which covers dialogs made visible without going through
        // showDialog; the instances stay cached for reuse.
        if(cachedDialogs != null && cachedDialogs.size() != 0){
            for (BaseDialog dialog : cachedDialogs) {
                dialog.dismissDialog();
            }}
    }

    /**
     * 取消最后一条Dialog(包括显示中的Dialog)
     */
    private void dismissLastDialog() {
        if(cachedDialogs == null || cachedDialogs.size() == 0){
            return;
        }
        //  隐藏最顶部的dialog
        BaseDialog lastDialog = cachedDialogs.get( showingDialogs.size() - 1);
        lastDialog.dismissDialog();
        //  showingDialogs中删除该dialog
        //  判断空
        int count = showingDialogs.size();
        if(showingDialogs == null || count == 0 )
        {
            return;
        }
        for (BaseDialog dialog : showingDialogs) {
            if(lastDialog.getDialogName().equals(dialog.getDialogName()))
            {
                dialog.dismissDialog();
                showingDialogs.remove(dialog);
                break;
            }
        }
    }

    /**
     * 取消最后一条显示中的Dialog,并返回
     */
    public BaseDialog popTopDialog() {
        // Returns null on an empty stack; otherwise hides and returns the most recently shown
        // dialog, so repeated calls walk back through earlier ones.
        if (showingDialogs == null || showingDialogs.size() == 0) {
            return null;
        }
        final int index = showingDialogs.size() - 1;
        // 隐藏最顶部的 dialog
        showingDialogs.get(index).dismissDialog();
        // 从showingDialogs中删除该dialog(同时返回该Dialog)
        return showingDialogs.remove(index);
    }

    public void dismissDialog(@NonNull Class<? extends BaseDialog> clazz)
    {
        dismissDialog(clazz.getName());
    }
    /**
     * 删除一个显示中的Dialog
     */
    public void dismissDialog(@NonNull String className) {
        if(TextUtils.isEmpty(className) )
        {
            return;
        }
        // Only dialogs in showingDialogs are affected; a cached dialog made visible some other way
        // stays visible.
        if(showingDialogs == null || showingDialogs.size() == 0)
        {
            return;}
        // Stops at the first match, since showDialog keeps at most one entry per name.
        for (BaseDialog dialog : showingDialogs) {
            if (className.equals(dialog.getDialogName())) {
                // 隐藏 dialog
                dialog.dismissDialog();
                // 从showingDialogs中删除该dialog
                showingDialogs.remove(dialog);
                break;
            }
        }
    }

    /**
     * 判断是否有显示中的Dialog
     */
    public boolean hasShowingDialogs() {
        if(showingDialogs == null || showingDialogs.size() == 0){
            return false;
        }
        // Entries whose view is no longer visible, for example one hidden through the dialog's own
        // dismissDialog, are pruned before answering, keeping the list in step with the screen.
        for (BaseDialog dialog : showingDialogs) {
            if(!dialog.isShow())
            {
                showingDialogs.remove(dialog);
            }
        }
        if(showingDialogs == null || showingDialogs.size() == 0){
            return false;
        }else {
            return true;}
    }

    /**
     * 判断某个Dialog是否在显示
     */
    public boolean isDialogShowing(@NonNull Class<? extends BaseDialog> clazz) {
        return isDialogShowing(clazz.getName());
    }

    /**
     * 判断某个Dialog是否在显示
     */
    public boolean isDialogShowing(@NonNull String className) {
        if(TextUtils.isEmpty(className))
        {
            return false;
        }
        if(showingDialogs == null || showingDialogs.size() == 0)
        {
            return false;
        }
        // Needs both an entry in showingDialogs and a visible view; unlike hasShowingDialogs it
        // leaves stale entries in place.
        for (BaseDialog dialog : showingDialogs) {
            if(className.equals(dialog.getDialogName()))
            {
                if(dialog.isShow())
                {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 获取cachedDialogs中[查询]Dialog
     */
    @Nullable
    public BaseDialog findDialog(@NonNull Class<? extends BaseDialog> clazz) {
        return findDialog(clazz.getName());
    }

    /**
     * 查询
     */
    @Nullable
    public BaseDialog findDialog(@NonNull String className) {
        // Searches cached dialogs whether or not they are shown; null means the class was never
        // added or could not be built.
        if(cachedDialogs == null || cachedDialogs.size() == 0)
        {
            return null;
        }
        for (BaseDialog dialog : cachedDialogs) {
            if(className.equals(dialog.getDialogName()))
            {
                return dialog;
            }
        }
        return null;
    }

    private BaseDialog lastOf(List<BaseDialog> list) {
        return list.get(list.size() - 1);
    }

    private BaseDialog removeLast(List<BaseDialog> list) {
        return showingDialogs.remove(list.size() - 1);
    }
}
