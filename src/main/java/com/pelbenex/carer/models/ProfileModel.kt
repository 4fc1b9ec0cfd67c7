/*
 * Outer wrapper holding one non-null ProfileDataModel in a reassignable data property.
 */
package com.pelbenex.carer.models

data class ProfileModel(
    var data: ProfileDataModel
)
