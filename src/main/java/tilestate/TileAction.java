package tilestate;

/**
 * A click on the tile screen.
 */
public interface TileAction {
}
