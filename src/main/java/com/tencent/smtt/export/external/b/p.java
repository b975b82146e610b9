package com.tencent.smtt.export.external.b;

import java.io.InputStream;
import java.util.Map;

public class p {
    private String aGQ;
    private String aGR;
    private InputStream aGU;
    private int GP;
    private String aGS;
    private Map<String, String> aGT;

    public String getMimeType() {
        return aGQ;
    }

    public String getEncoding() {
        return aGR;
    }

    public int getStatusCode() {
        return GP;
    }

    public String getReasonPhrase() {
        return aGS;
    }

    /**
     * Returns the map itself, so changes made through it alter this object's headers.
     */
    public Map<String, String> getResponseHeaders() {
        return aGT;
    }

    /**
     * Returns the stream itself, so reading it consumes it for every caller.
     */
    public InputStream getData() {
        return aGU;
    }
}
