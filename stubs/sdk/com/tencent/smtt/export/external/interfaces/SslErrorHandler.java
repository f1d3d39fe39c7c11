// Stand-in for Tencent's X5 browser kernel SDK (TBS) SslErrorHandler (the stand-in never reports
// an SSL error).
package com.tencent.smtt.export.external.interfaces;

public interface SslErrorHandler {
}
