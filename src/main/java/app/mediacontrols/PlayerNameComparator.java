package app.mediacontrols;

import app.player.status.SupportedPlayerDisplayable;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Orders supported players by name, a missing name first (the first-commit SortComparator kind 4).
 */
public final class PlayerNameComparator implements Comparator<SupportedPlayerDisplayable> {
    @Override
    public final int compare(SupportedPlayerDisplayable first, SupportedPlayerDisplayable second) {
        return ComparisonsKt.compareValues(first.playerName, second.playerName);
    }
}
