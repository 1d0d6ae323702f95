/*
 * Handles the server response for the job-selection list requested by
 * JobSelectLoader.loadJobSelect. A body shaped as data.form_data.data holding an array is saved
 * through the loader and parsed into the list given to the listener. Every other outcome goes to
 * onFailure: an HTTP failure, an empty body, a missing key, a null object or a thrown error.
 * onFailure parses null, so the loader falls back to its saved or bundled config. The listener
 * receives a list, or null if no source parses.
 */
package app.usercenter.jobselect;

import android.text.TextUtils;

import app.download.StatusCallback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.usercenter.userjobselect.model.listener.JobSelectDataListener;

public class JobSelectCallback extends StatusCallback {
    final JobSelectLoader loader;
    final JobSelectDataListener listener;

    JobSelectCallback(JobSelectLoader selectLoader, JobSelectDataListener listener) {
        this.loader = selectLoader;
        this.listener = listener;
    }

    @Override
    public void onFailure(int statusCode, String response) {
        // Passing null makes parseJobSelect read the saved or bundled config instead of the
        // response.
        this.listener.onJobSelectDataLoaded(this.loader.parseJobSelect((String)null));
    }

    @Override
    public void onSuccess(int statusCode, String response) {
        if (!TextUtils.isEmpty(response)) {
            try {
                JSONObject jsonObject = JSON.parseObject(response);
                if (jsonObject != null) {
                    if (jsonObject.containsKey("data")) {
                        JSONObject dataObject = jsonObject.getJSONObject("data");
                        if (dataObject != null && dataObject.containsKey("form_data")) {
                            JSONObject forObject = dataObject.getJSONObject("form_data");
                            if (forObject != null && forObject.containsKey("data")) {
                                // A null value under this key, or one that is not an array, fails
                                // here or on toString and ends in the catch below.
                                JSONArray array = forObject.getJSONArray("data");
                                // The raw array text is saved before parsing, so it is stored even
                                // if parsing fails. For example,
                                // {"data":{"form_data":{"data":[...]}}} stores only the [...]
                                // part.
                                JobSelectLoader.saveCachedConfig(this.loader, array.toString());
                                this.listener.onJobSelectDataLoaded(this.loader.parseJobSelect(array.toString()));
                            } else {
                                this.onFailure(0, (String)null);
                            }
                        } else {
                            this.onFailure(0, (String)null);
                        }
                    } else {
                        this.onFailure(0, (String)null);
                    }
                } else {
                    this.onFailure(0, (String)null);
                }
            } catch (Throwable e) {
                // Any error in the success path, from parsing or from saving, lands here and falls
                // back to the stored config.
                this.onFailure(0, (String)null);
            }
        } else {
            this.onFailure(0, (String)null);
        }

    }
}
