/*
 * Two-method show and hide contract that BaseDialog implements.
 */
package com.km.ui.dialog;

public interface DismissibleDialog {
    /**
     * 关闭弹窗
     */
    void dismissDialog();

    /**
     * 打开弹窗
     */
    void showDialog();

}
