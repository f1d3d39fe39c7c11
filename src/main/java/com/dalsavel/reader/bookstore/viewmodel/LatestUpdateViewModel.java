/*
 * Loads the latest-updates book list through LatestUpdateModel and converts the user's stored
 * gender id into a label.
 */
package com.dalsavel.reader.bookstore.viewmodel;

import io.reactivex.Flowable;

import com.dalsavel.reader.base.viewmodel.BaseViewModel;
import com.dalsavel.reader.bookstore.model.LatestUpdateModel;
import com.dalsavel.reader.bookstore.model.response.LatestUpdateResponse;
import com.dalsavel.reader.user.model.UserModel;

import java.util.HashMap;

import javax.inject.Inject;

public class LatestUpdateViewModel extends BaseViewModel {
    private LatestUpdateModel latestUpdateModel;

    @Inject
    public LatestUpdateViewModel(LatestUpdateModel latestUpdateModel) {
        super(latestUpdateModel);
        this.latestUpdateModel = latestUpdateModel;
    }

    /**
     * Maps "1" to "boy" and "2" to "girl"; any other value, including null, gives an empty string.
     */
    public String getGenderLabel() {
        String gender = "";
        String genderId = UserModel.getGender();
        if ("1".equals(genderId)) {
            gender = "boy";
        } else if ("2".equals(genderId)) {
            gender = "girl";
        }
        return gender;
    }

    /**
     * The parameters go to the model unchanged, and no scheduler is applied here.
     */
    public Flowable<LatestUpdateResponse> loadLatestUpdates(HashMap<String, String> paramsMap) {
        return latestUpdateModel.getUpdateBooks(paramsMap);
    }
}
