/*
 * Stands in for rubikstudio.library.model.LuckyItem of the LuckyWheel library: one wheel segment.
 */
package rubikstudio.library.model;

public class LuckyItem {
    public String topText;
    public int color;
}
