/*
 * Computes one grid cell's width in a single integer formula.
 */
package unnamed;

/**
 * The width of one grid cell's picture: the width less each column's padding on both sides,
 * shared by the columns.
 */
public class ItemSizeCalculator {
    public static int calculateItemSize(int columns, int padding, int width, int count) {
        // With 3 columns, padding 4, width 720 and count 3: (720 - 24) / 3 = 232; integer division
        // drops any remainder.
        return (width - 2 * padding * columns) / count;
    }
}
