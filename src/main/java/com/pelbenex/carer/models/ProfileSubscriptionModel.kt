/*
 * Subscription period whose start and end times are plain strings, plus the product it covers.
 */
package com.pelbenex.carer.models

data class ProfileSubscriptionModel(
    var id: Int,
    var start_time: String,
    var end_time: String,
    var product: ProfileProductModel
)
