/*
 * Provides the classify screen's data: category lists, category filters, and the book lists for a
 * category or a tag, all loaded from ClassifyModel. It also converts the user's stored gender id
 * into a label.
 */
package com.dalsavel.reader.bookstore.viewmodel;

import io.reactivex.Flowable;

import com.dalsavel.reader.util.RxTransformers;
import com.dalsavel.reader.base.viewmodel.BaseViewModel;
import com.dalsavel.reader.bookstore.model.ClassifyModel;
import com.dalsavel.reader.bookstore.model.response.ClassifyBookListResponse;
import com.dalsavel.reader.bookstore.model.response.ClassifyFilterResponse;
import com.dalsavel.reader.bookstore.model.response.ClassifyResponse;
import com.dalsavel.reader.user.model.UserModel;

import java.util.HashMap;

import javax.inject.Inject;

public class ClassifyViewModel extends BaseViewModel {
    private ClassifyModel classifyModel;

    @Inject
    public ClassifyViewModel(ClassifyModel classifyModel) {
        super(classifyModel);
        this.classifyModel = classifyModel;
    }

    /**
     * Only "1" maps to "boy" and only "2" maps to "girl"; any other id, including null, gives an
     * empty string. Calling equals on the literal means a null id does not throw.
     */
    public String getGenderLabel() {
        String gender = "";
        String genderId = UserModel.getGender();
        if ("1".equals(genderId)) {//男
            gender = "boy";
        } else if ("2".equals(genderId)) {
            gender = "girl";
        }
        return gender;
    }

    public Flowable<ClassifyResponse> loadClassify() {
        // Returned as the model gives it; no transformer or scheduler is applied here.
        return classifyModel.getClassifyEntity();
    }

    public Flowable<ClassifyFilterResponse> loadClassifyFilter(HashMap<String, String> paramsMap) {
        return classifyModel.getClassifyFilterEntity(paramsMap);
    }

    public Flowable<ClassifyBookListResponse> loadClassifyBookList(HashMap<String, String> paramsMap) {
        // Only the two book-list streams go through baseResponseTransformer; the classify and
        // filter streams are returned raw.
        return classifyModel.getClassifyBookList(paramsMap).compose(RxTransformers.baseResponseTransformer());
    }

    public Flowable<ClassifyBookListResponse> loadTagBookList(HashMap<String, String> paramsMap) {
        return classifyModel.getTagBookList(paramsMap).compose(RxTransformers.baseResponseTransformer());
    }
}
