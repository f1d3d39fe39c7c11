/*
 * Exposes the downloadable font list as a Flowable by delegating to the shared CustomFontManager;
 * the lifecycle hooks do nothing.
 */
package com.dalsavel.reader.reader.model;

import io.reactivex.Flowable;

import com.dalsavel.reader.base.model.BaseModel;
import com.dalsavel.reader.reader.model.entity.FontEntity;

import java.util.ArrayList;

import javax.inject.Inject;

public class ReadFontSettingModel extends BaseModel {

    @Inject
    public ReadFontSettingModel() {
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onDestroy() {
    }

    /**
     * Each call builds a new Flowable that decides between cache and network only when subscribed.
     */
    public Flowable<ArrayList<FontEntity>> getOnlineFont() {
        return CustomFontManager.getInstance().getPluginFontList();
    }
}
