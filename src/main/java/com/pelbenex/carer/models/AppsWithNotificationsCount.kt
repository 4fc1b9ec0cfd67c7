/*
 * An immutable per-app notification count for a kin, where every field defaults to null.
 */
package com.pelbenex.carer.models

data class AppsWithNotificationsCount(
    val kinId: Int?=null,
    val count: Int?=null,
    val appName: String?=null,
    val appPackage: String?=null,
    val appIcon: String?=null
)
