/*
 * Dagger module for the login screen that declares no provider methods.
 */
package com.dalsavel.reader.user.model.inject;

import com.dalsavel.reader.user.ui.LoginActivity;

import dagger.Module;

@Module
public class LoginModule {

    private LoginActivity loginActivity;

    public LoginModule(LoginActivity loginActivity) {
    }
}
