/*
 * Sends the app's HTTP requests through one shared asynchronous client. Results are not returned;
 * they arrive later at the caller's AsyncHttpResponseHandler. Every method first sets a 10-second
 * timeout and allows circular redirects on that shared client. It then builds the full URL, either
 * from a base URL the caller passes or from BASE_URL. The four-argument forms add both "api" and
 * "device" values, while the three-argument forms add only "device".
 */
package com.selmerix.chuanmei.api;

import org.apache.http.client.HttpClient;
import org.apache.http.client.params.ClientPNames;
import org.apache.http.params.HttpParams;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

public class Client {

	  /**
	   * Read once when the class loads, from the "chuanmei.api.url" system property; the given
	   * default is used when the property is unset.
	   */
	  public static final String BASE_URL = System.getProperty("chuanmei.api.url", "http://api2.mall.example/api/");
	  
	  private static String device = "Android";
	  private static String apiVersion = "2.0";
	  
	  /**
	   * Shared by every call, so the timeout and redirect setting that each method applies change
	   * this single instance for all requests.
	   */
	  private static AsyncHttpClient httpClient = new AsyncHttpClient();
	  
	  /**
	   * Writes "api" and "device" straight into the caller's params, so a params object reused for
	   * a later call already carries them.
	   */
	  public static void get(String baseUrl, String url, RequestParams params, AsyncHttpResponseHandler res) {
	        params.put("api", apiVersion);
	        params.put("device", device);

	        // The value is in milliseconds, so 10*1000 is 10 seconds.
	        httpClient.setTimeout(10*1000);
	        
	        //允许循环重定向
	        HttpClient httpClient1 = httpClient.getHttpClient();
 	        HttpParams httpParams = httpClient1.getParams();
 	        httpParams.setParameter(ClientPNames.ALLOW_CIRCULAR_REDIRECTS, true);
	      
 	        url = baseUrl+url;
	        String r = url + "?" + params.toString();
	        
	        httpClient.get(url,params, res);
	   }

	   /**
	    * Keeps "api" and "device" in a separate params object that travels in the query string.
	    * The caller's params go as the request body and are not modified.
	    */
	   public static void post(String baseUrl,String url, RequestParams params, AsyncHttpResponseHandler res) {
		   
		    RequestParams params2 = new RequestParams();
	        params2.put("api", apiVersion);
	        params2.put("device", device);

	        httpClient.setTimeout(10*1000);
	        
	        //允许循环重定向
	        HttpClient httpClient1 = httpClient.getHttpClient();
 	        HttpParams httpParams = httpClient1.getParams();
 	        httpParams.setParameter(ClientPNames.ALLOW_CIRCULAR_REDIRECTS, true);
 	        
	        url = baseUrl+url;
	        String r = url + "?" + params2.toString() + "&" + params.toString();
	        
	        // The URL gets "?" followed by the api=2.0 and device=Android pairs, while the
	        // caller's params form the POST body.
	        httpClient.post(url + "?" + params2.toString(), params, res);
	   }
	   
	   /**
	    * Adds only "device", not "api", and resolves url against BASE_URL through getAbsoluteUrl.
	    */
	   public static void get(String url, RequestParams params, AsyncHttpResponseHandler res) {
	        params.put("device", device);

	        httpClient.setTimeout(10*1000);
	        
	        //允许循环重定向
	        HttpClient httpClient1 = httpClient.getHttpClient();
 	        HttpParams httpParams = httpClient1.getParams();
 	       	httpParams.setParameter(ClientPNames.ALLOW_CIRCULAR_REDIRECTS, true);

	        url = getAbsoluteUrl(url);
	        
	        String r = url + "?" + params.toString();
	        
	        httpClient.get(url,params, res);
	   }

	   /**
	    * Same as the three-argument get but sends params as the POST body; "device" is written
	    * into the caller's params.
	    */
	   public static void post(String url, RequestParams params, AsyncHttpResponseHandler res) {
		   params.put("device", device);

	        httpClient.setTimeout(10*1000);
	        
	        //允许循环重定向
	        HttpClient httpClient1 = httpClient.getHttpClient();
 	        HttpParams httpParams = httpClient1.getParams();
 	        httpParams.setParameter(ClientPNames.ALLOW_CIRCULAR_REDIRECTS, true);

	        url = getAbsoluteUrl(url);

	        String r = url + "?" + params.toString();
	        
	        httpClient.post(url, params, res);
	   }

	   private static String getAbsoluteUrl(String relativeUrl) {
	      return BASE_URL + relativeUrl;
	   }
}
