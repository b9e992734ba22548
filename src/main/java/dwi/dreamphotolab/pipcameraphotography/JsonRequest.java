/*
 * Sends form-encoded parameters to a URL with a POST and parses the response body as a JSON
 * object. A 200 reply has its body read line by line and parsed. A non-200 reply or any exception
 * instead yields a JSON object built from a fixed string. The stream, raw text and parsed result
 * are static fields, so every instance and call shares, and overwrites, the same state.
 */
package dwi.dreamphotolab.pipcameraphotography;

import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonRequest
{
    /**
     * These static fields keep the last call's values between calls.
     */
    static InputStream stream = null;
    static JSONObject json = null;
    static String text = "";
    public JsonRequest()
    {
    }

    @SuppressWarnings("unchecked")
    public JSONObject sendRequest(String url, String method, List value)
    {
        Log.d("Value of Array", value + "");
        DefaultHttpClient httpClient = null;
        try
        {
            // Only a method equal to "POST" does any work. Otherwise the method falls through and
            // returns whatever json a previous call stored, which is null before the first call.
            if(method=="POST")
            {
                HttpPost httpPost=new HttpPost(url);
                HttpParams httpParameters = new BasicHttpParams();
                int timeoutConnection = 30000;
                HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
                int timeoutSocket = 30000;
                HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
                // This client carries the 30-second connect and read timeouts.
                httpClient = new DefaultHttpClient(httpParameters);
                // UrlEncodedFormEntity expects name-value pairs, so the list must hold
                // NameValuePair entries; anything else fails and ends in the catch block.
                httpPost.setEntity(new UrlEncodedFormEntity(value));
                HttpResponse httpResponse=httpClient.execute(httpPost);
                StatusLine statusLine= httpResponse.getStatusLine();
                Log.d("Status Code", statusLine.getStatusCode() + "");

                // Only a 200 status reads the body; every other status takes the fixed-text branch
                // below.
                if(statusLine.getStatusCode() == HttpStatus.SC_OK)
                {
                    stream=httpResponse.getEntity().getContent();

                    // The body is decoded as UTF-8. readLine drops line endings, and each line gets
                    // "\n" added back.
                    BufferedReader reader = new BufferedReader(new InputStreamReader(stream, "UTF-8"), 8);
                    StringBuilder sb = new StringBuilder();
                    String line;
                    while ((line = reader.readLine()) != null)
                        sb.append(line + "\n");

                    Log.d("Tag", sb.toString());
                    stream.close();
                    text = sb.toString();
                    Log.e("response Robin", text);
                    // A body that is not a valid JSON object throws JSONException here, which the
                    // catch block below turns into its fallback object.
                    json = new JSONObject(text);
                }

                else
                {
                    // Builds the non-200 result from a fixed literal instead of the server's
                    // reply.
                    text="{+robin+:1}";
                    Log.d("JSON Error....",text);
                    json=new JSONObject(text);
                }
            }
        }

        catch(Exception e1)
        {
            // Any failure, from networking, entity creation or parsing, is replaced by a fallback
            // object built from this fixed text.
            text="{success:0}";
            Log.d("JSON Error....",text);
            try
            {
                json=new JSONObject(text);
            }
            catch(JSONException e)
            {
                e.printStackTrace();
                Log.d("JSONException...",e+"");
            }
        }
        finally
        {
            // Releases the connection on every path: a read that fails midway or a non-200 body left unread.
            if(httpClient != null)
                httpClient.getConnectionManager().shutdown();
        }
        // Returns the static field, so a caller holding an earlier result still holds a different
        // object from the one a later call returns.
        return json;
    }
}
