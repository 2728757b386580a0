/*
 * Runs off the main thread as an AsyncTask and returns the first line of a plain-text reply. Its
 * params are ignored; the address is fixed except for the base that Backend.url may substitute.
 */
package utils;

import android.os.AsyncTask;

import api.Backend;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

/**
 * Reads the version name of the latest published release, which the backend serves as plain
 * text. The result is null when it can't be read.
 */
public class LatestVersionTask extends AsyncTask<String, String, String> {

    @Override
    protected String doInBackground(String... params) {
        // Mapped through Backend.url on each run, so a backend.url set before execute is used.
        String address = Backend.url("https://facts-api.example/app/garrelor/admin/latest_version.php");
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new URL(address).openStream(), "UTF-8"))) {
            // Only the first line is returned; an empty reply gives null from readLine.
            return reader.readLine();
        } catch (IOException e) {
            // Any I/O failure, including a malformed URL, becomes null instead of an exception.
            return null;
        }
    }
}
