/*
 * Downloads a pipe-separated version record off the UI thread, then either offers an update or
 * shows a developer message once. The fetch returns the body, or the literal Err when the status
 * is not 200 or an I/O error occurs; Err makes the result handler do nothing. Otherwise the fields
 * are parsed in a fixed order and the first is compared with a fixed current version. A developer
 * message is shown only while PreferenceHelper holds no value under its id, and 1 is stored there
 * afterwards.
 */
package net.lorralia.modsformcpe2;

import android.content.Context;
import android.os.AsyncTask;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

class UpdateCheckTask extends AsyncTask {

    Context context;

    public UpdateCheckTask(Context context) {
        this.context = context;
    }

    protected String fetchVersionInfo(String... args) {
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
            // Err is the sentinel that showUpdateDialog checks, so a body that is literally Err is
            // also ignored.
            jString = "Err";
        } finally {
            client.getConnectionManager().shutdown();
        }

        return jString;
    }

    protected void showUpdateDialog(String result) {
        super.onPostExecute(result);
        if (result.equals("Err")) {
            //do nothing
        } else {
            try {
                // Fields are expected as version|int|devMode|msgId|message; for example,
                // 3.2|0|1|m7|Hello gives newVersion 3.2, devMsgMode 1 and id m7. Fewer than five
                // fields, or a non-numeric value in the first three, throws into the toast below.
                // A trailing empty message is dropped by split, leaving four fields, so that
                // throws too.
                String[] resultArray = result.split("\\|");
                Double newVersion = Double.parseDouble(resultArray[0]);
                int craftyMode = 0;
                Boolean doCraftyMode = false;
                craftyMode = Integer.parseInt(resultArray[1]);
                if (craftyMode == 1) {
                    doCraftyMode = true;
                }

                int devMsgMode = Integer.parseInt(resultArray[2]);

                String devMsgId = resultArray[3];
                String devMsg = resultArray[4];

                Boolean dev = false;
                if (devMsgMode == 1) {
                    dev = true;
                }

                Double currentVersion = Double.parseDouble("3.1");

                // The update prompt takes precedence: when it is offered, the developer message is
                // neither shown nor marked in that run. With the current 3.1, a record version of
                // 3.2 opens the update dialog.
                if (currentVersion < newVersion) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle(context.getResources().getString(R.string.new_update));
                    builder.setMessage(context.getResources().getString(R.string.new_update_body).replace("{VL}", Double.toString(newVersion)).replace("{VC}", Double.toString(currentVersion)));
                    builder.setPositiveButton("Sure!", new UpdateDownloadClickListener(this));
                    builder.setNegativeButton("Nah...", null);
                    builder.show();
                } else if (PreferenceHelper.getPreference(context, devMsgId) == null && dev) {

                    AlertDialog.Builder builder2 = new AlertDialog.Builder(context);
                    builder2.setTitle(context.getResources().getString(R.string.dev_msg_title));
                    builder2.setMessage(devMsg);
                    builder2.setPositiveButton("Ok", null);
                    builder2.setIcon(R.drawable.app_icon_small);
                    builder2.show();

                    // Stored after showing, so later checks skip this id, while a new id in the
                    // record shows again.
                    PreferenceHelper.setPreference(context, devMsgId, "1");
                }
            } catch (Exception e) {
                Toast.makeText(context, "Error: " + e, Toast.LENGTH_LONG).show();
                e.printStackTrace();
            }
        }

    }

    @Override
    protected Object doInBackground(Object... urls) {
        return fetchVersionInfo((String[]) urls);
    }

    @Override
    protected void onPostExecute(Object result) {
        showUpdateDialog((String) result);
    }
}
