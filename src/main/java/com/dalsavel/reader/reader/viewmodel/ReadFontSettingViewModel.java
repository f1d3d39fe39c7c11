/*
 * ViewModel for font settings that builds the list the user picks from: built-in fonts from
 * CustomFontManager come first, followed by the fonts emitted by ReadFontSettingModel's online
 * stream.
 */
package com.dalsavel.reader.reader.viewmodel;

import io.reactivex.functions.Function;
import io.reactivex.Flowable;

import com.dalsavel.reader.base.viewmodel.BaseViewModel;
import com.dalsavel.reader.reader.model.CustomFontManager;
import com.dalsavel.reader.reader.model.ReadFontSettingModel;
import com.dalsavel.reader.reader.model.entity.FontEntity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 阅读器字体设置 viewmodel
 */

public class ReadFontSettingViewModel extends BaseViewModel {
    ReadFontSettingModel model;

    @Inject
    public ReadFontSettingViewModel(ReadFontSettingModel model) {
        super(model);
        this.model = model;
    }

    /**
     * 加载字体列表
     *
     * @return
     */
    public Flowable<ArrayList<FontEntity>> loadFontList() {
        // Raw Function: each emitted value is cast to ArrayList before merging, so the element
        // type is not checked by the compiler here.
        return model.getOnlineFont().map(new Function() {
            @Override
            public Object apply(Object arrayListBaseResponse) throws Exception {
                return mergeFonts((ArrayList) arrayListBaseResponse);
            }

            public ArrayList<FontEntity> mergeFonts(ArrayList<FontEntity> onlineFonts) throws Exception {
                // The built-in list is fetched on each emission and the online fonts appended to
                // it; for example 2 built-in and 3 online fonts give 5 entries, built-in first.
                ArrayList<FontEntity> fontEntities = CustomFontManager.getInstance().getSystemFontList();
                fontEntities.addAll(onlineFonts);

                return fontEntities;
            }
        });
    }


    /**
     * 获取内置字体
     *
     * @return
     */
    public List<FontEntity> getSystemFonts() {
        // Synchronous lookup that leaves out online fonts.
        return CustomFontManager.getInstance().getSystemFontList();
    }

}
