/*
 * Holds a folder name and a growing list of its images. getImages returns the same list object
 * that addImage appends to. ImagePickerActivity builds one instance per directory plus one for all
 * images.
 */
package com.dalsavel.reader.feedback.model;

import com.dalsavel.reader.feedback.ui.Image;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册中的一个文件夹及其中的图片
 */
public class Folder {

    private String name;
    private List<Image> images = new ArrayList<>();

    public Folder(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<Image> getImages() {
        return images;
    }

    public void addImage(Image image) {
        images.add(image);
    }
}
