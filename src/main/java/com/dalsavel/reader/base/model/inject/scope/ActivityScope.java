/*
 * Runtime-retained javax.inject scope annotation; bindings marked with it share one instance per
 * scoped component.
 */
package com.dalsavel.reader.base.model.inject.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {

}
