// Stand-in for the Baidu mobads SDK's NativeErrorCode: why a feed request got no ad.
package com.baidu.mobad.feeds;

public enum NativeErrorCode {
    NO_AD
}
