/*
 * Picks the CreationExtras used to create a view model: explicit extras come first, then the
 * owner's defaults, and otherwise an empty set.
 */
package com.pelbero.pelbero

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class PelbeRoFragmentSpecialInlinedViewModelsDefaultClosure4(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The producer itself may be null, and it may also return null.
        val parent = extrasProducer?.invoke()
        // The lazy owner is resolved only when no explicit extras exist.
        return if (parent != null) parent
        else (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
