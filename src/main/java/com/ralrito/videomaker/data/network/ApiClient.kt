package com.ralrito.videomaker.data.network

import android.content.Context
import com.ralrito.videomaker.R
import com.ralrito.videomaker.data.network.service.ApiService
import com.skydoves.sandwich.adapters.ApiResponseCallAdapterFactory
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Builds the app's [ApiService]: Retrofit on the base URL setting `api_base_url` (a resource),
 * Moshi for the bodies (the models' own adapters first, reflection for the rest) and Sandwich's
 * call adapter for the ApiResponse answers.
 */
object ApiClient {
    fun apiService(context: Context): ApiService = Retrofit.Builder()
        .baseUrl(context.getString(R.string.api_base_url))
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
        .addCallAdapterFactory(ApiResponseCallAdapterFactory.create())
        .build()
        .create(ApiService::class.java)
}
