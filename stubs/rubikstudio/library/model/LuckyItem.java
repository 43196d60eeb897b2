package rubikstudio.library.model;

/**
 * Stands in for rubikstudio.library.model.LuckyItem of the LuckyWheel library: one wheel segment.
 */
public class LuckyItem {
    public String topText;
    public int color;
}
