/*
 * Immutable product record in which amount, duration and devices are kept as strings, and only
 * active and id are integers.
 */
package com.pelbenex.carer.models

data class Product(
    val active: Int,
    val amount: String,
    val created_at: String,
    val currency: String,
    val devices: String,
    val duration: String,
    val id: Int,
    val identifier: String,
    val name: String,
    val provider: String,
    val updated_at: String
)
