package info.model;

/** What the info screen asks of InfoActionHandler. */
public interface InfoIntent {
}
