/*
 * Holds a static input stream, JSON array and text string, starting as null, null and empty. Every
 * instance shares these fields, and the class has no behavior of its own.
 */
package dwi.dreamphotolab.pipcameraphotography;

import java.io.InputStream;

import org.json.JSONArray;

public class SharedResponse
{
    static InputStream stream = null;
    static JSONArray json = null;
    static String text = "";
    public SharedResponse()
    {
    }
}
