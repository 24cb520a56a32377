/*
 * Volley POST request for the popular-collection category. The constructor fixes the method and
 * the endpoint, and getParams supplies the same form fields that loadWallpapers sends, apart from
 * the category. The raw response string goes to the given listener, and failures go to the error
 * listener.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.activities;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public final class PopularCollectionRequest extends StringRequest {

  public PopularCollectionRequest(Response.Listener<String> listener, Response.ErrorListener errorListener) {
    super(Request.Method.POST, "https://media-api.example/ax_set_callertune/ax_set_callertune.php", listener, errorListener);
  }

  @Override
  public final Map<String, String> getParams() {
    Map<String, String> params = new HashMap<String, String>();
    params.put("appkey", "YOUR_APP_KEY");
    params.put("device", "apple");
    params.put("os", "ios");
    params.put("version", "15");
    params.put("category", "popular_collection");
    return params;
  }


}
