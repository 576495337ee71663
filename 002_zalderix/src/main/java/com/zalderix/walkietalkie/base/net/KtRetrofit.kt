/*
 * Holds one process-wide Retrofit setup: a shared OkHttp client and a builder with Gson and
 * LiveData adapters. The client uses 10-second call, connect, read and write timeouts, retries on
 * connection failure, does not follow redirects and logs traffic. initConfig must run before
 * getService, which otherwise throws. Each initConfig call builds a new Retrofit from the same
 * builder and replaces the previous instance.
 */
package com.zalderix.walkietalkie.base.net

import android.util.Log

import java.util.concurrent.TimeUnit

import kotlin.UninitializedPropertyAccessException

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit配置
 */
object KtRetrofit {
    private var retrofit: Retrofit? = null

    //创建okhttpClient对象
    val mOkClient = OkHttpClient.Builder().apply {
        this.callTimeout(10L,TimeUnit.SECONDS)//设置超时时间x秒
        this.connectTimeout(10L,TimeUnit.SECONDS)//设置连接超时时间
        this.readTimeout(10L,TimeUnit.SECONDS)//设置读取超时时间
        this.writeTimeout(10L,TimeUnit.SECONDS)//设置写入超时时间
        this.retryOnConnectionFailure(true)//失败后是否重新连接
        // Redirect responses reach the caller as they are instead of being followed.
        this.followRedirects(false)
        this.addNetworkInterceptor(KtHttpLogInterceptor { message ->
            //打印retrofit日志
            Log.i("RetrofitLog", "Logger-------->>>: $message")
        })//添加日志拦截器
    }.build()


    //构造builder对象
    private val retrofitBuilder = Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create())//添加json解析器
        .addCallAdapterFactory(LiveDataCallAdapterFactory())
        .client(mOkClient)//添加okhttp

    //配置baseUrl，一般只需要配置一次，配置完成就build，供业务使用
    fun initConfig(baseUrl: String, okClient: OkHttpClient = mOkClient): KtRetrofit {
        // The builder is shared, so the baseUrl and client set here stay on it for later builds.
        retrofit = retrofitBuilder.baseUrl(baseUrl).client(okClient).build()
        return this
    }



    fun <T : Any?> getService(serviceClazz: Class<T>): T {
        if (retrofit == null) {
            throw UninitializedPropertyAccessException("Retrofit必须初始化，需要配置baseUrl")
        }
        return retrofit!!.create(serviceClazz) //动态代理获取Service
    }
}
