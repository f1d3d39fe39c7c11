/*
 * Process-wide holder for an offset that applyOffset adds or subtracts only while offsetting is
 * enabled and the status bar is hidden.
 */
package com.dalsavel.reader.reader.helper;

import org.geometerplus.zlibrary.ui.android.library.ZLAndroidLibrary;

/**
 * 状态栏偏移量
 */
public class StatusBarOffset {

    private static StatusBarOffset instance;

    private boolean offsetEnabled = false;
    private boolean showStatusBar = false;
    private int offset = 0;

    public static StatusBarOffset getInstance(){
        if(instance==null){
            synchronized (StatusBarOffset.class){
                if(instance==null){
                    instance=new StatusBarOffset();
                }
            }
        }
        return instance;
    }

    /**
     * The show-status-bar option is read once, at construction; any later change must come through
     * setShowStatusBar.
     */
    private StatusBarOffset(){
        boolean value = ((ZLAndroidLibrary) ZLAndroidLibrary.Instance()).ShowStatusBarOption.getValue();
        showStatusBar = value;
    }

    public void setOffset(boolean offsetEnabled, int offset){
        this.offsetEnabled = offsetEnabled;
        this.offset=offset;
    }


    /**
     *
     * @param value 原始值
     * @param isSub true 对value值减去偏移； false 对value值加上偏移
     */
    public int applyOffset(int value, boolean isSub){
        // With offset 48, offsetting enabled and the bar hidden, applyOffset(100, true) gives 52
        // and applyOffset(100, false) gives 148. When offsetting is disabled or the bar is shown,
        // 100 comes back unchanged.
        if(offsetEnabled && !showStatusBar){
            if(isSub){
                value-=offset;
            }else {
                value+=offset;
            }

        }
        return value;
    }


    public void setShowStatusBar(boolean showStatusBar) {
        this.showStatusBar = showStatusBar;
    }

    /**
     * Returns the stored offset whatever the enabled and status bar flags are.
     */
    public int getOffset() {
        return offset;
    }
}
