/* Stand-in for FBReader's core (stubs/fbreader): own code written from the app's callers. */
package org.geometerplus.fbreader.book;

import org.geometerplus.zlibrary.core.filesystem.ZLFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** A book file with its title, language, text encoding and labels. */
public final class Book {
    /** The encoding to find out from the text itself. */
    public static final String AUTO_ENCODING = "auto";

    private final String myPath;
    private String myTitle;
    private String myLanguage = "zh";
    private String myEncoding = AUTO_ENCODING;
    private final List<String> myLabels = new ArrayList<String>();

    public Book(ZLFile file) {
        myPath = file.getPath();
        final String name = new File(myPath).getName();
        final int dot = name.lastIndexOf('.');
        myTitle = dot > 0 ? name.substring(0, dot) : name;
    }

    public String getPath() {
        return myPath;
    }

    public String getTitle() {
        return myTitle;
    }

    public void setTitle(String title) {
        myTitle = title;
    }

    public String getLanguage() {
        return myLanguage;
    }

    public void setLanguage(String language) {
        myLanguage = language;
    }

    public String getEncoding() {
        return myEncoding;
    }

    public void setEncoding(String encoding) {
        myEncoding = encoding;
    }

    public void addNewLabel(String label) {
        if (!myLabels.contains(label)) {
            myLabels.add(label);
        }
    }

    public List<String> labels() {
        return myLabels;
    }
}
