/*
 * Contract for holders of a component of type C: an injection step and a getter for that
 * component.
 */
package com.dalsavel.reader.base.model.inject;

public interface HasComponent <C>{
    void inject();

    C getComponent();
}
