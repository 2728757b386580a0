/*
 * Declares the Retrofit calls for app content: categories, facts by category or page, articles,
 * slides and slide images, plus a view-count post. Each method only builds a Call, and nothing is
 * sent until the caller executes or enqueues it.
 */
package com.garrelor.amazingfactsinhindi.retrofit;

import com.garrelor.amazingfactsinhindi.model.Facts;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import models.Article;
import models.ArticleItem;
import models.Category;

public interface Api {
   @GET("fetch_category.php")
   Call<List<Category>> fetchCategories();

   /**
    * Uses the same endpoint as fetchFactsPagi and selects by category id instead of page number.
    */
   @GET("fetch_facts.php")
   Call<List<Facts>> fetchFactsByCategory(
           @Query("item_type") String itemType,
           @Query("cid") int cid
   );

   /**
    * Sends the item type and id as form fields in the POST body, not in the URL.
    */
   @FormUrlEncoded
   @POST("viewapi.php")
   Call<JSONObject> viewCount(
           @Field("item_type") String itemType,
           @Field("id") int id
   );

   @GET("fetch_facts.php")
   Call<ArrayList<Facts>> fetchFactsPagi(
           @Query("page") int page,
           @Query("item_type") String itemType
   );

   @GET("fetch_articles.php")
   Call<List<Object>> fetchArticles(
           @Query("page") int page
   );


   /**
    * Mixes parameter types: the page goes in the query string while `cname` travels in the form
    * body.
    */
   @FormUrlEncoded
   @POST("fetch_slide_name.php")
   Call<List<Article>> fetchArticlesName(
           @Query("page") int page,
           @Field("cname") String cname
   );

   @FormUrlEncoded
   @POST("fetch_slide.php")
   Call<List<Article>> fetchArticlesNew(
           @Query("page") int page,
           @Field("cname") String cname
   );

   @GET("fetch_slide_image.php")
   Call<List<ArticleItem>> fetchSlideImages(
           @Query("id") int id
   );
}
