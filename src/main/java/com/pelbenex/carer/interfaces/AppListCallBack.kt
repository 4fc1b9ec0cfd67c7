/*
 * An open base class with a no-op click hook for a chosen KinApp, which subclasses override.
 */
package com.pelbenex.carer.interfaces

import com.pelbenex.carer.models.KinApp

open class AppListCallBack {
    open fun onClick(kinApp: KinApp) {}
}
