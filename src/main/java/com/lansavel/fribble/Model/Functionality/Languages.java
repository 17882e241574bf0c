package com.lansavel.fribble.Model.Functionality;

/**
 * Languages of the app; value is the language code a Locale is built from.
 */
public enum Languages {
    en("en"),
    tr("tr");

    public final String value;

    Languages(String value) {
        this.value = value;
    }

    /**
     * Matches the code, ignoring case. Anything unknown, null included, falls back to tr, the
     * default language.
     */
    public static Languages parse(String string) {
        for (Languages language : Languages.values()) {
            if (language.value.equalsIgnoreCase(string)) {
                return language;
            }
        }
        return Languages.tr;
    }
}
