package unnamed;

/**
 * The grid cell size under the second name the screens use: ItemSizeCalculator.
 */
public class GridSizeCalculator extends ItemSizeCalculator {
}
