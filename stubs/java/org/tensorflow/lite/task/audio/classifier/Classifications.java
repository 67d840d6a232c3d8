// Stand-in for the TFLite Task Audio library (not served; TFLite has no native library for this host): the categories found by one classifier head.
package org.tensorflow.lite.task.audio.classifier;

import org.tensorflow.lite.support.label.Category;

import java.util.List;

public class Classifications {
    private final List<Category> categories;
    private final int headIndex;

    Classifications(List<Category> categories, int headIndex) {
        this.categories = categories;
        this.headIndex = headIndex;
    }

    public List<Category> getCategories() { return categories; }

    public int getHeadIndex() { return headIndex; }
}
