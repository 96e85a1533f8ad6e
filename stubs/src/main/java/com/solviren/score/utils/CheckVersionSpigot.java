// Stand-in for the maker's core library (com.solviren.score), written from this project's callers.
package com.solviren.score.utils;

import java.net.URI;
import java.net.http.*;
import java.time.Duration;

public final class CheckVersionSpigot {

    /** Asks the base URL in the system property score.versionCheckUrl; null without it. */
    public static String getVersionOf(String resourceId) {
        String base = System.getProperty("score.versionCheckUrl");
        if (base == null || base.isBlank()) return null;
        try {
            HttpRequest request = HttpRequest.newBuilder(URI.create(base + resourceId)).timeout(Duration.ofSeconds(5)).build();
            HttpResponse<String> response = HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString());
            String version = response.body().trim();
            return response.statusCode() != 200 || version.isEmpty() ? null : version;
        } catch (Exception e) {
            if (e instanceof InterruptedException) Thread.currentThread().interrupt();
            return null;
        }
    }
}
