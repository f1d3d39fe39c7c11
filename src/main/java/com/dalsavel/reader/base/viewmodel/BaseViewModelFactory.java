/*
 * Creates ViewModels from a class-to-Callable map that subclasses fill in. An exact key match
 * wins; otherwise the first key whose class is a subtype of the requested one is used. Unknown
 * classes raise IllegalArgumentException, and any exception thrown by a creator is wrapped in a
 * RuntimeException.
 */
package com.dalsavel.reader.base.viewmodel;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;

import java.util.Map;
import java.util.concurrent.Callable;

public class BaseViewModelFactory implements  ViewModelProvider.Factory {
    /**
     * Must be filled before create is called, since create reads it without a null check.
     */
    protected ArrayMap<Class, Callable<? extends ViewModel>> creators;
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        Callable<? extends ViewModel> creator = creators.get(modelClass);
        if (creator == null) {
            // If several keys are subtypes of modelClass, the first one met in the map's iteration
            // order is chosen.
            for (Map.Entry<Class, Callable<? extends ViewModel>> entry : creators.entrySet()) {
                if (modelClass.isAssignableFrom(entry.getKey())) {
                    creator = entry.getValue();
                    break;
                }
            }
        }
        if (creator == null) {
            throw new IllegalArgumentException("unknown model class " + modelClass);
        }
        try {
            return (T) creator.call();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
