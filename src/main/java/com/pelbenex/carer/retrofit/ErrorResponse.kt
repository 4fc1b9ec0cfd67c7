package com.pelbenex.carer.retrofit

/**
 * Gson matches property names to JSON keys as written, which is why error_description uses
 * snake_case.
 */
data class ErrorResponse(
    val error_description: String,
    val message:String,
    val causes: Map<String, String> = emptyMap()
)
