/*
 * An open base class with a no-op, argument-less click hook that callers override.
 */
package com.pelbenex.carer.interfaces

open class NotificationDetailsCallBack {
    open fun onClick() {}
}
