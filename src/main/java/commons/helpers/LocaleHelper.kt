/*
 * Builds a context whose resources use a chosen language by copying the current configuration with
 * a new locale; it also changes the process-wide default locale as a side effect.
 */
package commons.helpers

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import java.util.Locale

/** Wraps a context so that its resources use the given language. */
class LocaleHelper(base: Context) : ContextWrapper(base) {
    fun wrap(context: Context, language: String): ContextWrapper {
        val locale = Locale(language)
        Locale.setDefault(locale)
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        return LocaleHelper(context.createConfigurationContext(config))
    }
}
