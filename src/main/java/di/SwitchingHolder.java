/*
 * Holds one SwitchingProvider; SwitchingProvider case 12 creates it around itself.
 */
package di;

public final class SwitchingHolder
{
    public final SwitchingProvider provider;

    public SwitchingHolder(SwitchingProvider switchingProvider)
    {
        this.provider = switchingProvider;
    }
}
