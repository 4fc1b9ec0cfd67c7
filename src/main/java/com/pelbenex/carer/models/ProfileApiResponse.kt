/*
 * Holds one reassignable User in data, which defaults to a fresh User() when no argument is given.
 */
package com.pelbenex.carer.models

data class ProfileApiResponse(
    var data: User = User()
)
