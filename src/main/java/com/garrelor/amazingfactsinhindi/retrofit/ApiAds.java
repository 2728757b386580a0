/*
 * Declares the Retrofit calls for the ad backend: one ad chosen by counter, a minimum-count value,
 * a paged earn-money list and a form-encoded view-count post.
 */
package com.garrelor.amazingfactsinhindi.retrofit;

import java.util.List;

import models.AdItem;
import models.AdCountResponse;
import models.EarnMoneyItem;

import org.json.JSONObject;

import retrofit2.Call;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiAds {
   /**
    * The counter goes out as a query parameter, and the reply is a single ad object, not a list.
    */
   @GET("fetch_ads.php")
   Call<AdItem> fetchAds(
           @Query("counter") int counter
   );

   @GET("min_count.php")
   Call<AdCountResponse> fetchAdsCount();

   @GET("fetch_earnmoney.php")
   Call<List<EarnMoneyItem>> fetchEarnMoney(
           @Query("page") int page
   );

   @FormUrlEncoded
   @POST("viewapi.php")
   Call<JSONObject> viewCount(
           @Field("item_type") String itemType,
           @Field("id") int id
   );
}
