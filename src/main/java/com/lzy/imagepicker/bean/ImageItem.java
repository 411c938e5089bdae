package com.lzy.imagepicker.bean;

import java.io.Serializable;

/**
 * One picture: path is a file path for a picked picture, or the URL of one to show.
 */
public class ImageItem implements Serializable {
    /**
     * Serializable, so items can travel in an Intent or Bundle.
     */
    public String path;
}
