/*
 * Asks the user to confirm removing the selected books from the shelf. openDialog stores the
 * checkbox flag in the arguments and the listener in a plain field, then shows the fragment.
 * onCreate dismisses any instance that has no listener. onCreateDialog builds an AlertDialog whose
 * buttons report to that listener.
 */
package com.dalsavel.reader.bookshelf.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.widget.CheckBox;


/**
 * 书架删除确认框：可选同时删除本地文件，确认后交给 DeleteDialogListener。
 */
public class BookshelfDeleteDialog extends DialogFragment {

    public static final String TAG = "BookshelfDeleteDialog";
    private static final String ARG_SHOW_LOCAL = "show_local";

    public interface DeleteDialogListener {
        void onDeleteConfirm(boolean deleteLocal);

        void onCancel();
    }

    /**
     * Held outside the arguments, so a fragment the system recreates, for example after the phone
     * turns, starts without it.
     */
    private DeleteDialogListener listener;

    /**
     * @param showDeleteLocal 是否提供“同时删除本地文件”选项
     */
    public static void openDialog(boolean showDeleteLocal, FragmentManager manager, DeleteDialogListener listener) {
        // With no manager nothing is shown and the listener is never called.
        if (manager == null) {
            return;
        }
        BookshelfDeleteDialog dialog = new BookshelfDeleteDialog();
        Bundle args = new Bundle();
        args.putBoolean(ARG_SHOW_LOCAL, showDeleteLocal);
        dialog.setArguments(args);
        dialog.listener = listener;
        dialog.show(manager, TAG);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 界面重建后的弹窗没有监听器，确认无从执行，随之关闭
        if (listener == null) {
            dismiss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Always created, but only placed in the dialog when the flag is set; when hidden it stays
        // unchecked, so confirming passes false.
        final CheckBox deleteLocal = new CheckBox(getActivity());
        deleteLocal.setText("同时删除本地文件");
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setMessage("确定从书架删除选中的书吗？")
                .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onDeleteConfirm(deleteLocal.isChecked());
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onCancel();
                        }
                    }
                });
        // An instance built without arguments behaves as if the flag were false: no checkbox is
        // shown.
        if (getArguments() != null && getArguments().getBoolean(ARG_SHOW_LOCAL)) {
            builder.setView(deleteLocal);
        }
        return builder.create();
    }
}
