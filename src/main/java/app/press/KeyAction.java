package app.press;

/**
 * Whether a volume key went down or came up. Key events with action 0 (ACTION_DOWN) are KEY_DOWN,
 * every other action is KEY_UP.
 */
public enum KeyAction {
    KEY_DOWN,
    KEY_UP
}
