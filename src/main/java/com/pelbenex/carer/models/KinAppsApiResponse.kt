package com.pelbenex.carer.models

data class KinAppsApiResponse(
    val data: List<KinApp>
)
