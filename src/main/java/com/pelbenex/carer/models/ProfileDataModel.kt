/*
 * Mutable profile record with no nullable fields, whose subscription nests a
 * ProfileSubscriptionModel and, through it, a ProfileProductModel.
 */
package com.pelbenex.carer.models

data class ProfileDataModel(
    var id: Int,
    var uuid: String,
    var name: String,
    var email: String,
    var email_verified_at: String,
    var pin: String,
    var provider: String,
    var created_at: String,
    var subscription: ProfileSubscriptionModel
)
