/*
 * Holds nothing: a class with only a public no-argument constructor.
 */
package com.dalsavel.reader.user.viewmodel;

public class EmptyViewModelHolder {
   public EmptyViewModelHolder() {
   }
}
