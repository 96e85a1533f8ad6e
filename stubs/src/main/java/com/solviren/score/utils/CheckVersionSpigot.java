// Stand-in for the maker's core library (com.solviren.score), written from this project's callers.
package com.solviren.score.utils;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;

/**
 * The latest published version of a resource, read over HTTP from the base address in the system
 * property score.versionCheckUrl followed by the resource id.
 */
public final class CheckVersionSpigot {

    public static final String URL_PROPERTY = "score.versionCheckUrl";

    private CheckVersionSpigot() {
    }

    /** The trimmed body of the answer; null without the property, on an error status or a failure. */
    public static String getVersionOf(String resourceId) {
        String base = System.getProperty(URL_PROPERTY);
        if (base == null || base.isBlank()) return null;
        try {
            HttpClient client = HttpClient.newBuilder().connectTimeout(Duration.ofSeconds(5)).build();
            HttpRequest request = HttpRequest.newBuilder(URI.create(base + resourceId)).timeout(Duration.ofSeconds(5)).GET().build();
            HttpResponse<String> response = client.send(request, HttpResponse.BodyHandlers.ofString());
            if (response.statusCode() != 200) return null;
            String version = response.body().trim();
            return version.isEmpty() ? null : version;
        } catch (Exception e) {
            if (e instanceof InterruptedException) Thread.currentThread().interrupt();
            return null;
        }
    }
}
