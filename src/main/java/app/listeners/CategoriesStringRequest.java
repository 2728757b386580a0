/*
 * Volley POST whose form body carries a single field, cid. The value is read from the activity
 * when Volley builds the body, not at construction, and results go to the two listeners passed in.
 */
package app.listeners;

import com.garrelor.amazingfactsinhindi.activity.CategoriesViewActivity;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * POST request for CategoriesViewActivity data.
 * Sends the category id as the "cid" parameter.
 */
public final class CategoriesStringRequest extends StringRequest {

    public final CategoriesViewActivity activity;

    public CategoriesStringRequest(CategoriesViewActivity activity, String url,
            CategoriesResponseListener listener, CategoriesErrorListener errorListener) {
        super(Request.Method.POST, url, listener, errorListener);
        this.activity = activity;
    }

    /**
     * Volley calls this while encoding the body, so a categoryId of 7 is sent form-encoded as
     * cid=7.
     */
    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("cid", String.valueOf(activity.categoryId));
        return params;
    }
}
