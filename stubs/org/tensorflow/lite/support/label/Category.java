/*
 * Immutable classifier result of label, display name, score and index, compared and hashed on all
 * four fields; index is -1 when not given, as in the library.
 */
package org.tensorflow.lite.support.label;

import java.util.Objects;

/**
 * STAND-IN for TensorFlow Lite Support's Category (org.tensorflow:tensorflow-lite-support), which
 * no registry here serves: the label a classifier gave an input, with its display name, score and
 * index. Same members as the library's value class.
 */
public final class Category {
    private final String label;
    private final String displayName;
    private final float score;
    private final int index;

    public Category(String label, float score) {
        this(label, "", score, -1);
    }

    private Category(String label, String displayName, float score, int index) {
        this.label = label;
        this.displayName = displayName;
        this.score = score;
        this.index = index;
    }

    public static Category create(String label, String displayName, float score, int index) {
        return new Category(label, displayName, score, index);
    }

    public static Category create(String label, String displayName, float score) {
        return new Category(label, displayName, score, -1);
    }

    public String getLabel() {
        return label;
    }

    public String getDisplayName() {
        return displayName;
    }

    public float getScore() {
        return score;
    }

    public int getIndex() {
        return index;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Category)) {
            return false;
        }
        Category other = (Category) o;
        return other.label.equals(label) && other.displayName.equals(displayName) && other.score == score && other.index == index;
    }

    @Override
    public int hashCode() {
        return Objects.hash(label, displayName, score, index);
    }

    @Override
    public String toString() {
        return "<Category \"" + label + "\" (displayName=" + displayName + " score=" + score + " index=" + index + ")>";
    }
}
