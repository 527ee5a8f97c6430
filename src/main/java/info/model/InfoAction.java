package info.model;

/** The info screen's buttons, in the order InfoActionHandler switches on. */
public enum InfoAction {
    CONTACT_DEVELOPER,
    RATE_APP,
    PRO_VERSION,
    RUN_INTRO,
    BACKGROUND_WORK_INSTRUCTIONS,
    ENABLE_NOTIFICATIONS,
    TERMS_AND_CONDITIONS,
    PRIVACY_POLICY,
    ABOUT_APP
}
