package provider

/** The edit screen's source of the pro status. */
typealias PreferenceSource = usecase.PreferenceSource<Boolean>
