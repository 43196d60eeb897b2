package smart.matka.android.Models;

/**
 * Element type of the game tab list; it carries no data.
 */
public class TabGameList {
}
