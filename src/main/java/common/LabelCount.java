/*
 * Plain mutable pair of a label string and its integer count.
 */
package common;

/**
 * 标签计数信息
 */
public final class LabelCount {
    public String label;
    public int count;
}
