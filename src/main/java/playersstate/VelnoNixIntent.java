package playersstate;

/**
 * A user action on the supported-players screen.
 */
public interface VelnoNixIntent {
}
