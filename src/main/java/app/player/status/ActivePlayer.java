/*
 * Immutable value holding one media player's package and display names, a support flag, its
 * platform PlaybackState and optional track details. The constructor takes a bit mask that
 * replaces selected arguments with defaults before the fields are set. equals and hashCode both
 * cover all eight fields, so equal instances hash alike. toString also prints a fixed
 * isInformation=true entry that has no field behind it.
 */
package app.player.status;

import app.compose.state.HashUtils;

import intrinsics.Equality;

import hashing.HashCombiner;

import android.media.session.PlaybackState;

/**
 * An active media player with its playback state and current track details.
 */
public final class ActivePlayer {
    public final String packageName;

    public final String playerName;

    public final boolean isSupported;

    public final PlaybackState playbackState;

    public final String fallbackIconName;

    public final String trackTitle;

    public final String trackArtist;

    public final String customDescription;

    // Bits of mask select default values for the optional parameters.
    public ActivePlayer(String packageName, String playerName, boolean isSupported, PlaybackState playbackState, String fallbackIconName, String trackTitle, String trackArtist, String customDescription, int mask) {
        // Bit 8 forces isSupported to true, and bits 16 through 256 null out the five optional
        // values. Example: mask 72 (8|64) gives isSupported true and trackTitle null, and the rest
        // stay as passed. Bits 1, 2 and 4 are never tested, so packageName and playerName are
        // always taken as given.
        isSupported = (mask & 8) != 0 ? true : isSupported;
        playbackState = (mask & 16) != 0 ? null : playbackState;
        fallbackIconName = (mask & 32) != 0 ? null : fallbackIconName;
        trackTitle = (mask & 64) != 0 ? null : trackTitle;
        trackArtist = (mask & 128) != 0 ? null : trackArtist;
        customDescription = (mask & 256) != 0 ? null : customDescription;
        // The parameters were reassigned above, so each field receives the value after the mask
        // has been applied.
        this.packageName = packageName;
        this.playerName = playerName;
        this.isSupported = isSupported;
        this.playbackState = playbackState;
        this.fallbackIconName = fallbackIconName;
        this.trackTitle = trackTitle;
        this.trackArtist = trackArtist;
        this.customDescription = customDescription;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ActivePlayer) {
                ActivePlayer other = (ActivePlayer) obj;
                // packageName is compared with String.equals, so this instance needs a non-null
                // packageName; the other fields go through Equality.areEqual.
                if (this.packageName.equals(other.packageName) && Equality.areEqual(this.playerName, other.playerName) && this.isSupported == other.isSupported && Equality.areEqual(this.playbackState, other.playbackState) && Equality.areEqual(this.fallbackIconName, other.fallbackIconName) && Equality.areEqual(this.trackTitle, other.trackTitle) && Equality.areEqual(this.trackArtist, other.trackArtist) && Equality.areEqual(this.customDescription, other.customDescription)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the usual multiply-by-31 chain in field order. Null fields add 0, and packageName
        // is dereferenced without a check.
        int hash = this.packageName.hashCode() * 31;
        String playerName = this.playerName;
        // A constant true is folded in before isSupported, matching the fixed isInformation=true
        // entry that toString prints.
        int combined = HashCombiner.combine(HashCombiner.combine((hash + (playerName == null ? 0 : playerName.hashCode())) * 31, 31, true), 31, this.isSupported);
        PlaybackState playbackState = this.playbackState;
        int hash2 = (combined + (playbackState == null ? 0 : playbackState.hashCode())) * 31;
        String fallbackIconName = this.fallbackIconName;
        int hash3 = (hash2 + (fallbackIconName == null ? 0 : fallbackIconName.hashCode())) * 31;
        String trackTitle = this.trackTitle;
        int hash4 = (hash3 + (trackTitle == null ? 0 : trackTitle.hashCode())) * 31;
        String trackArtist = this.trackArtist;
        int hash5 = (hash4 + (trackArtist == null ? 0 : trackArtist.hashCode())) * 31;
        String customDescription = this.customDescription;
        return hash5 + (customDescription != null ? customDescription.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ActivePlayer(packageName=");
        sb.append(this.packageName);
        sb.append(", playerName=");
        sb.append(this.playerName);
        // isInformation is a literal here, not a field, so it reads true for every instance.
        sb.append(", isInformation=true, isSupported=");
        sb.append(this.isSupported);
        sb.append(", playbackState=");
        sb.append(this.playbackState);
        sb.append(", fallbackIconName=");
        sb.append(this.fallbackIconName);
        sb.append(", trackTitle=");
        sb.append(this.trackTitle);
        sb.append(", trackArtist=");
        sb.append(this.trackArtist);
        sb.append(", customDescription=");
        return HashUtils.appendAndClose(sb, this.customDescription, ")");
    }
}
