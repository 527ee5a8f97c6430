package model;

/**
 * One part of the pro-version screen state (status, subscription card, lifetime card, buy
 * button); the screen's reducer puts it in place of the same part.
 */
public interface PlanOption {
}
