/*
 * Returns the same wrapped fragment every time it is invoked, as a zero-argument function.
 */
package com.pelbero.pelbero

import androidx.fragment.app.Fragment

class PelbeRoFragmentSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
