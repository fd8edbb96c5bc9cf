// Stand-in for the unserved HTTP client library (written from its callers): saves the reply body as
// destDir/fileName, reporting progress on the main thread; the result is the saved file.
package callback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import http.HttpClient;
import model.DownloadProgress;
import model.HttpResponse;
import okhttp3.Response;
import okhttp3.ResponseBody;
import params.RequestParams;
import request.Request;

@SuppressWarnings({"unchecked", "rawtypes"})
public class FileDownloadCallback implements Callback<File> {
    private final String destDir;
    private final String fileName;

    public FileDownloadCallback(String destDir, String fileName) {
        this.destDir = destDir;
        this.fileName = fileName;
    }

    @Override
    public void onStart(RequestParams<File> request) {
        onStart((Request<File, ? extends Request>) request);
    }

    public void onStart(Request<File, ? extends Request> request) {
    }

    public void downloadProgress(DownloadProgress progress) {
    }

    @Override
    public void onSuccess(HttpResponse<File> response) {
    }

    @Override
    public void onCacheSuccess(HttpResponse<File> response) {
        onSuccess(response);
    }

    @Override
    public void onError(HttpResponse<File> response) {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public File convertResponse(Response response) throws IOException {
        ResponseBody body = response.body();
        if (body == null) {
            throw new IOException("empty reply");
        }
        File dir = new File(destDir);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + destDir);
        }
        File file = new File(dir, fileName);
        long total = body.contentLength();
        long done = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                done += n;
                final DownloadProgress progress = new DownloadProgress(done, total);
                HttpClient.getInstance().getMainHandler().post(() -> downloadProgress(progress));
            }
        }
        return file;
    }
}
