/*
 * Injects a BasePhoneCodeFragment by passing the value of its single provider to
 * FragmentInjectorFactory; no field of the class is set directly.
 */
package com.dalsavel.reader.user.ui;

import android.support.v4.app.Fragment;

import com.dalsavel.reader.base.injection.FragmentInjectorFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BasePhoneCodeFragment_MembersInjector implements MembersInjector<BasePhoneCodeFragment> {
    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;

    public BasePhoneCodeFragment_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector) {
        this.fragmentInjector = fragmentInjector;
    }

    public static MembersInjector<BasePhoneCodeFragment> create(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector) {
        return new BasePhoneCodeFragment_MembersInjector(fragmentInjector);
    }

    @Override
    public void injectMembers(BasePhoneCodeFragment instance) {
        // A value is taken from the provider on each injectMembers call and handed on unchanged.
        FragmentInjectorFactory.inject(instance, fragmentInjector.get());
    }
}
