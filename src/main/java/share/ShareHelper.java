/*
 * Sends a file to another app: share wraps the path in a content URI from the app's FileProvider,
 * grants the receiver read access and shows the system chooser.
 */
package share;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public final class ShareHelper {

    private ShareHelper() {
    }

    /** Opens the system chooser to send the file at path, titled with title. */
    public static void share(Context context, String path, String title) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("*/*");
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path));
        send.putExtra(Intent.EXTRA_STREAM, uri);
        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(send, title);
        // Lets a non-activity context, such as the application, start the chooser.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
