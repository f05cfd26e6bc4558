/*
 * Returns the ViewModelStore of a lazily resolved owner, so the owner is resolved at the first
 * invocation rather than at construction.
 */
package com.pelbero.pelbero

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class PelbeRoFragmentSpecialInlinedViewModelsDefaultClosure3(
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
