/*
 * WorkManager worker whose doWork does nothing and reports success at once.
 */
package com.pelbenex.carer.utils

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters

class MyWorker(appContext: Context, workerParams: WorkerParameters):
    Worker(appContext, workerParams)
{


    companion object{
        private const val TAG = "MyWorker"
    }

    override fun doWork(): Result {

        return Result.success()

    }

}
