package com.zalderix.walkietalkie.base.net

import androidx.lifecycle.LiveData

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Lets a service method return LiveData<T>: the call is enqueued when the LiveData becomes
 * active and its body (null on failure) is posted once. Other return types are left to Retrofit.
 */
class LiveDataCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != LiveData::class.java) {
            return null
        }
        val bodyType = getParameterUpperBound(0, returnType as ParameterizedType)
        return LiveDataCallAdapter<Any>(bodyType)
    }

    private class LiveDataCallAdapter<R>(private val bodyType: Type) : CallAdapter<R, LiveData<R>> {
        override fun responseType(): Type = bodyType

        override fun adapt(call: Call<R>): LiveData<R> {
            return object : LiveData<R>() {
                private val started = AtomicBoolean(false)

                override fun onActive() {
                    super.onActive()
                    if (started.compareAndSet(false, true)) {
                        call.enqueue(object : Callback<R> {
                            override fun onResponse(call: Call<R>, response: Response<R>) {
                                postValue(response.body())
                            }

                            override fun onFailure(call: Call<R>, t: Throwable) {
                                postValue(null)
                            }
                        })
                    }
                }
            }
        }
    }
}
