/*
 * Retrofit interface for two suspend form-encoded POSTs to caller-given URLs; both send datas and
 * token fields and differ only in the response type Gson parses.
 */
package com.ixbevia.nextlibabc.data.api.retrofit.init

import com.ixbevia.nextlibabc.data.api.model.ObjData
import com.ixbevia.nextlibabc.data.api.model.ObjTacking
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url

interface InitApi {


    /**
     * Retrofit leaves a null token out of the form body.
     */
    @FormUrlEncoded
    @POST
    suspend fun fuckData(
        @Url url : String,
        @Field("datas") data: String,
        @Field("token") token: String?,
    ) : ObjData

    @FormUrlEncoded
    @POST
    suspend fun trackingData(
        @Url url : String,
        @Field("datas") data: String,
        @Field("token") token: String?,
    ) : ObjTacking

}
