/*
 * Provider whose get() returns a new t7.g_2 on every call.
 */
package di;

public final class ComponentBuilderProvider implements w7.c_2
{
    @Override // w7.c_2
    public final Object get()
    {
        return new t7.g_2();
    }
}
