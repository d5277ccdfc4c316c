/*
 * Turns the terms screen's one navigation argument into a typed object and back, from a Bundle or
 * a SavedStateHandle. toBundle and fromBundle round-trip it under the key "isTerms", and both
 * readers fall back to true when the key is absent.
 */
package onboarding

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Arguments of the terms screen (nav_main's termsScreen): isTerms picks the terms page (true) or
 * the privacy page (false).
 */
class TermsScreenArgs(private val terms: Boolean = true) : NavArgs {

    fun isTerms(): Boolean = terms

    fun toBundle(): Bundle = Bundle().apply { putBoolean("isTerms", terms) }

    override fun equals(other: Any?): Boolean = other is TermsScreenArgs && other.terms == terms

    /**
     * Agrees with equals: true hashes to 1 and false to 0.
     */
    override fun hashCode(): Int = if (terms) 1 else 0

    override fun toString(): String = "TermsScreenArgs{isTerms=$terms}"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TermsScreenArgs {
            bundle.classLoader = TermsScreenArgs::class.java.classLoader
            // A bundle without the key gives the terms page.
            return TermsScreenArgs(if (bundle.containsKey("isTerms")) bundle.getBoolean("isTerms") else true)
        }

        @JvmStatic
        fun fromSavedStateHandle(handle: SavedStateHandle): TermsScreenArgs =
            TermsScreenArgs(handle.get<Boolean>("isTerms") ?: true)
    }
}
