/*
 * Wraps a read-only list of Product records under a single products property.
 */
package com.pelbenex.carer.models

data class ProductResponse(
    val products: List<Product>
)
