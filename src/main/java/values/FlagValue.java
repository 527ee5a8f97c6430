package values;

/** A yes/no answer a provider hands out (ActionNotificationProvider: per-app notification settings exist). */
public final class FlagValue {
    public final Boolean value;

    public FlagValue(Boolean value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof FlagValue && java.util.Objects.equals(value, ((FlagValue) obj).value);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(value);
    }

    @Override
    public String toString() {
        return "FlagValue(value=" + value + ')';
    }
}
