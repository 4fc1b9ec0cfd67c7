package com.pelbenex.carer.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SubscriptionViewModel : ViewModel() {

    private val _data = MutableLiveData<String>()
    val data: LiveData<String> get() = _data

    fun updateData(newData: String) {
        // Safe to call off the main thread; rapid successive posts can collapse so only the last
        // value is delivered.
        _data.postValue(newData)
    }
}
