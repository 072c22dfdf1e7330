/*
 * Copies the body of a URL into a local file through one HttpURLConnection, using a 1 MiB buffer.
 * It returns true or false instead of throwing, and prints any failure.
 */
package com.o4s.honeywell.common;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class FileDownloader {

    /**
     * 1024 * 1024 = 1,048,576 bytes, allocated again on every call.
     */
    private static final int MEGABYTE = 1024 * 1024;

    /**
     * An existing destinationFile is overwritten. Returns false when the download failed (the
     * failure is printed), true once the whole file is written.
     */
    public static boolean downloadFile(String fileUrl, File destinationFile) {
        try {
            URL url = new URL(fileUrl);
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            // A server error status usually surfaces at getInputStream as an IOException, and for
            // 404 as a FileNotFoundException; either is caught below.
            urlConnection.connect();

            // Opening the FileOutputStream truncates an existing file at once, so a failed
            // download can leave it empty or partly written. Both streams close before the finally
            // block runs.
            try (InputStream inputStream = urlConnection.getInputStream();
                 FileOutputStream fileOutputStream = new FileOutputStream(destinationFile)) {
                urlConnection.getContentLength();
                byte[] buffer = new byte[MEGABYTE];
                int bufferLength = 0;

                // read returns -1 at end of stream, which ends the loop.
                while ((bufferLength = inputStream.read(buffer)) > 0) {
                    fileOutputStream.write(buffer, 0, bufferLength);
                }
            } finally {
                urlConnection.disconnect();
            }
            return true;

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }
}
