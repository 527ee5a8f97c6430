package r7;

import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Hilt aggregated entry point carried by the application component: the fragment-context flag
 * (FragmentGetContextFix reads it when a Hilt fragment attaches).
 */
public interface a_2 extends FragmentGetContextFix.FragmentGetContextFixEntryPoint {
}
