// Stand-in for Tencent's X5 browser kernel SDK (TBS) SslError (the stand-in never reports one).
package com.tencent.smtt.export.external.interfaces;

public interface SslError {
}
