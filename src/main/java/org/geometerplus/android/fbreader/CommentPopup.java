/*
 * Declares an empty class with no fields or methods.
 */
package org.geometerplus.android.fbreader;

public class CommentPopup{
}
