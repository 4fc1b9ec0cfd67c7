/*
 * A holder for the message, token, pin and kins. Every field except pin can be reassigned, and the
 * defaults are empty values.
 */
package com.pelbenex.carer.models

class CarerResponse(
    var message: String = "",
    var token: String = "",
    val pin: String = "",
    var kins: List<Kin> = ArrayList()
)
