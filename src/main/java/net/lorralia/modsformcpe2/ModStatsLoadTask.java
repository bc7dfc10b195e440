/*
 * Fetches a short text from a URL off the UI thread and writes whatever comes back into a
 * TextView. The fetch returns the response body, or the localized error_stats string when the
 * status is not 200 or an I/O error occurs, so on failure the view shows that message. ModView
 * starts it both to show a mod's count and after an install.
 */
package net.lorralia.modsformcpe2;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

class ModStatsLoadTask extends AsyncTask {

    private TextView countView;
    private Context context;

    public ModStatsLoadTask(Context context, TextView countView) {
        this.context = context;
        this.countView = countView;
    }

    protected String fetchModCount(String... args) {
        HttpClient client = new DefaultHttpClient();
        HttpGet get = new HttpGet(args[0]);
        String jString;

        try {
            HttpResponse response = client.execute(get);
            StatusLine status = response.getStatusLine();
            if (status.getStatusCode() != HttpStatus.SC_OK) {
                response.getEntity().getContent().close();
                throw new IOException(status.getReasonPhrase());
            } else {
                ByteArrayOutputStream bs = new ByteArrayOutputStream();
                HttpEntity entity = response.getEntity();
                entity.writeTo(bs);
                jString = bs.toString();
                bs.close();
            }
        } catch (IOException e) {
            jString = context.getString(R.string.error_stats);
        } finally {
            // Runs on success and failure alike, releasing the connections of the client that was
            // created for this one call.
            client.getConnectionManager().shutdown();
        }

        return jString;
    }

    protected void showModCount(String result) {
        super.onPostExecute(result);
        countView.setText(result);
    }

    @Override
    protected Object doInBackground(Object... urls) {
        // Only the first argument is used; it is rewrapped as a one-element array through the
        // varargs parameter.
        return fetchModCount((String) urls[0]);
    }

    @Override
    protected void onPostExecute(Object result) {
        showModCount((String) result);
    }
}
