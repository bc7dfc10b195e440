/*
 * Fetches a short text from a URL off the UI thread, then either shows it in a TextView or hides
 * that view. doInBackground passes the URL array to fetchModCount, which reads only the first
 * entry. That method returns the response body, or the localized error_stats string when the
 * status is not 200 or an I/O error occurs. onPostExecute compares the result with that same
 * string to choose between setText and View.GONE.
 */
package net.lorralia.modsformcpe2;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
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

class ModStatsHideTask extends AsyncTask {

    private TextView countView;
    private Context context;

    public ModStatsHideTask(Context context, TextView countView) {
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
            // A non-200 status is turned into an IOException, so the catch maps it to the same
            // error string as a network failure.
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
        }

        return jString;
    }

    /**
     * A body that happens to equal the error_stats text is treated as a failure too, and the view
     * is hidden.
     */
    protected void showModCountOrHide(String result) {
        super.onPostExecute(result);
        //Make sure result is not empty/invalid
        if (!result.equals(context.getString(R.string.error_stats))) {
            countView.setText(result);
        } else {
            countView.setVisibility(View.GONE);
        }

    }

    @Override
    protected Object doInBackground(Object... urls) {
        return fetchModCount((String[]) urls);
    }

    @Override
    protected void onPostExecute(Object result) {
        showModCountOrHide((String) result);
    }
}
