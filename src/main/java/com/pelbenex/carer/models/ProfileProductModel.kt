/*
 * Product summary nested inside a subscription, with duration and devices stored as strings rather
 * than numbers.
 */
package com.pelbenex.carer.models

data class ProfileProductModel(
    var id: Int,
    var name: String,
    var identifier: String,
    var duration: String,
    var devices: String
)
