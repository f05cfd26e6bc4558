/*
 * Turns a producer of an untyped value into a producer of a ViewModelStoreOwner.
 */
package com.pelbero.pelbero

import androidx.lifecycle.ViewModelStoreOwner

class PelbeRoFragmentSpecialInlinedViewModelsDefaultClosure2(private val ownerProducer: () -> Any?) :
    () -> ViewModelStoreOwner {
    /**
     * A null or non-owner result makes this cast throw.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke() as ViewModelStoreOwner
}
