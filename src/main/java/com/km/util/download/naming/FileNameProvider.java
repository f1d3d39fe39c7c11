/*
 * A single-method hook that maps a download URL to another string before the task starts.
 */
package com.km.util.download.naming;

/**
 * 任务开始前对下载地址做映射（如加签）
 */
public interface FileNameProvider {
    String mapName(String url);
}
