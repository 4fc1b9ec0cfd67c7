package com.pelbenex.carer.models

data class KinsApiResponse(
    val data: List<Kin>
)
